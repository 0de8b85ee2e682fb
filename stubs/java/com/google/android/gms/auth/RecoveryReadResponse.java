// Stands in for the Play services client class auth.RecoveryReadResponse:
// the data that its creator RecoveryReadResponseCreator writes and reads.
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;

public class RecoveryReadResponse implements SafeParcelable {
    public static final Parcelable.Creator<RecoveryReadResponse> CREATOR =
            new RecoveryReadResponseCreator();
    final int mVersionCode;
    final String mSecondaryEmail;
    final String mPhoneNumber;
    final String mPhoneCountryCode;
    final ArrayList<Country> mCountryList;
    final String mError;
    final String mAction;
    final String mAllowedOptions;

    RecoveryReadResponse(int mVersionCode, String mSecondaryEmail, String mPhoneNumber,
            String mPhoneCountryCode, ArrayList<Country> mCountryList, String mError,
            String mAction, String mAllowedOptions) {
        this.mVersionCode = mVersionCode;
        this.mSecondaryEmail = mSecondaryEmail;
        this.mPhoneNumber = mPhoneNumber;
        this.mPhoneCountryCode = mPhoneCountryCode;
        this.mCountryList = mCountryList;
        this.mError = mError;
        this.mAction = mAction;
        this.mAllowedOptions = mAllowedOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        RecoveryReadResponseCreator.writeRecoveryReadResponse(this, out, flags);
    }
}
