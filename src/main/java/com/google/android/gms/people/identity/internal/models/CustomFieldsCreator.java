/*
 * Converts DefaultPersonImpl.CustomFields to and from SafeParcel with three ids: 1 is the version
 * code int, 2 the mKey string read back as key, and 3 the mValue string read back as value. The
 * writer wraps the present fields in one length header. The reader consumes fields until that
 * length ends and records every id it met, and the constructor receives that set together with the
 * values.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class CustomFieldsCreator implements Parcelable.Creator {
    /**
     * A key or value whose id is not in object.mPresentFields is not written. It reads back as null and its
     * id is missing from the new set, while a null string whose id is in the set is written as a
     * null field.
     */
    static void writeCustomFieldsToParcel(DefaultPersonImpl.CustomFields object, Parcel dest, int flags) {
        // The byte count written back by finishObjectHeader into this slot is what
        // validateObjectHeader reads when parsing.
        int begin = SafeParcelWriter.beginObjectHeader(dest);
        Set<Integer> fieldCache = object.mPresentFields;
        if (fieldCache.contains(1))
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        if (fieldCache.contains(2))
            SafeParcelWriter.writeString(dest, 2, object.mKey, true);
        if (fieldCache.contains(3))
            SafeParcelWriter.writeString(dest, 3, object.mValue, true);
        SafeParcelWriter.finishObjectHeader(dest, begin);
    }

    public DefaultPersonImpl.CustomFields parseCustomFields(Parcel parcel) {
        // Marks where this object ends; anything at or after it belongs to whatever follows in the
        // parcel.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> flags = new HashSet();
        String key = null;
        String value = null;
        // These defaults survive for any id the parcel omits.
        int versionCode = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    flags.add(Integer.valueOf(1));
                    break;
                case 2:
                    // If id 2 appears twice, key takes the later string and flags still holds 2
                    // once.
                    key = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(2));
                    break;
                case 3:
                    value = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(3));
                    break;
                default: {
                    // Ids other than 1 to 3 are skipped by size and never enter flags.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
                }
            }
        }
        // If a field's size ran past the end, the position overshoots and parsing throws.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + validateObjectHeader, parcel);
        }
        // For example, a parcel carrying only id 3 yields key null, versionCode 0 and flags {3}.
        return new DefaultPersonImpl.CustomFields(flags, versionCode, key, value);
    }

    public DefaultPersonImpl.CustomFields[] newCustomFieldsArray(int size) {
        return new DefaultPersonImpl.CustomFields[size];
    }

    /**
     * Delegates to parseCustomFields through the raw Creator signature, so the result is typed
     * Object.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseCustomFields(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newCustomFieldsArray(size);
    }
}
