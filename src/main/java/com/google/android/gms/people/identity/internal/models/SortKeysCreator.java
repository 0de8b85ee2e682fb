/*
 * Parcels DefaultPersonImpl.SortKeys in SafeParcel form with four numbered fields: 1 version, 2 a
 * list of Affinities, 3 sort type and 4 name. createFromParcel reads tagged fields up to the
 * header's end position, tracks the ids seen and builds SortKeys from the values and that set.
 * writeToParcel writes only ids present in obj.fieldIds, so absent fields stay absent after a
 * round trip. Field 2 is the only list-valued field and depends on Affinities.CREATOR to rebuild
 * its elements.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SortKeysCreator
    implements Parcelable.Creator<DefaultPersonImpl.SortKeys> {

    @Override
    public DefaultPersonImpl.SortKeys createFromParcel(Parcel in) {
        String str = null;

        HashSet<Integer> fieldset = new HashSet<>();
        // Holds the object's end position, not a count; the loop runs while dataPosition is below
        // it.
        int fieldcount = SafeParcelReader.validateObjectHeader(in);
        String info = null;
        int version = 0;
        ArrayList<DefaultPersonImpl.SortKeys.Affinities> data = null;

        while(in.dataPosition() < fieldcount) {
            int field = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    version = SafeParcelReader.readInt(in, field);
                    fieldset.add(Integer.valueOf(1));
                    break;
                case 2:
                    // The list is built through Affinities.CREATOR. It stays null, not empty, when
                    // field 2 is absent.
                    data = SafeParcelReader.createTypedList(in, field, DefaultPersonImpl.SortKeys.Affinities.CREATOR);
                    fieldset.add(Integer.valueOf(2));
                    break;
                case 3:
                    // Field 3 is written from sortType, and field 4, read next into str, is
                    // written from mName.
                    info = SafeParcelReader.createString(in, field);
                    fieldset.add(Integer.valueOf(3));
                    break;
                case 4:
                    str = SafeParcelReader.createString(in, field);
                    fieldset.add(Integer.valueOf(4));
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, field);
                    break;
            }
        }

        // The loop only stops at or past the end, so a mismatch means a read overshot it.
        if (in.dataPosition() != fieldcount) {
            throw new SafeParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(fieldcount).toString(), in);
        } else {
            return new DefaultPersonImpl.SortKeys(fieldset, version, data, info, str);
        }
    }

    public DefaultPersonImpl.SortKeys[] newSortKeysArray(int size) {
        return new DefaultPersonImpl.SortKeys[size];
    }

    @Override
    public DefaultPersonImpl.SortKeys[] newArray(int size) {
        return newSortKeysArray(size);
    }

    static void writeToParcel(DefaultPersonImpl.SortKeys obj, Parcel dest,
            int flags) {
        // The position opened here must reach finishObjectHeader after the last field.
        int i = SafeParcelWriter.beginObjectHeader(dest);
        Set localset = obj.fieldIds;
        if (localset.contains(1)) {
            SafeParcelWriter.writeInt(dest, 1, obj.mVersionCode);
        }
        if (localset.contains(2)) {
            // Written as a typed list so that createTypedList with the Affinities creator can
            // rebuild it.
            SafeParcelWriter.writeTypedList(dest, 2, obj.affinities, true);
        }
        if (localset.contains(3)) {
            SafeParcelWriter.writeString(dest, 3, obj.sortType, true);
        }
        if (localset.contains(4)) {
            SafeParcelWriter.writeString(dest, 4, obj.mName, true);
        }
        SafeParcelWriter.finishObjectHeader(dest, i);
    }
}
