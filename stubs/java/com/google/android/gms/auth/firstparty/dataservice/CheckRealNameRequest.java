// Stands in for the Play services client class auth.firstparty.dataservice.CheckRealNameRequest:
// the data that its creator CheckRealNameRequestCreator writes and reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class CheckRealNameRequest implements SafeParcelable {
    public static final Parcelable.Creator<CheckRealNameRequest> CREATOR =
            new CheckRealNameRequestCreator();
    final int version;
    final AppDescription callingAppDescription;
    final String firstName;
    final String lastName;

    CheckRealNameRequest(int version, AppDescription callingAppDescription, String firstName,
            String lastName) {
        this.version = version;
        this.callingAppDescription = callingAppDescription;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        CheckRealNameRequestCreator.writeFields(this, out, flags);
    }
}
