/*
 * Serializes AuthorizationRequest to and from a Parcel in the SafeParcel layout, with the same
 * four fields as Authorization: version, permit id, permit access id and data, under ids 1 to 4.
 * The writer brackets them in an object header. The reader loops over field headers until the
 * recorded end position, dispatching on each field id. Whatever was read, with null or zero for
 * absent fields, goes to the AuthorizationRequest constructor.
 */
package com.google.android.gms.auth.firstparty.proximity.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AuthorizationRequestCreator implements Parcelable.Creator<AuthorizationRequest> {
    static void writeFields(AuthorizationRequest obj, Parcel out, int flags) {
        // finishObjectHeader needs this start position to fill in the object's size once every
        // field is written.
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, obj.mVersion);
        SafeParcelWriter.writeString(out, 2, obj.mPermitId, false);
        SafeParcelWriter.writeString(out, 3, obj.mPermitAccessId, false);
        SafeParcelWriter.writeByteArray(out, 4, obj.mData, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    @Override // android.os.Parcelable.Creator
    public AuthorizationRequest createFromParcel(Parcel source) {
        byte[] data = null;
        int version = 0;
        // This is the end position of the object's data, which bounds the field loop.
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
                // Ids other than 1 to 4 are skipped using the length stored in their header,
                // keeping the reader aligned on the next field.
                default:
                    SafeParcelReader.skipUnknownField(source, j);
                    break;
            }
        }
        // This check catches a field that read past the object's declared end.
        if (source.dataPosition() != i) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, source);
        }
        return new AuthorizationRequest(version, permitId, permitAccessId, data);
    }

    @Override // android.os.Parcelable.Creator
    public AuthorizationRequest[] newArray(int size) {
        return new AuthorizationRequest[size];
    }
}
