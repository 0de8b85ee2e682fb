/*
 * Converts DefaultPersonImpl.Urls to and from the SafeParcel format using five ids: an int version
 * at 1, strings at 2, 4 and 5, and a nested DefaultMetadataImpl at 3. zza writes each id found in
 * mPresentFields in ascending order inside an object header. readUrls accepts the ids in any order
 * up to the header's end, notes every known id in presentFields, and hands the set and values to
 * the constructor. The Parcelable.Creator methods forward to the typed ones.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class UrlsCreator implements Parcelable.Creator {

    static void zza(DefaultPersonImpl.Urls object, Parcel dest, int flags) {
        int parcelStartPos = SafeParcelWriter.beginObjectHeader(dest);
        // Only fields recorded as present are written.
        Set<Integer> set = object.mPresentFields;
        if (set.contains(Integer.valueOf(1))) {
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        }
        if (set.contains(Integer.valueOf(2))) {
            // Three fields share the string type, so only the id keeps them apart. In readUrls,
            // zzbjb at 2 is read into formattedType, zzFY at 4 into type and mValue at 5 into
            // value.
            SafeParcelWriter.writeString(dest, 2, object.zzbjb, true);
        }
        if (set.contains(Integer.valueOf(3))) {
            // The metadata is written as a nested parcelable with the caller's flags and read back
            // through DefaultMetadataImpl.CREATOR.
            SafeParcelWriter.writeParcelable(dest, 3, object.mMetadata, flags, true);
        }
        if (set.contains(Integer.valueOf(4))) {
            SafeParcelWriter.writeString(dest, 4, object.zzFY, true);
        }
        if (set.contains(Integer.valueOf(5))) {
            SafeParcelWriter.writeString(dest, 5, object.mValue, true);
        }
        SafeParcelWriter.finishObjectHeader(dest, parcelStartPos);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readUrls(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newUrlsArray(size);
    }

    public DefaultPersonImpl.Urls readUrls(Parcel parcel) {
        int versionCode = 0;
        String formattedType = null;
        DefaultMetadataImpl metadata = null;
        String type = null;
        int parcelEndPos = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> presentFields = new HashSet<>();
        String value = null;
        // For example, a parcel with only ids 1 and 5 yields presentFields {1, 5}, with
        // formattedType, metadata and type left null.
        while (parcel.dataPosition() < parcelEndPos) {
            int fieldStartPos = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldStartPos)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(1));
                    break;
                case 2:
                    formattedType = SafeParcelReader.createString(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(2));
                    break;
                case 3:
                    metadata = SafeParcelReader.createParcelable(parcel, fieldStartPos, DefaultMetadataImpl.CREATOR);
                    presentFields.add(Integer.valueOf(3));
                    break;
                case 4:
                    type = SafeParcelReader.createString(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(4));
                    break;
                case 5:
                    value = SafeParcelReader.createString(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(5));
                    break;
                default:
                    // Unrecognised ids are skipped and not added to presentFields.
                    SafeParcelReader.skipUnknownField(parcel, fieldStartPos);
                    break;
            }
        }
        // Only an exact stop at parcelEndPos returns an object; running past it throws.
        if (parcel.dataPosition() == parcelEndPos) {
            return new DefaultPersonImpl.Urls(presentFields, versionCode, formattedType, metadata, type, value);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + parcelEndPos, parcel);
    }

    public DefaultPersonImpl.Urls[] newUrlsArray(int size) {
        return new DefaultPersonImpl.Urls[size];
    }
}
