/*
 * Writes and reads AccountRemovalResponse in SafeParcel form, with the version as field 1 and the
 * status code as field 2. Both methods must agree on these ids for a round trip to restore the
 * same values.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AccountRemovalResponseCreator implements Parcelable.Creator<AccountRemovalResponse> {
  static void writeFields(AccountRemovalResponse param, Parcel parcel, int flags) {
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, param.version);
    SafeParcelWriter.writeString(parcel, 2, param.statusWireCode, false);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }

  @Override
  public AccountRemovalResponse createFromParcel(Parcel parcel) {
    // i is the absolute parcel offset where this object's data ends, taken from the size in its
    // header.
    int i = SafeParcelReader.validateObjectHeader(parcel);
    int j = 0;
    String s = null;
    while (parcel.dataPosition() < i) {
      int k = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(k)) {
        case 1: j = SafeParcelReader.readInt(parcel, k);
          break;
        case 2: s = SafeParcelReader.createString(parcel, k);
          break;
        // Ids this reader does not know are skipped by their stored length, so a writer that adds
        // extra fields still parses.
        default: SafeParcelReader.skipUnknownField(parcel, k);
      }
    }
    if (parcel.dataPosition() != i) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, parcel);
    }
    return new AccountRemovalResponse(j, s);
  }

  @Override
  public AccountRemovalResponse[] newArray(int size) {
    return new AccountRemovalResponse[size];
  }
}
