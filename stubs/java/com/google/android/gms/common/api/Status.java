// Stands in for the Play services client class common.api.Status:
// the outcome of a call (it is its own Result), written and read by its creator StatusCreator.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * No equals or hashCode here, unlike the Play services class, so two Status objects with the same
 * fields compare unequal.
 */
public class Status implements SafeParcelable, Result {
    public static final Parcelable.Creator<Status> CREATOR = new StatusCreator();
    private final int mVersionCode;
    private final int mStatusCode;
    private final String mStatusMessage;
    private final PendingIntent mPendingIntent;

    Status(int versionCode, int statusCode, String statusMessage, PendingIntent pendingIntent) {
        this.mVersionCode = versionCode;
        this.mStatusCode = statusCode;
        this.mStatusMessage = statusMessage;
        this.mPendingIntent = pendingIntent;
    }

    public Status(int statusCode, String statusMessage) {
        this(1, statusCode, statusMessage, null);
    }

    @Override
    public Status getStatus() {
        return this;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getStatusMessage() {
        return mStatusMessage;
    }

    public PendingIntent getPendingIntent() {
        return mPendingIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        StatusCreator.zza(this, out, flags);
    }
}
