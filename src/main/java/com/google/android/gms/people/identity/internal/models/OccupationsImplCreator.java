/*
 * Serializes and restores a PersonImpl occupation entry in the safe-parcel layout: an int at id 1,
 * a MetadataImpl at 2 and a string at 3. zza emits the ids found in mPresentFields inside a begin
 * and finish header pair. readOccupationsImpl reads entries up to the end offset and records each
 * id it meets in the set given to the OccupationsImpl constructor.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class OccupationsImplCreator implements Parcelable.Creator {
    // Only the fields recorded as present are written.
    static void zza(PersonImpl.OccupationsImpl object, Parcel dest, int flags) {
        // This is paired with finishObjectHeader below, and all field writes must come between the
        // two calls.
        int version = SafeParcelWriter.beginObjectHeader(dest);
        // Ids go out in ascending order. A field in the set is passed to the writer even when its
        // value is null.
        Set<Integer> set = object.mPresentFields;
        if(set.contains(Integer.valueOf(1))) {
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        }

        if(set.contains(Integer.valueOf(2))) {
            SafeParcelWriter.writeParcelable(dest, 2, object.mMetadata, flags, true);
        }

        if(set.contains(Integer.valueOf(3))) {
            SafeParcelWriter.writeString(dest, 3, object.mValue, true);
        }

        SafeParcelWriter.finishObjectHeader(dest, version);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readOccupationsImpl(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newOccupationsImplArray(size);
    }

    public PersonImpl.OccupationsImpl readOccupationsImpl(Parcel parcel) {
        // This holds the offset where the object's data ends, not a version number. The loop and
        // the final check compare against it.
        int version = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> set = new HashSet<>();
        // These defaults stand for absent fields. An entry with ids 1 and 3 only gives null
        // metadata and the set {1, 3}.
        int versionCode = 0;
        PersonImpl.MetadataImpl metadata = null;
        String value = null;
        // Entries may come in any order. A second entry with the same id replaces the first
        // without changing the set.
        while(parcel.dataPosition() < version) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    set.add(1);
                    break;
                case 2:
                    metadata = SafeParcelReader.createParcelable(parcel, header, PersonImpl.MetadataImpl.CREATOR);
                    set.add(2);
                    break;
                case 3:
                    value = SafeParcelReader.createString(parcel, header);
                    set.add(3);
                    break;
                default:
                    // Unknown field ids are skipped.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Since the loop stops at or past the end, a mismatch here means the last entry overran
        // the object, and ParseException is thrown.
        if(parcel.dataPosition() != version) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + version, parcel);
        } else {
            return new PersonImpl.OccupationsImpl(set, versionCode, metadata, value);
        }
    }

    public PersonImpl.OccupationsImpl[] newOccupationsImplArray(int size) {
        return new PersonImpl.OccupationsImpl[size];
    }
}
