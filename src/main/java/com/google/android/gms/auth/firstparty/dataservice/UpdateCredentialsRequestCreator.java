/*
 * Encodes UpdateCredentialsRequest as a SafeParcel with three ids and decodes it again. The writer
 * tags the version as 1, the credentials as 2 and the captcha solution as 3. The reader matches
 * those ids back up and builds the request through its package-private constructor.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class UpdateCredentialsRequestCreator
  implements Parcelable.Creator<UpdateCredentialsRequest>
{
  /**
   * Null credentials or captcha solution are left out of the parcel because writeNull is false,
   * and they read back as null.
   */
  static void writeUpdateCredentialsRequestFields(UpdateCredentialsRequest request, Parcel parcel, int flags)
  {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, request.version);
    SafeParcelWriter.writeParcelable(parcel, 2, request.accountCredentials, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 3, request.optionalCaptchaSolution, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public UpdateCredentialsRequest createFromParcel(Parcel parcel)
  {
    AccountCredentials accountCredentials = null;
    CaptchaSolution captchaSolution = null;
    // Returns the end position of this object. Fields are read until the parcel position reaches
    // it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int version = 0;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default:
        // Unrecognised ids are skipped using the size in their header.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1:
        version = SafeParcelReader.readInt(parcel, header);
        break;
      case 2:
        accountCredentials = SafeParcelReader.createParcelable(parcel, header, AccountCredentials.CREATOR);
        break;
      case 3:
        captchaSolution = SafeParcelReader.createParcelable(parcel, header, CaptchaSolution.CREATOR);
        break;
      }
    }
    // Landing past end means a field overran the object's declared size, and parsing fails rather
    // than returning partial data.
    if (parcel.dataPosition() != end)
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    // Absent ids arrive here as version 0 and null objects.
    return new UpdateCredentialsRequest(version, accountCredentials, captchaSolution);
  }

  @Override
  public UpdateCredentialsRequest[] newArray(int size)
  {
    return new UpdateCredentialsRequest[size];
  }
}
