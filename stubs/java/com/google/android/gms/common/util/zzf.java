// Stands in for the Play services client class common.util.zzf: the Clock of the device.
package com.google.android.gms.common.util;

import android.os.SystemClock;

public final class zzf implements Clock {
    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
