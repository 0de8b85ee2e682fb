/*
 * Serializes and restores a PersonImpl organization entry in the safe-parcel layout, using
 * fourteen numbered fields: an int at 1, a MetadataImpl at 2, a boolean at 3 and strings at 4
 * through 14. zza writes the ids listed in mPresentFields, in ascending order, inside one header
 * block. readOrganizationsImpl reads entries until the block's end offset and records every known
 * id in a set. That set and the values, in id order, go to the OrganizationsImpl constructor.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class OrganizationsImplCreator implements Parcelable.Creator {
  // Writes only the fields whose ids are recorded as present.
  static void zza(PersonImpl.OrganizationsImpl organization, Parcel parcel, int flags) {
    // The returned start position is passed to finishObjectHeader at the end so the whole object's
    // entries sit inside one sized block.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // A field in this set is written even when it holds null, and a field outside it is skipped
    // whatever its value.
    Set<Integer> set = organization.mPresentFields;
    if (set.contains(Integer.valueOf(1)))
      SafeParcelWriter.writeInt(parcel, 1, organization.mVersionCode);
    // Here id 2 is the metadata and id 3 the boolean, and readOrganizationsImpl below uses the
    // same numbering.
    if (set.contains(Integer.valueOf(2)))
      SafeParcelWriter.writeParcelable(parcel, 2, organization.mMetadata, flags, true);
    if (set.contains(Integer.valueOf(3)))
      SafeParcelWriter.writeBoolean(parcel, 3, organization.zzbjN);
    // From id 4 on, writer and reader pair up only by number. The string written from zzbjO at id
    // 4 is read back into department and becomes the fifth constructor argument.
    if (set.contains(Integer.valueOf(4)))
      SafeParcelWriter.writeString(parcel, 4, organization.zzbjO, true);
    if (set.contains(Integer.valueOf(5)))
      SafeParcelWriter.writeString(parcel, 5, organization.mDescription, true);
    if (set.contains(Integer.valueOf(6)))
      SafeParcelWriter.writeString(parcel, 6, organization.zzbjP, true);
    if (set.contains(Integer.valueOf(7)))
      SafeParcelWriter.writeString(parcel, 7, organization.zzbjQ, true);
    if (set.contains(Integer.valueOf(8)))
      SafeParcelWriter.writeString(parcel, 8, organization.zzbjR, true);
    if (set.contains(Integer.valueOf(9)))
      SafeParcelWriter.writeString(parcel, 9, organization.mName, true);
    if (set.contains(Integer.valueOf(10)))
      SafeParcelWriter.writeString(parcel, 10, organization.zzbjS, true);
    if (set.contains(Integer.valueOf(11)))
      SafeParcelWriter.writeString(parcel, 11, organization.zzbjT, true);
    if (set.contains(Integer.valueOf(12)))
      SafeParcelWriter.writeString(parcel, 12, organization.zzbjU, true);
    if (set.contains(Integer.valueOf(13)))
      SafeParcelWriter.writeString(parcel, 13, organization.zzavw, true);
    if (set.contains(Integer.valueOf(14)))
      SafeParcelWriter.writeString(parcel, 14, organization.zzFY, true);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    return readOrganizationsImpl(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return newOrganizationsImplArray(size);
  }

  public PersonImpl.OrganizationsImpl readOrganizationsImpl(Parcel parcel) {
    // This is the offset where the object's data ends. The loop runs while the read position is
    // below it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Ids seen while reading are collected here, and ids handled by the default branch never enter
    // the set.
    HashSet<Integer> hashSet = new HashSet();
    // Absent fields keep these defaults. An entry with only ids 2 and 9 gives versionCode 0,
    // current false, metadata and name filled, every other string null, and the set {2, 9}.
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
    // Ids may come in any order, and a repeated id overwrites the earlier value.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        // Each case ends with continue, which goes straight to the next loop test. The switch is
        // never left by falling out of it.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          continue;
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, header);
          hashSet.add(Integer.valueOf(1));
          continue;
        case 2:
          metadata = SafeParcelReader.createParcelable(parcel, header, PersonImpl.MetadataImpl.CREATOR);
          hashSet.add(Integer.valueOf(2));
          continue;
        case 3:
          current = SafeParcelReader.readBoolean(parcel, header);
          hashSet.add(Integer.valueOf(3));
          continue;
        case 4:
          department = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(4));
          continue;
        case 5:
          description = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(5));
          continue;
        case 6:
          domain = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(6));
          continue;
        case 7:
          endDate = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(7));
          continue;
        case 8:
          location = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(8));
          continue;
        case 9:
          name = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(9));
          continue;
        case 10:
          phoneticName = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(10));
          continue;
        case 11:
          startDate = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(11));
          continue;
        case 12:
          symbol = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(12));
          continue;
        case 13:
          title = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(13));
          continue;
        case 14:
          type = SafeParcelReader.createString(parcel, header);
          hashSet.add(Integer.valueOf(14));
          continue;
      } 
    } 
    // The loop stops at or past the end, so a mismatch here means the last entry ran beyond the
    // object. OverreadException is then thrown instead of a partial result being returned.
    if (parcel.dataPosition() != end)
      throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel); 
    // The arguments follow the id numbering, with the set first. Reordering them would place
    // values into the wrong fields with no error.
    return new PersonImpl.OrganizationsImpl(hashSet, versionCode, metadata, current, department, description, domain, endDate, location, name, phoneticName, startDate, symbol, title, type);
  }

  /**
   * The array's slots start as null, and newArray returns it through this method.
   */
  public PersonImpl.OrganizationsImpl[] newOrganizationsImplArray(int size) {
    return new PersonImpl.OrganizationsImpl[size];
  }
}
