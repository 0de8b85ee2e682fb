package com.google.android.gms.common.internal;

public class zzd {
    /**
     * Set at class load from isPackageSide, which always returns false.
     */
    public static final boolean zzanK = isPackageSide();

    private static final boolean isPackageSide() {
        return false;
    }
}
