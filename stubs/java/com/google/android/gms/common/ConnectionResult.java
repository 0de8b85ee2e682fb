// Stand-in for the Play services client class of the same name: the outcome of connecting to Play
// services, with an optional resolution; written and read by its creator ConnectionResultCreator.
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Carries a Play services status code and an optional resolution intent; unlike the public class,
 * this stub has no isSuccess, hasResolution or startResolutionForResult, so callers compare
 * getErrorCode and read getResolution directly.
 */
public final class ConnectionResult implements SafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new ConnectionResultCreator();
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;
    public static final int SERVICE_INVALID = 9;
    public static final int SERVICE_UPDATING = 18;

    final int mVersionCode;
    private final int mErrorCode;
    private final PendingIntent mResolution;

    ConnectionResult(int versionCode, int errorCode, PendingIntent resolution) {
        mVersionCode = versionCode;
        mErrorCode = errorCode;
        mResolution = resolution;
    }

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this(1, errorCode, resolution);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public PendingIntent getResolution() {
        return mResolution;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ConnectionResultCreator.writeToParcel(this, out, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConnectionResult)) {
            return false;
        }
        ConnectionResult other = (ConnectionResult) o;
        return mErrorCode == other.mErrorCode && java.util.Objects.equals(mResolution, other.mResolution);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(mErrorCode, mResolution);
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + GooglePlayServicesUtil.getErrorString(mErrorCode)
                + ", resolution=" + mResolution + "}";
    }
}
