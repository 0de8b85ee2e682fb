/*
 * Writes DefaultPersonImpl.Taglines to a Parcel in the SafeParcel format and reads it back: an int
 * version at id 1, a nested DefaultMetadataImpl at id 2 and a string at id 3. zza writes an id
 * only if mPresentFields holds it. readTaglines records each id it meets in presentFields and
 * passes the set to the constructor with the values.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class TaglinesCreator implements Parcelable.Creator {

    static void zza(DefaultPersonImpl.Taglines object, Parcel dest, int flags) {
        int parcelStartPos = SafeParcelWriter.beginObjectHeader(dest);
        // Only fields recorded as present are written.
        Set<Integer> set = object.mPresentFields;
        if (set.contains(Integer.valueOf(1))) {
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        }
        if (set.contains(Integer.valueOf(2))) {
            // The metadata is nested as its own parcelable using the same flags, and readTaglines
            // rebuilds it through DefaultMetadataImpl.CREATOR.
            SafeParcelWriter.writeParcelable(dest, 2, object.mMetadata, flags, true);
        }
        if (set.contains(Integer.valueOf(3))) {
            SafeParcelWriter.writeString(dest, 3, object.mValue, true);
        }
        // Closing the header stores the object's size, which readTaglines gets back as
        // parcelEndPos.
        SafeParcelWriter.finishObjectHeader(dest, parcelStartPos);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readTaglines(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTaglinesArray(size);
    }

    public DefaultPersonImpl.Taglines readTaglines(Parcel parcel) {
        int versionCode = 0;
        String str = null;
        DefaultMetadataImpl metadata = null;
        int parcelEndPos = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> presentFields = new HashSet<>();
        // A missing id leaves its local at 0 or null and out of presentFields. For example, a
        // parcel with only id 3 = "x" gives versionCode 0, metadata null, str "x" and
        // presentFields {3}.
        while (parcel.dataPosition() < parcelEndPos) {
            int fieldStartPos = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldStartPos)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(1));
                    break;
                case 2:
                    metadata = SafeParcelReader.createParcelable(parcel, fieldStartPos, DefaultMetadataImpl.CREATOR);
                    presentFields.add(Integer.valueOf(2));
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(3));
                    break;
                default:
                    // Unknown ids are skipped without being recorded.
                    SafeParcelReader.skipUnknownField(parcel, fieldStartPos);
                    break;
            }
        }
        // Reading must stop exactly at parcelEndPos; overrunning it throws.
        if (parcel.dataPosition() == parcelEndPos) {
            return new DefaultPersonImpl.Taglines(presentFields, versionCode, metadata, str);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + parcelEndPos, parcel);
    }

    public DefaultPersonImpl.Taglines[] newTaglinesArray(int size) {
        return new DefaultPersonImpl.Taglines[size];
    }
}
