/*
 * Converts PersonImpl objects to and from an Android Parcel using the SafeParcel reader and writer
 * helpers. The static writer opens an object header and emits one tagged entry for each field id
 * in the object's present-field set, then closes the header. readPersonImpl reads tagged entries
 * up to the header's end, fills a local per id and collects the ids it sees into a new set before
 * calling the PersonImpl constructor. Absent ids are never written and read back as null or zero,
 * so the set, not the values, decides what travels. Nested parts, including linked people, are
 * read through their own creators.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds no state: createFromParcel and newArray hand off to the typed methods below, so one
 * instance can serve every read.
 */
public class PersonImplCreator implements Parcelable.Creator {
  // Writes only the fields whose ids are recorded as present.
  static void zza(PersonImpl person, Parcel parcel, int flags) {
    // start marks where the object header begins; finishObjectHeader uses it at the end to record
    // the object's size, which validateObjectHeader on the reading side turns into the end
    // position.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // The set decides every write below: for a person whose set is {1, 13}, only the version code
    // and the id string are emitted, and the reader rebuilds exactly {1, 13} with every other
    // field left null.
    Set<Integer> set = person.mPresentFields;
    if (set.contains(Integer.valueOf(1)))
      SafeParcelWriter.writeInt(parcel, 1, person.mVersionCode);
    // List fields such as id 2 go out as typed lists, each element written by its own
    // writeToParcel.
    if (set.contains(Integer.valueOf(2)))
      SafeParcelWriter.writeTypedList(parcel, 2, person.zzbiw, true);
    if (set.contains(Integer.valueOf(3)))
      SafeParcelWriter.writeTypedList(parcel, 3, person.zzbgs, true);
    if (set.contains(Integer.valueOf(4)))
      SafeParcelWriter.writeString(parcel, 4, person.zzbix, true);
    if (set.contains(Integer.valueOf(5)))
      SafeParcelWriter.writeTypedList(parcel, 5, person.zzbiy, true);
    if (set.contains(Integer.valueOf(6)))
      SafeParcelWriter.writeTypedList(parcel, 6, person.zzbiz, true);
    if (set.contains(Integer.valueOf(7)))
      SafeParcelWriter.writeTypedList(parcel, 7, person.zzbiA, true);
    if (set.contains(Integer.valueOf(8)))
      SafeParcelWriter.writeTypedList(parcel, 8, person.zzbiB, true);
    if (set.contains(Integer.valueOf(9)))
      SafeParcelWriter.writeTypedList(parcel, 9, person.zzbgt, true);
    if (set.contains(Integer.valueOf(10)))
      SafeParcelWriter.writeString(parcel, 10, person.zzbiC, true);
    if (set.contains(Integer.valueOf(11)))
      SafeParcelWriter.writeTypedList(parcel, 11, person.zzpu, true);
    if (set.contains(Integer.valueOf(12)))
      SafeParcelWriter.writeTypedList(parcel, 12, person.zzbiD, true);
    if (set.contains(Integer.valueOf(13)))
      SafeParcelWriter.writeString(parcel, 13, person.zzwL, true);
    if (set.contains(Integer.valueOf(14)))
      SafeParcelWriter.writeTypedList(parcel, 14, person.zzwn, true);
    if (set.contains(Integer.valueOf(15)))
      SafeParcelWriter.writeTypedList(parcel, 15, person.zzbiE, true);
    // Ids 17 and 16, and several later pairs, are written out of numeric order; the reader
    // switches on each entry's id, so any order decodes the same way.
    if (set.contains(Integer.valueOf(17)))
      SafeParcelWriter.writeParcelable(parcel, 17, person.zzbjX, flags, true);
    if (set.contains(Integer.valueOf(16)))
      SafeParcelWriter.writeString(parcel, 16, person.zzadk, true);
    if (set.contains(Integer.valueOf(19)))
      SafeParcelWriter.writeTypedList(parcel, 19, person.zzbiH, true);
    if (set.contains(Integer.valueOf(18)))
      SafeParcelWriter.writeTypedList(parcel, 18, person.zzbiG, true);
    if (set.contains(Integer.valueOf(21)))
      SafeParcelWriter.writeTypedList(parcel, 21, person.zzbiJ, true);
    if (set.contains(Integer.valueOf(20)))
      SafeParcelWriter.writeParcelable(parcel, 20, person.zzbjY, flags, true);
    if (set.contains(Integer.valueOf(23)))
      SafeParcelWriter.writeTypedList(parcel, 23, person.zzbiL, true);
    if (set.contains(Integer.valueOf(22)))
      SafeParcelWriter.writeTypedList(parcel, 22, person.zzbiK, true);
    if (set.contains(Integer.valueOf(25)))
      SafeParcelWriter.writeTypedList(parcel, 25, person.zzbiN, true);
    if (set.contains(Integer.valueOf(24)))
      SafeParcelWriter.writeTypedList(parcel, 24, person.zzbiM, true);
    if (set.contains(Integer.valueOf(27)))
      SafeParcelWriter.writeString(parcel, 27, person.zzbiP, true);
    if (set.contains(Integer.valueOf(26)))
      SafeParcelWriter.writeTypedList(parcel, 26, person.zzbiO, true);
    if (set.contains(Integer.valueOf(29)))
      SafeParcelWriter.writeTypedList(parcel, 29, person.zzbiR, true);
    if (set.contains(Integer.valueOf(28)))
      SafeParcelWriter.writeTypedList(parcel, 28, person.zzbiQ, true);
    if (set.contains(Integer.valueOf(31)))
      SafeParcelWriter.writeTypedList(parcel, 31, person.zzbiT, true);
    if (set.contains(Integer.valueOf(30)))
      SafeParcelWriter.writeTypedList(parcel, 30, person.zzbiS, true);
    if (set.contains(Integer.valueOf(34)))
      SafeParcelWriter.writeTypedList(parcel, 34, person.zzbiW, true);
    if (set.contains(Integer.valueOf(35)))
      SafeParcelWriter.writeTypedList(parcel, 35, person.zzbka, true);
    if (set.contains(Integer.valueOf(32)))
      SafeParcelWriter.writeParcelable(parcel, 32, person.zzbjZ, flags, true);
    if (set.contains(Integer.valueOf(33)))
      SafeParcelWriter.writeTypedList(parcel, 33, person.zzbiV, true);
    // Must follow every field write, since it closes the header opened above; a field written
    // after it would land outside the recorded size.
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    // Delegates to the typed reader; the Object return type comes from the raw Parcelable.Creator
    // interface.
    return readPersonImpl(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    // Returns an empty PersonImpl array of the requested length, typed for the raw interface.
    return newPersonImplArray(size);
  }

  /**
   * Reads one PersonImpl starting at the parcel's current position and, on success, leaves the
   * position exactly at the object's end.
   */
  public PersonImpl readPersonImpl(Parcel parcel) {
    // validateObjectHeader reads the header and returns the absolute position where this object's
    // data stops; the loop test and the final check both compare against it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Collects the ids actually found, so the rebuilt object records which fields arrived,
    // independent of their values.
    HashSet<Integer> hashSet = new HashSet();
    // Stays 0 when id 1 is missing; every other local stays null until its id is seen.
    int versionCode = 0;
    ArrayList<PersonImpl.AboutsImpl> abouts = null;
    ArrayList<PersonImpl.AddressesImpl> addresses = null;
    String ageRange = null;
    ArrayList<PersonImpl.BirthdaysImpl> birthdays = null;
    ArrayList<PersonImpl.BraggingRightsImpl> braggingRights = null;
    ArrayList<PersonImpl.CoverPhotosImpl> coverPhotos = null;
    ArrayList<PersonImpl.CustomFieldsImpl> customFields = null;
    ArrayList<PersonImpl.EmailsImpl> emails = null;
    String etag = null;
    ArrayList<PersonImpl.EventsImpl> events = null;
    ArrayList<PersonImpl.GendersImpl> genders = null;
    String id = null;
    ArrayList<PersonImpl.ImagesImpl> images = null;
    ArrayList<PersonImpl.InstantMessagingImpl> instantMessaging = null;
    String language = null;
    PersonImpl.LegacyFieldsImpl legacyFields = null;
    ArrayList<PersonImpl> linkedPeople = null;
    ArrayList<PersonImpl.MembershipsImpl> memberships = null;
    PersonImpl.PersonMetadataImpl metadata = null;
    ArrayList<PersonImpl.NamesImpl> names = null;
    ArrayList<PersonImpl.NicknamesImpl> nicknames = null;
    ArrayList<PersonImpl.OccupationsImpl> occupations = null;
    ArrayList<PersonImpl.OrganizationsImpl> organizations = null;
    ArrayList<PersonImpl.PhoneNumbersImpl> phoneNumbers = null;
    ArrayList<PersonImpl.PlacesLivedImpl> placesLived = null;
    String profileUrl = null;
    ArrayList<PersonImpl.RelationsImpl> relations = null;
    ArrayList<PersonImpl.RelationshipInterestsImpl> relationshipInterests = null;
    ArrayList<PersonImpl.RelationshipStatusesImpl> relationshipStatuses = null;
    ArrayList<PersonImpl.SkillsImpl> skills = null;
    PersonImpl.SortKeysImpl sortKeys = null;
    ArrayList<PersonImpl.TaglinesImpl> taglines = null;
    ArrayList<PersonImpl.UrlsImpl> urls = null;
    ArrayList<PersonImpl.NotesImpl> notes = null;
    // Each pass consumes one tagged entry; the loop ends once the position reaches or passes end.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // getFieldId takes the id out of the header; the size also carried in the header is what
      // tells each read or skip how far to advance.
      switch (SafeParcelReader.getFieldId(header)) {
        // Ids this reader does not know are skipped using the size in their header, so a parcel
        // carrying extra fields still decodes.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          // continue restarts the while loop directly, so every case behaves like a break.
          continue;
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, header);
          // Adding to a set is idempotent, so if an id repeats, the later entry's value wins and
          // the set still holds it once.
          hashSet.add(Integer.valueOf(1));
          continue;
        case 2:
          abouts = SafeParcelReader.createTypedList(parcel, header, PersonImpl.AboutsImpl.CREATOR);
          hashSet.add(Integer.valueOf(2));
          continue;
        case 3:
          addresses = SafeParcelReader.createTypedList(parcel, header, PersonImpl.AddressesImpl.CREATOR);
          hashSet.add(Integer.valueOf(3));
          continue;
        case 4:
          ageRange = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(4));
          continue;
        case 5:
          birthdays = SafeParcelReader.createTypedList(parcel, header, PersonImpl.BirthdaysImpl.CREATOR);
          hashSet.add(Integer.valueOf(5));
          continue;
        case 6:
          braggingRights = SafeParcelReader.createTypedList(parcel, header, PersonImpl.BraggingRightsImpl.CREATOR);
          hashSet.add(Integer.valueOf(6));
          continue;
        case 7:
          coverPhotos = SafeParcelReader.createTypedList(parcel, header, PersonImpl.CoverPhotosImpl.CREATOR);
          hashSet.add(Integer.valueOf(7));
          continue;
        case 8:
          customFields = SafeParcelReader.createTypedList(parcel, header, PersonImpl.CustomFieldsImpl.CREATOR);
          hashSet.add(Integer.valueOf(8));
          continue;
        case 9:
          emails = SafeParcelReader.createTypedList(parcel, header, PersonImpl.EmailsImpl.CREATOR);
          hashSet.add(Integer.valueOf(9));
          continue;
        case 10:
          etag = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(10));
          continue;
        case 11:
          events = SafeParcelReader.createTypedList(parcel, header, PersonImpl.EventsImpl.CREATOR);
          hashSet.add(Integer.valueOf(11));
          continue;
        case 12:
          genders = SafeParcelReader.createTypedList(parcel, header, PersonImpl.GendersImpl.CREATOR);
          hashSet.add(Integer.valueOf(12));
          continue;
        case 13:
          id = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(13));
          continue;
        case 14:
          images = SafeParcelReader.createTypedList(parcel, header, PersonImpl.ImagesImpl.CREATOR);
          hashSet.add(Integer.valueOf(14));
          continue;
        case 15:
          instantMessaging = SafeParcelReader.createTypedList(parcel, header, PersonImpl.InstantMessagingImpl.CREATOR);
          hashSet.add(Integer.valueOf(15));
          continue;
        // Ids 17, 20 and 32 hold a single nested object rather than a list, each read by its own
        // creator.
        case 17:
          legacyFields = SafeParcelReader.createParcelable(parcel, header, PersonImpl.LegacyFieldsImpl.CREATOR);
          hashSet.add(Integer.valueOf(17));
          continue;
        case 16:
          language = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(16));
          continue;
        case 19:
          memberships = SafeParcelReader.createTypedList(parcel, header, PersonImpl.MembershipsImpl.CREATOR);
          hashSet.add(Integer.valueOf(19));
          continue;
        case 18:
          // Linked people are full PersonImpl objects, each list element decoded through
          // PersonImpl.CREATOR.
          linkedPeople = SafeParcelReader.createTypedList(parcel, header, PersonImpl.CREATOR);
          hashSet.add(Integer.valueOf(18));
          continue;
        case 21:
          names = SafeParcelReader.createTypedList(parcel, header, PersonImpl.NamesImpl.CREATOR);
          hashSet.add(Integer.valueOf(21));
          continue;
        case 20:
          metadata = SafeParcelReader.createParcelable(parcel, header, PersonImpl.PersonMetadataImpl.CREATOR);
          hashSet.add(Integer.valueOf(20));
          continue;
        case 23:
          occupations = SafeParcelReader.createTypedList(parcel, header, PersonImpl.OccupationsImpl.CREATOR);
          hashSet.add(Integer.valueOf(23));
          continue;
        case 22:
          nicknames = SafeParcelReader.createTypedList(parcel, header, PersonImpl.NicknamesImpl.CREATOR);
          hashSet.add(Integer.valueOf(22));
          continue;
        case 25:
          phoneNumbers = SafeParcelReader.createTypedList(parcel, header, PersonImpl.PhoneNumbersImpl.CREATOR);
          hashSet.add(Integer.valueOf(25));
          continue;
        case 24:
          organizations = SafeParcelReader.createTypedList(parcel, header, PersonImpl.OrganizationsImpl.CREATOR);
          hashSet.add(Integer.valueOf(24));
          continue;
        case 27:
          profileUrl = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(27));
          continue;
        case 26:
          placesLived = SafeParcelReader.createTypedList(parcel, header, PersonImpl.PlacesLivedImpl.CREATOR);
          hashSet.add(Integer.valueOf(26));
          continue;
        case 29:
          relationshipInterests = SafeParcelReader.createTypedList(parcel, header, PersonImpl.RelationshipInterestsImpl.CREATOR);
          hashSet.add(Integer.valueOf(29));
          continue;
        case 28:
          relations = SafeParcelReader.createTypedList(parcel, header, PersonImpl.RelationsImpl.CREATOR);
          hashSet.add(Integer.valueOf(28));
          continue;
        case 31:
          skills = SafeParcelReader.createTypedList(parcel, header, PersonImpl.SkillsImpl.CREATOR);
          hashSet.add(Integer.valueOf(31));
          continue;
        case 30:
          relationshipStatuses = SafeParcelReader.createTypedList(parcel, header, PersonImpl.RelationshipStatusesImpl.CREATOR);
          hashSet.add(Integer.valueOf(30));
          continue;
        case 34:
          urls = SafeParcelReader.createTypedList(parcel, header, PersonImpl.UrlsImpl.CREATOR);
          hashSet.add(Integer.valueOf(34));
          continue;
        case 35:
          notes = SafeParcelReader.createTypedList(parcel, header, PersonImpl.NotesImpl.CREATOR);
          hashSet.add(Integer.valueOf(35));
          continue;
        case 32:
          sortKeys = SafeParcelReader.createParcelable(parcel, header, PersonImpl.SortKeysImpl.CREATOR);
          hashSet.add(Integer.valueOf(32));
          continue;
        case 33:
          taglines = SafeParcelReader.createTypedList(parcel, header, PersonImpl.TaglinesImpl.CREATOR);
          hashSet.add(Integer.valueOf(33));
          continue;
      } 
    } 
    // The loop exits with the position at or past end; a position beyond end means the last field
    // read ran over this object's recorded size, and that is reported instead of returning a
    // partial person.
    if (parcel.dataPosition() != end)
      throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel); 
    // After the set, arguments are passed in id order 1 through 35; many are lists or strings, so
    // two swapped arguments of the same type would still compile while mixing fields.
    return new PersonImpl(hashSet, versionCode, abouts, addresses, ageRange, birthdays, braggingRights, coverPhotos, customFields, emails, etag, events, genders, id, images, instantMessaging, language, legacyFields, linkedPeople, memberships, metadata, names, nicknames, occupations, organizations, phoneNumbers, placesLived, profileUrl, relations, relationshipInterests, relationshipStatuses, skills, sortKeys, taglines, urls, notes);
  }

  /**
   * Used by newArray; the elements start null.
   */
  public PersonImpl[] newPersonImplArray(int size) {
    return new PersonImpl[size];
  }
}
