/*
 * Parcels DefaultPersonImpl.Relations in SafeParcel form using five numbered fields: 1 version, 2
 * label, 3 nested metadata, 4 formatted and 5 value. Reading loops over tagged fields until the
 * end position from the object header. It stores each known field in a local and its id in a set,
 * then builds Relations from both. Writing checks obj.fieldIds for each id and emits only those
 * fields, so present fields survive a round trip and absent ones come back as null or 0.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class RelationsCreator
    implements Parcelable.Creator<DefaultPersonImpl.Relations> {

    @Override
    public DefaultPersonImpl.Relations createFromParcel(Parcel in) {
        String str = null;
        DefaultMetadataImpl data = null;

        HashSet<Integer> fieldset = new HashSet<>();
        // Despite the name, this is an end position within the parcel; nothing counts fields.
        int fieldcount = SafeParcelReader.validateObjectHeader(in);
        String label = null;
        String info = null;
        int version = 0;

        while(in.dataPosition() < fieldcount) {
            int field = SafeParcelReader.readHeader(in);
            // Fields are matched by id, not by order. Unknown ids are skipped, and a duplicate id
            // keeps the later value.
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    version = SafeParcelReader.readInt(in, field);
                    fieldset.add(Integer.valueOf(1));
                    break;
                case 2:
                    label = SafeParcelReader.createString(in, field);
                    fieldset.add(Integer.valueOf(2));
                    break;
                case 3:
                    data = SafeParcelReader.createParcelable(in, field, DefaultMetadataImpl.CREATOR);
                    fieldset.add(Integer.valueOf(3));
                    break;
                case 4:
                    // Field 4 is what the writer takes from formatted. Field 5, read next into
                    // str, comes from mValue.
                    info = SafeParcelReader.createString(in, field);
                    fieldset.add(Integer.valueOf(4));
                    break;
                case 5:
                    str = SafeParcelReader.createString(in, field);
                    fieldset.add(Integer.valueOf(5));
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, field);
                    break;
            }
        }

        // The loop exits only at or past the end, so a mismatch means the last read overshot it.
        if (in.dataPosition() != fieldcount) {
            throw new SafeParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(fieldcount).toString(), in);
        } else {
            return new DefaultPersonImpl.Relations(fieldset, version, label, data, info, str);
        }
    }

    public DefaultPersonImpl.Relations[] newRelationsArray(int size) {
        return new DefaultPersonImpl.Relations[size];
    }

    @Override
    public DefaultPersonImpl.Relations[] newArray(int size) {
        return newRelationsArray(size);
    }

    static void writeToParcel(DefaultPersonImpl.Relations obj, Parcel dest,
            int flags) {
        // The returned position goes to finishObjectHeader once all chosen fields are written.
        int i = SafeParcelWriter.beginObjectHeader(dest);
        Set localset = obj.fieldIds;
        if (localset.contains(1)) {
            SafeParcelWriter.writeInt(dest, 1, obj.mVersionCode);
        }
        if (localset.contains(2)) {
            SafeParcelWriter.writeString(dest, 2, obj.label, true);
        }
        if (localset.contains(3)) {
            SafeParcelWriter.writeParcelable(dest, 3, obj.metadata, flags, true);
        }
        if (localset.contains(4)) {
            SafeParcelWriter.writeString(dest, 4, obj.formatted, true);
        }
        if (localset.contains(5)) {
            SafeParcelWriter.writeString(dest, 5, obj.mValue, true);
        }
        SafeParcelWriter.finishObjectHeader(dest, i);
    }
}
