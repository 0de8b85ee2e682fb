/*
 * Serializes and restores a PersonImpl nickname entry in the safe-parcel layout, using an int at
 * id 1, a MetadataImpl at 2 and strings at 3 and 4. zza writes the fields listed in the object's
 * mPresentFields between a begin and a finish header call. readNicknamesImpl reads tagged entries
 * up to the recorded end and collects the ids it meets into the set that the NicknamesImpl
 * constructor receives. createFromParcel and newArray only forward to the typed methods.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class NicknamesImplCreator implements Parcelable.Creator {
    // Only the fields recorded as present are written.
    static void zza(PersonImpl.NicknamesImpl object, Parcel dest, int flags) {
        // This is paired with finishObjectHeader below, and all optional writes must go between the
        // two calls.
        int version = SafeParcelWriter.beginObjectHeader(dest);
        // Ids are written in ascending order, and a present field is passed to the writer even
        // when it holds null.
        Set<Integer> set = object.mPresentFields;
        if(set.contains(Integer.valueOf(1))) {
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        }

        if(set.contains(Integer.valueOf(2))) {
            SafeParcelWriter.writeParcelable(dest, 2, object.mMetadata, flags, true);
        }

        if(set.contains(Integer.valueOf(3))) {
            SafeParcelWriter.writeString(dest, 3, object.zzFY, true);
        }

        if(set.contains(Integer.valueOf(4))) {
            SafeParcelWriter.writeString(dest, 4, object.mValue, true);
        }

        SafeParcelWriter.finishObjectHeader(dest, version);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readNicknamesImpl(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newNicknamesImplArray(size);
    }

    public PersonImpl.NicknamesImpl readNicknamesImpl(Parcel parcel) {
        // This holds the offset where the object's data ends, not a version number. Both the loop
        // bound and the final check use it.
        int version = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> set = new HashSet<>();
        // These defaults stand in for absent fields. An entry carrying only id 4 gives versionCode
        // 0, null metadata, null field3 and the set {4}.
        int versionCode = 0;
        PersonImpl.MetadataImpl metadata = null;
        String field3 = null;

        String value = null;

        // Entries may arrive in any order, and an id seen twice overwrites the earlier value.
        while (parcel.dataPosition() < version) {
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
                    field3 = SafeParcelReader.createString(parcel, header);
                    set.add(3);
                    break;
                case 4:
                    value = SafeParcelReader.createString(parcel, header);
                    set.add(4);
                    break;
                default:
                    // Unknown field ids are skipped.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Reaching here with the position past the end means the last entry claimed more bytes
        // than the object held, so ParseException is thrown instead of a partial object being
        // returned.
        if(parcel.dataPosition() != version) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + version, parcel);
        } else {
            return new PersonImpl.NicknamesImpl(set, versionCode, metadata, field3, value);
        }
    }

    public PersonImpl.NicknamesImpl[] newNicknamesImplArray(int size) {
        return new PersonImpl.NicknamesImpl[size];
    }
}
