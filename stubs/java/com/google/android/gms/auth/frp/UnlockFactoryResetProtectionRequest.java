// Stands in for the Play services client class auth.frp.UnlockFactoryResetProtectionRequest:
// the data that its creator UnlockFactoryResetProtectionRequestCreator writes and reads.
package com.google.android.gms.auth.frp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class UnlockFactoryResetProtectionRequest implements SafeParcelable {
    public static final Parcelable.Creator<UnlockFactoryResetProtectionRequest> CREATOR =
            new UnlockFactoryResetProtectionRequestCreator();
    final int version;
    final String accountName;
    final String password;
    final String accountType;

    UnlockFactoryResetProtectionRequest(int version, String accountName, String password,
            String accountType) {
        this.version = version;
        this.accountName = accountName;
        this.password = password;
        this.accountType = accountType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        UnlockFactoryResetProtectionRequestCreator.writeRequest(this, out, flags);
    }
}
