/*
 * Serializes Country to and from a SafeParcel. writeCountry emits version, name and code as fields
 * 1 to 3 inside one object header. createFromParcel walks the headed fields until the header's
 * end, and any absent field keeps its default of 0 or null. Both sides must use the same id and
 * type for each field.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CountryCreator
  implements Parcelable.Creator<Country>
{
  static void writeCountry(Country country, Parcel parcel, int flags)
  {
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, country.mVersionCode);
    SafeParcelWriter.writeString(parcel, 2, country.mName, false);
    SafeParcelWriter.writeString(parcel, 3, country.mCode, false);
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
  
  @Override
  public Country createFromParcel(Parcel parcel)
  {
    int versionCode = 0;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String code = null;
    String name = null;
    // Each pass reads one field header, whose id selects the slot and whose size lets the reader
    // move on to the next field.
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      // Unknown ids are skipped by their recorded size, so fields other than 1 to 3 do not break
      // reading.
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1: 
        versionCode = SafeParcelReader.readInt(parcel, header);
        break;
      case 2: 
        name = SafeParcelReader.createString(parcel, header);
        break;
      case 3: 
        code = SafeParcelReader.createString(parcel, header);
      }
    }
    // The loop exits once the position reaches end, so a position other than end means a read ran
    // past the object's bounds. The parcel is then rejected instead of yielding a Country.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
    }
    return new Country(versionCode, name, code);
  }
  
  @Override
  public Country[] newArray(int size)
  {
    return new Country[size];
  }
}
