/*
 * Converts DefaultPersonImpl.CoverPhotos to and from SafeParcel with six ids: 1 is the version
 * code, 2 and 6 are ints, 3 and 5 are strings and 4 is a boolean, with no nested parcelable. The
 * writer sends only the ids in mPresentFields inside one length-prefixed header. The reader loops
 * to that end, keeps the set of ids it met and passes that set with the values to the constructor.
 * createFromParcel and newArray connect both to Android's Parcelable.Creator.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class CoverPhotosCreator implements Parcelable.Creator {
    /**
     * Only ids in object.mPresentFields are written. An absent int or boolean reads back as 0 or
     * false, which can be told apart from a written 0 or false only through the returned set.
     */
    static void writeCoverPhotosToParcel(DefaultPersonImpl.CoverPhotos object, Parcel dest, int flags) {
        int begin = SafeParcelWriter.beginObjectHeader(dest);
        Set<Integer> fieldCache = object.mPresentFields;
        if (fieldCache.contains(1))
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        if (fieldCache.contains(2))
            SafeParcelWriter.writeInt(dest, 2, object.zzoh);
        if (fieldCache.contains(3))
            SafeParcelWriter.writeString(dest, 3, object.zzwL, true);
        if (fieldCache.contains(4))
            SafeParcelWriter.writeBoolean(dest, 4, object.zzbjh);
        if (fieldCache.contains(5))
            SafeParcelWriter.writeString(dest, 5, object.zzE, true);
        if (fieldCache.contains(6))
            SafeParcelWriter.writeInt(dest, 6, object.zzog);
        SafeParcelWriter.finishObjectHeader(dest, begin);
    }

    public DefaultPersonImpl.CoverPhotos parseCoverPhotos(Parcel parcel) {
        // End position of this object; fields are read only while the position is below it.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> flags = new HashSet();
        String id = null;
        int width = 0;
        String url = null;
        int height = 0;
        // Defaults apply for absent ids: 0 for the ints, false for isDefault and null for id and
        // url.
        boolean isDefault = false;
        int versionCode = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    flags.add(Integer.valueOf(1));
                    break;
                case 2:
                    height = SafeParcelReader.readInt(parcel, readHeader);
                    flags.add(Integer.valueOf(2));
                    break;
                case 3:
                    id = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(3));
                    break;
                case 4:
                    isDefault = SafeParcelReader.readBoolean(parcel, readHeader);
                    flags.add(Integer.valueOf(4));
                    break;
                case 5:
                    url = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(5));
                    break;
                case 6:
                    width = SafeParcelReader.readInt(parcel, readHeader);
                    flags.add(Integer.valueOf(6));
                    break;
                default: {
                    // An unrecognised id is skipped by its recorded size.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
                }
            }
        }
        // Throws if the last field ran past the recorded end instead of stopping exactly on it.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + validateObjectHeader, parcel);
        }
        // The constructor arguments run in field-id order 1 to 6, so height (id 2) comes before id
        // and width (id 6) comes last.
        return new DefaultPersonImpl.CoverPhotos(flags, versionCode, height, id, isDefault, url, width);
    }

    /**
     * Slots start as null; a negative size throws NegativeArraySizeException.
     */
    public DefaultPersonImpl.CoverPhotos[] newCoverPhotosArray(int size) {
        return new DefaultPersonImpl.CoverPhotos[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseCoverPhotos(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newCoverPhotosArray(size);
    }
}
