// Stands in for the Play services client class auth.firstparty.proximity.data.AuthorizationRequest:
// the data that its creator AuthorizationRequestCreator writes and reads.
package com.google.android.gms.auth.firstparty.proximity.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class AuthorizationRequest implements SafeParcelable {
    public static final Parcelable.Creator<AuthorizationRequest> CREATOR =
            new AuthorizationRequestCreator();
    final int mVersion;
    final String mPermitId;
    final String mPermitAccessId;
    final byte[] mData;

    AuthorizationRequest(int mVersion, String mPermitId, String mPermitAccessId, byte[] mData) {
        this.mVersion = mVersion;
        this.mPermitId = mPermitId;
        this.mPermitAccessId = mPermitAccessId;
        this.mData = mData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        AuthorizationRequestCreator.writeFields(this, out, flags);
    }
}
