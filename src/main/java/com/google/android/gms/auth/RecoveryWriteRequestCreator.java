package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class RecoveryWriteRequestCreator
  implements Parcelable.Creator<RecoveryWriteRequest>
{
  /**
   * The account goes out as field 2, a plain string; the reader must read it with the same string
   * call.
   */
  static void writeRecoveryWriteRequest(RecoveryWriteRequest request, Parcel parcel, int flags)
  {
    int headerStart = SafeParcelWriter.zzaY(parcel);
    SafeParcelWriter.zzc(parcel, 1, request.mVersionCode);
    SafeParcelWriter.zza(parcel, 2, request.mAccount, false);
    SafeParcelWriter.zza(parcel, 3, request.mSecondaryEmail, false);
    SafeParcelWriter.zza(parcel, 4, request.mPhoneNumber, false);
    SafeParcelWriter.zza(parcel, 5, request.mPhoneCountryCode, false);
    SafeParcelWriter.writeBoolean(parcel, 6, request.mIsBroadUse);
    SafeParcelWriter.zzJ(parcel, headerStart);
  }
  
  @Override
  public RecoveryWriteRequest createFromParcel(Parcel parcel)
  {
    // Missing fields leave these defaults: version 0, null strings and isBroadUse false.
    int versionCode = 0;
    int end = SafeParcelReader.zzaX(parcel);
    boolean isBroadUse = false;
    String phoneCountryCode = null;
    String phoneNumber = null;
    String secondaryEmail = null;
    String account = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.zzaW(parcel);
      switch (SafeParcelReader.zzda(header))
      {
      default: 
        // A field number with no case is skipped, so later additions do not break this reader.
        SafeParcelReader.zzb(parcel, header);
        break;
      case 1: 
        versionCode = SafeParcelReader.zzg(parcel, header);
        break;
      case 2: 
        account = SafeParcelReader.zzp(parcel, header);
        break;
      case 3: 
        secondaryEmail = SafeParcelReader.zzp(parcel, header);
        break;
      case 4: 
        phoneNumber = SafeParcelReader.zzp(parcel, header);
        break;
      case 5: 
        phoneCountryCode = SafeParcelReader.zzp(parcel, header);
        break;
      case 6: 
        isBroadUse = SafeParcelReader.readBoolean(parcel, header);
      }
    }
    // Reading past end throws instead of building a request from misaligned data.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
    }
    return new RecoveryWriteRequest(versionCode, account, secondaryEmail, phoneNumber, phoneCountryCode, isBroadUse);
  }
  
  @Override
  public RecoveryWriteRequest[] newArray(int size)
  {
    return new RecoveryWriteRequest[size];
  }
}
