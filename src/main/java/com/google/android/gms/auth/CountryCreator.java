package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CountryCreator
  implements Parcelable.Creator<Country>
{
  /**
   * Field numbers are the wire contract with createFromParcel, so renumbering breaks parcels from
   * either side.
   */
  static void writeCountry(Country country, Parcel parcel, int flags)
  {
    int headerStart = SafeParcelWriter.zzaY(parcel);
    SafeParcelWriter.zzc(parcel, 1, country.mVersionCode);
    SafeParcelWriter.zza(parcel, 2, country.mName, false);
    SafeParcelWriter.zza(parcel, 3, country.mCode, false);
    SafeParcelWriter.zzJ(parcel, headerStart);
  }
  
  @Override
  public Country createFromParcel(Parcel parcel)
  {
    // Fields absent from the parcel keep these defaults: version 0 and null strings.
    int versionCode = 0;
    int end = SafeParcelReader.zzaX(parcel);
    String code = null;
    String name = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.zzaW(parcel);
      switch (SafeParcelReader.zzda(header))
      {
      default: 
        // Unknown field numbers are skipped, so parcels with extra fields still read.
        SafeParcelReader.zzb(parcel, header);
        break;
      case 1: 
        versionCode = SafeParcelReader.zzg(parcel, header);
        break;
      case 2: 
        name = SafeParcelReader.zzp(parcel, header);
        break;
      case 3: 
        code = SafeParcelReader.zzp(parcel, header);
      }
    }
    // The position must land exactly on end; anything else means a field overran its declared
    // size.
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
