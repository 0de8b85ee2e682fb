/*
 * Provides a single shared object whose methods delegate Play services availability checks,
 * recovery intents and notification handling to GooglePlayServicesUtil.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;

public class GoogleApiAvailability {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE;
    private static final GoogleApiAvailability instance;

    GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public Intent getErrorResolutionIntent(int errorCode) {
        return GooglePlayServicesUtil.getGooglePlayServicesAvailabilityRecoveryIntent(errorCode);
    }

    public int isGooglePlayServicesAvailable(Context context) {
        int availability = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        // Returns 18 in place of the checked code whenever GooglePlayServicesUtil reports that
        // services may be updating. Otherwise the raw code is returned.
        return GooglePlayServicesUtil.isPlayServicesPossiblyUpdating(context, availability)?18:availability;
    }

    public boolean isPlayServicesPossiblyUpdating(Context context, int errorCode) {
        return GooglePlayServicesUtil.isPlayServicesPossiblyUpdating(context, errorCode);
    }

    /**
     * Declares both exception types, so a failed check can be either repairable or not available.
     */
    public void checkAvailability(Context context) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        GooglePlayServicesUtil.zzY(context);
    }

    public void cancelNotifications(Context context) {
        GooglePlayServicesUtil.zzag(context);
    }

    static {
        // The static initializer copies the util's version code and creates the only instance,
        // which getInstance always returns.
        GOOGLE_PLAY_SERVICES_VERSION_CODE = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        instance = new GoogleApiAvailability();
    }
}
