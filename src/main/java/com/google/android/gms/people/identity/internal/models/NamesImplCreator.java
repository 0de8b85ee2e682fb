/*
 * Writes a PersonImpl.NamesImpl into a SafeParcel and reads it back. It carries ids 1 to 13: id 1
 * is an int, id 2 a nested PersonImpl.MetadataImpl, and ids 3 to 13 are strings. readNamesImpl
 * reads fields up to the end given in the object header and records each id it meets. It then
 * passes that set with the values to the constructor, while zza uses mPresentFields to choose what
 * to write.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class NamesImplCreator implements Parcelable.Creator {
    // Only the fields recorded as present are written.
    static void zza(PersonImpl.NamesImpl object, Parcel dest, int flags) {
        // The value returned here is handed back to finishObjectHeader at the end, so every field write must sit
        // between these two calls.
        int version = SafeParcelWriter.beginObjectHeader(dest);
        // mPresentFields holds the ids of the fields that are set. A field whose id is not in it is not
        // written, even if it has a value.
        Set<Integer> set = object.mPresentFields;
        if(set.contains(Integer.valueOf(1))) {
            SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        }

        if(set.contains(Integer.valueOf(2))) {
            // flags go on to the nested write. readNamesImpl reads id 2 back with
            // PersonImpl.MetadataImpl.CREATOR, so the metadata sits inside this object's bytes.
            SafeParcelWriter.writeParcelable(dest, 2, object.mMetadata, flags, true);
        }

        if(set.contains(Integer.valueOf(3))) {
            SafeParcelWriter.writeString(dest, 3, object.zzQI, true);
        }

        if(set.contains(Integer.valueOf(4))) {
            SafeParcelWriter.writeString(dest, 4, object.zzbjD, true);
        }

        if(set.contains(Integer.valueOf(5))) {
            SafeParcelWriter.writeString(dest, 5, object.zzbjE, true);
        }

        if(set.contains(Integer.valueOf(6))) {
            SafeParcelWriter.writeString(dest, 6, object.zzbjF, true);
        }

        if(set.contains(Integer.valueOf(7))) {
            SafeParcelWriter.writeString(dest, 7, object.zzbjG, true);
        }

        if(set.contains(Integer.valueOf(8))) {
            SafeParcelWriter.writeString(dest, 8, object.zzbjH, true);
        }

        if(set.contains(Integer.valueOf(9))) {
            SafeParcelWriter.writeString(dest, 9, object.zzbjI, true);
        }

        if(set.contains(Integer.valueOf(10))) {
            SafeParcelWriter.writeString(dest, 10, object.zzbjJ, true);
        }

        if(set.contains(Integer.valueOf(11))) {
            SafeParcelWriter.writeString(dest, 11, object.zzbjK, true);
        }

        if(set.contains(Integer.valueOf(12))) {
            SafeParcelWriter.writeString(dest, 12, object.zzbjL, true);
        }

        if(set.contains(Integer.valueOf(13))) {
            SafeParcelWriter.writeString(dest, 13, object.zzbjM, true);
        }

        // Closes the header with the position taken at the start, recording the size that the
        // reader's end check depends on.
        SafeParcelWriter.finishObjectHeader(dest, version);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Parcelable entry point; delegates to the typed readNamesImpl.
        return readNamesImpl(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newNamesImplArray(size);
    }

    public PersonImpl.NamesImpl readNamesImpl(Parcel parcel) {
        // version here holds the position just past this object's data, as returned by
        // validateObjectHeader; it is compared with dataPosition below.
        int version = SafeParcelReader.validateObjectHeader(parcel);
        Set<Integer> set = new HashSet<>();
        // Locals keep 0 or null for ids the parcel does not carry, and those ids stay out of set.
        int versionCode = 0;
        PersonImpl.MetadataImpl metadata = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field7 = null;
        String field8 = null;
        String field9 = null;
        String field10 = null;
        String field11 = null;
        String field12 = null;
        String field13 = null;
        // Each pass reads one field header and dispatches on its id; the read for that id advances
        // past the field.
        while(parcel.dataPosition() < version) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    // set.add(1) boxes the int to an Integer, so contains(Integer.valueOf(1)) in
                    // zza finds it.
                    set.add(1);
                    break;
                case 2:
                    // Id 2 is parsed by PersonImpl.MetadataImpl.CREATOR from this field's bytes.
                    metadata = SafeParcelReader.createParcelable(parcel, header, PersonImpl.MetadataImpl.CREATOR);
                    set.add(2);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, header);
                    set.add(3);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, header);
                    set.add(4);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, header);
                    set.add(5);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, header);
                    set.add(6);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, header);
                    set.add(7);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, header);
                    set.add(8);
                    break;
                case 9:
                    field9 = SafeParcelReader.createString(parcel, header);
                    set.add(9);
                    break;
                case 10:
                    field10 = SafeParcelReader.createString(parcel, header);
                    set.add(10);
                    break;
                case 11:
                    field11 = SafeParcelReader.createString(parcel, header);
                    set.add(11);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(parcel, header);
                    set.add(12);
                    break;
                case 13:
                    // 13 is the highest id handled; any larger id falls through to default.
                    field13 = SafeParcelReader.createString(parcel, header);
                    set.add(13);
                    break;
                default:
                    // Unknown field ids are skipped.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // If the position does not land exactly on version, for example version 90 and position 96
        // after an overlong field, a SafeParcelReader.ParseException is thrown with that end value
        // and no object is built.
        if(parcel.dataPosition() != version) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + version, parcel);
        } else {
            // Example: ids 1, 2 and 3 in the parcel give set {1, 2, 3}, with metadata and field3
            // taken from the parcel and field4 to field13 null.
            return new PersonImpl.NamesImpl(set, versionCode, metadata, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
        }
    }

    /**
     * Backs newArray; slots start null.
     */
    public PersonImpl.NamesImpl[] newNamesImplArray(int size) {
        return new PersonImpl.NamesImpl[size];
    }
}
