// Stands in for the Play services client class common.server.response.SafeParcelResponse:
// the data that its creator SafeParcelResponseCreator writes and reads.
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class SafeParcelResponse implements SafeParcelable {
    public static final Parcelable.Creator<SafeParcelResponse> CREATOR = new SafeParcelResponseCreator();
    private final int mVersionCode;
    private final Parcel mParcel;
    private final FieldMappingDictionary mFieldMappingDictionary;

    SafeParcelResponse(int versionCode, Parcel parcel, FieldMappingDictionary fieldMappingDictionary) {
        this.mVersionCode = versionCode;
        this.mParcel = parcel;
        this.mFieldMappingDictionary = fieldMappingDictionary;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public Parcel zzow() {
        return mParcel;
    }

    public FieldMappingDictionary zzox() {
        return mFieldMappingDictionary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SafeParcelResponseCreator.zza(this, out, flags);
    }
}
