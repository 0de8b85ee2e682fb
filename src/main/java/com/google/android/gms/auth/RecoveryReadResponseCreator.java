/*
 * Maps RecoveryReadResponse to and from a SafeParcel with eight numbered fields. These are the
 * version, secondary email, phone number, phone country code, a typed list of Country, then error,
 * action and allowed options. The writer frames them in one object header. createFromParcel reads
 * fields by id until that header's end and passes them to the eight-argument constructor, keeping
 * null or 0 for any field not found.
 */
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public class RecoveryReadResponseCreator
  implements Parcelable.Creator<RecoveryReadResponse>
{
  static void writeRecoveryReadResponse(RecoveryReadResponse response, Parcel parcel, int flags)
  {
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, response.mVersionCode);
    SafeParcelWriter.writeString(parcel, 2, response.mSecondaryEmail, false);
    SafeParcelWriter.writeString(parcel, 3, response.mPhoneNumber, false);
    SafeParcelWriter.writeString(parcel, 4, response.mPhoneCountryCode, false);
    // Field 5 nests each Country. It is read back with Country.CREATOR, so its element format is
    // the one CountryCreator writes and reads.
    SafeParcelWriter.writeTypedList(parcel, 5, response.mCountryList, false);
    SafeParcelWriter.writeString(parcel, 6, response.mError, false);
    SafeParcelWriter.writeString(parcel, 7, response.mAction, false);
    SafeParcelWriter.writeString(parcel, 8, response.mAllowedOptions, false);
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
  
  @Override
  public RecoveryReadResponse createFromParcel(Parcel parcel)
  {
    int versionCode = 0;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String allowedOptions = null;
    String action = null;
    String error = null;
    String phoneCountryCode = null;
    // This stays null when field 5 is absent, so the response then gets a null list rather than an
    // empty one.
    ArrayList countryList = null;
    String phoneNumber = null;
    String secondaryEmail = null;
    // Each pass reads one header and dispatches on its id, so fields may arrive in any order. If
    // an id repeats, the later value wins.
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      // Any id other than 1 to 8 is skipped by its recorded size without failing.
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1: 
        versionCode = SafeParcelReader.readInt(parcel, header);
        break;
      case 2: 
        secondaryEmail = SafeParcelReader.createString(parcel, header);
        break;
      case 3: 
        phoneNumber = SafeParcelReader.createString(parcel, header);
        break;
      case 4: 
        phoneCountryCode = SafeParcelReader.createString(parcel, header);
        break;
      case 5: 
        countryList = SafeParcelReader.createTypedList(parcel, header, Country.CREATOR);
        break;
      case 6: 
        error = SafeParcelReader.createString(parcel, header);
        break;
      case 7: 
        action = SafeParcelReader.createString(parcel, header);
        break;
      case 8: 
        allowedOptions = SafeParcelReader.createString(parcel, header);
      }
    }
    // A final position other than end shows a read ran past the object's bounds. The parcel is
    // rejected with the end offset in the message.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
    }
    return new RecoveryReadResponse(versionCode, secondaryEmail, phoneNumber, phoneCountryCode, countryList, error, action, allowedOptions);
  }
  
  @Override
  public RecoveryReadResponse[] newArray(int size)
  {
    return new RecoveryReadResponse[size];
  }
}
