/*
 * Moves PersonImpl.LegacyFieldsImpl, a version at id 1 and a string at id 2, into and out of a
 * Parcel using SafeParcel framing. zza writes the present ids inside a size-prefixed object.
 * readLegacyFieldsImpl reads tagged fields up to the header's end and returns them with the set of
 * ids seen.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class LegacyFieldsImplCreator
  implements Parcelable.Creator
{
  static void zza(PersonImpl.LegacyFieldsImpl legacyFields, Parcel parcel, int flags)
  {
    // finishObjectHeader uses start to write back the body size once the fields are in place.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    Set<Integer> presentFields = legacyFields.mPresentFields;
    // Only fields recorded as present are written.
    if (presentFields.contains(Integer.valueOf(1))) {
      SafeParcelWriter.writeInt(parcel, 1, legacyFields.mVersionCode);
    }
    if (presentFields.contains(Integer.valueOf(2))) {
      // With true, a null string still produces a field, so the reader records id 2 and returns
      // null.
      SafeParcelWriter.writeString(parcel, 2, legacyFields.zzbjk, true);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return readLegacyFieldsImpl(parcel);
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return newLegacyFieldsImplArray(size);
  }
  
  /**
   * Missing ids keep 0 or null. An empty object gives version 0, a null string and an empty set.
   */
  public PersonImpl.LegacyFieldsImpl readLegacyFieldsImpl(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Set<Integer> fields = new HashSet<Integer>();
    int versionCode = 0;
    String mobileOwnerId = null;
    // Each pass reads one header and its body, so the loop ends at or beyond end.
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      case 1:
        versionCode = SafeParcelReader.readInt(parcel, header);
        fields.add(Integer.valueOf(1));
        break;
      case 2:
        mobileOwnerId = SafeParcelReader.createString(parcel, header);
        fields.add(Integer.valueOf(2));
        break;
      default:
        // Unknown field ids are skipped.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      }
    }
    // Anything other than an exact stop at end means a field's size overran the object, and the
    // read is refused.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
    }
    return new PersonImpl.LegacyFieldsImpl(fields, versionCode, mobileOwnerId);
  }
  
  public PersonImpl.LegacyFieldsImpl[] newLegacyFieldsImplArray(int size)
  {
    return new PersonImpl.LegacyFieldsImpl[size];
  }
}
