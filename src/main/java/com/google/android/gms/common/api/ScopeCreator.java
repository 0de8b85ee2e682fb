/*
 * Turns a Scope into a safe-parcel object and back: zza writes an object header, then field 1
 * (version code) and field 2 (string), and readScope reverses this. Reading loops over id-tagged
 * fields until the end position taken from the header. It keeps the last value seen for each known
 * id, skips other ids, and returns a Scope only if the position lands exactly on that end.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ScopeCreator implements Parcelable.Creator {
    /**
     * Field ids must match the cases in readScope: 1 is the version code, 2 the string.
     */
    static void zza(Scope scope, Parcel dest, int flags) {
        // start is passed back to finishObjectHeader, which closes the object once both fields are
        // written.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, scope.mVersionCode);
        SafeParcelWriter.writeString(dest, 2, scope.zznm(), false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readScope(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newScopeArray(size);
    }

    public Scope readScope(Parcel parcel) {
        String str = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves the version code at 0 and the string null.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // A position past end means a field ran beyond the object's bounds, so the read is
        // rejected.
        if (parcel.dataPosition() == end) {
            return new Scope(i, str);
        }
        throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
    }

    public Scope[] newScopeArray(int size) {
        return new Scope[size];
    }
}
