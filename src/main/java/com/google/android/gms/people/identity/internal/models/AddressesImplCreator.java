/*
 * Converts PersonImpl.AddressesImpl to and from a Parcel in the SafeParcel layout, with field ids
 * 1 to 12: id 1 is mVersionCode, id 2 a nested MetadataImpl and ids 3 to 12 strings. zza writes
 * the ids listed in mPresentFields in ascending order. readAddressesImpl accepts them in any order
 * and rebuilds the values together with the set of ids it saw. createFromParcel and newArray only
 * forward to readAddressesImpl and newAddressesImplArray.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class AddressesImplCreator implements Parcelable.Creator {
    // Only the fields recorded as present are written.
    static void zza(PersonImpl.AddressesImpl object, Parcel dest, int flags) {
        // This is paired with finishObjectHeader at the end, and every field write must come between the two
        // calls.
        int version = SafeParcelWriter.beginObjectHeader(dest);
        // Only ids in mPresentFields are written, so a field with a value but no id in the set is dropped.
        Set<Integer> set = object.mPresentFields;
        if(set.contains(Integer.valueOf(1))) {
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        }

        if(set.contains(Integer.valueOf(2))) {
            // The nested metadata is written through its own Parcelable form and read back with
            // PersonImpl.MetadataImpl.CREATOR, so both sides must agree on that type.
            SafeParcelWriter.writeParcelable(dest, 2, object.mMetadata, flags, true);
        }

        if(set.contains(Integer.valueOf(3))) {
            // Ids 3 to 10 carry zzbiY through zzbjf in that order; the reader keeps them as field3
            // to field10 and passes them to the constructor in the same order.
            SafeParcelWriter.writeString(dest, 3, object.zzbiY, true);
        }

        if(set.contains(Integer.valueOf(4))) {
            SafeParcelWriter.writeString(dest, 4, object.zzbiZ, true);
        }

        if(set.contains(Integer.valueOf(5))) {
            SafeParcelWriter.writeString(dest, 5, object.zzbja, true);
        }

        if(set.contains(Integer.valueOf(6))) {
            SafeParcelWriter.writeString(dest, 6, object.zzbjb, true);
        }

        if(set.contains(Integer.valueOf(7))) {
            SafeParcelWriter.writeString(dest, 7, object.zzbjc, true);
        }

        if(set.contains(Integer.valueOf(8))) {
            SafeParcelWriter.writeString(dest, 8, object.zzbjd, true);
        }

        if(set.contains(Integer.valueOf(9))) {
            SafeParcelWriter.writeString(dest, 9, object.zzbje, true);
        }

        if(set.contains(Integer.valueOf(10))) {
            SafeParcelWriter.writeString(dest, 10, object.zzbjf, true);
        }

        if(set.contains(Integer.valueOf(11))) {
            // Id 11 carries zzFY and id 12 mValue; changing either id here needs the same change
            // in the reader's switch.
            SafeParcelWriter.writeString(dest, 11, object.zzFY, true);
        }

        if(set.contains(Integer.valueOf(12))) {
            SafeParcelWriter.writeString(dest, 12, object.mValue, true);
        }

        SafeParcelWriter.finishObjectHeader(dest, version);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readAddressesImpl(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newAddressesImplArray(size);
    }

    /**
     * Reads until the position reaches the end offset from validateObjectHeader, so a parcel with
     * no fields yields an empty set, version code 0 and all strings null. For example, ids 1, 2
     * and 12 in the parcel give set {1, 2, 12}, and field3 to field11 stay null.
     */
    public PersonImpl.AddressesImpl readAddressesImpl(Parcel parcel) {
        int version = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> set = new HashSet<>();
        int versionCode = 0;
        PersonImpl.MetadataImpl metadata = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        String field9 = null;
        String field10 = null;
        String field11 = null;
        String value = null;
        // Each pass consumes one header plus its value; a repeated id replaces the earlier value
        // while the set keeps a single entry.
        while(parcel.dataPosition() < version) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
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
                    field4 = SafeParcelReader.createString(parcel, header);
                    set.add(4);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, header);
                    set.add(5);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, header);
                    set.add(6);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, header);
                    set.add(7);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, header);
                    set.add(8);
                    break;
                case 9:
                    field9 = SafeParcelReader.createString(parcel, header);
                    set.add(9);
                    break;
                case 10:
                    field10 = SafeParcelReader.createString(parcel, header);
                    set.add(10);
                    break;
                case 11:
                    field11 = SafeParcelReader.createString(parcel, header);
                    set.add(11);
                    break;
                case 12:
                    value = SafeParcelReader.createString(parcel, header);
                    set.add(12);
                    break;
                default:
                    // Unknown field ids are skipped.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // The reads must end exactly at the recorded end; overrunning it throws instead of
        // returning a partly read object.
        if(parcel.dataPosition() != version) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + version, parcel);
        } else {
            // Arguments go in ascending id order, 1 through 12, mirroring the order zza writes
            // them.
            return new PersonImpl.AddressesImpl(set, versionCode, metadata, field3, field4, field5, field6, field7, field8, field9, field10, field11, value);
        }
    }

    /**
     * Slots start as null, and a negative size throws NegativeArraySizeException.
     */
    public PersonImpl.AddressesImpl[] newAddressesImplArray(int size) {
        return new PersonImpl.AddressesImpl[size];
    }
}
