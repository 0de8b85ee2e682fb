// Stands in for the Play services client class auth.firstparty.shared.AccountCredentials:
// the data that its creator AccountCredentialsCreator writes and reads.
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class AccountCredentials implements SafeParcelable {
    public static final Parcelable.Creator<AccountCredentials> CREATOR =
            new AccountCredentialsCreator();
    final int version;
    final boolean browserAuthRequired;
    final String accountName;
    final String longLivedLoginToken;
    final String authCode;
    final String redirectUri;
    final String scopeData;
    final String accountId;
    final String mAccountType;

    AccountCredentials(int version, boolean browserAuthRequired, String accountName,
            String longLivedLoginToken, String authCode, String redirectUri, String scopeData,
            String accountId, String mAccountType) {
        this.version = version;
        this.browserAuthRequired = browserAuthRequired;
        this.accountName = accountName;
        this.longLivedLoginToken = longLivedLoginToken;
        this.authCode = authCode;
        this.redirectUri = redirectUri;
        this.scopeData = scopeData;
        this.accountId = accountId;
        this.mAccountType = mAccountType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        AccountCredentialsCreator.writeAccountCredentials(this, out, flags);
    }
}
