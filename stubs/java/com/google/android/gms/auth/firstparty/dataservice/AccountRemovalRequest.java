// Stands in for the Play services client class auth.firstparty.dataservice.AccountRemovalRequest:
// the data that its creator AccountRemovalRequestCreator writes and reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class AccountRemovalRequest implements SafeParcelable {
    public static final Parcelable.Creator<AccountRemovalRequest> CREATOR =
            new AccountRemovalRequestCreator();
    final int version;
    final String accountName;
    final Account account;

    AccountRemovalRequest(int version, String accountName, Account account) {
        this.version = version;
        this.accountName = accountName;
        this.account = account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        AccountRemovalRequestCreator.writeFields(this, out, flags);
    }
}
