/*
 * Parcelable holder for a removal result that carries a version and a status code string; writing
 * goes through AccountRemovalResponseCreator and reading goes through the static CREATOR.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class AccountRemovalResponse implements SafeParcelable {
  public static final AccountRemovalResponseCreator CREATOR = new AccountRemovalResponseCreator();
  final int version;
  final String statusWireCode;

  /**
   * Reachable only from this package; the creator calls it when reading a parcel.
   */
  AccountRemovalResponse(int version, String statusWireCode) {
    this.version = version;
    this.statusWireCode = statusWireCode;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    AccountRemovalResponseCreator.writeFields(this, parcel, flags);
  }
}
