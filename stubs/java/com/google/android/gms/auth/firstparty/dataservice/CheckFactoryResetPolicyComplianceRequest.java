// Stands in for the Play services client class auth.firstparty.dataservice.CheckFactoryResetPolicyComplianceRequest:
// the data that its creator CheckFactoryResetPolicyComplianceRequestCreator writes and reads.
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class CheckFactoryResetPolicyComplianceRequest implements SafeParcelable {
    public static final Parcelable.Creator<CheckFactoryResetPolicyComplianceRequest> CREATOR =
            new CheckFactoryResetPolicyComplianceRequestCreator();
    final int version;
    final String accountId;

    CheckFactoryResetPolicyComplianceRequest(int version, String accountId) {
        this.version = version;
        this.accountId = accountId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        CheckFactoryResetPolicyComplianceRequestCreator.writeFields(this, out, flags);
    }
}
