/*
 * Serialises DefaultPersonImpl.SortKeys.Affinities as a SafeParcel object: an int version at id 1,
 * a string at id 2 and a double at id 3. zza writes only the ids listed in mPresentFields.
 * readAffinities reads fields until the end position from the object header, builds a set of the
 * ids seen, and passes that set with the values to the constructor. createFromParcel and newArray
 * delegate to the typed methods.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class SortKeysAffinitiesCreator implements Parcelable.Creator {

    static void zza(DefaultPersonImpl.SortKeys.Affinities object, Parcel dest, int flags) {
        int parcelStartPos = SafeParcelWriter.beginObjectHeader(dest);
        // Only fields recorded as present are written.
        Set<Integer> set = object.mPresentFields;
        // A field left out of mPresentFields is not written at all, so a reader gets the default (0, null
        // or 0.0) and also leaves that id out of its own present set.
        if (set.contains(Integer.valueOf(1))) {
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        }
        if (set.contains(Integer.valueOf(2))) {
            // zzFY at id 2 is read back into type and zzbiv at id 3 into score, so the id, not the
            // order of these calls, links writer and reader.
            SafeParcelWriter.writeString(dest, 2, object.zzFY, true);
        }
        if (set.contains(Integer.valueOf(3))) {
            SafeParcelWriter.writeDouble(dest, 3, object.zzbiv);
        }
        SafeParcelWriter.finishObjectHeader(dest, parcelStartPos);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readAffinities(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newAffinitiesArray(size);
    }

    public DefaultPersonImpl.SortKeys.Affinities readAffinities(Parcel parcel) {
        int versionCode = 0;
        String type = null;
        int parcelEndPos = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> presentFields = new HashSet<>();
        double score = 0.0d;
        // Ids may arrive in any order. For example, a parcel holding id 3 = 0.5 and then id 1 = 2
        // gives versionCode 2, type null, score 0.5 and presentFields {1, 3}.
        while (parcel.dataPosition() < parcelEndPos) {
            int fieldStartPos = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldStartPos)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(1));
                    break;
                case 2:
                    type = SafeParcelReader.createString(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(2));
                    break;
                case 3:
                    score = SafeParcelReader.readDouble(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(3));
                    break;
                default:
                    // Ids other than 1 to 3 are skipped and left out of presentFields.
                    SafeParcelReader.skipUnknownField(parcel, fieldStartPos);
                    break;
            }
        }
        // Any overshoot past parcelEndPos is rejected with an exception rather than returning an
        // object.
        if (parcel.dataPosition() == parcelEndPos) {
            return new DefaultPersonImpl.SortKeys.Affinities(presentFields, versionCode, type, score);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + parcelEndPos, parcel);
    }

    public DefaultPersonImpl.SortKeys.Affinities[] newAffinitiesArray(int size) {
        return new DefaultPersonImpl.SortKeys.Affinities[size];
    }
}
