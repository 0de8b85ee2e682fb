/*
 * Converts person metadata objects to and from a Parcel with the same tagged-entry scheme: the
 * writer emits only ids in the object's present-field set, and the reader gathers every id it
 * meets into a new set before building the object. Ids 2 to 7 and 10 carry string lists, 8, 9 and
 * 11 strings, 12 a nested stats object, and 13 to 15 booleans.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds no state; the Creator methods forward to the typed reader and array factory.
 */
public class PersonMetadataImplCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readPersonMetadataImpl(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newPersonMetadataImplArray(size);
    }

    /**
     * Reads from the current position up to the end given by the object header and returns a
     * metadata object whose present-field set lists exactly the ids found.
     */
    public PersonImpl.PersonMetadataImpl readPersonMetadataImpl(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Presence is kept apart from value because a missing boolean and a sent false both leave
        // the local at false.
        Set<Integer> hashSet = new HashSet<>();
        int versionCode = 0;
        ArrayList<String> field2 = null;
        ArrayList<String> field3 = null;
        ArrayList<String> field4 = null;
        ArrayList<String> field5 = null;
        ArrayList<String> field6 = null;
        ArrayList<String> field7 = null;
        String field8 = null;
        String field9 = null;
        ArrayList<String> field10 = null;
        String field11 = null;
        PersonImpl.ProfileOwnerStatsImpl profileOwnerStats = null;
        boolean field13 = false;
        boolean field14 = false;
        boolean field15 = false;
        // Each switch case reads one entry and breaks back to this test; reading stops when the
        // position reaches end.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    hashSet.add(1);
                    break;
                case 2:
                    field2 = SafeParcelReader.createStringList(parcel, header);
                    hashSet.add(2);
                    break;
                case 3:
                    field3 = SafeParcelReader.createStringList(parcel, header);
                    hashSet.add(3);
                    break;
                case 4:
                    field4 = SafeParcelReader.createStringList(parcel, header);
                    hashSet.add(4);
                    break;
                case 5:
                    field5 = SafeParcelReader.createStringList(parcel, header);
                    hashSet.add(5);
                    break;
                case 6:
                    field6 = SafeParcelReader.createStringList(parcel, header);
                    hashSet.add(6);
                    break;
                case 7:
                    field7 = SafeParcelReader.createStringList(parcel, header);
                    hashSet.add(7);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, header);
                    hashSet.add(8);
                    break;
                case 9:
                    field9 = SafeParcelReader.createString(parcel, header);
                    hashSet.add(9);
                    break;
                case 10:
                    field10 = SafeParcelReader.createStringList(parcel, header);
                    hashSet.add(10);
                    break;
                case 11:
                    field11 = SafeParcelReader.createString(parcel, header);
                    hashSet.add(11);
                    break;
                case 12:
                    // The cast narrows the nested result to the stats type the constructor
                    // expects.
                    profileOwnerStats = (PersonImpl.ProfileOwnerStatsImpl) SafeParcelReader.createParcelable(parcel, header, PersonImpl.ProfileOwnerStatsImpl.CREATOR);
                    hashSet.add(12);
                    break;
                case 13:
                    field13 = SafeParcelReader.readBoolean(parcel, header);
                    hashSet.add(13);
                    break;
                case 14:
                    field14 = SafeParcelReader.readBoolean(parcel, header);
                    hashSet.add(14);
                    break;
                case 15:
                    field15 = SafeParcelReader.readBoolean(parcel, header);
                    hashSet.add(15);
                    break;
                // Unknown ids are skipped by their header size, so entries this reader does not
                // handle do not stop decoding.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Succeeds only when the reads stopped exactly at end; overrunning throws below instead of
        // returning.
        if (parcel.dataPosition() == end) {
            // Arguments follow ids 2 through 15, with profileOwnerStats in the place of id 12.
            return new PersonImpl.PersonMetadataImpl(hashSet, versionCode, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, profileOwnerStats, field13, field14, field15);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    /**
     * Array factory behind newArray; the elements start null.
     */
    public PersonImpl.PersonMetadataImpl[] newPersonMetadataImplArray(int size) {
        return new PersonImpl.PersonMetadataImpl[size];
    }

    // Writes only the fields recorded as present.
    static void zza(PersonImpl.PersonMetadataImpl object, Parcel parcel, int flags) {
        // start is handed back to finishObjectHeader once every field is written, which records
        // the object's size for the reader's end check.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Only ids in this set are written, so a round trip through readPersonMetadataImpl keeps the same set and
        // the same absent fields.
        Set<Integer> set = object.mPresentFields;
        // Example: a set of {1, 13} writes the version code and one boolean, and the reader
        // returns the sent value for 13 while 14 and 15 read as false with no set entry.
        if (set.contains(1)) {
            SafeParcelWriter.writeInt(parcel, 1, object.mVersionCode);
        }
        if (set.contains(2)) {
            SafeParcelWriter.writeStringList(parcel, 2, object.zzaYR, true);
        }
        if (set.contains(3)) {
            SafeParcelWriter.writeStringList(parcel, 3, object.zzbjo, true);
        }
        if (set.contains(4)) {
            SafeParcelWriter.writeStringList(parcel, 4, object.zzbgv, true);
        }
        if (set.contains(5)) {
            SafeParcelWriter.writeStringList(parcel, 5, object.zzbjq, true);
        }
        if (set.contains(6)) {
            SafeParcelWriter.writeStringList(parcel, 6, object.zzbjs, true);
        }
        if (set.contains(7)) {
            SafeParcelWriter.writeStringList(parcel, 7, object.zzbju, true);
        }
        if (set.contains(8)) {
            SafeParcelWriter.writeString(parcel, 8, object.zzaDu, true);
        }
        if (set.contains(9)) {
            SafeParcelWriter.writeString(parcel, 9, object.zzbjw, true);
        }
        if (set.contains(10)) {
            SafeParcelWriter.writeStringList(parcel, 10, object.zzbjx, true);
        }
        if (set.contains(11)) {
            SafeParcelWriter.writeString(parcel, 11, object.zzbjz, true);
        }
        if (set.contains(12)) {
            // Id 12 nests the stats object inside its own header and passes flags on to its
            // writer.
            SafeParcelWriter.writeParcelable(parcel, 12, object.zzbkf, flags, true);
        }
        if (set.contains(13)) {
            SafeParcelWriter.writeBoolean(parcel, 13, object.zzbjp);
        }
        if (set.contains(14)) {
            SafeParcelWriter.writeBoolean(parcel, 14, object.zzbjr);
        }
        if (set.contains(15)) {
            SafeParcelWriter.writeBoolean(parcel, 15, object.zzbjt);
        }
        // Closes the header; any write after this would fall outside the recorded size.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
