/*
 * Parcels DefaultPersonImpl.Skills in SafeParcel form with the fields 1 version, 2 nested metadata
 * and 3 value. The reader consumes tagged fields until the header's end position, collecting both
 * values and the ids seen. Both go to the Skills constructor. The writer consults obj.fieldIds per
 * id, so only fields marked present are written and read back as present.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class SkillsCreator
    implements Parcelable.Creator<DefaultPersonImpl.Skills> {

    @Override
    public DefaultPersonImpl.Skills createFromParcel(Parcel in) {
        DefaultMetadataImpl data = null;

        HashSet<Integer> fieldset = new HashSet<>();
        // The end position of this object in the parcel, against which the loop and the final
        // check compare.
        int fieldcount = SafeParcelReader.validateObjectHeader(in);
        String info = null;
        int version = 0;

        while(in.dataPosition() < fieldcount) {
            int field = SafeParcelReader.readHeader(in);
            // Fields can come in any order. An id seen twice keeps its last value, and unknown ids
            // are skipped over.
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    version = SafeParcelReader.readInt(in, field);
                    fieldset.add(Integer.valueOf(1));
                    break;
                case 2:
                    // Nested metadata is rebuilt via DefaultMetadataImpl.CREATOR and stays null
                    // when field 2 is absent.
                    data = SafeParcelReader.createParcelable(in, field, DefaultMetadataImpl.CREATOR);
                    fieldset.add(Integer.valueOf(2));
                    break;
                case 3:
                    info = SafeParcelReader.createString(in, field);
                    fieldset.add(Integer.valueOf(3));
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, field);
                    break;
            }
        }

        // A position past the end means the last read consumed more than the object holds.
        if (in.dataPosition() != fieldcount) {
            throw new SafeParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(fieldcount).toString(), in);
        } else {
            return new DefaultPersonImpl.Skills(fieldset, version, data, info);
        }
    }

    public DefaultPersonImpl.Skills[] newSkillsArray(int size) {
        return new DefaultPersonImpl.Skills[size];
    }

    @Override
    public DefaultPersonImpl.Skills[] newArray(int size) {
        return newSkillsArray(size);
    }

    static void writeToParcel(DefaultPersonImpl.Skills obj, Parcel dest,
            int flags) {
        // The returned position must reach finishObjectHeader after all fields, which completes
        // the header.
        int i = SafeParcelWriter.beginObjectHeader(dest);
        Set localset = obj.fieldIds;
        if (localset.contains(1)) {
            SafeParcelWriter.writeInt(dest, 1, obj.mVersionCode);
        }
        if (localset.contains(2)) {
            SafeParcelWriter.writeParcelable(dest, 2, obj.metadata, flags, true);
        }
        if (localset.contains(3)) {
            SafeParcelWriter.writeString(dest, 3, obj.mValue, true);
        }
        SafeParcelWriter.finishObjectHeader(dest, i);
    }
}
