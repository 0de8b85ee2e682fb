/*
 * Serializes RecoveryWriteRequest as a SafeParcel and rebuilds it from such a parcel. The fields
 * are the version, account string, secondary email, phone number, phone country code and a
 * broad-use flag, numbered 1 to 6. The reader accepts fields in any order, skips unknown ids and
 * leaves absent ones at their defaults. Writer and reader must keep the same id for each field.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class RecoveryWriteRequestCreator
  implements Parcelable.Creator<RecoveryWriteRequest>
{
  static void writeRecoveryWriteRequest(RecoveryWriteRequest request, Parcel parcel, int flags)
  {
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, request.mVersionCode);
    SafeParcelWriter.writeString(parcel, 2, request.mAccount, false);
    SafeParcelWriter.writeString(parcel, 3, request.mSecondaryEmail, false);
    SafeParcelWriter.writeString(parcel, 4, request.mPhoneNumber, false);
    SafeParcelWriter.writeString(parcel, 5, request.mPhoneCountryCode, false);
    // The flag goes last as field 6, and the reader maps that id back to isBroadUse.
    SafeParcelWriter.writeBoolean(parcel, 6, request.mIsBroadUse);
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
  
  @Override
  public RecoveryWriteRequest createFromParcel(Parcel parcel)
  {
    int versionCode = 0;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // These are the defaults for fields the parcel lacks: version 0, a false flag and null
    // strings.
    boolean isBroadUse = false;
    String phoneCountryCode = null;
    String phoneNumber = null;
    String secondaryEmail = null;
    String account = null;
    // The loop reads one field header per pass and stops at the end offset returned by
    // validateObjectHeader.
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      // Ids other than 1 to 6 are skipped by their recorded size so reading can continue.
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1: 
        versionCode = SafeParcelReader.readInt(parcel, header);
        break;
      case 2: 
        account = SafeParcelReader.createString(parcel, header);
        break;
      case 3: 
        secondaryEmail = SafeParcelReader.createString(parcel, header);
        break;
      case 4: 
        phoneNumber = SafeParcelReader.createString(parcel, header);
        break;
      case 5: 
        phoneCountryCode = SafeParcelReader.createString(parcel, header);
        break;
      case 6: 
        isBroadUse = SafeParcelReader.readBoolean(parcel, header);
      }
    }
    // A position past end shows the last field consumed more bytes than the object holds. The
    // parcel is rejected with its end offset in the message, instead of building a request.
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
