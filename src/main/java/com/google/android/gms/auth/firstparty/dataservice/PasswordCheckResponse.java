/*
 * Carries the answer to a password check as three strings (status, password strength and detail)
 * plus a version number. writeToParcel hands serialization to PasswordCheckResponseCreator.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class PasswordCheckResponse implements SafeParcelable {
    public static final PasswordCheckResponseCreator CREATOR = new PasswordCheckResponseCreator();
    String detail;
    String passwordStrength;
    String status;
    final int version;

    /**
     * The fields keep whatever the parcel supplied, including null for a string that was never
     * written.
     */
    PasswordCheckResponse(int version, String status, String passwordStrength, String detail) {
        this.version = version;
        this.status = status;
        this.passwordStrength = passwordStrength;
        this.detail = detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PasswordCheckResponseCreator.writePasswordCheckResponse(this, dest, flags);
    }
}
