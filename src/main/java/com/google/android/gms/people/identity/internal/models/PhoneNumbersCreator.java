/*
 * Converts DefaultPersonImpl.PhoneNumbers to and from a SafeParcel-formatted Parcel, one numbered
 * field at a time. createFromParcel reads tagged fields until the end position taken from the
 * object header. It records each id it saw in a set and passes the values plus that set to the
 * PhoneNumbers constructor. writeToParcel does the reverse and writes only the ids present in
 * obj.fieldIds, so a round trip keeps the same set of present fields and absent ones stay null or
 * 0. The ids must match in both methods: 1 version, 2 type, 3 label, 4 metadata, 5 formatted, 6
 * value.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class PhoneNumbersCreator
    implements Parcelable.Creator<DefaultPersonImpl.PhoneNumbers> {

    @Override
    public DefaultPersonImpl.PhoneNumbers createFromParcel(Parcel in) {
        int version = 0;
        String str = null;
        String type = null;
        DefaultMetadataImpl data = null;

        HashSet<Integer> fieldset = new HashSet<>();
        // Despite its name this holds the object's end position in the parcel, not a count of
        // fields. Both the loop bound and the final check compare dataPosition against it.
        int fieldcount = SafeParcelReader.validateObjectHeader(in);
        String interval = null;
        String info = null;

        while(in.dataPosition() < fieldcount) {
            int field = SafeParcelReader.readHeader(in);
            // Each id is handled on its own, so fields may arrive in any order. A repeated id
            // overwrites the earlier value and leaves the set unchanged. Unknown ids are skipped,
            // so a parcel carrying extra fields still parses.
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    version = SafeParcelReader.readInt(in, field);
                    fieldset.add(Integer.valueOf(1));
                    break;
                case 2:
                    type = SafeParcelReader.createString(in, field);
                    fieldset.add(Integer.valueOf(2));
                    break;
                case 3:
                    // Field 3 is the one writeToParcel fills from label. It is held here in
                    // interval and passed to the constructor in that slot.
                    interval = SafeParcelReader.createString(in, field);
                    fieldset.add(Integer.valueOf(3));
                    break;
                case 4:
                    data = SafeParcelReader.createParcelable(in, field, DefaultMetadataImpl.CREATOR);
                    fieldset.add(Integer.valueOf(4));
                    break;
                case 5:
                    info = SafeParcelReader.createString(in, field);
                    fieldset.add(Integer.valueOf(5));
                    break;
                case 6:
                    str = SafeParcelReader.createString(in, field);
                    fieldset.add(Integer.valueOf(6));
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, field);
                    break;
            }
        }

        // The loop stops once the position reaches or passes the end, so a mismatch here means the
        // last field read ran past the object's end.
        if (in.dataPosition() != fieldcount) {
            throw new SafeParcelReader.ParseException((new StringBuilder()).append("Overread allowed size end=").append(fieldcount).toString(), in);
        } else {
            return new DefaultPersonImpl.PhoneNumbers(fieldset, version, type, interval, data, info, str);
        }
    }

    public DefaultPersonImpl.PhoneNumbers[] newPhoneNumbersArray(int size) {
        return new DefaultPersonImpl.PhoneNumbers[size];
    }

    @Override
    public DefaultPersonImpl.PhoneNumbers[] newArray(int size) {
        return newPhoneNumbersArray(size);
    }

    /**
     * Fields are written in ascending id order, and a field whose id is missing from fieldIds is
     * left out entirely. For example, fieldIds {1, 6} writes only the version and the value.
     */
    static void writeToParcel(DefaultPersonImpl.PhoneNumbers obj, Parcel dest,
            int flags) {
        // The position returned here must be passed to finishObjectHeader after the last field.
        // That call completes the header the reader later uses to find the object's end.
        int i = SafeParcelWriter.beginObjectHeader(dest);
        Set localset = obj.fieldIds;
        // The raw Set is queried with an int, which autoboxes to an Integer and so matches the
        // Integer ids the reader stores.
        if (localset.contains(1)) {
            SafeParcelWriter.writeInt(dest, 1, obj.mVersionCode);
        }
        if (localset.contains(2)) {
            SafeParcelWriter.writeString(dest, 2, obj.type, true);
        }
        if (localset.contains(3)) {
            SafeParcelWriter.writeString(dest, 3, obj.label, true);
        }
        if (localset.contains(4)) {
            SafeParcelWriter.writeParcelable(dest, 4, obj.metadata, flags, true);
        }
        if (localset.contains(5)) {
            SafeParcelWriter.writeString(dest, 5, obj.formatted, true);
        }
        if (localset.contains(6)) {
            SafeParcelWriter.writeString(dest, 6, obj.mValue, true);
        }
        SafeParcelWriter.finishObjectHeader(dest, i);
    }
}
