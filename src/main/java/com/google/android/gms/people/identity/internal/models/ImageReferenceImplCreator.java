/*
 * Parcels ImageReferenceImpl in the SafeParcel layout. zza writes ids 1 to 4 (two ints, a string
 * and a byte array) for the fields the object marks present. readImageReferenceImpl reads them
 * back in any order, rebuilds the present-field set and passes everything to the constructor.
 * createFromParcel and newArray only delegate.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

/**
 * Raw Creator, so its Parcelable methods return Object.
 */
public class ImageReferenceImplCreator implements Parcelable.Creator {

    /**
     * beginObjectHeader and finishObjectHeader bracket all writes so the back-filled length covers
     * them; flags is not used because no field is a nested Parcelable.
     */
    static void zza(ImageReferenceImpl object, Parcel dest, int flags) {
        int parcelStartPos = SafeParcelWriter.beginObjectHeader(dest);
        // Only fields recorded as present are written.
        Set<Integer> set = object.mPresentFields;
        if (set.contains(Integer.valueOf(1))) {
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        }
        if (set.contains(Integer.valueOf(2))) {
            SafeParcelWriter.writeInt(dest, 2, object.zzQd);
        }
        if (set.contains(Integer.valueOf(3))) {
            SafeParcelWriter.writeString(dest, 3, object.zzbjR, true);
        }
        if (set.contains(Integer.valueOf(4))) {
            // The trailing true writes the field even when the array is null, so the presence of
            // id 4 survives a round trip.
            SafeParcelWriter.writeByteArray(dest, 4, object.mData, true);
        }
        SafeParcelWriter.finishObjectHeader(dest, parcelStartPos);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readImageReferenceImpl(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newImageReferenceImplArray(size);
    }

    /**
     * Absent ids keep 0 or null. Example: a parcel with ids 1 and 4 yields presentFields {1, 4}, a
     * version code and the bytes, with size 0 and str null.
     */
    public ImageReferenceImpl readImageReferenceImpl(Parcel parcel) {
        int versionCode = 0;
        byte[] data = null;
        int size = 0;
        int parcelEndPos = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> presentFields = new HashSet<>();
        String str = null;
        while (parcel.dataPosition() < parcelEndPos) {
            int fieldStartPos = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldStartPos)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(1));
                    break;
                case 2:
                    size = SafeParcelReader.readInt(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(2));
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(3));
                    break;
                case 4:
                    data = SafeParcelReader.createByteArray(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(4));
                    break;
                default:
                    // Unknown ids are skipped by header length.
                    SafeParcelReader.skipUnknownField(parcel, fieldStartPos);
                    break;
            }
        }
        // An overrun past the object end throws ParseException.
        if (parcel.dataPosition() == parcelEndPos) {
            return new ImageReferenceImpl(presentFields, versionCode, size, str, data);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + parcelEndPos, parcel);
    }

    public ImageReferenceImpl[] newImageReferenceImplArray(int size) {
        return new ImageReferenceImpl[size];
    }
}
