/*
 * Parcels PersonImpl.GendersImpl in the SafeParcel layout. zza writes ids 1 to 4 for fields marked
 * present on the object, with field 2 a nested PersonImpl.MetadataImpl. readGendersImpl reads them
 * back in any order, records each id seen and passes values and set to the constructor. The
 * Creator methods only delegate.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

/**
 * Raw Creator, so createFromParcel and newArray return Object types that callers cast.
 */
public class GendersImplCreator implements Parcelable.Creator {

    /**
     * The position from beginObjectHeader lets finishObjectHeader back-fill the object length once
     * all present fields are written; flags goes only to the nested metadata.
     */
    static void zza(PersonImpl.GendersImpl object, Parcel dest, int flags) {
        int parcelStartPos = SafeParcelWriter.beginObjectHeader(dest);
        // Only fields recorded as present are written.
        Set<Integer> set = object.mPresentFields;
        if (set.contains(Integer.valueOf(1))) {
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        }
        if (set.contains(Integer.valueOf(2))) {
            SafeParcelWriter.writeParcelable(dest, 2, object.mMetadata, flags, true);
        }
        if (set.contains(Integer.valueOf(3))) {
            SafeParcelWriter.writeString(dest, 3, object.zzaJF, true);
        }
        if (set.contains(Integer.valueOf(4))) {
            SafeParcelWriter.writeString(dest, 4, object.mValue, true);
        }
        SafeParcelWriter.finishObjectHeader(dest, parcelStartPos);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readGendersImpl(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newGendersImplArray(size);
    }

    /**
     * Absent ids keep 0 or null. Example: ids 2 and 3 in the parcel give presentFields {2, 3},
     * metadata and str, with versionCode 0 and value null.
     */
    public PersonImpl.GendersImpl readGendersImpl(Parcel parcel) {
        int versionCode = 0;
        String str = null;
        int parcelEndPos = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> presentFields = new HashSet<>();
        PersonImpl.MetadataImpl metadata = null;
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
                    str = SafeParcelReader.createString(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(3));
                    break;
                case 4:
                    value = SafeParcelReader.createString(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(4));
                    break;
                default:
                    // Unknown ids are skipped by header length and not added to the set.
                    SafeParcelReader.skipUnknownField(parcel, fieldStartPos);
                    break;
            }
        }
        // Reads must stop exactly at the object end; an overrun throws ParseException instead of
        // returning.
        if (parcel.dataPosition() == parcelEndPos) {
            return new PersonImpl.GendersImpl(presentFields, versionCode, metadata, str, value);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + parcelEndPos, parcel);
    }

    public PersonImpl.GendersImpl[] newGendersImplArray(int size) {
        return new PersonImpl.GendersImpl[size];
    }
}
