/*
 * Parcels PersonImpl.EventsImpl in the SafeParcel layout. zza writes ids 1 to 5 for the fields the
 * object marks present, field 2 being a nested PersonImpl.MetadataImpl. readEventsImpl reads them
 * back in any order, records each id it sees in a fresh set and passes values and set to the
 * constructor, so which fields were set survives a round trip. The Creator methods only delegate.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

/**
 * Raw Creator: createFromParcel and newArray are typed as Object and need a cast by callers.
 */
public class EventsImplCreator implements Parcelable.Creator {

    /**
     * Header open and close bracket all field writes so the back-filled length covers them; flags
     * reaches only the nested metadata.
     */
    static void zza(PersonImpl.EventsImpl object, Parcel dest, int flags) {
        int parcelStartPos = SafeParcelWriter.beginObjectHeader(dest);
        // Only fields recorded as present are written.
        Set<Integer> set = object.mPresentFields;
        if (set.contains(Integer.valueOf(1))) {
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        }
        if (set.contains(Integer.valueOf(2))) {
            SafeParcelWriter.writeParcelable(dest, 2, object.mMetadata, flags, true);
        }
        if (set.contains(Integer.valueOf(3))) {
            // The trailing true on string writes emits the field even for null, keeping a present
            // null field present after reading.
            SafeParcelWriter.writeString(dest, 3, object.zzbjb, true);
        }
        if (set.contains(Integer.valueOf(4))) {
            SafeParcelWriter.writeString(dest, 4, object.zzFY, true);
        }
        if (set.contains(Integer.valueOf(5))) {
            SafeParcelWriter.writeString(dest, 5, object.zzbjg, true);
        }
        SafeParcelWriter.finishObjectHeader(dest, parcelStartPos);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return readEventsImpl(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newEventsImplArray(size);
    }

    /**
     * Absent ids keep 0 or null. Example: ids 1, 3 and 5 in the parcel give presentFields {1, 3,
     * 5}, a version code, formattedType and date, with metadata and type null.
     */
    public PersonImpl.EventsImpl readEventsImpl(Parcel parcel) {
        int versionCode = 0;
        String type = null;
        String formattedType = null;
        PersonImpl.MetadataImpl metadata = null;
        int parcelEndPos = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> presentFields = new HashSet<>();
        String date = null;
        while (parcel.dataPosition() < parcelEndPos) {
            int fieldStartPos = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldStartPos)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(1));
                    break;
                case 2:
                    metadata = SafeParcelReader.createParcelable(parcel, fieldStartPos, PersonImpl.MetadataImpl.CREATOR);
                    presentFields.add(Integer.valueOf(2));
                    break;
                case 3:
                    formattedType = SafeParcelReader.createString(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(3));
                    break;
                case 4:
                    type = SafeParcelReader.createString(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(4));
                    break;
                case 5:
                    date = SafeParcelReader.createString(parcel, fieldStartPos);
                    presentFields.add(Integer.valueOf(5));
                    break;
                default:
                    // Unknown ids are skipped by their header length so extra fields do not break
                    // parsing.
                    SafeParcelReader.skipUnknownField(parcel, fieldStartPos);
                    break;
            }
        }
        // Anything but an exact stop at the object end means a field overran it, and
        // ParseException is thrown.
        if (parcel.dataPosition() == parcelEndPos) {
            return new PersonImpl.EventsImpl(presentFields, versionCode, metadata, formattedType, type, date);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + parcelEndPos, parcel);
    }

    public PersonImpl.EventsImpl[] newEventsImplArray(int size) {
        return new PersonImpl.EventsImpl[size];
    }
}
