// Stands in for the Play services client class auth.firstparty.dataservice.VerifyPinRequest:
// the data that its creator VerifyPinRequestCreator writes and reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class VerifyPinRequest implements SafeParcelable {
    public static final Parcelable.Creator<VerifyPinRequest> CREATOR =
            new VerifyPinRequestCreator();
    final int version;
    final String accountName;
    final String pin;
    final Account account;
    final String callingPackageName;

    VerifyPinRequest(int version, String accountName, String pin, Account account,
            String callingPackageName) {
        this.version = version;
        this.accountName = accountName;
        this.pin = pin;
        this.account = account;
        this.callingPackageName = callingPackageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        VerifyPinRequestCreator.writeVerifyPinRequestFields(this, out, flags);
    }
}
