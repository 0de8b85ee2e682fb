/*
 * Parcels DefaultPersonImpl.PlacesLived in SafeParcel form with four numbered fields: 1 version, 2
 * primary flag, 3 nested metadata and 4 value. createFromParcel walks the tagged fields up to the
 * header's end position and remembers which ids appeared. It then passes the values and that set
 * to the PlacesLived constructor. writeToParcel mirrors this and emits only the ids listed in
 * obj.fieldIds, so the fields present before parceling are the ones present after.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class PlacesLivedCreator
    implements Parcelable.Creator<DefaultPersonImpl.PlacesLived> {

    @Override
    public DefaultPersonImpl.PlacesLived createFromParcel(Parcel in) {
        boolean primary = false;

        DefaultMetadataImpl metadata = null;

        HashSet<Integer> fieldset = new HashSet<>();
        // The returned value is the object's end position in the parcel. It serves as the loop
        // bound and as the target of the final check.
        int fieldcount = SafeParcelReader.validateObjectHeader(in);

        String value = null;
        int version = 0;

        while(in.dataPosition() < fieldcount) {
            int field = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    version = SafeParcelReader.readInt(in, field);
                    fieldset.add(Integer.valueOf(1));
                    break;
                case 2:
                    // If field 2 is absent, primary stays false and id 2 stays out of the set, so
                    // the set, not the value, shows whether the flag was sent.
                    primary = SafeParcelReader.readBoolean(in, field);
                    fieldset.add(Integer.valueOf(2));
                    break;
                case 3:
                    // The nested object is built through DefaultMetadataImpl.CREATOR and stays
                    // null when field 3 is missing.
                    metadata = SafeParcelReader.createParcelable(in, field, DefaultMetadataImpl.CREATOR);
                    fieldset.add(Integer.valueOf(3));
                    break;
                case 4:
                    value = SafeParcelReader.createString(in, field);
                    fieldset.add(Integer.valueOf(4));
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, field);
                    break;
            }
        }

        // A different position here means a field read overran the end, for example an end of 40
        // but a position of 44 after the last read.
        if (in.dataPosition() != fieldcount) {
            throw new SafeParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(fieldcount).toString(), in);
        } else {
            return new DefaultPersonImpl.PlacesLived(fieldset, version, primary, metadata, value);
        }
    }

    public DefaultPersonImpl.PlacesLived[] newPlacesLivedArray(int size) {
        return new DefaultPersonImpl.PlacesLived[size];
    }

    @Override
    public DefaultPersonImpl.PlacesLived[] newArray(int size) {
        return newPlacesLivedArray(size);
    }

    static void writeToParcel(DefaultPersonImpl.PlacesLived obj, Parcel dest,
            int flags) {
        // This must be paired with finishObjectHeader(dest, i) after the last field so the header
        // is completed.
        int i = SafeParcelWriter.beginObjectHeader(dest);
        Set localset = obj.fieldIds;
        if (localset.contains(1)) {
            SafeParcelWriter.writeInt(dest, 1, obj.mVersionCode);
        }
        if (localset.contains(2)) {
            SafeParcelWriter.writeBoolean(dest, 2, obj.primary);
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
