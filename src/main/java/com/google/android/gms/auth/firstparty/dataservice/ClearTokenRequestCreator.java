/*
 * Converts ClearTokenRequest to and from a SafeParcel. It writes the version as field 1 and the
 * token as field 2, and reads them back by id up to the header's end offset.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ClearTokenRequestCreator implements Parcelable.Creator<ClearTokenRequest> {
  static void writeFields(ClearTokenRequest param, Parcel parcel, int flags) {
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, param.version);
    // Because writeNull is false, a null token produces no field at all, and the reader returns a
    // request whose token is null.
    SafeParcelWriter.writeString(parcel, 2, param.token, false);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }

  @Override
  public ClearTokenRequest createFromParcel(Parcel parcel) {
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
        default: SafeParcelReader.skipUnknownField(parcel, k);
      }
    }
    // A mismatch here means the header size and the fields that were read disagree.
    if (parcel.dataPosition() != i) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, parcel);
    }
    return new ClearTokenRequest(j, s);
  }

  @Override
  public ClearTokenRequest[] newArray(int size) {
    return new ClearTokenRequest[size];
  }
}
