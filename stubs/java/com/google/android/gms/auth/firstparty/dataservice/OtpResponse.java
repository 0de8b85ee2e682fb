// Stands in for the Play services client class auth.firstparty.dataservice.OtpResponse:
// the data that its creator OtpResponseCreator writes and reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class OtpResponse implements SafeParcelable {
    public static final Parcelable.Creator<OtpResponse> CREATOR = new OtpResponseCreator();
    final int mVersion;
    final String otp;

    OtpResponse(int mVersion, String otp) {
        this.mVersion = mVersion;
        this.otp = otp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        OtpResponseCreator.writeOtpResponse(this, out, flags);
    }
}
