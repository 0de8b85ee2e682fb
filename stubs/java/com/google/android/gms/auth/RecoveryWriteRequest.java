// Stands in for the Play services client class auth.RecoveryWriteRequest:
// the data that its creator RecoveryWriteRequestCreator writes and reads.
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class RecoveryWriteRequest implements SafeParcelable {
    public static final Parcelable.Creator<RecoveryWriteRequest> CREATOR =
            new RecoveryWriteRequestCreator();
    final int mVersionCode;
    final String mAccount;
    final String mSecondaryEmail;
    final String mPhoneNumber;
    final String mPhoneCountryCode;
    final boolean mIsBroadUse;

    RecoveryWriteRequest(int mVersionCode, String mAccount, String mSecondaryEmail,
            String mPhoneNumber, String mPhoneCountryCode, boolean mIsBroadUse) {
        this.mVersionCode = mVersionCode;
        this.mAccount = mAccount;
        this.mSecondaryEmail = mSecondaryEmail;
        this.mPhoneNumber = mPhoneNumber;
        this.mPhoneCountryCode = mPhoneCountryCode;
        this.mIsBroadUse = mIsBroadUse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        RecoveryWriteRequestCreator.writeRecoveryWriteRequest(this, out, flags);
    }
}
