package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

import java.util.HashSet;
import java.util.Set;

/**
 * Parcelable creator for PersonImpl.OrganizationsImpl. Fields travel as id-tagged entries, and the
 * set of ids read back becomes the object's record of which fields are present.
 */
public class zzbc implements Parcelable.Creator {
  // Writes only the fields whose ids are recorded as present.
  static void zza(PersonImpl.OrganizationsImpl organization, Parcel parcel, int flags) {
    // The returned start position is passed to zzJ at the end so the whole object's entries sit
    // inside one sized block.
    int start = zzb.zzaY(parcel);
    // Only ids in this set are written, so a field left out of the set is absent on the far side
    // even if the object holds a value for it.
    Set<Integer> set = organization.zzbim;
    if (set.contains(Integer.valueOf(1)))
      zzb.zzc(parcel, 1, organization.mVersionCode);
    if (set.contains(Integer.valueOf(2)))
      zzb.zza(parcel, 2, organization.zzbkb, flags, true);
    if (set.contains(Integer.valueOf(3)))
      zzb.zza(parcel, 3, organization.zzbjN);
    if (set.contains(Integer.valueOf(4)))
      zzb.zza(parcel, 4, organization.zzbjO, true);
    if (set.contains(Integer.valueOf(5)))
      zzb.zza(parcel, 5, organization.mDescription, true);
    if (set.contains(Integer.valueOf(6)))
      zzb.zza(parcel, 6, organization.zzbjP, true);
    if (set.contains(Integer.valueOf(7)))
      zzb.zza(parcel, 7, organization.zzbjQ, true);
    if (set.contains(Integer.valueOf(8)))
      zzb.zza(parcel, 8, organization.zzbjR, true);
    if (set.contains(Integer.valueOf(9)))
      zzb.zza(parcel, 9, organization.mName, true);
    if (set.contains(Integer.valueOf(10)))
      zzb.zza(parcel, 10, organization.zzbjS, true);
    if (set.contains(Integer.valueOf(11)))
      zzb.zza(parcel, 11, organization.zzbjT, true);
    if (set.contains(Integer.valueOf(12)))
      zzb.zza(parcel, 12, organization.zzbjU, true);
    if (set.contains(Integer.valueOf(13)))
      zzb.zza(parcel, 13, organization.zzavw, true);
    if (set.contains(Integer.valueOf(14)))
      zzb.zza(parcel, 14, organization.zzFY, true);
    zzb.zzJ(parcel, start);
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    return zziA(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return zzlX(size);
  }

  /**
   * An empty block yields an object with an empty presence set and all defaults.
   */
  public PersonImpl.OrganizationsImpl zziA(Parcel parcel) {
    int end = zza.zzaX(parcel);
    HashSet<Integer> hashSet = new HashSet();
    // Fields absent from the parcel keep these defaults: 0, null or false.
    int versionCode = 0;
    PersonImpl.MetadataImpl metadata = null;
    boolean current = false;
    String department = null;
    String description = null;
    String domain = null;
    String endDate = null;
    String location = null;
    String name = null;
    String phoneticName = null;
    String startDate = null;
    String symbol = null;
    String title = null;
    String type = null;
    while (parcel.dataPosition() < end) {
      int header = zza.zzaW(parcel);
      switch (zza.zzda(header)) {
        // Unknown ids are skipped by their own size, so entries added by a newer writer do not
        // break this reader.
        default:
          zza.zzb(parcel, header);
          continue;
        case 1:
          versionCode = zza.zzg(parcel, header);
          hashSet.add(Integer.valueOf(1));
          continue;
        case 2:
          metadata = zza.zza(parcel, header, PersonImpl.MetadataImpl.CREATOR);
          hashSet.add(Integer.valueOf(2));
          continue;
        case 3:
          current = zza.zzc(parcel, header);
          hashSet.add(Integer.valueOf(3));
          continue;
        case 4:
          department = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(4));
          continue;
        case 5:
          description = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(5));
          continue;
        case 6:
          domain = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(6));
          continue;
        case 7:
          endDate = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(7));
          continue;
        case 8:
          location = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(8));
          continue;
        case 9:
          name = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(9));
          continue;
        case 10:
          phoneticName = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(10));
          continue;
        case 11:
          startDate = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(11));
          continue;
        case 12:
          symbol = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(12));
          continue;
        case 13:
          title = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(13));
          continue;
        case 14:
          type = zza.zzp(parcel, header);
          hashSet.add(Integer.valueOf(14));
          continue;
      } 
    } 
    // The loop stops once the position reaches end, so ending beyond it means an entry ran past
    // the block's declared size. That is rejected rather than returning a half-read object.
    if (parcel.dataPosition() != end)
      throw new zza.zza_2("Overread allowed size end=" + end, parcel); 
    // The id set goes to the constructor as is, so the rebuilt object writes back exactly the
    // fields it received.
    return new PersonImpl.OrganizationsImpl(hashSet, versionCode, metadata, current, department, description, domain, endDate, location, name, phoneticName, startDate, symbol, title, type);
  }

  /**
   * Backs newArray. Every slot starts null.
   */
  public PersonImpl.OrganizationsImpl[] zzlX(int size) {
    return new PersonImpl.OrganizationsImpl[size];
  }
}
