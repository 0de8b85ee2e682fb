// Stand-in for the protobuf nano runtime's helpers for generated messages: equality and hashing of
// repeated fields, where a null and an empty array are the same, and the lock under which shared
// default values are created lazily.
package com.google.protobuf.nano;

import java.util.Arrays;

public final class InternalNano {
    public static final Object LAZY_INIT_LOCK = new Object();

    private InternalNano() {}

    public static boolean equals(int[] a, int[] b) {
        return a == null || a.length == 0 ? b == null || b.length == 0 : Arrays.equals(a, b);
    }

    public static boolean equals(long[] a, long[] b) {
        return a == null || a.length == 0 ? b == null || b.length == 0 : Arrays.equals(a, b);
    }

    /**
     * Null elements count here, unlike the library, which skips them when comparing or hashing.
     */
    public static boolean equals(Object[] a, Object[] b) {
        return a == null || a.length == 0 ? b == null || b.length == 0 : Arrays.equals(a, b);
    }

    /** Compares the inner arrays by content. */
    public static boolean equals(byte[][] a, byte[][] b) {
        return a == null || a.length == 0 ? b == null || b.length == 0 : Arrays.deepEquals(a, b);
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

    /** Hashes the inner arrays by content. */
    public static int hashCode(byte[][] a) {
        return a == null || a.length == 0 ? 0 : Arrays.deepHashCode(a);
    }
}
