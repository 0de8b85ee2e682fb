/*
 * Converts PersonReferenceImpl objects to and from a Parcel: zza writes whichever of version code,
 * name, the string at id 3 and the image reference are in the present-field set, and
 * readPersonReferenceImpl reads tagged entries until the header's end, rebuilding that set as it
 * goes.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds no state; both Creator methods forward to the typed methods.
 */
public class PersonReferenceImplCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readPersonReferenceImpl(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newPersonReferenceImplArray(size);
    }

    /**
     * Fields not found stay null and versionCode stays 0; the returned object's set tells them
     * apart from values that were sent.
     */
    public PersonReferenceImpl readPersonReferenceImpl(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> hashSet = new HashSet<>();
        int versionCode = 0;
        String name = null;
        String field3 = null;
        ImageReferenceImpl imageReference = null;
        // One entry per pass; unknown ids fall to default and are skipped by their header size.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    hashSet.add(1);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    hashSet.add(2);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, header);
                    hashSet.add(3);
                    break;
                case 4:
                    imageReference = (ImageReferenceImpl) SafeParcelReader.createParcelable(parcel, header, ImageReferenceImpl.CREATOR);
                    hashSet.add(4);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Returns only when reading ended exactly at end; running past it throws.
        if (parcel.dataPosition() == end) {
            return new PersonReferenceImpl(hashSet, versionCode, name, field3, imageReference);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    public PersonReferenceImpl[] newPersonReferenceImplArray(int size) {
        return new PersonReferenceImpl[size];
    }

    // Writes only the fields recorded as present.
    static void zza(PersonReferenceImpl object, Parcel parcel, int flags) {
        // The position saved here lets finishObjectHeader record the size that the reader's
        // validateObjectHeader reports as end.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // A set of {2} writes only the name, and the reader returns a reference with versionCode 0
        // and ids 3 and 4 left null.
        Set<Integer> set = object.mPresentFields;
        if (set.contains(1)) {
            SafeParcelWriter.writeInt(parcel, 1, object.mVersionCode);
        }
        if (set.contains(2)) {
            SafeParcelWriter.writeString(parcel, 2, object.mName, true);
        }
        if (set.contains(3)) {
            SafeParcelWriter.writeString(parcel, 3, object.zzalD, true);
        }
        if (set.contains(4)) {
            // Field 4 is written through its own creator inside the header, so readPersonReferenceImpl can read it
            // back with ImageReferenceImpl.CREATOR.
            SafeParcelWriter.writeParcelable(parcel, 4, object.zzbkg, flags, true);
        }
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
