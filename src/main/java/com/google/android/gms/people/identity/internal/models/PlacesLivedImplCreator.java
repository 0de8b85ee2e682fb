/*
 * Turns a PersonImpl.PlacesLivedImpl into the SafeParcel field format and back. zza writes ids 1
 * to 4 inside an object header, and readPlacesLivedImpl accepts the same ids in any order while
 * keeping a set of the ids it saw. That set goes to the constructor with the values, and zza
 * decides what to write from the object's mPresentFields. createFromParcel and newArray forward to
 * the typed methods.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class PlacesLivedImplCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readPlacesLivedImpl(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newPlacesLivedImplArray(size);
    }

    public PersonImpl.PlacesLivedImpl readPlacesLivedImpl(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> hashSet = new HashSet<>();
        PersonImpl.MetadataImpl metadata = null;
        int versionCode = 0;
        String value = null;
        boolean field3 = false;
        // Fields may come in any order. A repeated id overwrites the earlier value, and an id
        // missing from the parcel keeps its default (0, null or false) and stays out of hashSet.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    hashSet.add(1);
                    break;
                case 2:
                    metadata = (PersonImpl.MetadataImpl) SafeParcelReader.createParcelable(parcel, header, PersonImpl.MetadataImpl.CREATOR);
                    hashSet.add(2);
                    break;
                case 3:
                    field3 = SafeParcelReader.readBoolean(parcel, header);
                    hashSet.add(3);
                    break;
                case 4:
                    value = SafeParcelReader.createString(parcel, header);
                    hashSet.add(4);
                    break;
                default:
                    // Unknown ids are skipped without being recorded, so a parcel carrying extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Stopping exactly at end means the last field stayed inside the object's bounds; an
        // overshoot throws instead of returning a half-read object.
        if (parcel.dataPosition() == end) {
            // For example, a parcel carrying only ids 1 and 4 yields hashSet {1, 4}, metadata null
            // and field3 false.
            return new PersonImpl.PlacesLivedImpl(hashSet, versionCode, metadata, field3, value);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    public PersonImpl.PlacesLivedImpl[] newPlacesLivedImplArray(int size) {
        return new PersonImpl.PlacesLivedImpl[size];
    }

    // Writes only the fields recorded as present.
    static void zza(PersonImpl.PlacesLivedImpl object, Parcel parcel, int flags) {
        // Writes each present id with the same type it is read as, so readPlacesLivedImpl can read the result
        // back.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        Set<Integer> set = object.mPresentFields;
        if (set.contains(1)) {
            SafeParcelWriter.writeInt(parcel, 1, object.mVersionCode);
        }
        if (set.contains(2)) {
            SafeParcelWriter.writeParcelable(parcel, 2, object.mMetadata, flags, true);
        }
        if (set.contains(3)) {
            SafeParcelWriter.writeBoolean(parcel, 3, object.zzbjN);
        }
        if (set.contains(4)) {
            SafeParcelWriter.writeString(parcel, 4, object.mValue, true);
        }
        // Closing the header records the object's length, which is the end bound
        // readPlacesLivedImpl gets from validateObjectHeader.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
