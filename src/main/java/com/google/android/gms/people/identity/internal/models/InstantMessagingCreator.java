/*
 * Moves DefaultPersonImpl.InstantMessaging into and out of a Parcel using SafeParcel framing. zza
 * writes a header, then one tagged field for each listed id, then backfills the size.
 * readInstantMessaging reads that size to find the end and sends each tagged field by id into a
 * local. It then passes the locals and the collected id set to the constructor. createFromParcel
 * and newArray only delegate, so an id change has to be made in zza and the reader's switch
 * together.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

/**
 * Creator for DefaultPersonImpl.InstantMessaging with ids 1 to 7. The strings at 2, 3, 5, 6 and 7
 * and the metadata at 4 are each written only when their id is in mPresentFields.
 */
public class InstantMessagingCreator implements Parcelable.Creator {
    static void zza(DefaultPersonImpl.InstantMessaging im, Parcel out, int flags) {
        // finishObjectHeader needs this start after field 7, so any added field must be written
        // before that call.
        int start = SafeParcelWriter.beginObjectHeader(out);
        Set<Integer> fields = im.mPresentFields;
        if (fields.contains(1)) {
            SafeParcelWriter.writeInt(out, 1, im.mVersionCode);
        }
        if (fields.contains(2)) {
            // Passing true makes the writer emit the field even when the string is null, so a
            // present but null value comes back as present with a null string.
            SafeParcelWriter.writeString(out, 2, im.zzbji, true);
        }
        if (fields.contains(3)) {
            SafeParcelWriter.writeString(out, 3, im.zzbjb, true);
        }
        if (fields.contains(4)) {
            // The metadata writes itself with the caller's flags and is read back through
            // DefaultMetadataImpl.CREATOR at id 4.
            SafeParcelWriter.writeParcelable(out, 4, im.mMetadata, flags, true);
        }
        if (fields.contains(5)) {
            SafeParcelWriter.writeString(out, 5, im.zzbjj, true);
        }
        if (fields.contains(6)) {
            SafeParcelWriter.writeString(out, 6, im.zzFY, true);
        }
        if (fields.contains(7)) {
            SafeParcelWriter.writeString(out, 7, im.mValue, true);
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel in) {
        return readInstantMessaging(in);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int x) {
        return newInstantMessagingArray(x);
    }

    /**
     * Locals change only when their id is read. With ids {1, 2, 7}, formattedType, metadata,
     * protocol and customProtocol stay null and the returned set is {1, 2, 7}.
     */
    public DefaultPersonImpl.InstantMessaging readInstantMessaging(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        Set<Integer> fields = new HashSet<>();
        int versionCode = 0;
        String username = null;
        String formattedType = null;
        DefaultMetadataImpl metadata = null;
        String protocol = null;
        String customProtocol = null;
        String value = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // The header holds both the id and the field's size, and the read calls below use that
            // size to move the position forward.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(in, header);
                    fields.add(1);
                    break;
                case 2:
                    username = SafeParcelReader.createString(in, header);
                    fields.add(2);
                    break;
                case 3:
                    formattedType = SafeParcelReader.createString(in, header);
                    fields.add(3);
                    break;
                case 4:
                    metadata = SafeParcelReader.createParcelable(in, header, DefaultMetadataImpl.CREATOR);
                    fields.add(4);
                    break;
                case 5:
                    protocol = SafeParcelReader.createString(in, header);
                    fields.add(5);
                    break;
                case 6:
                    customProtocol = SafeParcelReader.createString(in, header);
                    fields.add(6);
                    break;
                case 7:
                    value = SafeParcelReader.createString(in, header);
                    fields.add(7);
                    break;
                // Ids outside 1 to 7 are stepped over by their size, so extra fields in the parcel
                // do not stop the read.
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Only an exact stop at end is accepted. Overshooting means some field's size ran past the
        // object.
        if (in.dataPosition() == end) {
            // The values follow id order 1 to 7, after the id set, so a reordered argument would
            // silently swap two strings.
            return new DefaultPersonImpl.InstantMessaging(fields, versionCode, username, formattedType, metadata, protocol, customProtocol, value);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    }

    public DefaultPersonImpl.InstantMessaging[] newInstantMessagingArray(int i) {
        return new DefaultPersonImpl.InstantMessaging[i];
    }
}
