// Stands in for the Play services client class auth.firstparty.dataservice.AccountRecoveryUpdateResult:
// the data that its creator AccountRecoveryUpdateResultCreator writes and reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class AccountRecoveryUpdateResult implements SafeParcelable {
    public static final Parcelable.Creator<AccountRecoveryUpdateResult> CREATOR =
            new AccountRecoveryUpdateResultCreator();
    final int version;
    final String error;

    AccountRecoveryUpdateResult(int version, String error) {
        this.version = version;
        this.error = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        AccountRecoveryUpdateResultCreator.writeFields(this, out, flags);
    }
}
