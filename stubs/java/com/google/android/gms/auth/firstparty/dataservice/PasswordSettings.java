// Stands in for the Play services client class auth.firstparty.dataservice.PasswordSettings:
// the data that its creator PasswordSettingsCreator writes and reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class PasswordSettings implements SafeParcelable {
    public static final Parcelable.Creator<PasswordSettings> CREATOR =
            new PasswordSettingsCreator();
    final int version;
    final String status;

    PasswordSettings(int version, String status) {
        this.version = version;
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PasswordSettingsCreator.writePasswordSettings(this, out, flags);
    }
}
