// Stands in for the Play services client class auth.api.credentials.IdToken:
// the data that its creator IdTokenCreator writes and reads.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class IdToken implements SafeParcelable {
    public static final Parcelable.Creator<IdToken> CREATOR = new IdTokenCreator();
    final int mVersionCode;
    private final String mAccountType;
    private final String mIdToken;

    IdToken(int mVersionCode, String accountType, String idToken) {
        this.mVersionCode = mVersionCode;
        this.mAccountType = accountType;
        this.mIdToken = idToken;
    }

    public String getAccountType() {
        return mAccountType;
    }

    public String getIdToken() {
        return mIdToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        IdTokenCreator.zza(this, out, flags);
    }
}
