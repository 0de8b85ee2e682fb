/*
 * Serializes PermitAccess to and from a Parcel in the SafeParcel layout. The writer puts the
 * version, permit id, type and data under ids 1 to 4 inside an object header. The reader walks the
 * field headers up to the object's end position, assigns each known id and skips the others. The
 * PermitAccess constructor then rejects a missing id, type or data. PermitCreator also calls this
 * creator for a Permit's nested license and its access list.
 */
package com.google.android.gms.auth.firstparty.proximity.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PermitAccessCreator implements Parcelable.Creator<PermitAccess> {
    static void writeFields(PermitAccess obj, Parcel out, int flags) {
        // The start position is kept so that finishObjectHeader can write the object's length
        // after field 4.
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, obj.mVersion);
        SafeParcelWriter.writeString(out, 2, obj.permitId, false);
        SafeParcelWriter.writeString(out, 3, obj.type, false);
        SafeParcelWriter.writeByteArray(out, 4, obj.mData, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    @Override // android.os.Parcelable.Creator
    public PermitAccess createFromParcel(Parcel source) {
        byte[] data = null;
        int version = 0;
        // The end position returned here stops the loop at this object's boundary, which matters
        // when the object is nested inside a Permit parcel.
        int i = SafeParcelReader.validateObjectHeader(source);
        String permitId = null;
        String type = null;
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
                    type = SafeParcelReader.createString(source, j);
                    break;
                case 4:
                    data = SafeParcelReader.createByteArray(source, j);
                    break;
                // An unrecognized id is skipped by its stored length instead of failing the whole
                // read.
                default:
                    SafeParcelReader.skipUnknownField(source, j);
                    break;
            }
        }
        // Any mismatch with the end position means the field data overran this object's bounds.
        if (source.dataPosition() != i) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, source);
        }
        return new PermitAccess(version, permitId, type, data);
    }

    @Override // android.os.Parcelable.Creator
    public PermitAccess[] newArray(int size) {
        return new PermitAccess[size];
    }
}
