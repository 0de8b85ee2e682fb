/*
 * Exposes a constant flag computed once at class load, always false.
 */
package com.google.android.gms.common.internal;

public class PackageSide {
    public static final boolean IS_PACKAGE_SIDE = isPackageSide();

    private static final boolean isPackageSide() {
        return false;
    }
}
