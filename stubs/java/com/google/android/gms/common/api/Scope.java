// Stands in for the Play services client class common.api.Scope:
// the data that its creator ScopeCreator writes and reads.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Unlike Play services' Scope, has no equals.
 */
public class Scope implements SafeParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new ScopeCreator();
    final int mVersionCode;
    private final String mStr;

    Scope(int mVersionCode, String str) {
        this.mVersionCode = mVersionCode;
        this.mStr = str;
    }

    public String zznm() {
        return mStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ScopeCreator.zza(this, out, flags);
    }
}
