/*
 * Converts DefaultPersonImpl.Emails to and from SafeParcel with five ids: 1 is the version code
 * int, 2 the zzbjb string, 3 a DefaultMetadataImpl parcelable, 4 the zzFY string and 5 the mValue
 * string. writeEmailsToParcel emits only the present ids, and parseEmails reads up to the recorded
 * end, collecting values and the ids it saw before building the object. The same member names sit
 * at other ids in Addresses (5 and 11), so the numbering is specific to each creator.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class EmailsCreator implements Parcelable.Creator {
    /**
     * Fields are written only when their id is in object.mPresentFields, and the header pair around them
     * records the object's length for the reader.
     */
    static void writeEmailsToParcel(DefaultPersonImpl.Emails object, Parcel dest, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(dest);
        Set<Integer> fieldCache = object.mPresentFields;
        if (fieldCache.contains(1))
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        if (fieldCache.contains(2))
            SafeParcelWriter.writeString(dest, 2, object.zzbjb, true);
        if (fieldCache.contains(3))
            SafeParcelWriter.writeParcelable(dest, 3, object.mMetadata, flags, true);
        if (fieldCache.contains(4))
            SafeParcelWriter.writeString(dest, 4, object.zzFY, true);
        if (fieldCache.contains(5))
            SafeParcelWriter.writeString(dest, 5, object.mValue, true);
        SafeParcelWriter.finishObjectHeader(dest, begin);
    }

    public DefaultPersonImpl.Emails parseEmails(Parcel parcel) {
        // End position taken from the length recorded by finishObjectHeader; the loop stops there.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> flags = new HashSet();
        // Each value keeps this default (0 or null) when its id is missing from the parcel.
        int versionCode = 0;
        String formattedType = null;
        DefaultMetadataImpl defaultMetadataImpl = null;
        String type = null;
        String value = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    flags.add(Integer.valueOf(1));
                    break;
                case 2:
                    formattedType = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(2));
                    break;
                case 3:
                    // The nested metadata is read with DefaultMetadataImpl.CREATOR, which must
                    // match the writer's id 3 parcelable.
                    defaultMetadataImpl = SafeParcelReader.createParcelable(parcel, readHeader, DefaultMetadataImpl.CREATOR);
                    flags.add(Integer.valueOf(3));
                    break;
                case 4:
                    type = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(4));
                    break;
                case 5:
                    value = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(5));
                    break;
                default: {
                    // Skipping an unknown id by its size lets a parcel with extra fields still
                    // parse.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
                }
            }
        }
        // Landing anywhere but exactly on the end means a field overran the object, so parsing
        // throws ParseException.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + validateObjectHeader, parcel);
        }
        // The arguments follow id order 1 to 5 after the set; a parcel with ids {1, 5} gives null
        // formattedType, metadata and type.
        return new DefaultPersonImpl.Emails(flags, versionCode, formattedType, defaultMetadataImpl, type, value);
    }

    /**
     * Slots start as null; a negative size throws NegativeArraySizeException.
     */
    public DefaultPersonImpl.Emails[] newEmailsArray(int size) {
        return new DefaultPersonImpl.Emails[size];
    }

    /**
     * Delegates to parseEmails; callers cast the Object result to DefaultPersonImpl.Emails.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseEmails(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newEmailsArray(size);
    }
}
