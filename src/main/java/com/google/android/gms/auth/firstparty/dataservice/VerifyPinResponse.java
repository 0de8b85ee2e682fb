/*
 * Result of a pin check: an integer status and a string named rapt, both public and final, plus a
 * version. It is encoded and decoded by VerifyPinResponseCreator.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class VerifyPinResponse
  implements SafeParcelable
{
  public static final VerifyPinResponseCreator CREATOR = new VerifyPinResponseCreator();
  public final int status;
  public final String rapt;
  final int version;

  /**
   * Only the creator and package code can build one, so every instance holds values read from a
   * parcel or set within the package.
   */
  VerifyPinResponse(int version, int status, String rapt)
  {
    this.version = version;
    this.status = status;
    this.rapt = rapt;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    VerifyPinResponseCreator.writeVerifyPinResponseFields(this, dest, flags);
  }
}
