/*
 * Parcels PersonImpl.EmailsImpl in the SafeParcel layout. zza writes ids 1 to 6 for the fields
 * marked present on the object. readEmailsImpl reads them back in any order, recording each id it
 * sees into a new present-field set before building the object. Field 2 is a nested
 * PersonImpl.MetadataImpl handled by that type's own creator, and createFromParcel and newArray
 * delegate to the named methods.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

/**
 * Raw Parcelable.Creator, so createFromParcel and newArray return Object and callers cast.
 */
public class EmailsImplCreator implements Parcelable.Creator {

    /**
     * flags is passed only to the nested metadata write; the header opened first is closed last so
     * its byte length covers exactly the fields written between.
     */
    static void zza(PersonImpl.EmailsImpl object, Parcel dest, int flags) {
        int parcelStartPos = SafeParcelWriter.beginObjectHeader(dest);
        // Only fields recorded as present are written.
        Set<Integer> set = object.mPresentFields;
        if (set.contains(Integer.valueOf(1))) {
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        }
        if (set.contains(Integer.valueOf(2))) {
            // The nested MetadataImpl is written as its own bracketed object, which readEmailsImpl
            // decodes with MetadataImpl.CREATOR.
            SafeParcelWriter.writeParcelable(dest, 2, object.mMetadata, flags, true);
        }
        if (set.contains(Integer.valueOf(3))) {
            SafeParcelWriter.writeString(dest, 3, object.zzbjb, true);
        }
        if (set.contains(Integer.valueOf(4))) {
            SafeParcelWriter.writeString(dest, 4, object.zzFY, true);
        }
        if (set.contains(Integer.valueOf(5))) {
            SafeParcelWriter.writeString(dest, 5, object.mValue, true);
        }
        if (set.contains(Integer.valueOf(6))) {
            SafeParcelWriter.writeInt(dest, 6, object.zzbgB);
        }
        SafeParcelWriter.finishObjectHeader(dest, parcelStartPos);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readEmailsImpl(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newEmailsImplArray(size);
    }

    /**
     * Locals start at 0 or null and keep those values for any id the parcel omits. Example: a
     * parcel holding ids 1, 5 and 6 gives presentFields {1, 5, 6}, a value string and a count from
     * field 6, with metadata and both type strings null.
     */
    public PersonImpl.EmailsImpl readEmailsImpl(Parcel parcel) {
        int versionCode = 0;
        String type = null;
        String formattedType = null;
        PersonImpl.MetadataImpl metadata = null;
        int parcelEndPos = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> presentFields = new HashSet<>();
        int timesUsed = 0;
        String value = null;
        while (parcel.dataPosition() < parcelEndPos) {
            int fieldStartPos = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldStartPos)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(1));
                    break;
                case 2:
                    metadata = SafeParcelReader.createParcelable(parcel, fieldStartPos, PersonImpl.MetadataImpl.CREATOR);
                    presentFields.add(Integer.valueOf(2));
                    break;
                case 3:
                    formattedType = SafeParcelReader.createString(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(3));
                    break;
                case 4:
                    type = SafeParcelReader.createString(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(4));
                    break;
                case 5:
                    value = SafeParcelReader.createString(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(5));
                    break;
                case 6:
                    timesUsed = SafeParcelReader.readInt(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(6));
                    break;
                default:
                    // Unknown ids are skipped by their header length, so parcels carrying extra
                    // fields stay readable.
                    SafeParcelReader.skipUnknownField(parcel, fieldStartPos);
                    break;
            }
        }
        // Succeeds only when the reads ended exactly at the object end; overreading past it throws
        // ParseException.
        if (parcel.dataPosition() == parcelEndPos) {
            return new PersonImpl.EmailsImpl(presentFields, versionCode, metadata, formattedType, type, value, timesUsed);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + parcelEndPos, parcel);
    }

    public PersonImpl.EmailsImpl[] newEmailsImplArray(int size) {
        return new PersonImpl.EmailsImpl[size];
    }
}
