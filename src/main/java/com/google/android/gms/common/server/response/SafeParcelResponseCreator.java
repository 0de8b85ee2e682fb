/*
 * Converts a SafeParcelResponse to and from the SafeParcel layout, an object framed by a header
 * whose fields are tagged with numeric ids. zza writes the fields inside that header.
 * readSafeParcelResponse walks the tagged fields up to the header's end offset and then builds the
 * response. Writer and reader must agree on field ids 1 to 3.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class SafeParcelResponseCreator implements Parcelable.Creator {
    // Writes version code (1), response parcel (2) and field mapping dictionary (3).
    static void zza(SafeParcelResponse object, Parcel dest, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader needs to close the header,
        // so every field write must sit between these two calls.
        int zzaY = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 1, object.getVersionCode());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcel(dest, 2, object.zzow(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(dest, 3, object.zzox(), flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, zzaY);
    }

    @Override
    public Object[] newArray(int size) {
        return newSafeParcelResponseArray(size);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readSafeParcelResponse(parcel);
    }

    public SafeParcelResponse[] newSafeParcelResponseArray(int size) {
        return new SafeParcelResponse[size];
    }

    public SafeParcelResponse readSafeParcelResponse(Parcel parcel) {
        FieldMappingDictionary fieldMappingDictionary = null;
        // The returned value is the end offset of this object, which bounds the field loop below.
        int zzaX = SafeParcelReader.validateObjectHeader(parcel);
        // If a field never appears, its default stays: version 0, and a null parcel or dictionary.
        int i = 0;
        Parcel parcel2 = null;
        while (parcel.dataPosition() < zzaX) {
            int zzaW = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(zzaW)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, zzaW);
                    break;
                case 2:
                    parcel2 = SafeParcelReader.createParcel(parcel, zzaW);
                    break;
                case 3:
                    fieldMappingDictionary = SafeParcelReader.createParcelable(parcel, zzaW, FieldMappingDictionary.CREATOR);
                    break;
                // Field numbers other than 1–3 go to SafeParcelReader.skipUnknownField and are not stored.
                default:
                    SafeParcelReader.skipUnknownField(parcel, zzaW);
                    break;
            }
        }
        // Stopping exactly on the end offset shows the last field did not read past the object.
        // Any overshoot throws instead of returning a response.
        if (parcel.dataPosition() == zzaX) {
            return new SafeParcelResponse(i, parcel2, fieldMappingDictionary);
        }
        throw new SafeParcelReader.OverreadException("Overread allowed size end=" + zzaX, parcel);
    }
}
