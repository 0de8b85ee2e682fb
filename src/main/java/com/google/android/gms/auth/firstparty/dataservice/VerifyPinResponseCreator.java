/*
 * Encodes VerifyPinResponse as a SafeParcel with ids 1 to 3 (version, status, rapt) and decodes it
 * again. The reader loops over the tagged fields up to the object's end and then builds the
 * response.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class VerifyPinResponseCreator
  implements Parcelable.Creator<VerifyPinResponse>
{
  /**
   * A null rapt writes no field and reads back as null.
   */
  static void writeVerifyPinResponseFields(VerifyPinResponse response, Parcel parcel, int flags)
  {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, response.version);
    SafeParcelWriter.writeInt(parcel, 2, response.status);
    SafeParcelWriter.writeString(parcel, 3, response.rapt, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public VerifyPinResponse createFromParcel(Parcel parcel)
  {
    String rapt = null;
    // End offset for this object. status and version default to 0 if their ids never appear.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int status = 0;
    int version = 0;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default:
        // Skips any id other than 1 to 3 by its size.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1:
        version = SafeParcelReader.readInt(parcel, header);
        break;
      case 2:
        status = SafeParcelReader.readInt(parcel, header);
        break;
      case 3:
        rapt = SafeParcelReader.createString(parcel, header);
        break;
      }
    }
    // Reading past end means the data overran its declared size, so an exception is thrown instead
    // of returning a response.
    if (parcel.dataPosition() != end)
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    return new VerifyPinResponse(version, status, rapt);
  }

  @Override
  public VerifyPinResponse[] newArray(int size)
  {
    return new VerifyPinResponse[size];
  }
}
