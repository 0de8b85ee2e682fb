// Stands in for a Play services client class: the Clock of the device.
package com.google.android.gms.common.util;

import android.os.SystemClock;

public final class DefaultClock implements Clock {
    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
