// Stands in for the Play services client class common.internal.Asserts: thread and null assertions.
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class Asserts {
    private Asserts() {}

    /** Asserts that the caller runs on the main thread. */
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** Asserts that the caller does not run on the main thread. */
    public static void checkNotMainThread(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new IllegalArgumentException("null reference");
        }
    }
}
