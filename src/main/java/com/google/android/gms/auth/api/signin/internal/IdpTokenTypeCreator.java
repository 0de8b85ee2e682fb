/*
 * Writes and reads IdpTokenType in SafeParcel form. The writer puts versionCode and the token
 * string between an object header and its finish. The reader walks field headers until the end
 * position taken from the object header, then builds the object.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class IdpTokenTypeCreator
  implements Parcelable.Creator
{
  static void zza(IdpTokenType type, Parcel parcel, int flags)
  {
    // finishObjectHeader uses headerStart to fill in the size reserved here, so the two calls must
    // bracket every field write.
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, type.versionCode);
    SafeParcelWriter.writeString(parcel, 2, type.zziV(), false);
    // Field numbers 1 and 2 must match the cases read back in readIdpTokenType.
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
  
  public Object createFromParcel(Parcel parcel)
  {
    // The raw Creator interface returns Object, so these two methods forward to the typed methods
    // below.
    return readIdpTokenType(parcel);
  }
  
  public Object[] newArray(int size)
  {
    return newIdpTokenTypeArray(size);
  }
  
  public IdpTokenType readIdpTokenType(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String tokenType = null;
    // Absent fields keep these defaults: versionCode 0 and tokenType null, and the constructor's
    // non-empty check then rejects the null string.
    int versionCode = 0;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default: 
        // An unknown field id is skipped using the length in its header, so a parcel carrying
        // extra fields still reads.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1: 
        versionCode = SafeParcelReader.readInt(parcel, header);
        break;
      case 2: 
        // A repeated field id overwrites the earlier value, so the last one wins.
        tokenType = SafeParcelReader.createString(parcel, header);
      }
    }
    // The position must land exactly on end; going past it means a field claimed more bytes than
    // the object holds.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
    }
    return new IdpTokenType(versionCode, tokenType);
  }
  
  public IdpTokenType[] newIdpTokenTypeArray(int size)
  {
    return new IdpTokenType[size];
  }
}
