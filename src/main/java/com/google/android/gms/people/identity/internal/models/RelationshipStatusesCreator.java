/*
 * Parcels DefaultPersonImpl.RelationshipStatuses in SafeParcel form with four numbered fields: 1
 * version, 2 status, 3 nested metadata and 4 value. createFromParcel loops over tagged fields
 * until the end position from the header and records each id it reads. It then constructs the
 * object from the values and that id set. writeToParcel emits a field only when its id is in
 * obj.fieldIds, so unset fields are neither written nor later marked present. The field ids in
 * both methods must agree.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class RelationshipStatusesCreator
    implements Parcelable.Creator<DefaultPersonImpl.RelationshipStatuses> {

    @Override
    public DefaultPersonImpl.RelationshipStatuses createFromParcel(Parcel in) {
        String value = null;
        int version = 0;

        DefaultMetadataImpl data = null;
        String str = null;

        HashSet<Integer> fieldset = new HashSet<>();
        // This is the object's end position, not a field count. Everything before it belongs to
        // this object.
        int fieldcount = SafeParcelReader.validateObjectHeader(in);

        while(in.dataPosition() < fieldcount) {
            int field = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    version = SafeParcelReader.readInt(in, field);
                    fieldset.add(Integer.valueOf(1));
                    break;
                case 2:
                    // Field 2 is what the writer takes from status. It is held in str and passed
                    // to the constructor right after the version.
                    str = SafeParcelReader.createString(in, field);
                    fieldset.add(Integer.valueOf(2));
                    break;
                case 3:
                    data = SafeParcelReader.createParcelable(in, field, DefaultMetadataImpl.CREATOR);
                    fieldset.add(Integer.valueOf(3));
                    break;
                case 4:
                    // Field 4 carries what the writer takes from mValue.
                    value = SafeParcelReader.createString(in, field);
                    fieldset.add(Integer.valueOf(4));
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, field);
                    break;
            }
        }

        // Since the loop runs only while the position is below the end, inequality here means a
        // read went past the end.
        if (in.dataPosition() != fieldcount) {
            throw new SafeParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(fieldcount).toString(), in);
        } else {
            return new DefaultPersonImpl.RelationshipStatuses(fieldset, version, str, data, value);
        }
    }

    /**
     * newArray delegates here, and the size goes straight to the allocation.
     */
    public DefaultPersonImpl.RelationshipStatuses[] newRelationshipStatusesArray(
            int size) {
        return new DefaultPersonImpl.RelationshipStatuses[size];
    }

    @Override
    public DefaultPersonImpl.RelationshipStatuses[] newArray(int size) {
        return newRelationshipStatusesArray(size);
    }

    static void writeToParcel(DefaultPersonImpl.RelationshipStatuses obj,
            Parcel dest, int flags) {
        // Pair this with finishObjectHeader(dest, i) after the last field, or the header stays
        // incomplete.
        int i = SafeParcelWriter.beginObjectHeader(dest);
        // contains is called with int literals, which autobox to Integer and match the stored ids.
        Set localset = obj.fieldIds;
        if (localset.contains(1)) {
            SafeParcelWriter.writeInt(dest, 1, obj.mVersionCode);
        }
        if (localset.contains(2)) {
            SafeParcelWriter.writeString(dest, 2, obj.status, true);
        }
        if (localset.contains(3)) {
            SafeParcelWriter.writeParcelable(dest, 3, obj.metadata, flags, true);
        }
        if (localset.contains(4)) {
            SafeParcelWriter.writeString(dest, 4, obj.mValue, true);
        }
        SafeParcelWriter.finishObjectHeader(dest, i);
    }
}
