// Stands in for the Play services people model PersonImpl (with its nested types): the fields, the
// constructor and the CREATOR that the creators in this package read and call; writeToParcel hands
// on to the creator.
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Set;

public class PersonImpl extends ModelBase {
  public static final Parcelable.Creator<PersonImpl> CREATOR = new PersonImplCreator();
  Set<Integer> mPresentFields; int mVersionCode; ArrayList<AboutsImpl> zzbiw; ArrayList<AddressesImpl> zzbgs;
  String zzbix, zzbiC, zzwL, zzadk, zzbiP; ArrayList<BirthdaysImpl> zzbiy;
  ArrayList<BraggingRightsImpl> zzbiz; ArrayList<CoverPhotosImpl> zzbiA;
  ArrayList<CustomFieldsImpl> zzbiB; ArrayList<EmailsImpl> zzbgt; ArrayList<EventsImpl> zzpu;
  ArrayList<GendersImpl> zzbiD; ArrayList<ImagesImpl> zzwn; ArrayList<InstantMessagingImpl> zzbiE;
  LegacyFieldsImpl zzbjX; ArrayList<PersonImpl> zzbiG; ArrayList<MembershipsImpl> zzbiH;
  PersonMetadataImpl zzbjY; ArrayList<NamesImpl> zzbiJ; ArrayList<NicknamesImpl> zzbiK;
  ArrayList<OccupationsImpl> zzbiL; ArrayList<OrganizationsImpl> zzbiM;
  ArrayList<PhoneNumbersImpl> zzbiN; ArrayList<PlacesLivedImpl> zzbiO;
  ArrayList<RelationsImpl> zzbiQ; ArrayList<RelationshipInterestsImpl> zzbiR;
  ArrayList<RelationshipStatusesImpl> zzbiS; ArrayList<SkillsImpl> zzbiT; SortKeysImpl zzbjZ;
  ArrayList<TaglinesImpl> zzbiV; ArrayList<UrlsImpl> zzbiW; ArrayList<NotesImpl> zzbka;

  PersonImpl(Set<Integer> mPresentFields, int mVersionCode, ArrayList<AboutsImpl> zzbiw,
      ArrayList<AddressesImpl> zzbgs, String zzbix, ArrayList<BirthdaysImpl> zzbiy,
      ArrayList<BraggingRightsImpl> zzbiz, ArrayList<CoverPhotosImpl> zzbiA,
      ArrayList<CustomFieldsImpl> zzbiB, ArrayList<EmailsImpl> zzbgt, String zzbiC,
      ArrayList<EventsImpl> zzpu, ArrayList<GendersImpl> zzbiD, String zzwL,
      ArrayList<ImagesImpl> zzwn, ArrayList<InstantMessagingImpl> zzbiE, String zzadk,
      LegacyFieldsImpl zzbjX, ArrayList<PersonImpl> zzbiG, ArrayList<MembershipsImpl> zzbiH,
      PersonMetadataImpl zzbjY, ArrayList<NamesImpl> zzbiJ, ArrayList<NicknamesImpl> zzbiK,
      ArrayList<OccupationsImpl> zzbiL, ArrayList<OrganizationsImpl> zzbiM,
      ArrayList<PhoneNumbersImpl> zzbiN, ArrayList<PlacesLivedImpl> zzbiO, String zzbiP,
      ArrayList<RelationsImpl> zzbiQ, ArrayList<RelationshipInterestsImpl> zzbiR,
      ArrayList<RelationshipStatusesImpl> zzbiS, ArrayList<SkillsImpl> zzbiT, SortKeysImpl zzbjZ,
      ArrayList<TaglinesImpl> zzbiV, ArrayList<UrlsImpl> zzbiW, ArrayList<NotesImpl> zzbka) {
    this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbiw = zzbiw; this.zzbgs = zzbgs;
    this.zzbix = zzbix; this.zzbiy = zzbiy; this.zzbiz = zzbiz; this.zzbiA = zzbiA;
    this.zzbiB = zzbiB; this.zzbgt = zzbgt; this.zzbiC = zzbiC; this.zzpu = zzpu;
    this.zzbiD = zzbiD; this.zzwL = zzwL; this.zzwn = zzwn; this.zzbiE = zzbiE; this.zzadk = zzadk;
    this.zzbjX = zzbjX; this.zzbiG = zzbiG; this.zzbiH = zzbiH; this.zzbjY = zzbjY;
    this.zzbiJ = zzbiJ; this.zzbiK = zzbiK; this.zzbiL = zzbiL; this.zzbiM = zzbiM;
    this.zzbiN = zzbiN; this.zzbiO = zzbiO; this.zzbiP = zzbiP; this.zzbiQ = zzbiQ;
    this.zzbiR = zzbiR; this.zzbiS = zzbiS; this.zzbiT = zzbiT; this.zzbjZ = zzbjZ;
    this.zzbiV = zzbiV; this.zzbiW = zzbiW; this.zzbka = zzbka;
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    PersonImplCreator.zza(this, out, flags);
  }

  public static class AboutsImpl extends ModelBase {
    public static final Parcelable.Creator<AboutsImpl> CREATOR = new AboutsImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; MetadataImpl mMetadata; String zzFY, mValue;

    AboutsImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, String zzFY,
        String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata; this.zzFY = zzFY;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      AboutsImplCreator.zza(this, out, flags);
    }
  }

  public static class AddressesImpl extends ModelBase {
    public static final Parcelable.Creator<AddressesImpl> CREATOR = new AddressesImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; MetadataImpl mMetadata;
    String zzbiY, zzbiZ, zzbja, zzbjb, zzbjc, zzbjd, zzbje, zzbjf, zzFY, mValue;

    AddressesImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, String zzbiY,
        String zzbiZ, String zzbja, String zzbjb, String zzbjc, String zzbjd, String zzbje,
        String zzbjf, String zzFY, String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata; this.zzbiY = zzbiY;
      this.zzbiZ = zzbiZ; this.zzbja = zzbja; this.zzbjb = zzbjb; this.zzbjc = zzbjc;
      this.zzbjd = zzbjd; this.zzbje = zzbje; this.zzbjf = zzbjf; this.zzFY = zzFY;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      AddressesImplCreator.zza(this, out, flags);
    }
  }

  public static class BirthdaysImpl extends ModelBase {
    public static final Parcelable.Creator<BirthdaysImpl> CREATOR = new BirthdaysImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; MetadataImpl mMetadata; String zzbjg;

    BirthdaysImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, String zzbjg) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata; this.zzbjg = zzbjg;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      BirthdaysImplCreator.zza(this, out, flags);
    }
  }

  public static class BraggingRightsImpl extends ModelBase {
    public static final Parcelable.Creator<BraggingRightsImpl> CREATOR = new BraggingRightsImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; MetadataImpl mMetadata; String mValue;

    BraggingRightsImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      BraggingRightsImplCreator.zza(this, out, flags);
    }
  }

  public static class CoverPhotosImpl extends ModelBase {
    public static final Parcelable.Creator<CoverPhotosImpl> CREATOR = new CoverPhotosImplCreator();
    Set<Integer> mPresentFields; int mVersionCode, zzoh, zzog; String zzwL; ImageReferenceImpl zzbkc;
    boolean zzbkd;

    CoverPhotosImpl(Set<Integer> mPresentFields, int mVersionCode, int zzoh, String zzwL,
        ImageReferenceImpl zzbkc, int zzog, boolean zzbkd) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzoh = zzoh; this.zzwL = zzwL;
      this.zzbkc = zzbkc; this.zzog = zzog; this.zzbkd = zzbkd;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      CoverPhotosImplCreator.zza(this, out, flags);
    }
  }

  public static class CustomFieldsImpl extends ModelBase {
    public static final Parcelable.Creator<CustomFieldsImpl> CREATOR = new CustomFieldsImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; String mKey, mValue;

    CustomFieldsImpl(Set<Integer> mPresentFields, int mVersionCode, String mKey, String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mKey = mKey; this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      CustomFieldsImplCreator.zza(this, out, flags);
    }
  }

  public static class EmailsImpl extends ModelBase {
    public static final Parcelable.Creator<EmailsImpl> CREATOR = new EmailsImplCreator();
    Set<Integer> mPresentFields; int mVersionCode, zzbgB; MetadataImpl mMetadata; String zzbjb, zzFY, mValue;

    EmailsImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, String zzbjb, String zzFY,
        String mValue, int zzbgB) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata; this.zzbjb = zzbjb;
      this.zzFY = zzFY; this.mValue = mValue; this.zzbgB = zzbgB;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      EmailsImplCreator.zza(this, out, flags);
    }
  }

  public static class EventsImpl extends ModelBase {
    public static final Parcelable.Creator<EventsImpl> CREATOR = new EventsImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; MetadataImpl mMetadata; String zzbjb, zzFY, zzbjg;

    EventsImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, String zzbjb, String zzFY,
        String zzbjg) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata; this.zzbjb = zzbjb;
      this.zzFY = zzFY; this.zzbjg = zzbjg;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      EventsImplCreator.zza(this, out, flags);
    }
  }

  public static class GendersImpl extends ModelBase {
    public static final Parcelable.Creator<GendersImpl> CREATOR = new GendersImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; MetadataImpl mMetadata; String zzaJF, mValue;

    GendersImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, String zzaJF,
        String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata; this.zzaJF = zzaJF;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      GendersImplCreator.zza(this, out, flags);
    }
  }

  public static class ImagesImpl extends ModelBase {
    public static final Parcelable.Creator<ImagesImpl> CREATOR = new ImagesImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; MetadataImpl mMetadata; ImageReferenceImpl zzbkc;
    boolean zzbkd;

    ImagesImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, ImageReferenceImpl zzbkc,
        boolean zzbkd) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata; this.zzbkc = zzbkc;
      this.zzbkd = zzbkd;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      ImagesImplCreator.zza(this, out, flags);
    }
  }

  public static class InstantMessagingImpl extends ModelBase {
    public static final Parcelable.Creator<InstantMessagingImpl> CREATOR = new InstantMessagingImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; MetadataImpl mMetadata;
    String zzbji, zzbjb, zzbjj, zzFY, mValue;

    InstantMessagingImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, String zzbji,
        String zzbjb, String zzbjj, String zzFY, String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata; this.zzbji = zzbji;
      this.zzbjb = zzbjb; this.zzbjj = zzbjj; this.zzFY = zzFY; this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      InstantMessagingImplCreator.zza(this, out, flags);
    }
  }

  public static class LegacyFieldsImpl extends ModelBase {
    public static final Parcelable.Creator<LegacyFieldsImpl> CREATOR = new LegacyFieldsImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; String zzbjk;

    LegacyFieldsImpl(Set<Integer> mPresentFields, int mVersionCode, String zzbjk) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbjk = zzbjk;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      LegacyFieldsImplCreator.zza(this, out, flags);
    }
  }

  public static class MembershipsImpl extends ModelBase {
    public static final Parcelable.Creator<MembershipsImpl> CREATOR = new MembershipsImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; MetadataImpl mMetadata; String zzbjl, zzbjm, zzbjn;

    MembershipsImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, String zzbjl,
        String zzbjm, String zzbjn) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata; this.zzbjl = zzbjl;
      this.zzbjm = zzbjm; this.zzbjn = zzbjn;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      MembershipsImplCreator.zza(this, out, flags);
    }
  }

  public static class MetadataImpl extends ModelBase {
    public static final Parcelable.Creator<MetadataImpl> CREATOR = new MetadataImplCreator();
    Set<Integer> mPresentFields; int mVersionCode, zzbke; String zzbio, zzbip, zzbiq, zzbit;
    boolean zzbir, zzbgz, zzbis, zzbiu;

    MetadataImpl(Set<Integer> mPresentFields, int mVersionCode, String zzbio, String zzbip, String zzbiq,
        String zzbit, boolean zzbir, boolean zzbgz, boolean zzbis, boolean zzbiu, int zzbke) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbio = zzbio; this.zzbip = zzbip;
      this.zzbiq = zzbiq; this.zzbit = zzbit; this.zzbir = zzbir; this.zzbgz = zzbgz;
      this.zzbis = zzbis; this.zzbiu = zzbiu; this.zzbke = zzbke;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      MetadataImplCreator.zza(this, out, flags);
    }
  }

  public static class NamesImpl extends ModelBase {
    public static final Parcelable.Creator<NamesImpl> CREATOR = new NamesImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; MetadataImpl mMetadata;
    String zzQI, zzbjD, zzbjE, zzbjF, zzbjG, zzbjH, zzbjI, zzbjJ, zzbjK, zzbjL, zzbjM;

    NamesImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, String zzQI, String zzbjD,
        String zzbjE, String zzbjF, String zzbjG, String zzbjH, String zzbjI, String zzbjJ,
        String zzbjK, String zzbjL, String zzbjM) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata; this.zzQI = zzQI;
      this.zzbjD = zzbjD; this.zzbjE = zzbjE; this.zzbjF = zzbjF; this.zzbjG = zzbjG;
      this.zzbjH = zzbjH; this.zzbjI = zzbjI; this.zzbjJ = zzbjJ; this.zzbjK = zzbjK;
      this.zzbjL = zzbjL; this.zzbjM = zzbjM;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      NamesImplCreator.zza(this, out, flags);
    }
  }

  public static class NicknamesImpl extends ModelBase {
    public static final Parcelable.Creator<NicknamesImpl> CREATOR = new NicknamesImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; MetadataImpl mMetadata; String zzFY, mValue;

    NicknamesImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, String zzFY,
        String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata; this.zzFY = zzFY;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      NicknamesImplCreator.zza(this, out, flags);
    }
  }

  public static class NotesImpl extends ModelBase {
    public static final Parcelable.Creator<NotesImpl> CREATOR = new NotesImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; MetadataImpl mMetadata; String mValue;

    NotesImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      NotesImplCreator.zza(this, out, flags);
    }
  }

  public static class OccupationsImpl extends ModelBase {
    public static final Parcelable.Creator<OccupationsImpl> CREATOR = new OccupationsImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; MetadataImpl mMetadata; String mValue;

    OccupationsImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      OccupationsImplCreator.zza(this, out, flags);
    }
  }

  public static class OrganizationsImpl extends ModelBase {
    public static final Parcelable.Creator<OrganizationsImpl> CREATOR = new OrganizationsImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; MetadataImpl mMetadata; boolean zzbjN;
    String zzbjO, mDescription, zzbjP, zzbjQ, zzbjR, mName, zzbjS, zzbjT, zzbjU, zzavw, zzFY;

    OrganizationsImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, boolean zzbjN,
        String zzbjO, String mDescription, String zzbjP, String zzbjQ, String zzbjR, String mName,
        String zzbjS, String zzbjT, String zzbjU, String zzavw, String zzFY) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata; this.zzbjN = zzbjN;
      this.zzbjO = zzbjO; this.mDescription = mDescription; this.zzbjP = zzbjP; this.zzbjQ = zzbjQ;
      this.zzbjR = zzbjR; this.mName = mName; this.zzbjS = zzbjS; this.zzbjT = zzbjT;
      this.zzbjU = zzbjU; this.zzavw = zzavw; this.zzFY = zzFY;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      OrganizationsImplCreator.zza(this, out, flags);
    }
  }

  public static class PersonMetadataImpl extends ModelBase {
    public static final Parcelable.Creator<PersonMetadataImpl> CREATOR = new PersonMetadataImplCreator();
    Set<Integer> mPresentFields; int mVersionCode;
    ArrayList<String> zzaYR, zzbjo, zzbgv, zzbjq, zzbjs, zzbju, zzbjx; String zzaDu, zzbjw, zzbjz;
    ProfileOwnerStatsImpl zzbkf; boolean zzbjp, zzbjr, zzbjt;

    PersonMetadataImpl(Set<Integer> mPresentFields, int mVersionCode, ArrayList<String> zzaYR,
        ArrayList<String> zzbjo, ArrayList<String> zzbgv, ArrayList<String> zzbjq,
        ArrayList<String> zzbjs, ArrayList<String> zzbju, String zzaDu, String zzbjw,
        ArrayList<String> zzbjx, String zzbjz, ProfileOwnerStatsImpl zzbkf, boolean zzbjp,
        boolean zzbjr, boolean zzbjt) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzaYR = zzaYR; this.zzbjo = zzbjo;
      this.zzbgv = zzbgv; this.zzbjq = zzbjq; this.zzbjs = zzbjs; this.zzbju = zzbju;
      this.zzaDu = zzaDu; this.zzbjw = zzbjw; this.zzbjx = zzbjx; this.zzbjz = zzbjz;
      this.zzbkf = zzbkf; this.zzbjp = zzbjp; this.zzbjr = zzbjr; this.zzbjt = zzbjt;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      PersonMetadataImplCreator.zza(this, out, flags);
    }
  }

  public static class PhoneNumbersImpl extends ModelBase {
    public static final Parcelable.Creator<PhoneNumbersImpl> CREATOR = new PhoneNumbersImplCreator();
    Set<Integer> mPresentFields; int mVersionCode, zzbgB; MetadataImpl mMetadata;
    String zzbjV, zzbjb, zzFY, mValue;

    PhoneNumbersImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, String zzbjV,
        String zzbjb, String zzFY, String mValue, int zzbgB) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata; this.zzbjV = zzbjV;
      this.zzbjb = zzbjb; this.zzFY = zzFY; this.mValue = mValue; this.zzbgB = zzbgB;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      PhoneNumbersImplCreator.zza(this, out, flags);
    }
  }

  public static class PlacesLivedImpl extends ModelBase {
    public static final Parcelable.Creator<PlacesLivedImpl> CREATOR = new PlacesLivedImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; MetadataImpl mMetadata; boolean zzbjN; String mValue;

    PlacesLivedImpl(Set<Integer> mPresentFields, int mVersionCode, MetadataImpl mMetadata, boolean zzbjN,
        String mValue) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.mMetadata = mMetadata; this.zzbjN = zzbjN;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      PlacesLivedImplCreator.zza(this, out, flags);
    }
  }

  public static class ProfileOwnerStatsImpl extends ModelBase {
    public static final Parcelable.Creator<ProfileOwnerStatsImpl> CREATOR = new ProfileOwnerStatsImplCreator();
    Set<Integer> mPresentFields; int mVersionCode; long zzbjB, zzbjC;

    ProfileOwnerStatsImpl(Set<Integer> mPresentFields, int mVersionCode, long zzbjB, long zzbjC) {
      this.mPresentFields = mPresentFields; this.mVersionCode = mVersionCode; this.zzbjB = zzbjB; this.zzbjC = zzbjC;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      ProfileOwnerStatsImplCreator.zza(this, out, flags);
    }
  }

  public static class RelationsImpl extends ModelBase {
    public static final Parcelable.Creator<RelationsImpl> CREATOR = new RelationsImplCreator();
    Set<Integer> presentFields; int mVersionCode; MetadataImpl metadata;
    String formattedType, type, mValue;

    RelationsImpl(Set<Integer> presentFields, int mVersionCode, MetadataImpl metadata,
        String formattedType, String type, String mValue) {
      this.presentFields = presentFields; this.mVersionCode = mVersionCode;
      this.metadata = metadata; this.formattedType = formattedType; this.type = type;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      RelationsImplCreator.writeToParcel(this, out, flags);
    }
  }

  public static class RelationshipInterestsImpl extends ModelBase {
    public static final Parcelable.Creator<RelationshipInterestsImpl> CREATOR =
        new RelationshipInterestsImplCreator();
    Set<Integer> presentFields; int mVersionCode; MetadataImpl metadata; String mValue;

    RelationshipInterestsImpl(Set<Integer> presentFields, int mVersionCode, MetadataImpl metadata,
        String mValue) {
      this.presentFields = presentFields; this.mVersionCode = mVersionCode;
      this.metadata = metadata; this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      RelationshipInterestsImplCreator.writeToParcel(this, out, flags);
    }
  }

  public static class RelationshipStatusesImpl extends ModelBase {
    public static final Parcelable.Creator<RelationshipStatusesImpl> CREATOR =
        new RelationshipStatusesImplCreator();
    Set<Integer> presentFields; int mVersionCode; MetadataImpl metadata;
    String formattedValue, mValue;

    RelationshipStatusesImpl(Set<Integer> presentFields, int mVersionCode, MetadataImpl metadata,
        String formattedValue, String mValue) {
      this.presentFields = presentFields; this.mVersionCode = mVersionCode;
      this.metadata = metadata; this.formattedValue = formattedValue; this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      RelationshipStatusesImplCreator.writeToParcel(this, out, flags);
    }
  }

  public static class SkillsImpl extends ModelBase {
    public static final Parcelable.Creator<SkillsImpl> CREATOR = new SkillsImplCreator();
    Set<Integer> presentFields; int mVersionCode; MetadataImpl metadata; String mValue;

    SkillsImpl(Set<Integer> presentFields, int mVersionCode, MetadataImpl metadata, String mValue) {
      this.presentFields = presentFields; this.mVersionCode = mVersionCode;
      this.metadata = metadata; this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      SkillsImplCreator.writeToParcel(this, out, flags);
    }
  }

  public static class SortKeysImpl extends ModelBase {
    public static final Parcelable.Creator<SortKeysImpl> CREATOR = new SortKeysImplCreator();
    Set<Integer> presentFields; int mVersionCode; String interactionRank, mName;

    SortKeysImpl(Set<Integer> presentFields, int mVersionCode, String interactionRank,
        String mName) {
      this.presentFields = presentFields; this.mVersionCode = mVersionCode;
      this.interactionRank = interactionRank; this.mName = mName;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      SortKeysImplCreator.writeToParcel(this, out, flags);
    }
  }

  public static class TaglinesImpl extends ModelBase {
    public static final Parcelable.Creator<TaglinesImpl> CREATOR = new TaglinesImplCreator();
    Set<Integer> presentFields; int mVersionCode; MetadataImpl metadata; String mValue;

    TaglinesImpl(Set<Integer> presentFields, int mVersionCode, MetadataImpl metadata,
        String mValue) {
      this.presentFields = presentFields; this.mVersionCode = mVersionCode;
      this.metadata = metadata; this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      TaglinesImplCreator.writeToParcel(this, out, flags);
    }
  }

  public static class UrlsImpl extends ModelBase {
    public static final Parcelable.Creator<UrlsImpl> CREATOR = new UrlsImplCreator();
    Set<Integer> presentFields; int mVersionCode; MetadataImpl metadata;
    String formattedType, type, mValue;

    UrlsImpl(Set<Integer> presentFields, int mVersionCode, MetadataImpl metadata,
        String formattedType, String type, String mValue) {
      this.presentFields = presentFields; this.mVersionCode = mVersionCode;
      this.metadata = metadata; this.formattedType = formattedType; this.type = type;
      this.mValue = mValue;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      UrlsImplCreator.writeToParcel(this, out, flags);
    }
  }
}
