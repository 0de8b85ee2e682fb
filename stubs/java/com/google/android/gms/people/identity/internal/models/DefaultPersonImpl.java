// Stands in for the Play services people model DefaultPersonImpl (with its nested types): the
// fields, the constructor and the CREATOR that the creators in this package read and call;
// writeToParcel hands on to the creator.
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Set;

public class DefaultPersonImpl extends ModelBase {
  public static final Parcelable.Creator<DefaultPersonImpl> CREATOR = new PersonImplCreator2();
  Set<Integer> presentFields; int mVersionCode; ArrayList<Abouts> abouts;
  ArrayList<Addresses> addresses; String etag, displayName, summary, locale, sourceLabel;
  ArrayList<Birthdays> birthdays; ArrayList<BraggingRights> braggingRights;
  ArrayList<CoverPhotos> coverPhotos; ArrayList<CustomFields> customFields;
  ArrayList<Emails> emails; ArrayList<Events> events; ArrayList<Genders> genders;
  ArrayList<Images> images; ArrayList<InstantMessaging> instantMessaging; LegacyFields legacyFields;
  ArrayList<DefaultPersonImpl> persons; ArrayList<Memberships> memberships; Metadata metadata;
  ArrayList<Names> names; ArrayList<Nicknames> nicknames; ArrayList<Occupations> occupations;
  ArrayList<Organizations> organizations; ArrayList<PhoneNumbers> phoneNumbers;
  ArrayList<PlacesLived> placesLived; ArrayList<Relations> relations;
  ArrayList<RelationshipInterests> relationshipInterests;
  ArrayList<RelationshipStatuses> relationshipStatuses; ArrayList<Skills> skills; SortKeys sortKeys;
  ArrayList<Taglines> taglines; ArrayList<Urls> urls;

  DefaultPersonImpl(Set<Integer> presentFields, int mVersionCode, ArrayList<Abouts> abouts,
      ArrayList<Addresses> addresses, String etag, ArrayList<Birthdays> birthdays,
      ArrayList<BraggingRights> braggingRights, ArrayList<CoverPhotos> coverPhotos,
      ArrayList<CustomFields> customFields, ArrayList<Emails> emails, String displayName,
      ArrayList<Events> events, ArrayList<Genders> genders, String summary,
      ArrayList<Images> images, ArrayList<InstantMessaging> instantMessaging, String locale,
      LegacyFields legacyFields, ArrayList<DefaultPersonImpl> persons,
      ArrayList<Memberships> memberships, Metadata metadata, ArrayList<Names> names,
      ArrayList<Nicknames> nicknames, ArrayList<Occupations> occupations,
      ArrayList<Organizations> organizations, ArrayList<PhoneNumbers> phoneNumbers,
      ArrayList<PlacesLived> placesLived, String sourceLabel, ArrayList<Relations> relations,
      ArrayList<RelationshipInterests> relationshipInterests,
      ArrayList<RelationshipStatuses> relationshipStatuses, ArrayList<Skills> skills,
      SortKeys sortKeys, ArrayList<Taglines> taglines, ArrayList<Urls> urls) {
    this.presentFields = presentFields; this.mVersionCode = mVersionCode; this.abouts = abouts;
    this.addresses = addresses; this.etag = etag; this.birthdays = birthdays;
    this.braggingRights = braggingRights; this.coverPhotos = coverPhotos;
    this.customFields = customFields; this.emails = emails; this.displayName = displayName;
    this.events = events; this.genders = genders; this.summary = summary; this.images = images;
    this.instantMessaging = instantMessaging; this.locale = locale;
    this.legacyFields = legacyFields; this.persons = persons; this.memberships = memberships;
    this.metadata = metadata; this.names = names; this.nicknames = nicknames;
    this.occupations = occupations; this.organizations = organizations;
    this.phoneNumbers = phoneNumbers; this.placesLived = placesLived;
    this.sourceLabel = sourceLabel; this.relations = relations;
    this.relationshipInterests = relationshipInterests;
    this.relationshipStatuses = relationshipStatuses; this.skills = skills;
    this.sortKeys = sortKeys; this.taglines = taglines; this.urls = urls;
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    PersonImplCreator2.writeToParcel(this, out, flags);
  }

  public static class Abouts extends ModelBase {
    public static final Parcelable.Creator<Abouts> CREATOR = new AboutsCreator();
    Set<Integer> presentFields; int mVersionCode; DefaultMetadataImpl metadata;
    String label, mValue;

    Abouts(Set<Integer> presentFields, int mVersionCode, DefaultMetadataImpl metadata, String label,
        String mValue) {
      this.presentFields = presentFields; this.mVersionCode = mVersionCode;
      this.metadata = metadata; this.label = label; this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      AboutsCreator.writeAboutsToParcel(this, out, flags);
    }
  }

  public static class Addresses extends ModelBase {
    public static final Parcelable.Creator<Addresses> CREATOR = new AddressesCreator();
    Set<Integer> mPresentFields; int mVersionCode;
    String zzbiY, zzbiZ, zzbja, zzbjb, zzbjc, zzbjd, zzbje, zzbjf, zzFY, mValue;
    DefaultMetadataImpl mMetadata;

    Addresses(Set<Integer> mPresentFields, int mVersionCode, String zzbiY, String zzbiZ, String zzbja,
        String zzbjb, DefaultMetadataImpl mMetadata, String zzbjc, String zzbjd, String zzbje,
        String zzbjf, String zzFY, String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbiY = zzbiY; this.zzbiZ = zzbiZ;
      this.zzbja = zzbja; this.zzbjb = zzbjb; this.mMetadata = mMetadata; this.zzbjc = zzbjc;
      this.zzbjd = zzbjd; this.zzbje = zzbje; this.zzbjf = zzbjf; this.zzFY = zzFY;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      AddressesCreator.writeAddressesToParcel(this, out, flags);
    }
  }

  public static class Birthdays extends ModelBase {
    public static final Parcelable.Creator<Birthdays> CREATOR = new BirthdaysCreator();
    Set<Integer> mPresentFields; int mVersionCode; String zzbjg; DefaultMetadataImpl mMetadata;

    Birthdays(Set<Integer> mPresentFields, int mVersionCode, String zzbjg, DefaultMetadataImpl mMetadata) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbjg = zzbjg; this.mMetadata = mMetadata;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      BirthdaysCreator.writeBirthdaysToParcel(this, out, flags);
    }
  }

  public static class BraggingRights extends ModelBase {
    public static final Parcelable.Creator<BraggingRights> CREATOR = new BraggingRightsCreator();
    Set<Integer> mPresentFields; int mVersionCode; DefaultMetadataImpl mMetadata; String mValue;

    BraggingRights(Set<Integer> mPresentFields, int mVersionCode, DefaultMetadataImpl mMetadata, String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      BraggingRightsCreator.writeBraggingRightsToParcel(this, out, flags);
    }
  }

  public static class CoverPhotos extends ModelBase {
    public static final Parcelable.Creator<CoverPhotos> CREATOR = new CoverPhotosCreator();
    Set<Integer> mPresentFields; int mVersionCode, zzoh, zzog; String zzwL, zzE; boolean zzbjh;

    CoverPhotos(Set<Integer> mPresentFields, int mVersionCode, int zzoh, String zzwL, boolean zzbjh,
        String zzE, int zzog) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzoh = zzoh; this.zzwL = zzwL;
      this.zzbjh = zzbjh; this.zzE = zzE; this.zzog = zzog;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      CoverPhotosCreator.writeCoverPhotosToParcel(this, out, flags);
    }
  }

  public static class CustomFields extends ModelBase {
    public static final Parcelable.Creator<CustomFields> CREATOR = new CustomFieldsCreator();
    Set<Integer> mPresentFields; int mVersionCode; String mKey, mValue;

    CustomFields(Set<Integer> mPresentFields, int mVersionCode, String mKey, String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mKey = mKey; this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      CustomFieldsCreator.writeCustomFieldsToParcel(this, out, flags);
    }
  }

  public static class Emails extends ModelBase {
    public static final Parcelable.Creator<Emails> CREATOR = new EmailsCreator();
    Set<Integer> mPresentFields; int mVersionCode; String zzbjb, zzFY, mValue; DefaultMetadataImpl mMetadata;

    Emails(Set<Integer> mPresentFields, int mVersionCode, String zzbjb, DefaultMetadataImpl mMetadata,
        String zzFY, String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbjb = zzbjb; this.mMetadata = mMetadata;
      this.zzFY = zzFY; this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      EmailsCreator.writeEmailsToParcel(this, out, flags);
    }
  }

  public static class Events extends ModelBase {
    public static final Parcelable.Creator<Events> CREATOR = new EventsCreator();
    Set<Integer> mPresentFields; int mVersionCode; String zzbjg, zzbjb, zzFY; DefaultMetadataImpl mMetadata;

    Events(Set<Integer> mPresentFields, int mVersionCode, String zzbjg, String zzbjb,
        DefaultMetadataImpl mMetadata, String zzFY) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbjg = zzbjg; this.zzbjb = zzbjb;
      this.mMetadata = mMetadata; this.zzFY = zzFY;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      EventsCreator.zza(this, out, flags);
    }
  }

  public static class Genders extends ModelBase {
    public static final Parcelable.Creator<Genders> CREATOR = new GendersCreator();
    Set<Integer> mPresentFields; int mVersionCode; String zzaJF, mValue; DefaultMetadataImpl mMetadata;

    Genders(Set<Integer> mPresentFields, int mVersionCode, String zzaJF, DefaultMetadataImpl mMetadata,
        String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzaJF = zzaJF; this.mMetadata = mMetadata;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      GendersCreator.zza(this, out, flags);
    }
  }

  public static class Images extends ModelBase {
    public static final Parcelable.Creator<Images> CREATOR = new ImagesCreator();
    Set<Integer> mPresentFields; int mVersionCode; boolean zzbjh; DefaultMetadataImpl mMetadata; String zzE;

    Images(Set<Integer> mPresentFields, int mVersionCode, boolean zzbjh, DefaultMetadataImpl mMetadata,
        String zzE) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbjh = zzbjh; this.mMetadata = mMetadata;
      this.zzE = zzE;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      ImagesCreator.zza(this, out, flags);
    }
  }

  public static class InstantMessaging extends ModelBase {
    public static final Parcelable.Creator<InstantMessaging> CREATOR = new InstantMessagingCreator();
    Set<Integer> mPresentFields; int mVersionCode; String zzbji, zzbjb, zzbjj, zzFY, mValue;
    DefaultMetadataImpl mMetadata;

    InstantMessaging(Set<Integer> mPresentFields, int mVersionCode, String zzbji, String zzbjb,
        DefaultMetadataImpl mMetadata, String zzbjj, String zzFY, String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbji = zzbji; this.zzbjb = zzbjb;
      this.mMetadata = mMetadata; this.zzbjj = zzbjj; this.zzFY = zzFY; this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      InstantMessagingCreator.zza(this, out, flags);
    }
  }

  public static class LegacyFields extends ModelBase {
    public static final Parcelable.Creator<LegacyFields> CREATOR = new LegacyFieldsCreator();
    Set<Integer> mPresentFields; int mVersionCode; String zzbjk;

    LegacyFields(Set<Integer> mPresentFields, int mVersionCode, String zzbjk) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbjk = zzbjk;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      LegacyFieldsCreator.zza(this, out, flags);
    }
  }

  public static class Memberships extends ModelBase {
    public static final Parcelable.Creator<Memberships> CREATOR = new MembershipsCreator();
    Set<Integer> mPresentFields; int mVersionCode; String zzbjl, zzbjm, zzbjn; DefaultMetadataImpl mMetadata;

    Memberships(Set<Integer> mPresentFields, int mVersionCode, String zzbjl, String zzbjm,
        DefaultMetadataImpl mMetadata, String zzbjn) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbjl = zzbjl; this.zzbjm = zzbjm;
      this.mMetadata = mMetadata; this.zzbjn = zzbjn;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      MembershipsCreator.zza(this, out, flags);
    }
  }

  public static class Metadata extends ModelBase {
    public static final Parcelable.Creator<Metadata> CREATOR = new MetadataCreator();
    Set<Integer> mPresentFields; int mVersionCode; ArrayList<Metadata.Affinities> zzbin;
    ArrayList<String> zzaYR, zzbjo, zzbgv, zzbjq, zzbjs, zzbju, zzbjx; boolean zzbjp, zzbjr, zzbjt;
    long zzbjv; String zzaDu, zzbjw, zzbjz; ArrayList<DefaultPersonImpl> zzbjy;
    Metadata.ProfileOwnerStats zzbjA;

    Metadata(Set<Integer> mPresentFields, int mVersionCode, ArrayList<Metadata.Affinities> zzbin,
        ArrayList<String> zzaYR, ArrayList<String> zzbjo, boolean zzbjp, ArrayList<String> zzbgv,
        ArrayList<String> zzbjq, boolean zzbjr, ArrayList<String> zzbjs, boolean zzbjt,
        ArrayList<String> zzbju, long zzbjv, String zzaDu, String zzbjw, ArrayList<String> zzbjx,
        ArrayList<DefaultPersonImpl> zzbjy, String zzbjz, Metadata.ProfileOwnerStats zzbjA) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbin = zzbin; this.zzaYR = zzaYR;
      this.zzbjo = zzbjo; this.zzbjp = zzbjp; this.zzbgv = zzbgv; this.zzbjq = zzbjq;
      this.zzbjr = zzbjr; this.zzbjs = zzbjs; this.zzbjt = zzbjt; this.zzbju = zzbju;
      this.zzbjv = zzbjv; this.zzaDu = zzaDu; this.zzbjw = zzbjw; this.zzbjx = zzbjx;
      this.zzbjy = zzbjy; this.zzbjz = zzbjz; this.zzbjA = zzbjA;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      MetadataCreator.zza(this, out, flags);
    }

    public static class Affinities extends ModelBase {
      public static final Parcelable.Creator<Affinities> CREATOR = new MetadataAffinitiesCreator();
      Set<Integer> mPresentFields; int mVersionCode; String zzFY; double zzbiv;

      Affinities(Set<Integer> mPresentFields, int mVersionCode, String zzFY, double zzbiv) {
        this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzFY = zzFY; this.zzbiv = zzbiv;
      }

      @Override public void writeToParcel(Parcel out, int flags) {
        MetadataAffinitiesCreator.zza(this, out, flags);
      }
    }

    public static class ProfileOwnerStats extends ModelBase {
      public static final Parcelable.Creator<ProfileOwnerStats> CREATOR = new ProfileOwnerStatsCreator();
      Set<Integer> mPresentFields; int mVersionCode; long zzbjB, zzbjC;

      ProfileOwnerStats(Set<Integer> mPresentFields, int mVersionCode, long zzbjB, long zzbjC) {
        this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbjB = zzbjB;
        this.zzbjC = zzbjC;
      }

      @Override public void writeToParcel(Parcel out, int flags) {
        ProfileOwnerStatsCreator.zza(this, out, flags);
      }
    }
  }

  public static class Names extends ModelBase {
    public static final Parcelable.Creator<Names> CREATOR = new NamesCreator();
    Set<Integer> mPresentFields; int mVersionCode;
    String zzQI, zzbjD, zzbjE, zzbjF, zzbjG, zzbjH, zzbjI, zzbjJ, zzbjK, zzbjL, zzbjM;
    DefaultMetadataImpl mMetadata;

    Names(Set<Integer> mPresentFields, int mVersionCode, String zzQI, String zzbjD, String zzbjE,
        String zzbjF, String zzbjG, String zzbjH, DefaultMetadataImpl mMetadata, String zzbjI,
        String zzbjJ, String zzbjK, String zzbjL, String zzbjM) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzQI = zzQI; this.zzbjD = zzbjD;
      this.zzbjE = zzbjE; this.zzbjF = zzbjF; this.zzbjG = zzbjG; this.zzbjH = zzbjH;
      this.mMetadata = mMetadata; this.zzbjI = zzbjI; this.zzbjJ = zzbjJ; this.zzbjK = zzbjK;
      this.zzbjL = zzbjL; this.zzbjM = zzbjM;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      NamesCreator.zza(this, out, flags);
    }
  }

  public static class Nicknames extends ModelBase {
    public static final Parcelable.Creator<Nicknames> CREATOR = new NicknamesCreator();
    Set<Integer> mPresentFields; int mVersionCode; DefaultMetadataImpl mMetadata; String zzFY, mValue;

    Nicknames(Set<Integer> mPresentFields, int mVersionCode, DefaultMetadataImpl mMetadata, String zzFY,
        String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata; this.zzFY = zzFY;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      NicknamesCreator.zza(this, out, flags);
    }
  }

  public static class Occupations extends ModelBase {
    public static final Parcelable.Creator<Occupations> CREATOR = new OccupationsCreator();
    Set<Integer> mPresentFields; int mVersionCode; DefaultMetadataImpl mMetadata; String mValue;

    Occupations(Set<Integer> mPresentFields, int mVersionCode, DefaultMetadataImpl mMetadata, String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      OccupationsCreator.zza(this, out, flags);
    }
  }

  public static class Organizations extends ModelBase {
    public static final Parcelable.Creator<Organizations> CREATOR = new OrganizationsCreator();
    Set<Integer> mPresentFields; int mVersionCode; boolean zzbjN;
    String zzbjO, mDescription, zzbjP, zzbjQ, zzbjR, mName, zzbjS, zzbjT, zzbjU, zzavw, zzFY;
    DefaultMetadataImpl mMetadata;

    Organizations(Set<Integer> mPresentFields, int mVersionCode, boolean zzbjN, String zzbjO,
        String mDescription, String zzbjP, String zzbjQ, String zzbjR, DefaultMetadataImpl mMetadata,
        String mName, String zzbjS, String zzbjT, String zzbjU, String zzavw, String zzFY) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbjN = zzbjN; this.zzbjO = zzbjO;
      this.mDescription = mDescription; this.zzbjP = zzbjP; this.zzbjQ = zzbjQ; this.zzbjR = zzbjR;
      this.mMetadata = mMetadata; this.mName = mName; this.zzbjS = zzbjS; this.zzbjT = zzbjT;
      this.zzbjU = zzbjU; this.zzavw = zzavw; this.zzFY = zzFY;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      OrganizationsCreator.zza(this, out, flags);
    }
  }

  public static class PhoneNumbers extends ModelBase {
    public static final Parcelable.Creator<PhoneNumbers> CREATOR = new PhoneNumbersCreator();
    Set<Integer> fieldIds; int mVersionCode; String type, label, formatted, mValue;
    DefaultMetadataImpl metadata;

    PhoneNumbers(Set<Integer> fieldIds, int mVersionCode, String type, String label,
        DefaultMetadataImpl metadata, String formatted, String mValue) {
      this.fieldIds = fieldIds; this.mVersionCode = mVersionCode; this.type = type;
      this.label = label; this.metadata = metadata; this.formatted = formatted;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      PhoneNumbersCreator.writeToParcel(this, out, flags);
    }
  }

  public static class PlacesLived extends ModelBase {
    public static final Parcelable.Creator<PlacesLived> CREATOR = new PlacesLivedCreator();
    Set<Integer> fieldIds; int mVersionCode; boolean primary; DefaultMetadataImpl metadata;
    String mValue;

    PlacesLived(Set<Integer> fieldIds, int mVersionCode, boolean primary,
        DefaultMetadataImpl metadata, String mValue) {
      this.fieldIds = fieldIds; this.mVersionCode = mVersionCode; this.primary = primary;
      this.metadata = metadata; this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      PlacesLivedCreator.writeToParcel(this, out, flags);
    }
  }

  public static class Relations extends ModelBase {
    public static final Parcelable.Creator<Relations> CREATOR = new RelationsCreator();
    Set<Integer> fieldIds; int mVersionCode; String label, formatted, mValue;
    DefaultMetadataImpl metadata;

    Relations(Set<Integer> fieldIds, int mVersionCode, String label, DefaultMetadataImpl metadata,
        String formatted, String mValue) {
      this.fieldIds = fieldIds; this.mVersionCode = mVersionCode; this.label = label;
      this.metadata = metadata; this.formatted = formatted; this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      RelationsCreator.writeToParcel(this, out, flags);
    }
  }

  public static class RelationshipInterests extends ModelBase {
    public static final Parcelable.Creator<RelationshipInterests> CREATOR =
        new RelationshipInterestsCreator();
    Set<Integer> fieldIds; int mVersionCode; DefaultMetadataImpl metadata; String mValue;

    RelationshipInterests(Set<Integer> fieldIds, int mVersionCode, DefaultMetadataImpl metadata,
        String mValue) {
      this.fieldIds = fieldIds; this.mVersionCode = mVersionCode; this.metadata = metadata;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      RelationshipInterestsCreator.writeToParcel(this, out, flags);
    }
  }

  public static class RelationshipStatuses extends ModelBase {
    public static final Parcelable.Creator<RelationshipStatuses> CREATOR =
        new RelationshipStatusesCreator();
    Set<Integer> fieldIds; int mVersionCode; String status, mValue; DefaultMetadataImpl metadata;

    RelationshipStatuses(Set<Integer> fieldIds, int mVersionCode, String status,
        DefaultMetadataImpl metadata, String mValue) {
      this.fieldIds = fieldIds; this.mVersionCode = mVersionCode; this.status = status;
      this.metadata = metadata; this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      RelationshipStatusesCreator.writeToParcel(this, out, flags);
    }
  }

  public static class Skills extends ModelBase {
    public static final Parcelable.Creator<Skills> CREATOR = new SkillsCreator();
    Set<Integer> fieldIds; int mVersionCode; DefaultMetadataImpl metadata; String mValue;

    Skills(Set<Integer> fieldIds, int mVersionCode, DefaultMetadataImpl metadata, String mValue) {
      this.fieldIds = fieldIds; this.mVersionCode = mVersionCode; this.metadata = metadata;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      SkillsCreator.writeToParcel(this, out, flags);
    }
  }

  public static class SortKeys extends ModelBase {
    public static final Parcelable.Creator<SortKeys> CREATOR = new SortKeysCreator();
    Set<Integer> fieldIds; int mVersionCode; ArrayList<SortKeys.Affinities> affinities;
    String sortType, mName;

    SortKeys(Set<Integer> fieldIds, int mVersionCode, ArrayList<SortKeys.Affinities> affinities,
        String sortType, String mName) {
      this.fieldIds = fieldIds; this.mVersionCode = mVersionCode; this.affinities = affinities;
      this.sortType = sortType; this.mName = mName;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      SortKeysCreator.writeToParcel(this, out, flags);
    }

    public static class Affinities extends ModelBase {
      public static final Parcelable.Creator<Affinities> CREATOR = new SortKeysAffinitiesCreator();
      Set<Integer> mPresentFields; int mVersionCode; String zzFY; double zzbiv;

      Affinities(Set<Integer> mPresentFields, int mVersionCode, String zzFY, double zzbiv) {
        this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzFY = zzFY; this.zzbiv = zzbiv;
      }

      @Override public void writeToParcel(Parcel out, int flags) {
        SortKeysAffinitiesCreator.zza(this, out, flags);
      }
    }
  }

  public static class Taglines extends ModelBase {
    public static final Parcelable.Creator<Taglines> CREATOR = new TaglinesCreator();
    Set<Integer> mPresentFields; int mVersionCode; DefaultMetadataImpl mMetadata; String mValue;

    Taglines(Set<Integer> mPresentFields, int mVersionCode, DefaultMetadataImpl mMetadata, String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      TaglinesCreator.zza(this, out, flags);
    }
  }

  public static class Urls extends ModelBase {
    public static final Parcelable.Creator<Urls> CREATOR = new UrlsCreator();
    Set<Integer> mPresentFields; int mVersionCode; String zzbjb, zzFY, mValue; DefaultMetadataImpl mMetadata;

    Urls(Set<Integer> mPresentFields, int mVersionCode, String zzbjb, DefaultMetadataImpl mMetadata, String zzFY,
        String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbjb = zzbjb; this.mMetadata = mMetadata;
      this.zzFY = zzFY; this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      UrlsCreator.zza(this, out, flags);
    }
  }
}
