package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class zzf
  implements Parcelable.Creator
{
  static void zza(IdpTokenType type, Parcel parcel, int flags)
  {
    int headerStart = zzb.zzaY(parcel);
    zzb.zzc(parcel, 1, type.versionCode);
    zzb.zza(parcel, 2, type.zziV(), false);
    // Field numbers 1 and 2 must match the cases read back in zzU.
    zzb.zzJ(parcel, headerStart);
  }
  
  public Object createFromParcel(Parcel parcel)
  {
    return zzU(parcel);
  }
  
  public Object[] newArray(int size)
  {
    return zzaQ(size);
  }
  
  public IdpTokenType zzU(Parcel parcel)
  {
    int end = zza.zzaX(parcel);
    String tokenType = null;
    int versionCode = 0;
    while (parcel.dataPosition() < end)
    {
      int header = zza.zzaW(parcel);
      switch (zza.zzda(header))
      {
      default: 
        // Unknown field numbers are skipped, so parcels with extra fields still read.
        zza.zzb(parcel, header);
        break;
      case 1: 
        versionCode = zza.zzg(parcel, header);
        break;
      case 2: 
        tokenType = zza.zzp(parcel, header);
      }
    }
    // The loop stops only at or past end, so any inequality means a field ran past the object.
    if (parcel.dataPosition() != end) {
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
    return new IdpTokenType(versionCode, tokenType);
  }
  
  public IdpTokenType[] zzaQ(int size)
  {
    return new IdpTokenType[size];
  }
}
