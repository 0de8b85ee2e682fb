// Stands in for the Play services client class auth.frp.UnlockFactoryResetProtectionResponse:
// the data that its creator UnlockFactoryResetProtectionResponseCreator writes and reads.
package com.google.android.gms.auth.frp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class UnlockFactoryResetProtectionResponse implements SafeParcelable {
    public static final Parcelable.Creator<UnlockFactoryResetProtectionResponse> CREATOR =
            new UnlockFactoryResetProtectionResponseCreator();
    final int version;
    final int status;

    UnlockFactoryResetProtectionResponse(int version, int status) {
        this.version = version;
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        UnlockFactoryResetProtectionResponseCreator.writeResponse(this, out, flags);
    }
}
