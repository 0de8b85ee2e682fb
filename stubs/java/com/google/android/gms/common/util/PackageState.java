// Stands in for a Play services client class: whether this code runs on the Play services
// package side (one notion with common.internal.PackageSide.IS_PACKAGE_SIDE, which answers it), and whether a
// package is stopped.
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class PackageState {
    private PackageState() {}

    public static boolean isPackageSide() {
        return com.google.android.gms.common.internal.PackageSide.IS_PACKAGE_SIDE;
    }

    /** Whether the installed package is in the stopped state. */
    public static boolean isPackageStopped(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_STOPPED) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
