/*
 * Moves DefaultPersonImpl.Images into and out of a Parcel using SafeParcel framing. zza writes a
 * size-prefixed object holding one tagged field for each id in mPresentFields. readImages walks
 * those tagged fields up to the recorded end, rebuilding the values and the set of ids it saw. The
 * Creator methods only delegate, so the ids in zza and readImages must stay paired for a round
 * trip to work.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class ImagesCreator implements Parcelable.Creator {
    static void zza(DefaultPersonImpl.Images images, Parcel out, int flags) {
        // start marks the size slot that finishObjectHeader fills in after the last field, so
        // every field write has to sit between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(out);
        Set<Integer> fields = images.mPresentFields;
        if (fields.contains(1)) {
            SafeParcelWriter.writeInt(out, 1, images.mVersionCode);
        }
        if (fields.contains(2)) {
            // A boolean has no null form, so an absent field and false both read back as false.
            // Only the mPresentFields set tells them apart.
            SafeParcelWriter.writeBoolean(out, 2, images.zzbjh);
        }
        if (fields.contains(3)) {
            // The flags are handed on to the nested metadata object's own writeToParcel.
            SafeParcelWriter.writeParcelable(out, 3, images.mMetadata, flags, true);
        }
        if (fields.contains(4)) {
            SafeParcelWriter.writeString(out, 4, images.zzE, true);
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel in) {
        return readImages(in);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int x) {
        return newImagesArray(x);
    }

    /**
     * The end position comes from the object header. Ids never seen keep their defaults of 0,
     * false or null and stay out of the returned set, so a parcel holding only ids 1 and 4 yields
     * the set {1, 4}, a false boolean and null metadata.
     */
    public DefaultPersonImpl.Images readImages(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        Set<Integer> fields = new HashSet<>();
        int versionCode = 0;
        boolean primary = false;
        DefaultMetadataImpl metadata = null;
        String url = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // A repeated id overwrites the earlier value, while the set still holds it once.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(in, header);
                    fields.add(1);
                    break;
                case 2:
                    primary = SafeParcelReader.readBoolean(in, header);
                    fields.add(2);
                    break;
                case 3:
                    metadata = SafeParcelReader.createParcelable(in, header, DefaultMetadataImpl.CREATOR);
                    fields.add(3);
                    break;
                case 4:
                    url = SafeParcelReader.createString(in, header);
                    fields.add(4);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // A position past end means the last field's size ran beyond the object, so the read fails
        // instead of returning a partly read object.
        if (in.dataPosition() == end) {
            return new DefaultPersonImpl.Images(fields, versionCode, primary, metadata, url);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    }

    public DefaultPersonImpl.Images[] newImagesArray(int size) {
        return new DefaultPersonImpl.Images[size];
    }
}
