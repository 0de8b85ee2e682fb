/*
 * Serializes and parses DefaultPersonImpl.Birthdays in the SafeParcel format with three field ids:
 * 1 is the version code int, 2 is the zzbjg string, read back as date, and 3 is a
 * DefaultMetadataImpl parcelable. writeBirthdaysToParcel puts the present fields inside one length
 * header. parseBirthdays reads until that length is used up, recording each id it sees, and
 * createFromParcel and newArray expose both to Android's Parcelable machinery.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class BirthdaysCreator implements Parcelable.Creator {
    /**
     * Fields missing from object.mPresentFields are not written, so they come back as null or 0 after
     * parsing.
     */
    static void writeBirthdaysToParcel(DefaultPersonImpl.Birthdays object, Parcel dest, int flags) {
        // The slot opened here receives the byte count from finishObjectHeader, and parseBirthdays
        // relies on that count to know where the object ends.
        int begin = SafeParcelWriter.beginObjectHeader(dest);
        Set<Integer> fieldCache = object.mPresentFields;
        if (fieldCache.contains(1))
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        if (fieldCache.contains(2))
            SafeParcelWriter.writeString(dest, 2, object.zzbjg, true);
        if (fieldCache.contains(3))
            SafeParcelWriter.writeParcelable(dest, 3, object.mMetadata, flags, true);
        SafeParcelWriter.finishObjectHeader(dest, begin);
    }

    public DefaultPersonImpl.Birthdays parseBirthdays(Parcel parcel) {
        // End position of this object; the loop below must not read past it.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> flags = new HashSet();
        DefaultMetadataImpl defaultMetadataImpl = null;
        String date = null;
        // If the parcel omits an id, versionCode stays 0 and date or metadata stays null.
        int versionCode = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    flags.add(Integer.valueOf(1));
                    break;
                case 2:
                    date = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(2));
                    break;
                case 3:
                    defaultMetadataImpl = SafeParcelReader.createParcelable(parcel, readHeader, DefaultMetadataImpl.CREATOR);
                    flags.add(Integer.valueOf(3));
                    break;
                default: {
                    // An unknown id is jumped over by its size instead of failing the parse.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
                }
            }
        }
        // A field whose size crosses the end leaves the position beyond it, and that raises
        // ParseException.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + validateObjectHeader, parcel);
        }
        // flags holds only the ids found, for example {1, 2} when no metadata was sent.
        return new DefaultPersonImpl.Birthdays(flags, versionCode, date, defaultMetadataImpl);
    }

    public DefaultPersonImpl.Birthdays[] newBirthdaysArray(int size) {
        return new DefaultPersonImpl.Birthdays[size];
    }

    /**
     * Delegates to parseBirthdays; the Object return type comes from the raw Creator interface.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseBirthdays(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newBirthdaysArray(size);
    }
}
