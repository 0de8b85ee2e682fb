/*
 * Encodes ValidateAccountCredentialsResponse as a SafeParcel holding a version, an integer status
 * and an account id string, and decodes it again. The writer and the reader use the same ids, 1 to
 * 3. The reader rebuilds the response through its three-argument constructor.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ValidateAccountCredentialsResponseCreator
  implements Parcelable.Creator<ValidateAccountCredentialsResponse>
{
  /**
   * Reads version, status and accountId straight from the response's fields. A null accountId is
   * omitted from the parcel rather than written as null.
   */
  static void writeValidateAccountCredentialsResponseFields(ValidateAccountCredentialsResponse response, Parcel parcel, int flags)
  {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, response.version);
    SafeParcelWriter.writeInt(parcel, 2, response.status);
    SafeParcelWriter.writeString(parcel, 3, response.accountId, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public ValidateAccountCredentialsResponse createFromParcel(Parcel parcel)
  {
    String accountId = null;
    int status = 0;
    // Marks the end of this object's data, which the loop below must not cross.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int version = 0;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default:
        // Skips any id other than 1 to 3 by its declared size.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1:
        version = SafeParcelReader.readInt(parcel, header);
        break;
      case 2:
        status = SafeParcelReader.readInt(parcel, header);
        break;
      case 3:
        accountId = SafeParcelReader.createString(parcel, header);
        break;
      }
    }
    // Throws when reading finished beyond the declared end. If the parcel has no id 2, status
    // falls back to 0.
    if (parcel.dataPosition() != end)
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    return new ValidateAccountCredentialsResponse(version, status, accountId);
  }

  @Override
  public ValidateAccountCredentialsResponse[] newArray(int size)
  {
    return new ValidateAccountCredentialsResponse[size];
  }
}
