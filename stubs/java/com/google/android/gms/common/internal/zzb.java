// Stands in for the Play services client class common.internal.zzb: thread and null assertions.
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class zzb {
    private zzb() {}

    /** Asserts that the caller runs on the main thread. */
    public static void zzbU(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** Asserts that the caller does not run on the main thread. */
    public static void zzbV(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void zzu(Object reference) {
        if (reference == null) {
            throw new IllegalArgumentException("null reference");
        }
    }
}
