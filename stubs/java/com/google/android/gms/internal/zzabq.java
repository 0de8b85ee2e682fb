// Stands in for the Play services client class internal.zzabq: the shared empty arrays that nano
// messages use as field defaults.
package com.google.android.gms.internal;

public final class zzabq {
    public static final int[] zzbUv = new int[0];
    public static final long[] zzbUw = new long[0];
    public static final String[] zzbUA = new String[0];
    public static final byte[][] zzbUB = new byte[0][];
    public static final byte[] zzbUC = new byte[0];

    private zzabq() {}
}
