// Stands in for the Play services client class auth.firstparty.dataservice.ReauthSettingsResponse:
// the data that its creator ReauthSettingsResponseCreator writes and reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class ReauthSettingsResponse implements SafeParcelable {
    public static final Parcelable.Creator<ReauthSettingsResponse> CREATOR =
            new ReauthSettingsResponseCreator();
    final int version;
    final int status;
    final PasswordSettings password;
    final PinSettings pin;

    ReauthSettingsResponse(int version, int status, PasswordSettings password, PinSettings pin) {
        this.version = version;
        this.status = status;
        this.password = password;
        this.pin = pin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ReauthSettingsResponseCreator.writeReauthSettingsResponse(this, out, flags);
    }
}
