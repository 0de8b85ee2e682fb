// Stands in for the Play services client class auth.firstparty.delegate.TokenWorkflowRequest:
// the data that its creator TokenWorkflowRequestCreator writes and reads.
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.FACLConfig;
import com.google.android.gms.auth.firstparty.shared.PACLConfig;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class TokenWorkflowRequest implements SafeParcelable {
    public static final Parcelable.Creator<TokenWorkflowRequest> CREATOR =
            new TokenWorkflowRequestCreator();
    final int version;
    final String zzVt;
    final String accountName;
    final Bundle options;
    final FACLConfig zzVu;
    final PACLConfig zzVv;
    final boolean zzVR;
    final AppDescription callingAppDescription;
    final Account account;
    final AccountAuthenticatorResponse amResponse;

    TokenWorkflowRequest(int version, String zzVt, String accountName, Bundle options,
            FACLConfig zzVu, PACLConfig zzVv, boolean zzVR, AppDescription callingAppDescription,
            Account account, AccountAuthenticatorResponse amResponse) {
        this.version = version;
        this.zzVt = zzVt;
        this.accountName = accountName;
        this.options = options;
        this.zzVu = zzVu;
        this.zzVv = zzVv;
        this.zzVR = zzVR;
        this.callingAppDescription = callingAppDescription;
        this.account = account;
        this.amResponse = amResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        TokenWorkflowRequestCreator.zza(this, out, flags);
    }
}
