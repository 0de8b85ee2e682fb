/*
 * Serializes a DefaultPersonImpl to a SafeParcel-formatted Parcel and reads it back. Each property
 * travels under a numeric field id. presentFields decides which ids the writer emits, and the
 * reader rebuilds an equivalent set from the ids it actually finds. Most properties are typed
 * lists read through the element class's CREATOR. Metadata, legacyFields and sortKeys are single
 * parcelables, and etag, displayName, summary, locale and sourceLabel are strings. Field 19 nests
 * further DefaultPersonImpl values, so one parcel can hold a tree of persons. The id-to-property
 * mapping in writeToParcel and readFromParcel must stay identical.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PersonImplCreator2 implements Parcelable.Creator {
    // Writes only the fields whose ids are recorded as present.
    static void writeToParcel(DefaultPersonImpl personImpl, Parcel out, int flags2) {
        int indent = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        // The writer only reads this set and does not change it. It is the same set the reader
        // built, or whatever the object was constructed with.
        Set<Integer> set = personImpl.presentFields;
        if (set.contains(1)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 1, personImpl.mVersionCode);
        }
        if (set.contains(2)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 2, personImpl.abouts, true);
        }
        if (set.contains(3)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 3, personImpl.addresses, true);
        }
        if (set.contains(4)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 4, personImpl.etag, true);
        }
        if (set.contains(5)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 5, personImpl.birthdays, true);
        }
        if (set.contains(6)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 6, personImpl.braggingRights, true);
        }
        if (set.contains(7)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 7, personImpl.coverPhotos, true);
        }
        if (set.contains(8)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 8, personImpl.customFields, true);
        }
        if (set.contains(9)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 9, personImpl.emails, true);
        }
        if (set.contains(10)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 10, personImpl.displayName, true);
        }
        if (set.contains(11)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 11, personImpl.events, true);
        }
        if (set.contains(12)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 12, personImpl.genders, true);
        }
        if (set.contains(13)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 13, personImpl.summary, true);
        }
        if (set.contains(14)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 14, personImpl.images, true);
        }
        if (set.contains(15)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 15, personImpl.instantMessaging, true);
        }
        // No property uses id 16. The reader has no case for it either, so a 16 from another
        // writer is skipped.
        if (set.contains(17)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 17, personImpl.locale, true);
        }
        // From here the ids are written out of numeric order (19 before 18, 21 before 20, and so
        // on). The reader dispatches on each field's id, not its position, so order does not
        // affect decoding. What must match is each id-to-property pair.
        if (set.contains(19)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 19, personImpl.persons, true);
        }
        // legacyFields, metadata and sortKeys are single nested parcelables written with
        // writeParcelable, not writeTypedList. Their reader cases therefore use createParcelable.
        if (set.contains(18)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 18, personImpl.legacyFields, flags2, true);
        }
        if (set.contains(21)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 21, personImpl.metadata, flags2, true);
        }
        if (set.contains(20)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 20, personImpl.memberships, true);
        }
        if (set.contains(23)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 23, personImpl.nicknames, true);
        }
        if (set.contains(22)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 22, personImpl.names, true);
        }
        if (set.contains(25)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 25, personImpl.organizations, true);
        }
        if (set.contains(24)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 24, personImpl.occupations, true);
        }
        if (set.contains(27)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 27, personImpl.placesLived, true);
        }
        if (set.contains(26)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 26, personImpl.phoneNumbers, true);
        }
        if (set.contains(29)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 29, personImpl.relations, true);
        }
        if (set.contains(28)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 28, personImpl.sourceLabel, true);
        }
        if (set.contains(31)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 31, personImpl.relationshipStatuses, true);
        }
        if (set.contains(30)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 30, personImpl.relationshipInterests, true);
        }
        if (set.contains(34)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 34, personImpl.taglines, true);
        }
        if (set.contains(35)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 35, personImpl.urls, true);
        }
        if (set.contains(32)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 32, personImpl.skills, true);
        }
        if (set.contains(33)) {
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 33, personImpl.sortKeys, flags2, true);
        }
        // This closes the header from beginObjectHeader. Skipping it would leave the object's size
        // unrecorded, and the reader could not find where this object ends.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, indent);
    }

    /**
     * The result is typed as Object because this class implements the raw Parcelable.Creator.
     * Callers that need the concrete type can use readFromParcel directly.
     */
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return newPersonImplArray(size);
    }

    /**
     * Nested entries such as Abouts are decoded by their own CREATORs inside this call. A
     * ParseException from any of them propagates out of here.
     */
    public DefaultPersonImpl readFromParcel(Parcel parcel) {
        // The returned value is the end offset of this object's fields. It bounds the loop and is
        // checked afterwards.
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
        // This becomes the new object's presentFields. Only ids that actually appeared are added,
        // so a sparse parcel yields a sparse set.
        Set<Integer> set = new HashSet<>();
        // The defaults below are what the constructor receives for any field absent from the
        // parcel. That is 0 for the version code and null for everything else, never an empty
        // list.
        int versionCode = 0;
        ArrayList<DefaultPersonImpl.Abouts> abouts = null;
        ArrayList<DefaultPersonImpl.Addresses> addresses = null;
        String etag = null;
        ArrayList<DefaultPersonImpl.Birthdays> birthdays = null;
        ArrayList<DefaultPersonImpl.BraggingRights> braggingRights = null;
        ArrayList<DefaultPersonImpl.CoverPhotos> coverPhotos = null;
        ArrayList<DefaultPersonImpl.CustomFields> customFields = null;
        ArrayList<DefaultPersonImpl.Emails> emails = null;
        String displayName = null;
        ArrayList<DefaultPersonImpl.Events> events = null;
        ArrayList<DefaultPersonImpl.Genders> genders = null;
        String summary = null;
        ArrayList<DefaultPersonImpl.Images> images = null;
        ArrayList<DefaultPersonImpl.InstantMessaging> instantMessaging = null;
        String locale = null;
        DefaultPersonImpl.LegacyFields legacyFields = null;
        ArrayList<DefaultPersonImpl> persons = null;
        ArrayList<DefaultPersonImpl.Memberships> memberships = null;
        DefaultPersonImpl.Metadata metadata = null;
        ArrayList<DefaultPersonImpl.Names> names = null;
        ArrayList<DefaultPersonImpl.Nicknames> nicknames = null;
        ArrayList<DefaultPersonImpl.Occupations> occupations = null;
        ArrayList<DefaultPersonImpl.Organizations> organizations = null;
        ArrayList<DefaultPersonImpl.PhoneNumbers> phoneNumbers = null;
        ArrayList<DefaultPersonImpl.PlacesLived> placesLived = null;
        String sourceLabel = null;
        ArrayList<DefaultPersonImpl.Relations> relations = null;
        ArrayList<DefaultPersonImpl.RelationshipInterests> relationshipInterests = null;
        ArrayList<DefaultPersonImpl.RelationshipStatuses> relationshipStatuses = null;
        ArrayList<DefaultPersonImpl.Skills> skills = null;
        DefaultPersonImpl.SortKeys sortKeys = null;
        ArrayList<DefaultPersonImpl.Taglines> taglines = null;
        ArrayList<DefaultPersonImpl.Urls> urls = null;
        // Fields may arrive in any order, and each iteration consumes exactly one field. If an id
        // repeats, the later value overwrites the earlier one, and set.add is a no-op the second
        // time.
        while (parcel.dataPosition() < start) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
            // The header packs both the field id and the field's size. The id chooses the case,
            // and the same header goes to the read call so it knows how many bytes belong to the
            // field.
            switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
                    set.add(1);
                    break;
                // A typed list is read element by element through the element class's CREATOR. For
                // Abouts that is the Abouts CREATOR, not this class.
                case 2:
                    abouts = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Abouts.CREATOR);
                    set.add(2);
                    break;
                case 3:
                    addresses = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Addresses.CREATOR);
                    set.add(3);
                    break;
                // Strings are read with createString. A field that carries no string leaves etag
                // null and still marks id 4 present.
                case 4:
                    etag = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                    set.add(4);
                    break;
                case 5:
                    birthdays = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Birthdays.CREATOR);
                    set.add(5);
                    break;
                case 6:
                    braggingRights = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.BraggingRights.CREATOR);
                    set.add(6);
                    break;
                case 7:
                    coverPhotos = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.CoverPhotos.CREATOR);
                    set.add(7);
                    break;
                case 8:
                    customFields = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.CustomFields.CREATOR);
                    set.add(8);
                    break;
                case 9:
                    emails = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Emails.CREATOR);
                    set.add(9);
                    break;
                case 10:
                    displayName = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                    set.add(10);
                    break;
                case 11:
                    events = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Events.CREATOR);
                    set.add(11);
                    break;
                case 12:
                    genders = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Genders.CREATOR);
                    set.add(12);
                    break;
                case 13:
                    summary = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                    set.add(13);
                    break;
                case 14:
                    images = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Images.CREATOR);
                    set.add(14);
                    break;
                case 15:
                    instantMessaging = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.InstantMessaging.CREATOR);
                    set.add(15);
                    break;
                // Case 16 is absent here, matching the writer. An incoming id 16 reaches the
                // default branch.
                case 17:
                    locale = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                    set.add(17);
                    break;
                case 18:
                    legacyFields = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, DefaultPersonImpl.LegacyFields.CREATOR);
                    set.add(18);
                    break;
                // These are nested persons decoded with DefaultPersonImpl.CREATOR. Each nested
                // person gets its own header, end offset and presentFields set.
                case 19:
                    persons = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.CREATOR);
                    set.add(19);
                    break;
                case 20:
                    memberships = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Memberships.CREATOR);
                    set.add(20);
                    break;
                // metadata is a single DefaultPersonImpl.Metadata, decoded with its own CREATOR,
                // separate from the typed lists around it.
                case 21:
                    metadata = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, DefaultPersonImpl.Metadata.CREATOR);
                    set.add(21);
                    break;
                case 22:
                    names = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Names.CREATOR);
                    set.add(22);
                    break;
                case 23:
                    nicknames = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Nicknames.CREATOR);
                    set.add(23);
                    break;
                case 24:
                    occupations = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Occupations.CREATOR);
                    set.add(24);
                    break;
                case 25:
                    organizations = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Organizations.CREATOR);
                    set.add(25);
                    break;
                case 26:
                    phoneNumbers = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.PhoneNumbers.CREATOR);
                    set.add(26);
                    break;
                case 27:
                    placesLived = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.PlacesLived.CREATOR);
                    set.add(27);
                    break;
                case 28:
                    sourceLabel = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
                    set.add(28);
                    break;
                case 29:
                    relations = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Relations.CREATOR);
                    set.add(29);
                    break;
                case 30:
                    relationshipInterests = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.RelationshipInterests.CREATOR);
                    set.add(30);
                    break;
                case 31:
                    relationshipStatuses = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.RelationshipStatuses.CREATOR);
                    set.add(31);
                    break;
                case 32:
                    skills = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Skills.CREATOR);
                    set.add(32);
                    break;
                // sortKeys is the last single-parcelable field. Like legacyFields and metadata, it
                // uses createParcelable.
                case 33:
                    sortKeys = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, DefaultPersonImpl.SortKeys.CREATOR);
                    set.add(33);
                    break;
                case 34:
                    taglines = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Taglines.CREATOR);
                    set.add(34);
                    break;
                case 35:
                    urls = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, DefaultPersonImpl.Urls.CREATOR);
                    set.add(35);
                    break;
                // Unknown ids are skipped using the size in their header. That lets a parcel
                // carrying extra fields still decode its known ones.
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // An exact match means the last field ended right at the object boundary. Landing past it
        // means a field's size ran beyond the object, and the code throws below.
        if (parcel.dataPosition() == start) {
            // Arguments are positional, and etag, displayName, summary, locale and sourceLabel are
            // all Strings. Swapping two of them would compile yet store the values in the wrong
            // properties, so this order must follow the constructor's parameter order exactly.
            return new DefaultPersonImpl(set, versionCode, abouts, addresses, etag, birthdays, braggingRights, coverPhotos, customFields, emails, displayName, events, genders, summary, images, instantMessaging, locale, legacyFields, persons, memberships, metadata, names, nicknames, occupations, organizations, phoneNumbers, placesLived, sourceLabel, relations, relationshipInterests, relationshipStatuses, skills, sortKeys, taglines, urls);
        }
        // The message carries the expected end offset. The parcel is passed along so the exception
        // can describe where reading stopped.
        throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException("Overread allowed size end=" + start, parcel);
    }

    /**
     * The array's slots are all null until the caller fills them.
     */
    public DefaultPersonImpl[] newPersonImplArray(int size) {
        return new DefaultPersonImpl[size];
    }
}
