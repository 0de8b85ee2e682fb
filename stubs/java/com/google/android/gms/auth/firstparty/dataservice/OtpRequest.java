// Stands in for the Play services client class auth.firstparty.dataservice.OtpRequest:
// the data that its creator OtpRequestCreator writes and reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class OtpRequest implements SafeParcelable {
    public static final Parcelable.Creator<OtpRequest> CREATOR = new OtpRequestCreator();
    final int mVersion;
    final String accountName;
    final AppDescription callerDescription;
    final byte[] challenge;
    final boolean isLegacyRequest;

    OtpRequest(int mVersion, String accountName, AppDescription callerDescription, byte[] challenge,
            boolean isLegacyRequest) {
        this.mVersion = mVersion;
        this.accountName = accountName;
        this.callerDescription = callerDescription;
        this.challenge = challenge;
        this.isLegacyRequest = isLegacyRequest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        OtpRequestCreator.writeOtpRequest(this, out, flags);
    }
}
