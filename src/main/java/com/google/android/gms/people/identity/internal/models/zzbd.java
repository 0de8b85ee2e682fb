package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Parcelable creator for PersonImpl. Ids 2 through 35 are tagged entries, and most of them are
 * lists read with each element type's own CREATOR.
 */
public class zzbd implements Parcelable.Creator {
  // Writes only the fields whose ids are recorded as present.
  static void zza(PersonImpl person, Parcel parcel, int flags) {
    int start = zzb.zzaY(parcel);
    // Presence is decided only by this set, so a non-null list whose id is missing is dropped. A
    // listed id with a null value is written with the null-allowed flag set to true.
    Set<Integer> set = person.zzbim;
    if (set.contains(Integer.valueOf(1)))
      zzb.zzc(parcel, 1, person.mVersionCode);
    if (set.contains(Integer.valueOf(2)))
      zzb.zzd(parcel, 2, person.zzbiw, true);
    if (set.contains(Integer.valueOf(3)))
      zzb.zzd(parcel, 3, person.zzbgs, true);
    if (set.contains(Integer.valueOf(4)))
      zzb.zza(parcel, 4, person.zzbix, true);
    if (set.contains(Integer.valueOf(5)))
      zzb.zzd(parcel, 5, person.zzbiy, true);
    if (set.contains(Integer.valueOf(6)))
      zzb.zzd(parcel, 6, person.zzbiz, true);
    if (set.contains(Integer.valueOf(7)))
      zzb.zzd(parcel, 7, person.zzbiA, true);
    if (set.contains(Integer.valueOf(8)))
      zzb.zzd(parcel, 8, person.zzbiB, true);
    if (set.contains(Integer.valueOf(9)))
      zzb.zzd(parcel, 9, person.zzbgt, true);
    if (set.contains(Integer.valueOf(10)))
      zzb.zza(parcel, 10, person.zzbiC, true);
    if (set.contains(Integer.valueOf(11)))
      zzb.zzd(parcel, 11, person.zzpu, true);
    if (set.contains(Integer.valueOf(12)))
      zzb.zzd(parcel, 12, person.zzbiD, true);
    if (set.contains(Integer.valueOf(13)))
      zzb.zza(parcel, 13, person.zzwL, true);
    if (set.contains(Integer.valueOf(14)))
      zzb.zzd(parcel, 14, person.zzwn, true);
    if (set.contains(Integer.valueOf(15)))
      zzb.zzd(parcel, 15, person.zzbiE, true);
    // Ids from 16 upward are written in pairs with the higher id first, such as 17 before 16.
    // Readers match by id, not position, so this order is not relied on. New fields may go
    // anywhere as long as the id stays the same in the writer and the reader.
    if (set.contains(Integer.valueOf(17)))
      zzb.zza(parcel, 17, person.zzbjX, flags, true);
    if (set.contains(Integer.valueOf(16)))
      zzb.zza(parcel, 16, person.zzadk, true);
    if (set.contains(Integer.valueOf(19)))
      zzb.zzd(parcel, 19, person.zzbiH, true);
    if (set.contains(Integer.valueOf(18)))
      zzb.zzd(parcel, 18, person.zzbiG, true);
    if (set.contains(Integer.valueOf(21)))
      zzb.zzd(parcel, 21, person.zzbiJ, true);
    if (set.contains(Integer.valueOf(20)))
      zzb.zza(parcel, 20, person.zzbjY, flags, true);
    if (set.contains(Integer.valueOf(23)))
      zzb.zzd(parcel, 23, person.zzbiL, true);
    if (set.contains(Integer.valueOf(22)))
      zzb.zzd(parcel, 22, person.zzbiK, true);
    if (set.contains(Integer.valueOf(25)))
      zzb.zzd(parcel, 25, person.zzbiN, true);
    if (set.contains(Integer.valueOf(24)))
      zzb.zzd(parcel, 24, person.zzbiM, true);
    if (set.contains(Integer.valueOf(27)))
      zzb.zza(parcel, 27, person.zzbiP, true);
    if (set.contains(Integer.valueOf(26)))
      zzb.zzd(parcel, 26, person.zzbiO, true);
    if (set.contains(Integer.valueOf(29)))
      zzb.zzd(parcel, 29, person.zzbiR, true);
    if (set.contains(Integer.valueOf(28)))
      zzb.zzd(parcel, 28, person.zzbiQ, true);
    if (set.contains(Integer.valueOf(31)))
      zzb.zzd(parcel, 31, person.zzbiT, true);
    if (set.contains(Integer.valueOf(30)))
      zzb.zzd(parcel, 30, person.zzbiS, true);
    if (set.contains(Integer.valueOf(34)))
      zzb.zzd(parcel, 34, person.zzbiW, true);
    if (set.contains(Integer.valueOf(35)))
      zzb.zzd(parcel, 35, person.zzbka, true);
    if (set.contains(Integer.valueOf(32)))
      zzb.zza(parcel, 32, person.zzbjZ, flags, true);
    if (set.contains(Integer.valueOf(33)))
      zzb.zzd(parcel, 33, person.zzbiV, true);
    zzb.zzJ(parcel, start);
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    return zziB(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return zzmd(size);
  }

  public PersonImpl zziB(Parcel parcel) {
    int end = zza.zzaX(parcel);
    HashSet<Integer> hashSet = new HashSet();
    // Any field whose id never appears keeps its null, or 0 for versionCode, and its id stays out
    // of the presence set.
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
    // Ids may come in any order, and a repeated id overwrites the earlier value. The set still
    // holds that id once.
    while (parcel.dataPosition() < end) {
      int header = zza.zzaW(parcel);
      switch (zza.zzda(header)) {
        // Skipping unknown ids, including 36 and above, keeps this reader tolerant of newer
        // writers.
        default:
          zza.zzb(parcel, header);
          continue;
        case 1:
          versionCode = zza.zzg(parcel, header);
          hashSet.add(Integer.valueOf(1));
          continue;
        case 2:
          abouts = zza.zzc(parcel, header, PersonImpl.AboutsImpl.CREATOR);
          hashSet.add(Integer.valueOf(2));
          continue;
        case 3:
          addresses = zza.zzc(parcel, header, PersonImpl.AddressesImpl.CREATOR);
          hashSet.add(Integer.valueOf(3));
          continue;
        case 4:
          ageRange = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(4));
          continue;
        case 5:
          birthdays = zza.zzc(parcel, header, PersonImpl.BirthdaysImpl.CREATOR);
          hashSet.add(Integer.valueOf(5));
          continue;
        case 6:
          braggingRights = zza.zzc(parcel, header, PersonImpl.BraggingRightsImpl.CREATOR);
          hashSet.add(Integer.valueOf(6));
          continue;
        case 7:
          coverPhotos = zza.zzc(parcel, header, PersonImpl.CoverPhotosImpl.CREATOR);
          hashSet.add(Integer.valueOf(7));
          continue;
        case 8:
          customFields = zza.zzc(parcel, header, PersonImpl.CustomFieldsImpl.CREATOR);
          hashSet.add(Integer.valueOf(8));
          continue;
        case 9:
          emails = zza.zzc(parcel, header, PersonImpl.EmailsImpl.CREATOR);
          hashSet.add(Integer.valueOf(9));
          continue;
        case 10:
          etag = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(10));
          continue;
        case 11:
          events = zza.zzc(parcel, header, PersonImpl.EventsImpl.CREATOR);
          hashSet.add(Integer.valueOf(11));
          continue;
        case 12:
          genders = zza.zzc(parcel, header, PersonImpl.GendersImpl.CREATOR);
          hashSet.add(Integer.valueOf(12));
          continue;
        case 13:
          id = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(13));
          continue;
        case 14:
          images = zza.zzc(parcel, header, PersonImpl.ImagesImpl.CREATOR);
          hashSet.add(Integer.valueOf(14));
          continue;
        case 15:
          instantMessaging = zza.zzc(parcel, header, PersonImpl.InstantMessagingImpl.CREATOR);
          hashSet.add(Integer.valueOf(15));
          continue;
        case 17:
          legacyFields = zza.zza(parcel, header, PersonImpl.LegacyFieldsImpl.CREATOR);
          hashSet.add(Integer.valueOf(17));
          continue;
        case 16:
          language = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(16));
          continue;
        case 19:
          memberships = zza.zzc(parcel, header, PersonImpl.MembershipsImpl.CREATOR);
          hashSet.add(Integer.valueOf(19));
          continue;
        case 18:
          // Id 18 holds PersonImpl elements read with PersonImpl's own CREATOR, so linked people
          // nest recursively. Each nested block is bounded and checked in the same way.
          linkedPeople = zza.zzc(parcel, header, PersonImpl.CREATOR);
          hashSet.add(Integer.valueOf(18));
          continue;
        case 21:
          names = zza.zzc(parcel, header, PersonImpl.NamesImpl.CREATOR);
          hashSet.add(Integer.valueOf(21));
          continue;
        case 20:
          metadata = zza.zza(parcel, header, PersonImpl.PersonMetadataImpl.CREATOR);
          hashSet.add(Integer.valueOf(20));
          continue;
        case 23:
          occupations = zza.zzc(parcel, header, PersonImpl.OccupationsImpl.CREATOR);
          hashSet.add(Integer.valueOf(23));
          continue;
        case 22:
          nicknames = zza.zzc(parcel, header, PersonImpl.NicknamesImpl.CREATOR);
          hashSet.add(Integer.valueOf(22));
          continue;
        case 25:
          phoneNumbers = zza.zzc(parcel, header, PersonImpl.PhoneNumbersImpl.CREATOR);
          hashSet.add(Integer.valueOf(25));
          continue;
        case 24:
          organizations = zza.zzc(parcel, header, PersonImpl.OrganizationsImpl.CREATOR);
          hashSet.add(Integer.valueOf(24));
          continue;
        case 27:
          profileUrl = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(27));
          continue;
        case 26:
          placesLived = zza.zzc(parcel, header, PersonImpl.PlacesLivedImpl.CREATOR);
          hashSet.add(Integer.valueOf(26));
          continue;
        case 29:
          relationshipInterests = zza.zzc(parcel, header, PersonImpl.RelationshipInterestsImpl.CREATOR);
          hashSet.add(Integer.valueOf(29));
          continue;
        case 28:
          relations = zza.zzc(parcel, header, PersonImpl.RelationsImpl.CREATOR);
          hashSet.add(Integer.valueOf(28));
          continue;
        case 31:
          skills = zza.zzc(parcel, header, PersonImpl.SkillsImpl.CREATOR);
          hashSet.add(Integer.valueOf(31));
          continue;
        case 30:
          relationshipStatuses = zza.zzc(parcel, header, PersonImpl.RelationshipStatusesImpl.CREATOR);
          hashSet.add(Integer.valueOf(30));
          continue;
        case 34:
          urls = zza.zzc(parcel, header, PersonImpl.UrlsImpl.CREATOR);
          hashSet.add(Integer.valueOf(34));
          continue;
        case 35:
          notes = zza.zzc(parcel, header, PersonImpl.NotesImpl.CREATOR);
          hashSet.add(Integer.valueOf(35));
          continue;
        case 32:
          sortKeys = zza.zza(parcel, header, PersonImpl.SortKeysImpl.CREATOR);
          hashSet.add(Integer.valueOf(32));
          continue;
        case 33:
          taglines = zza.zzc(parcel, header, PersonImpl.TaglinesImpl.CREATOR);
          hashSet.add(Integer.valueOf(33));
          continue;
      } 
    } 
    // Reading past the declared end of the block means the data is malformed. It throws instead of
    // building a PersonImpl.
    if (parcel.dataPosition() != end)
      throw new zza.zza_2("Overread allowed size end=" + end, parcel); 
    // The argument order must match PersonImpl's constructor. The locals are named, and therefore
    // ordered, alphabetically, not by id. For example, language (16) comes before legacyFields
    // (17) and linkedPeople (18), but notes (35) comes last. When adding a field, check both the
    // id and its position in this call.
    return new PersonImpl(hashSet, versionCode, abouts, addresses, ageRange, birthdays, braggingRights, coverPhotos, customFields, emails, etag, events, genders, id, images, instantMessaging, language, legacyFields, linkedPeople, memberships, metadata, names, nicknames, occupations, organizations, phoneNumbers, placesLived, profileUrl, relations, relationshipInterests, relationshipStatuses, skills, sortKeys, taglines, urls, notes);
  }

  /**
   * Backs newArray. Every element is null until it is filled.
   */
  public PersonImpl[] zzmd(int size) {
    return new PersonImpl[size];
  }
}
