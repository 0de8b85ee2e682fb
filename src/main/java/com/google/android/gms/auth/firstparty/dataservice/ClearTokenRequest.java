/*
 * Parcelable request that carries one token string and a version, serialized through
 * ClearTokenRequestCreator.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class ClearTokenRequest implements SafeParcelable {
  public static final ClearTokenRequestCreator CREATOR = new ClearTokenRequestCreator();
  final int version;
  String token;

  /**
   * Sets the version to 1 and leaves the token null; callers in this package assign the token
   * before sending.
   */
  public ClearTokenRequest() {
    this.version = 1;
  }

  ClearTokenRequest(int version, String token) {
    this.version = version;
    this.token = token;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    ClearTokenRequestCreator.writeFields(this, parcel, flags);
  }
}
