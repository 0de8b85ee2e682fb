/*
 * Parcels DefaultPersonImpl.Genders in the SafeParcel layout. zza writes ids 1 to 4 for the fields
 * the instance marks present, field 3 being a nested DefaultMetadataImpl. readGenders reads them
 * back in any order, rebuilds the present-field set and hands values and set to the Genders
 * constructor. createFromParcel and newArray only delegate.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

/**
 * Creator for DefaultPersonImpl.Genders. The writer zza and the reader readGenders share ids 1 to 4, and
 * parcels already written depend on those numbers.
 */
public class GendersCreator implements Parcelable.Creator {
    /**
     * beginObjectHeader and finishObjectHeader must bracket every write so the back-filled length
     * covers all fields; flags is forwarded only to the nested metadata.
     */
    static void zza(DefaultPersonImpl.Genders genders, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        Set<Integer> fields = genders.mPresentFields;
        if (fields.contains(1)) {
            SafeParcelWriter.writeInt(out, 1, genders.mVersionCode);
        }
        if (fields.contains(2)) {
            SafeParcelWriter.writeString(out, 2, genders.zzaJF, true);
        }
        if (fields.contains(3)) {
            SafeParcelWriter.writeParcelable(out, 3, genders.mMetadata, flags, true);
        }
        if (fields.contains(4)) {
            SafeParcelWriter.writeString(out, 4, genders.mValue, true);
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel in) {
        return readGenders(in);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int x) {
        return newGendersArray(x);
    }

    /**
     * Absent ids keep 0 or null. Example: a parcel with ids 1 and 4 yields fields {1, 4}, a
     * version code and value, and null formattedValue and metadata; a repeated id overwrites its
     * earlier value.
     */
    public DefaultPersonImpl.Genders readGenders(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        Set<Integer> fields = new HashSet<>();
        int versionCode = 0;
        String formattedValue = null;
        DefaultMetadataImpl metadata = null;
        String value = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(in, header);
                    fields.add(1);
                    break;
                case 2:
                    formattedValue = SafeParcelReader.createString(in, header);
                    fields.add(2);
                    break;
                case 3:
                    // Decoded by DefaultMetadataImpl.CREATOR, matching the nested write in zza.
                    metadata = SafeParcelReader.createParcelable(in, header, DefaultMetadataImpl.CREATOR);
                    fields.add(3);
                    break;
                case 4:
                    value = SafeParcelReader.createString(in, header);
                    fields.add(4);
                    break;
                default:
                    // Unknown ids are skipped by header length, leaving them out of the set.
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Only an exact stop at the object end builds the result; an overrun field throws
        // ParseException.
        if (in.dataPosition() == end) {
            return new DefaultPersonImpl.Genders(fields, versionCode, formattedValue, metadata, value);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    }

    public DefaultPersonImpl.Genders[] newGendersArray(int size) {
        return new DefaultPersonImpl.Genders[size];
    }
}
