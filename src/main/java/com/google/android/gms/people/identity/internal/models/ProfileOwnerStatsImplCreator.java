/*
 * Reads and writes PersonImpl.ProfileOwnerStatsImpl in the SafeParcel format: an int version at id
 * 1 and longs at ids 2 and 3. readProfileOwnerStatsImpl loops over field headers up to the
 * object's end and records each known id in a set that it hands to the constructor. zza writes
 * back only the ids in mPresentFields, between the begin and finish header calls.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class ProfileOwnerStatsImplCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readProfileOwnerStatsImpl(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newProfileOwnerStatsImplArray(size);
    }

    public PersonImpl.ProfileOwnerStatsImpl readProfileOwnerStatsImpl(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> hashSet = new HashSet<>();
        int versionCode = 0;
        long field3 = 0;
        long field2 = 0;
        // Unknown ids are skipped and not recorded; a repeated id keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    hashSet.add(1);
                    break;
                case 2:
                    field2 = SafeParcelReader.readLong(parcel, header);
                    hashSet.add(2);
                    break;
                case 3:
                    field3 = SafeParcelReader.readLong(parcel, header);
                    hashSet.add(3);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The read must land exactly on end. For example, with end at 40, stopping at 40 returns
        // the object and stopping at 44 throws.
        if (parcel.dataPosition() == end) {
            return new PersonImpl.ProfileOwnerStatsImpl(hashSet, versionCode, field2, field3);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    public PersonImpl.ProfileOwnerStatsImpl[] newProfileOwnerStatsImplArray(int size) {
        return new PersonImpl.ProfileOwnerStatsImpl[size];
    }

    // Writes only the fields recorded as present.
    static void zza(PersonImpl.ProfileOwnerStatsImpl object, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        Set<Integer> set = object.mPresentFields;
        if (set.contains(1)) {
            SafeParcelWriter.writeInt(parcel, 1, object.mVersionCode);
        }
        if (set.contains(2)) {
            // zzbjB goes at id 2 and zzbjC at id 3, matching the field2 and field3 order that the
            // reader passes to the constructor.
            SafeParcelWriter.writeLong(parcel, 2, object.zzbjB);
        }
        if (set.contains(3)) {
            SafeParcelWriter.writeLong(parcel, 3, object.zzbjC);
        }
        // Finishing the header fixes the object's size, which is the end bound the reader gets
        // back.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
