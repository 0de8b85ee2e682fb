/*
 * Moves DefaultPersonImpl.Memberships into and out of a Parcel using SafeParcel framing. zza
 * writes a size-prefixed object with one tagged field for each id in mPresentFields.
 * readMemberships reads the tagged fields until the header's end, places each into a local by id
 * and collects the ids. The Creator methods only delegate to these.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

/**
 * Creator for DefaultPersonImpl.Memberships. The ids 1 to 5 here and in readMemberships must stay identical,
 * with the metadata at 4.
 */
public class MembershipsCreator implements Parcelable.Creator {
    static void zza(DefaultPersonImpl.Memberships memberships, Parcel out, int flags) {
        // start is where the size goes; finishObjectHeader fills it after id 5, so added fields
        // belong before that call.
        int start = SafeParcelWriter.beginObjectHeader(out);
        Set<Integer> fields = memberships.mPresentFields;
        if (fields.contains(1)) {
            SafeParcelWriter.writeInt(out, 1, memberships.mVersionCode);
        }
        if (fields.contains(2)) {
            // Passing true emits the field even when the string is null, so the id stays present
            // on the reading side.
            SafeParcelWriter.writeString(out, 2, memberships.zzbjl, true);
        }
        if (fields.contains(3)) {
            SafeParcelWriter.writeString(out, 3, memberships.zzbjm, true);
        }
        if (fields.contains(4)) {
            // The nested metadata writes itself with the caller's flags and is read back through
            // DefaultMetadataImpl.CREATOR.
            SafeParcelWriter.writeParcelable(out, 4, memberships.mMetadata, flags, true);
        }
        if (fields.contains(5)) {
            SafeParcelWriter.writeString(out, 5, memberships.zzbjn, true);
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel in) {
        return readMemberships(in);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int x) {
        return newMembershipsArray(x);
    }

    /**
     * Locals change only when their id appears. Ids {1, 3, 5} leave formattedType and metadata
     * null and return the set {1, 3, 5}.
     */
    public DefaultPersonImpl.Memberships readMemberships(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        Set<Integer> fields = new HashSet<>();
        int versionCode = 0;
        String formattedType = null;
        String type = null;
        DefaultMetadataImpl metadata = null;
        String groupName = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // The header carries the id and the body size, and each read call uses that size to
            // move past the body.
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
                    groupName = SafeParcelReader.createString(in, header);
                    fields.add(5);
                    break;
                // Unknown ids are stepped over by size, so extra fields do not stop the read.
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Only an exact landing on end builds the object; a larger position means some field
        // overran the object.
        if (in.dataPosition() == end) {
            // Arguments follow id order 1 to 5 after the id set, so swapping two strings here
            // would go unnoticed.
            return new DefaultPersonImpl.Memberships(fields, versionCode, formattedType, type, metadata, groupName);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    }

    public DefaultPersonImpl.Memberships[] newMembershipsArray(int size) {
        return new DefaultPersonImpl.Memberships[size];
    }
}
