// Stands in for the Play services client class common.server.response.FieldMappingDictionary:
// the field mapping sent along with a SafeParcelResponse. Nothing in the tree reads its content,
// so it carries only its version.
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class FieldMappingDictionary implements SafeParcelable {
    public static final Parcelable.Creator<FieldMappingDictionary> CREATOR =
            new Parcelable.Creator<FieldMappingDictionary>() {
                @Override
                public FieldMappingDictionary createFromParcel(Parcel in) {
                    return new FieldMappingDictionary(in.readInt());
                }

                @Override
                public FieldMappingDictionary[] newArray(int size) {
                    return new FieldMappingDictionary[size];
                }
            };
    final int mVersionCode;

    FieldMappingDictionary(int versionCode) {
        mVersionCode = versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mVersionCode);
    }
}
