/*
 * Serializes one DefaultPersonImpl.Abouts entry to a SafeParcel-formatted Parcel and reads it
 * back. presentFields drives both directions, so the set survives a round trip. The writer emits
 * only the field ids in that set. The reader collects whatever ids it meets into a new set and
 * hands that set to the constructor. For example, presentFields {1, 3} writes only versionCode and
 * label, and the rebuilt object has metadata and value null and the same set {1, 3}.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

public class AboutsCreator implements Parcelable.Creator {
    // Writes only the fields whose ids are recorded as present.
    static void writeAboutsToParcel(DefaultPersonImpl.Abouts aboutsImpl, Parcel out, int flags) {
        int indent = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        Set<Integer> set = aboutsImpl.presentFields;
        if (set.contains(1)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 1, aboutsImpl.mVersionCode);
        }
        if (set.contains(2)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 2, aboutsImpl.metadata, flags, true);
        }
        if (set.contains(3)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 3, aboutsImpl.label, true);
        }
        if (set.contains(4)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 4, aboutsImpl.mValue, true);
        }
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, indent);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel source) {
        return readAboutsFromParcel(source);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return newAboutsArray(size);
    }

    /**
     * Absent fields keep their defaults (0 or null). A field id seen twice keeps its last value.
     * Ids other than 1 to 4 are skipped, not rejected.
     */
    public DefaultPersonImpl.Abouts readAboutsFromParcel(Parcel parcel) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> set = new HashSet<>();
        int versionCode = 0;
        DefaultMetadataImpl metadata = null;
        String label = null;
        String value = null;
        // The value returned by validateObjectHeader is used as the end offset of this object, so
        // reading stops at its boundary.
        while (parcel.dataPosition() < start) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            int i = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header);
            switch (i) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                    set.add(1);
                    break;
                case 2:
                    metadata = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, DefaultMetadataImpl.CREATOR);
                    set.add(2);
                    break;
                case 3:
                    label = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                    set.add(3);
                    break;
                case 4:
                    value = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                    set.add(4);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // A last field whose length ran past the end offset leaves the position beyond it, and
        // that case throws instead of returning.
        if (parcel.dataPosition() == start) {
            return new DefaultPersonImpl.Abouts(set, versionCode, metadata, label, value);
        }
        throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException("Overread allowed size end=" + start, parcel);
    }

    /**
     * The array's elements are all null.
     */
    public DefaultPersonImpl.Abouts[] newAboutsArray(int size) {
        return new DefaultPersonImpl.Abouts[size];
    }
}
