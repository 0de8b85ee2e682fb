// Stands in for a Play services client class: the caller's package name and a short call stack,
// for connection statistics.
package com.google.android.gms.common.util;

import android.content.Context;

public final class CallerInfo {
    private CallerInfo() {}

    public static String packageName(Context context) {
        return context.getPackageName();
    }

    /** count frames of the calling stack, from the start-th caller of the method calling this. */
    public static String callStack(int start, int count) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        StringBuilder frames = new StringBuilder();
        // 0 is getStackTrace, 1 this method, 2 its caller.
        for (int i = start + 2; i < Math.min(stack.length, start + 2 + count); i++) {
            frames.append(stack[i]).append(' ');
        }
        return frames.toString().trim();
    }
}
