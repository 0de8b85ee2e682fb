// Stand-in for the Play services client class of the same name: whether the Play services package
// is installed is asked of the PackageManager, and the error dialog offers its store page. The
// one implementation behind GoogleApiAvailability too.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class GooglePlayServicesUtil {
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";
    /** The lowest Play services version this client works with. */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 8000000;

    private GooglePlayServicesUtil() {}

    /**
     * This stub never checks the package's signature, so it never returns SERVICE_INVALID, which
     * Play services gives for a package that fails that check.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return ConnectionResult.SERVICE_DISABLED;
        }
        if (info.versionCode < GOOGLE_PLAY_SERVICES_VERSION_CODE) {
            return ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        }
        return ConnectionResult.SUCCESS;
    }

    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED
                || errorCode == ConnectionResult.SERVICE_INVALID;
    }

    public static String getErrorString(int errorCode) {
        switch (errorCode) {
            case ConnectionResult.SUCCESS:
                return "SUCCESS";
            case ConnectionResult.SERVICE_MISSING:
                return "SERVICE_MISSING";
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case ConnectionResult.SERVICE_DISABLED:
                return "SERVICE_DISABLED";
            case ConnectionResult.SERVICE_INVALID:
                return "SERVICE_INVALID";
            case ConnectionResult.SERVICE_UPDATING:
                return "SERVICE_UPDATING";
            default:
                return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
        }
    }

    /** The intent that fixes the error (install, update or enable), or null when none does. */
    public static Intent getGooglePlayServicesAvailabilityRecoveryIntent(int errorCode) {
        if (!isUserRecoverableError(errorCode)) {
            return null;
        }
        return errorCode == ConnectionResult.SERVICE_DISABLED
                ? new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + GOOGLE_PLAY_SERVICES_PACKAGE))
                : new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + GOOGLE_PLAY_SERVICES_PACKAGE));
    }

    /** Whether a missing Play services package is being installed right now. */
    public static boolean isPlayServicesPossiblyUpdating(Context context, int errorCode) {
        if (errorCode == ConnectionResult.SERVICE_UPDATING) {
            return true;
        }
        if (errorCode != ConnectionResult.SERVICE_MISSING) {
            return false;
        }
        for (PackageInstaller.SessionInfo session
                : context.getPackageManager().getPackageInstaller().getAllSessions()) {
            if (GOOGLE_PLAY_SERVICES_PACKAGE.equals(session.getAppPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** Throws when Play services cannot be used, repairable when an intent fixes it. */
    public static void zzY(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        int errorCode = isGooglePlayServicesAvailable(context);
        if (errorCode == ConnectionResult.SUCCESS) {
            return;
        }
        Intent fix = getGooglePlayServicesAvailabilityRecoveryIntent(errorCode);
        if (fix != null) {
            throw new GooglePlayServicesRepairableException(errorCode,
                    "Google Play services: " + getErrorString(errorCode), fix);
        }
        throw new GooglePlayServicesNotAvailableException(errorCode);
    }

    /** Cancels the availability notifications; this stand-in posts none, so there is none. */
    public static void zzag(Context context) {
    }

    /** A dialog that explains the error and offers the fix, or null when there is nothing to fix. */
    public static Dialog getErrorDialog(int errorCode, final Activity activity,
            final int requestCode) {
        final Intent fix = getGooglePlayServicesAvailabilityRecoveryIntent(errorCode);
        if (fix == null) {
            return null;
        }
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services: " + getErrorString(errorCode))
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> activity.startActivityForResult(fix, requestCode))
                .create();
    }
}
