// Stands in for the Play services client class auth.api.credentials.PasswordSpecification:
// the data that its creator PasswordSpecificationCreator writes and reads.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;

public class PasswordSpecification implements SafeParcelable {
    public static final Parcelable.Creator<PasswordSpecification> CREATOR =
            new PasswordSpecificationCreator();
    final int mVersionCode;
    final String zzSN;
    final ArrayList<String> zzSO;
    final ArrayList<Integer> zzSP;
    final int zzSQ;
    final int zzSR;

    PasswordSpecification(int mVersionCode, String zzSN, ArrayList<String> zzSO,
            ArrayList<Integer> zzSP, int zzSQ, int zzSR) {
        this.mVersionCode = mVersionCode;
        this.zzSN = zzSN;
        this.zzSO = zzSO;
        this.zzSP = zzSP;
        this.zzSQ = zzSQ;
        this.zzSR = zzSR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        PasswordSpecificationCreator.zza(this, out, flags);
    }
}
