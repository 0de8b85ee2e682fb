/*
 * Parcelable result of a real-name check that holds a version and a status code string;
 * CheckRealNameResponseCreator does the writing.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class CheckRealNameResponse implements SafeParcelable {
  public static final CheckRealNameResponseCreator CREATOR = new CheckRealNameResponseCreator();
  final int version;
  /**
   * Unlike version this field is not final, so code in this package can change it after
   * construction.
   */
  String statusWireCode;

  CheckRealNameResponse(int version, String statusWireCode) {
    this.version = version;
    this.statusWireCode = statusWireCode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    CheckRealNameResponseCreator.writeFields(this, parcel, flags);
  }
}
