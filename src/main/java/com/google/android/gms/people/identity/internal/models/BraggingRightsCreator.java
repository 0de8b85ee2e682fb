/*
 * Converts DefaultPersonImpl.BraggingRights to and from SafeParcel with three ids: 1 is the
 * version code int, 2 a DefaultMetadataImpl parcelable and 3 the mValue string. The writer sends
 * the ids present in mPresentFields inside one length header. The reader loops over fields until
 * that end, records every id it met, and passes the set with the values to the constructor. Here
 * metadata sits at id 2 rather than 3 as in Birthdays, so the creators cannot share numbering.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class BraggingRightsCreator implements Parcelable.Creator {
    /**
     * Only ids listed in object.mPresentFields are written. beginObjectHeader and finishObjectHeader must
     * bracket all of them so the object's length is recorded.
     */
    static void writeBraggingRightsToParcel(DefaultPersonImpl.BraggingRights object, Parcel dest, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(dest);
        Set<Integer> fieldCache = object.mPresentFields;
        if (fieldCache.contains(1))
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        if (fieldCache.contains(2))
            SafeParcelWriter.writeParcelable(dest, 2, object.mMetadata, flags, true);
        if (fieldCache.contains(3))
            SafeParcelWriter.writeString(dest, 3, object.mValue, true);
        SafeParcelWriter.finishObjectHeader(dest, begin);
    }

    public DefaultPersonImpl.BraggingRights parseBraggingRights(Parcel parcel) {
        // Gives the end of this object, computed from the length that finishObjectHeader recorded
        // on the writing side.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> flags = new HashSet();
        DefaultMetadataImpl defaultMetadataImpl = null;
        String value = null;
        // These keep their defaults (null, null, 0) for any id the parcel does not contain.
        int versionCode = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            // The header packs the id and size together; getFieldId extracts only the id used by
            // the switch.
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    flags.add(Integer.valueOf(1));
                    break;
                case 2:
                    // The metadata parcelable is read at id 2, matching
                    // writeBraggingRightsToParcel; reusing the Birthdays numbering here would
                    // misread the fields.
                    defaultMetadataImpl = SafeParcelReader.createParcelable(parcel, readHeader, DefaultMetadataImpl.CREATOR);
                    flags.add(Integer.valueOf(2));
                    break;
                case 3:
                    value = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(3));
                    break;
                default: {
                    // Unknown ids are skipped by size, so only ids 1 to 3 affect the result.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
                }
            }
        }
        // Reaching a position other than the exact end means a field overran the object, so
        // parsing throws ParseException.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + validateObjectHeader, parcel);
        }
        // A duplicated id leaves a single entry in flags and the last value read for it.
        return new DefaultPersonImpl.BraggingRights(flags, versionCode, defaultMetadataImpl, value);
    }

    /**
     * Slots start as null; a negative size throws NegativeArraySizeException.
     */
    public DefaultPersonImpl.BraggingRights[] newBraggingRightsArray(int size) {
        return new DefaultPersonImpl.BraggingRights[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseBraggingRights(parcel);
    }

    /**
     * Forwards to newBraggingRightsArray, returned through the raw Object[] signature.
     */
    @Override
    public Object[] newArray(int size) {
        return newBraggingRightsArray(size);
    }
}
