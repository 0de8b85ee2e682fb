/*
 * Converts Authorization objects to and from a Parcel in the SafeParcel layout. writeFields wraps
 * four fields in an object header: the version, the permit id, the permit access id and the data
 * bytes, under field ids 1 to 4. createFromParcel reads field headers up to the end position
 * recorded in the object header, picks a target by field id, and then builds an Authorization.
 * Fields may arrive in any order, and any field that is absent keeps its null or zero default.
 */
package com.google.android.gms.auth.firstparty.proximity.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AuthorizationCreator implements Parcelable.Creator<Authorization> {
    static void writeFields(Authorization obj, Parcel out, int flags) {
        // The position returned here must be passed to finishObjectHeader, so that the header can
        // record how many bytes this object took.
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, obj.mVersion);
        SafeParcelWriter.writeString(out, 2, obj.mPermitId, false);
        SafeParcelWriter.writeString(out, 3, obj.mPermitAccessId, false);
        SafeParcelWriter.writeByteArray(out, 4, obj.mData, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    @Override // android.os.Parcelable.Creator
    public Authorization createFromParcel(Parcel source) {
        byte[] data = null;
        int version = 0;
        // The return value is the parcel position where this object ends, and the loop below reads
        // no further than that.
        int i = SafeParcelReader.validateObjectHeader(source);
        String permitId = null;
        String permitAccessId = null;
        while (source.dataPosition() < i) {
            int j = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(j)) {
                case 1:
                    version = SafeParcelReader.readInt(source, j);
                    break;
                case 2:
                    permitId = SafeParcelReader.createString(source, j);
                    break;
                case 3:
                    permitAccessId = SafeParcelReader.createString(source, j);
                    break;
                case 4:
                    data = SafeParcelReader.createByteArray(source, j);
                    break;
                // Unknown field ids are skipped rather than rejected, so a parcel carrying extra
                // fields still parses.
                default:
                    SafeParcelReader.skipUnknownField(source, j);
                    break;
            }
        }
        // Ending anywhere but exactly at the header's end means a field's length disagreed with
        // the object header.
        if (source.dataPosition() != i) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, source);
        }
        return new Authorization(version, permitId, permitAccessId, data);
    }

    @Override // android.os.Parcelable.Creator
    public Authorization[] newArray(int size) {
        return new Authorization[size];
    }
}
