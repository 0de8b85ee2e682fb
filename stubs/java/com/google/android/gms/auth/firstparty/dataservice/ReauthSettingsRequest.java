// Stands in for the Play services client class auth.firstparty.dataservice.ReauthSettingsRequest:
// the data that its creator ReauthSettingsRequestCreator writes and reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class ReauthSettingsRequest implements SafeParcelable {
    public static final Parcelable.Creator<ReauthSettingsRequest> CREATOR =
            new ReauthSettingsRequestCreator();
    final int version;
    final String accountName;
    final boolean force;
    final Account account;
    final String callingPackageName;

    ReauthSettingsRequest(int version, String accountName, boolean force, Account account,
            String callingPackageName) {
        this.version = version;
        this.accountName = accountName;
        this.force = force;
        this.account = account;
        this.callingPackageName = callingPackageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ReauthSettingsRequestCreator.writeReauthSettingsRequest(this, out, flags);
    }
}
