/*
 * Converts DefaultPersonImpl.Addresses to and from the SafeParcel format using field ids 1 to 12.
 * writeAddressesToParcel writes each present field inside one length-prefixed object header.
 * parseAddresses walks the fields up to that recorded end, collecting the values and the set of
 * ids it met, then builds the object from them. Android reaches the reader through
 * createFromParcel and sizes typed arrays through newArray. The writer and reader share only the
 * id numbering, so each id's type must match on both sides: id 1 is an int, id 6 a
 * DefaultMetadataImpl parcelable, and the rest are strings.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class AddressesCreator implements Parcelable.Creator {
    /**
     * Writes only fields whose id is in object.mPresentFields. An id missing from that set is not sent at
     * all, and its field reads back as null or 0.
     */
    static void writeAddressesToParcel(DefaultPersonImpl.Addresses object, Parcel dest, int flags) {
        // begin marks where a length slot was reserved; finishObjectHeader fills it in at the end,
        // and parseAddresses later reads that length through validateObjectHeader to find where
        // the object stops.
        int begin = SafeParcelWriter.beginObjectHeader(dest);
        // For example, with mPresentFields = {1, 12} the object carries just two fields, and
        // parsing it builds a set equal to {1, 12}.
        Set<Integer> fieldCache = object.mPresentFields;
        if (fieldCache.contains(1))
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        if (fieldCache.contains(2))
            SafeParcelWriter.writeString(dest, 2, object.zzbiY, true);
        if (fieldCache.contains(3))
            SafeParcelWriter.writeString(dest, 3, object.zzbiZ, true);
        if (fieldCache.contains(4))
            SafeParcelWriter.writeString(dest, 4, object.zzbja, true);
        if (fieldCache.contains(5))
            SafeParcelWriter.writeString(dest, 5, object.zzbjb, true);
        if (fieldCache.contains(6))
            SafeParcelWriter.writeParcelable(dest, 6, object.mMetadata, flags, true);
        if (fieldCache.contains(7))
            SafeParcelWriter.writeString(dest, 7, object.zzbjc, true);
        if (fieldCache.contains(8))
            SafeParcelWriter.writeString(dest, 8, object.zzbjd, true);
        if (fieldCache.contains(9))
            SafeParcelWriter.writeString(dest, 9, object.zzbje, true);
        if (fieldCache.contains(10))
            SafeParcelWriter.writeString(dest, 10, object.zzbjf, true);
        if (fieldCache.contains(11))
            SafeParcelWriter.writeString(dest, 11, object.zzFY, true);
        if (fieldCache.contains(12))
            SafeParcelWriter.writeString(dest, 12, object.mValue, true);
        SafeParcelWriter.finishObjectHeader(dest, begin);
    }

    /**
     * Fields may arrive in any order or be absent. The set of ids actually read becomes the new
     * object's mPresentFields, so a write followed by a read keeps the same fields marked present.
     */
    public DefaultPersonImpl.Addresses parseAddresses(Parcel parcel) {
        // Returns the end position of this object in the parcel; every field read must stop at or
        // before it.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // A HashSet, so an id seen twice is recorded once while its later value replaces the
        // earlier one.
        Set<Integer> flags = new HashSet();
        String city = null;
        String country = null;
        String countryCode = null;
        String formattedType = null;
        DefaultMetadataImpl defaultMetadataImpl = null;
        String poBox = null;
        String postalCode = null;
        String region = null;
        String streetAddress = null;
        String type = null;
        String value = null;
        // These starting values are what an object gets for ids the parcel lacks: null for strings
        // and metadata, 0 for the version code.
        int versionCode = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            // Each header holds both the field id and the field size; the id picks the case below
            // and the size bounds the read.
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    flags.add(Integer.valueOf(1));
                    break;
                case 2:
                    city = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(2));
                    break;
                case 3:
                    country = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(3));
                    break;
                case 4:
                    countryCode = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(4));
                    break;
                case 5:
                    formattedType = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(5));
                    break;
                case 6:
                    // The nested object is parsed with DefaultMetadataImpl.CREATOR, which must
                    // match how mMetadata was written at id 6.
                    defaultMetadataImpl = SafeParcelReader.createParcelable(parcel, readHeader, DefaultMetadataImpl.CREATOR);
                    flags.add(Integer.valueOf(6));
                    break;
                case 7:
                    poBox = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(7));
                    break;
                case 8:
                    postalCode = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(8));
                    break;
                case 9:
                    region = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(9));
                    break;
                case 10:
                    streetAddress = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(10));
                    break;
                case 11:
                    type = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(11));
                    break;
                case 12:
                    value = SafeParcelReader.createString(parcel, readHeader);
                    flags.add(Integer.valueOf(12));
                    break;
                default: {
                    // Ids outside 1 to 12 are skipped by their recorded size, so a parcel that
                    // carries extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
                }
            }
        }
        // The position ends past the end when a field's size ran beyond the object. For example,
        // with end = 100 and a last field finishing at 108, this throws rather than return values
        // taken from the bytes that follow.
        if (parcel.dataPosition() != validateObjectHeader) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + validateObjectHeader, parcel);
        }
        // After the set, the arguments follow field-id order 1 to 12, the same order the writer
        // checks them in.
        return new DefaultPersonImpl.Addresses(flags, versionCode, city, country, countryCode, formattedType, defaultMetadataImpl, poBox, postalCode, region, streetAddress, type, value);
    }

    public DefaultPersonImpl.Addresses[] newAddressesArray(int size) {
        // Every slot starts as null; a negative size throws NegativeArraySizeException.
        return new DefaultPersonImpl.Addresses[size];
    }

    /**
     * This is the raw Parcelable.Creator method, so the typed result is returned as Object and
     * callers cast it to DefaultPersonImpl.Addresses.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseAddresses(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newAddressesArray(size);
    }
}
