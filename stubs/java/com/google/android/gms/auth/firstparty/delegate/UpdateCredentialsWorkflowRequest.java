// Stands in for the Play services client class auth.firstparty.delegate.UpdateCredentialsWorkflowRequest:
// the data that its creator UpdateCredentialsWorkflowRequestCreator writes and reads.
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class UpdateCredentialsWorkflowRequest implements SafeParcelable {
    public static final Parcelable.Creator<UpdateCredentialsWorkflowRequest> CREATOR =
            new UpdateCredentialsWorkflowRequestCreator();
    final int version;
    final String accountName;
    final AppDescription callingAppDescription;
    final Bundle options;
    final Account account;
    final AccountAuthenticatorResponse amResponse;

    UpdateCredentialsWorkflowRequest(int version, String accountName,
            AppDescription callingAppDescription, Bundle options, Account account,
            AccountAuthenticatorResponse amResponse) {
        this.version = version;
        this.accountName = accountName;
        this.callingAppDescription = callingAppDescription;
        this.options = options;
        this.account = account;
        this.amResponse = amResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        UpdateCredentialsWorkflowRequestCreator.zza(this, out, flags);
    }
}
