/*
 * An exception for a Play services problem the user can fix, carrying its status code along with
 * the message and intent.
 */
package com.google.android.gms.common;

import android.content.Intent;

public class GooglePlayServicesRepairableException extends UserRecoverableException {
    private final int connectionStatusCode;

    /**
     * The constructor is package-private, so only code in this package can create it.
     */
    GooglePlayServicesRepairableException(int connectionStatusCode, String message, Intent intent) {
        super(message, intent);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return this.connectionStatusCode;
    }
}
