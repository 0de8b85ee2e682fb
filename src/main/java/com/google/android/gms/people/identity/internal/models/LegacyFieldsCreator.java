/*
 * Moves DefaultPersonImpl.LegacyFields, a version int at id 1 and one string at id 2, into and out
 * of a Parcel using SafeParcel framing. The writer emits only the ids listed in mPresentFields,
 * and the reader rebuilds that set from the ids it meets.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class LegacyFieldsCreator implements Parcelable.Creator {
    static void zza(DefaultPersonImpl.LegacyFields legacyFields, Parcel out, int flags) {
        // The size slot at start is filled by finishObjectHeader after id 2, so nothing may be
        // written after that call.
        int start = SafeParcelWriter.beginObjectHeader(out);
        Set<Integer> fields = legacyFields.mPresentFields;
        if (fields.contains(1)) {
            SafeParcelWriter.writeInt(out, 1, legacyFields.mVersionCode);
        }
        if (fields.contains(2)) {
            // true writes the field even for a null string, keeping id 2 present after the round
            // trip.
            SafeParcelWriter.writeString(out, 2, legacyFields.zzbjk, true);
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel in) {
        return readLegacyFields(in);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int x) {
        return newLegacyFieldsArray(x);
    }

    /**
     * The loop reads tagged fields until end. A parcel with only id 1 returns the set {1} and a
     * null string, and one with neither id returns an empty set and version 0.
     */
    public DefaultPersonImpl.LegacyFields readLegacyFields(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        Set<Integer> fields = new HashSet<>();
        int versionCode = 0;
        String legacyData = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(in, header);
                    fields.add(1);
                    break;
                case 2:
                    legacyData = SafeParcelReader.createString(in, header);
                    fields.add(2);
                    break;
                default:
                    // Ids other than 1 and 2 are skipped by their recorded size.
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // The position must land exactly on end; overshooting means a field's size ran past the
        // object, and the read throws.
        if (in.dataPosition() == end) {
            return new DefaultPersonImpl.LegacyFields(fields, versionCode, legacyData);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    }

    public DefaultPersonImpl.LegacyFields[] newLegacyFieldsArray(int size) {
        return new DefaultPersonImpl.LegacyFields[size];
    }
}
