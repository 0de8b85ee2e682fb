/*
 * Converts phone number entries to and from a Parcel. The writer emits only the ids in the entry's
 * present-field set: version code, a nested metadata object, four strings at ids 3 to 6 and an int
 * at id 7. The reader walks tagged entries up to the header's end, gathers the ids it sees and
 * passes them with the values to the PhoneNumbersImpl constructor.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds no state; forwards Creator calls to the typed reader and array factory.
 */
public class PhoneNumbersImplCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readPhoneNumbersImpl(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newPhoneNumbersImplArray(size);
    }

    public PersonImpl.PhoneNumbersImpl readPhoneNumbersImpl(Parcel parcel) {
        // field7 is an int, so an absent id 7 reads as 0; only the set tells that apart from a
        // sent 0.
        int field7 = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> hashSet = new HashSet<>();
        String value = null;
        String field5 = null;
        String field4 = null;
        String field3 = null;
        PersonImpl.MetadataImpl metadata = null;
        int versionCode = 0;
        // Each case consumes one entry; unknown ids are skipped by their header size.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    hashSet.add(1);
                    break;
                case 2:
                    // The metadata at id 2 is read through its own creator, inside its own header
                    // within this object's range.
                    metadata = (PersonImpl.MetadataImpl) SafeParcelReader.createParcelable(parcel, header, PersonImpl.MetadataImpl.CREATOR);
                    hashSet.add(2);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, header);
                    hashSet.add(3);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, header);
                    hashSet.add(4);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, header);
                    hashSet.add(5);
                    break;
                case 6:
                    value = SafeParcelReader.createString(parcel, header);
                    hashSet.add(6);
                    break;
                case 7:
                    field7 = SafeParcelReader.readInt(parcel, header);
                    hashSet.add(7);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Succeeds only if reading stopped exactly at end; overrunning throws.
        if (parcel.dataPosition() == end) {
            // value, read from id 6, follows the strings from ids 3 to 5 in the constructor's
            // argument order.
            return new PersonImpl.PhoneNumbersImpl(hashSet, versionCode, metadata, field3, field4, field5, value, field7);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    public PersonImpl.PhoneNumbersImpl[] newPhoneNumbersImplArray(int size) {
        return new PersonImpl.PhoneNumbersImpl[size];
    }

    // Writes only the fields recorded as present.
    static void zza(PersonImpl.PhoneNumbersImpl object, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Example: a set of {1, 6} writes the version code and the value string only, and reading
        // it back gives a set of {1, 6} with metadata null and field7 0.
        Set<Integer> set = object.mPresentFields;
        if (set.contains(1)) {
            SafeParcelWriter.writeInt(parcel, 1, object.mVersionCode);
        }
        if (set.contains(2)) {
            SafeParcelWriter.writeParcelable(parcel, 2, object.mMetadata, flags, true);
        }
        if (set.contains(3)) {
            SafeParcelWriter.writeString(parcel, 3, object.zzbjV, true);
        }
        if (set.contains(4)) {
            SafeParcelWriter.writeString(parcel, 4, object.zzbjb, true);
        }
        if (set.contains(5)) {
            SafeParcelWriter.writeString(parcel, 5, object.zzFY, true);
        }
        if (set.contains(6)) {
            SafeParcelWriter.writeString(parcel, 6, object.mValue, true);
        }
        if (set.contains(7)) {
            SafeParcelWriter.writeInt(parcel, 7, object.zzbgB);
        }
        // Closes the header begun above, fixing the size the reader uses as end.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
