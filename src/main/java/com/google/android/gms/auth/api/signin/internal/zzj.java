package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.EmailSignInConfig;
import com.google.android.gms.auth.api.signin.FacebookSignInConfig;
import com.google.android.gms.auth.api.signin.GoogleSignInConfig;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class zzj
  implements Parcelable.Creator
{
  /**
   * Field numbers 1 to 7 are the parcel layout; they must match the cases in zzV, and no number
   * may be reused for a different type.
   */
  static void zza(SignInConfiguration configuration, Parcel parcel, int flags)
  {
    int headerStart = zzb.zzaY(parcel);
    zzb.zzc(parcel, 1, configuration.versionCode);
    zzb.zza(parcel, 2, configuration.zziY(), false);
    zzb.zza(parcel, 3, configuration.getServerClientId(), false);
    zzb.zza(parcel, 4, configuration.zziZ(), flags, false);
    zzb.zza(parcel, 5, configuration.zzja(), flags, false);
    zzb.zza(parcel, 6, configuration.zzjb(), flags, false);
    zzb.zza(parcel, 7, configuration.zzjc(), false);
    zzb.zzJ(parcel, headerStart);
  }
  
  public Object createFromParcel(Parcel parcel)
  {
    return zzV(parcel);
  }
  
  public Object[] newArray(int size)
  {
    return zzaR(size);
  }
  
  public SignInConfiguration zzV(Parcel parcel)
  {
    int end = zza.zzaX(parcel);
    int versionCode = 0;
    String apiKey = null;
    String serverClientId = null;
    EmailSignInConfig emailConfig = null;
    GoogleSignInConfig googleConfig = null;
    FacebookSignInConfig facebookConfig = null;
    String consumerPkgName = null;
    while (parcel.dataPosition() < end)
    {
      int header = zza.zzaW(parcel);
      switch (zza.zzda(header))
      {
      default: 
        // Unknown field numbers are skipped so readers accept fields they do not know.
        zza.zzb(parcel, header);
        break;
      case 1: 
        versionCode = zza.zzg(parcel, header);
        break;
      case 2: 
        consumerPkgName = zza.zzp(parcel, header);
        break;
      case 3: 
        serverClientId = zza.zzp(parcel, header);
        break;
      case 4: 
        emailConfig = zza.zza(parcel, header, EmailSignInConfig.CREATOR);
        break;
      case 5: 
        googleConfig = zza.zza(parcel, header, GoogleSignInConfig.CREATOR);
        break;
      case 6: 
        facebookConfig = zza.zza(parcel, header, FacebookSignInConfig.CREATOR);
        break;
      case 7: 
        apiKey = zza.zzp(parcel, header);
      }
    }
    // The loop stops only at or past end, so any inequality here means the last field ran past the
    // object.
    if (parcel.dataPosition() != end) {
      throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }
    // A field missing from the parcel keeps its default: 0 for the version code, null for the
    // rest.
    return new SignInConfiguration(versionCode, consumerPkgName, serverClientId, emailConfig, googleConfig, facebookConfig, apiKey);
  }
  
  public SignInConfiguration[] zzaR(int size)
  {
    return new SignInConfiguration[size];
  }
}
