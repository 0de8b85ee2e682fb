/*
 * Parcelable reply to a token clear that carries a version and a final status code string;
 * ClearTokenResponseCreator writes and reads it.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class ClearTokenResponse implements SafeParcelable {
  public static final ClearTokenResponseCreator CREATOR = new ClearTokenResponseCreator();
  final int version;
  final String statusWireCode;

  /**
   * Package-private; the creator calls it once it has read both fields.
   */
  ClearTokenResponse(int version, String statusWireCode) {
    this.version = version;
    this.statusWireCode = statusWireCode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    ClearTokenResponseCreator.writeFields(this, parcel, flags);
  }
}
