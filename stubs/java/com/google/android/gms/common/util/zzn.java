// Stands in for the Play services client class common.util.zzn: the caller's package name and a
// short call stack, for connection statistics.
package com.google.android.gms.common.util;

import android.content.Context;

public final class zzn {
    private zzn() {}

    public static String zzas(Context context) {
        return context.getPackageName();
    }

    /** count frames of the calling stack, from the start-th caller of the method calling this. */
    public static String zzx(int start, int count) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        StringBuilder frames = new StringBuilder();
        // 0 is getStackTrace, 1 this method, 2 its caller.
        for (int i = start + 2; i < Math.min(stack.length, start + 2 + count); i++) {
            frames.append(stack[i]).append(' ');
        }
        return frames.toString().trim();
    }
}
