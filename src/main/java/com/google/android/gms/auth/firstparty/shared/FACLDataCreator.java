/*
 * Writes FACLData as a SafeParcel object under ids 1 to 5 and rebuilds it, storing the FACLConfig
 * at id 2 as a nested object. The nested config is read through FACLConfig.CREATOR, a
 * FACLConfigCreator, so that field gets its own header-and-loop pass inside this one.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class FACLDataCreator
  implements Parcelable.Creator<FACLData>
{
  static void writeFACLData(FACLData data, Parcel parcel, int flags)
  {
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, data.version);
    // A null faclConfig is not written at all, and the reader then leaves it null. A non-null
    // config is written with the caller's flags.
    SafeParcelWriter.writeParcelable(parcel, 2, data.faclConfig, flags, false);
    SafeParcelWriter.writeString(parcel, 3, data.activityText, false);
    SafeParcelWriter.writeBoolean(parcel, 4, data.isSpeedbumpNeeded);
    SafeParcelWriter.writeString(parcel, 5, data.speedbumpText, false);
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
  
  @Override
  public FACLData createFromParcel(Parcel parcel)
  {
    boolean isSpeedbumpNeeded = false;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int version = 0;
    String activityText = null;
    FACLConfig faclConfig = null;
    String speedbumpText = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1: 
        version = SafeParcelReader.readInt(parcel, header);
        break;
      case 2: 
        // createParcelable uses the field's recorded size, so after the nested config is decoded
        // the outer loop resumes at the next outer field.
        faclConfig = SafeParcelReader.createParcelable(parcel, header, FACLConfig.CREATOR);
        break;
      case 3: 
        activityText = SafeParcelReader.createString(parcel, header);
        break;
      case 4: 
        isSpeedbumpNeeded = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 5: 
        speedbumpText = SafeParcelReader.createString(parcel, header);
      }
    }
    // Over-reading past end is reported instead of returning a partly misread object.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    return new FACLData(version, faclConfig, activityText, isSpeedbumpNeeded, speedbumpText);
  }
  
  @Override
  public FACLData[] newArray(int size)
  {
    return new FACLData[size];
  }
}
