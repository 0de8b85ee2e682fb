/*
 * Parcels CheckRealNameRequest in SafeParcel form. The version, the calling app description, the
 * first name and the last name go out as fields 1 to 4, and createFromParcel reads them back by id
 * into locals before building the request.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CheckRealNameRequestCreator implements Parcelable.Creator<CheckRealNameRequest>
{
  static void writeFields(CheckRealNameRequest param, Parcel parcel, int flags)
  {
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, param.version);
    // The nested AppDescription is written by its own Parcelable code with the caller's flags; a
    // null description is left out.
    SafeParcelWriter.writeParcelable(parcel, 2, param.callingAppDescription, flags, false);
    SafeParcelWriter.writeString(parcel, 3, param.firstName, false);
    SafeParcelWriter.writeString(parcel, 4, param.lastName, false);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }

  @Override
  public CheckRealNameRequest createFromParcel(Parcel parcel) {
    int i = SafeParcelReader.validateObjectHeader(parcel);
    int j = 0;
    AppDescription localAppDescription = null;
    String str1 = null;
    String str2 = null;
    // The loop runs while the read position is before the end offset i; each case advances past
    // exactly one field.
    while (parcel.dataPosition() < i) {
      int k = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(k)) {
        case 1:
          j = SafeParcelReader.readInt(parcel, k);
          break;
        case 2:
          localAppDescription = SafeParcelReader.createParcelable(parcel, k, AppDescription.CREATOR);
          break;
        case 3:
          // str1 becomes firstName and str2 becomes lastName, matching ids 3 and 4 in writeFields
          // and the constructor's argument order.
          str1 = SafeParcelReader.createString(parcel, k);
          break;
        case 4:
          str2 = SafeParcelReader.createString(parcel, k);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, k);
      }
    }

    if (parcel.dataPosition() != i) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, parcel);
    }
    return new CheckRealNameRequest(j, localAppDescription, str1, str2);
  }

  @Override
  public CheckRealNameRequest[] newArray(int size) {
    return new CheckRealNameRequest[size];
  }
}
