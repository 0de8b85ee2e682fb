// Stands in for the Play services client class internal.zzabl: equality and hashing of repeated
// fields of nano messages, where a null and an empty array are the same.
package com.google.android.gms.internal;

import java.util.Arrays;

public final class zzabl {
    public static final Object zzbUs = new Object();

    private zzabl() {}

    public static boolean equals(int[] a, int[] b) {
        return a == null || a.length == 0 ? b == null || b.length == 0 : Arrays.equals(a, b);
    }

    public static boolean equals(long[] a, long[] b) {
        return a == null || a.length == 0 ? b == null || b.length == 0 : Arrays.equals(a, b);
    }

    public static boolean equals(Object[] a, Object[] b) {
        return a == null || a.length == 0 ? b == null || b.length == 0 : Arrays.equals(a, b);
    }

    public static int hashCode(int[] a) {
        return a == null || a.length == 0 ? 0 : Arrays.hashCode(a);
    }

    public static int hashCode(long[] a) {
        return a == null || a.length == 0 ? 0 : Arrays.hashCode(a);
    }

    public static int hashCode(Object[] a) {
        return a == null || a.length == 0 ? 0 : Arrays.hashCode(a);
    }

    public static boolean zza(byte[][] a, byte[][] b) {
        return a == null || a.length == 0 ? b == null || b.length == 0 : Arrays.deepEquals(a, b);
    }

    public static int zzb(byte[][] a) {
        return a == null || a.length == 0 ? 0 : Arrays.deepHashCode(a);
    }
}
