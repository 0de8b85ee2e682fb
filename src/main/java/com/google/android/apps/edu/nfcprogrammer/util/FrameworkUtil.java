package com.google.android.apps.edu.nfcprogrammer.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.WindowManager;

import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;

import javax.annotation.Nullable;

/**
 * Util class for interfacing with important framework classes like Account Manager.
 */
public final class FrameworkUtil {

    private FrameworkUtil() { }

    /**
     * When the app starts up or the active account has been removed deliberately the
     * app needs a way to determine which account is being used.
     *
     * @param context the current context
     * @return active account
     */
    @Nullable
    public static String getActiveAccount(Context context) {
        return new ProgrammerPreferences(context).getActiveAccount();
    }

    /**
     * Clears the preferences for the account used in the app.
     */
    public static void clearPreferences(Context context) {
        ProgrammerLogger.logi("The account used in the app was removed, clearing account settings.");
        new ProgrammerPreferences(context).clearAccountSettings();
    }

    /**
     * Helper to check if the OS API Level is M (23) or above.
     */
    public static boolean isMncOrHigher() {
        // Anything above API 22 counts as M or higher.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return true;
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            // On API 22, preview builds report their codename, so these preview codenames are also
            // treated as M or higher.
            return Build.VERSION.CODENAME.equals("MNC")
                    || Build.VERSION.CODENAME.equals("M")
                    || Build.VERSION.CODENAME.equals("NYC");
        }
        return false;
    }

    /**
     * Get the screen size in pixels.
     *
     * @param context context
     * @return A Pair with the width at the 1st element and height at the 2nd element.
     */
    public static Pair<Integer, Integer> getScreenSizeInPixels(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Reports the default display in its current orientation, so width and height swap on
        // rotation.
        wm.getDefaultDisplay().getMetrics(metrics);
        int screenWidthPixels = metrics.widthPixels;
        int screenHeightPixels = metrics.heightPixels;
        return new Pair<>(screenWidthPixels, screenHeightPixels);
    }
}
