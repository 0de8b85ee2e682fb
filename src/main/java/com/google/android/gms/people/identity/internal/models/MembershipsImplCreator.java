/*
 * Moves PersonImpl.MembershipsImpl into and out of a Parcel using SafeParcel framing. The version
 * sits at id 1, metadata at 2 and three strings at 3 to 5. zza writes the present ids inside a
 * size-prefixed object. readMembershipsImpl reads tagged fields until the header's end, fills a
 * local per id and keeps the set of ids it met. The id numbers in both methods must stay paired.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class MembershipsImplCreator
  implements Parcelable.Creator
{
  static void zza(PersonImpl.MembershipsImpl memberships, Parcel parcel, int flags)
  {
    // finishObjectHeader uses start to fill in the body size once the last field is written.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    Set<Integer> presentFields = memberships.mPresentFields;
    // Only fields recorded as present are written.
    if (presentFields.contains(Integer.valueOf(1))) {
      SafeParcelWriter.writeInt(parcel, 1, memberships.mVersionCode);
    }
    if (presentFields.contains(Integer.valueOf(2))) {
      // Metadata is written with the caller's flags and read back through
      // PersonImpl.MetadataImpl.CREATOR.
      SafeParcelWriter.writeParcelable(parcel, 2, memberships.mMetadata, flags, true);
    }
    if (presentFields.contains(Integer.valueOf(3))) {
      // true keeps a null string as a written field, so its id stays present and its value returns
      // as null.
      SafeParcelWriter.writeString(parcel, 3, memberships.zzbjl, true);
    }
    if (presentFields.contains(Integer.valueOf(4))) {
      SafeParcelWriter.writeString(parcel, 4, memberships.zzbjm, true);
    }
    if (presentFields.contains(Integer.valueOf(5))) {
      SafeParcelWriter.writeString(parcel, 5, memberships.zzbjn, true);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return readMembershipsImpl(parcel);
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return newMembershipsImplArray(size);
  }
  
  /**
   * Absent ids keep 0 or null. A parcel with only ids 1 and 4 returns the set {1, 4}, null
   * metadata, and null circle and systemContactGroup.
   */
  public PersonImpl.MembershipsImpl readMembershipsImpl(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Set<Integer> fields = new HashSet<Integer>();
    int versionCode = 0;
    PersonImpl.MetadataImpl metadata = null;
    String circle = null;
    String contactGroup = null;
    String systemContactGroup = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      // When an id repeats, the later value wins and the set keeps a single entry.
      switch (SafeParcelReader.getFieldId(header))
      {
      case 1:
        versionCode = SafeParcelReader.readInt(parcel, header);
        fields.add(Integer.valueOf(1));
        break;
      case 2:
        metadata = SafeParcelReader.createParcelable(parcel, header, PersonImpl.MetadataImpl.CREATOR);
        fields.add(Integer.valueOf(2));
        break;
      case 3:
        circle = SafeParcelReader.createString(parcel, header);
        fields.add(Integer.valueOf(3));
        break;
      case 4:
        contactGroup = SafeParcelReader.createString(parcel, header);
        fields.add(Integer.valueOf(4));
        break;
      case 5:
        systemContactGroup = SafeParcelReader.createString(parcel, header);
        fields.add(Integer.valueOf(5));
        break;
      default:
        // Unknown field ids are skipped.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      }
    }
    // A position past end means a field's size ran beyond the object, so the read throws rather
    // than return partial data.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
    }
    // The constructor takes the values in id order 2 to 5 after versionCode, and swapped strings
    // would not be detected.
    return new PersonImpl.MembershipsImpl(fields, versionCode, metadata, circle, contactGroup, systemContactGroup);
  }
  
  public PersonImpl.MembershipsImpl[] newMembershipsImplArray(int size)
  {
    return new PersonImpl.MembershipsImpl[size];
  }
}
