/*
 * Parcels DefaultPersonImpl.Events in the SafeParcel layout. zza writes only the ids the instance
 * marks present, with field 4 a nested DefaultMetadataImpl. readEvents reads fields in any order,
 * rebuilds the present-field set from the ids found and passes the values to the Events
 * constructor. createFromParcel and newArray only delegate.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

/**
 * Parcelable.Creator for DefaultPersonImpl.Events. The writer zza and the reader readEvents must agree
 * on field ids 1 to 5.
 */
public class EventsCreator implements Parcelable.Creator {
    /**
     * The header position from beginObjectHeader is required by finishObjectHeader to back-fill
     * the length; flags is forwarded only to the nested metadata write.
     */
    static void zza(DefaultPersonImpl.Events events, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        Set<Integer> fields = events.mPresentFields;
        if (fields.contains(1)) {
            SafeParcelWriter.writeInt(out, 1, events.mVersionCode);
        }
        if (fields.contains(2)) {
            SafeParcelWriter.writeString(out, 2, events.zzbjg, true);
        }
        if (fields.contains(3)) {
            SafeParcelWriter.writeString(out, 3, events.zzbjb, true);
        }
        if (fields.contains(4)) {
            // Written as a nested object that readEvents decodes with DefaultMetadataImpl.CREATOR.
            SafeParcelWriter.writeParcelable(out, 4, events.mMetadata, flags, true);
        }
        if (fields.contains(5)) {
            SafeParcelWriter.writeString(out, 5, events.zzFY, true);
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel in) {
        return readEvents(in);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int x) {
        return newEventsArray(x);
    }

    /**
     * Example: a parcel holding ids 1 and 4 yields fields {1, 4}, the version code and metadata,
     * and null for both type strings and the date. A repeated id overwrites the earlier value.
     */
    public DefaultPersonImpl.Events readEvents(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        Set<Integer> fields = new HashSet<>();
        int versionCode = 0;
        String formattedType = null;
        String type = null;
        DefaultMetadataImpl metadata = null;
        String date = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(in, header);
                    fields.add(1);
                    break;
                case 2:
                    formattedType = SafeParcelReader.createString(in, header);
                    fields.add(2);
                    break;
                case 3:
                    type = SafeParcelReader.createString(in, header);
                    fields.add(3);
                    break;
                case 4:
                    metadata = SafeParcelReader.createParcelable(in, header, DefaultMetadataImpl.CREATOR);
                    fields.add(4);
                    break;
                case 5:
                    date = SafeParcelReader.createString(in, header);
                    fields.add(5);
                    break;
                default:
                    // Unknown ids are skipped by header length rather than failing the read.
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Returns only when the position sits exactly at the object end; a field that overran it
        // causes ParseException.
        if (in.dataPosition() == end) {
            return new DefaultPersonImpl.Events(fields, versionCode, formattedType, type, metadata, date);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    }

    public DefaultPersonImpl.Events[] newEventsArray(int size) {
        return new DefaultPersonImpl.Events[size];
    }
}
