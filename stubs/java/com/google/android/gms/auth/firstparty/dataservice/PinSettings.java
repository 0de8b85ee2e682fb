// Stands in for the Play services client class auth.firstparty.dataservice.PinSettings:
// the data that its creator PinSettingsCreator writes and reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class PinSettings implements SafeParcelable {
    public static final Parcelable.Creator<PinSettings> CREATOR = new PinSettingsCreator();
    final int version;
    final String status;
    final String resetUrl;
    final String setupUrl;
    final String recoveryUrl;
    final int length;

    PinSettings(int version, String status, String resetUrl, String setupUrl, String recoveryUrl,
            int length) {
        this.version = version;
        this.status = status;
        this.resetUrl = resetUrl;
        this.setupUrl = setupUrl;
        this.recoveryUrl = recoveryUrl;
        this.length = length;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PinSettingsCreator.writePinSettings(this, out, flags);
    }
}
