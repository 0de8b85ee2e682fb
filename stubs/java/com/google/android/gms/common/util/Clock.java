// Stands in for the Play services client interface common.util.Clock: a source of time.
package com.google.android.gms.common.util;

public interface Clock {
    long elapsedRealtime();
}
