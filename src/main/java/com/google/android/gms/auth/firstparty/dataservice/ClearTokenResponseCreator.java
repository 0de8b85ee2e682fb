/*
 * Writes ClearTokenResponse as a SafeParcel object with the version in field 1 and the status code
 * in field 2. It reads a response back by scanning field headers until the object's recorded end.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ClearTokenResponseCreator implements Parcelable.Creator<ClearTokenResponse> {
  static void writeFields(ClearTokenResponse param, Parcel parcel, int flags) {
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, param.version);
    SafeParcelWriter.writeString(parcel, 2, param.statusWireCode, false);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }

  @Override
  public ClearTokenResponse createFromParcel(Parcel parcel) {
    // Reads the object header and returns the absolute offset where this object's data stops.
    int i = SafeParcelReader.validateObjectHeader(parcel);
    int j = 0;
    String s = null;
    while (parcel.dataPosition() < i) {
      int k = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(k)) {
        case 1:
          j = SafeParcelReader.readInt(parcel, k);
          break;
        case 2:
          s = SafeParcelReader.createString(parcel, k);
          break;
        default:
          // Skipping unknown ids keeps this reader working if a writer adds fields.
          SafeParcelReader.skipUnknownField(parcel, k);
      }
    }

    // The position must land exactly on the end offset; otherwise ParseException is thrown with
    // that offset in its message.
    if (parcel.dataPosition() != i) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, parcel);
    }
    return new ClearTokenResponse(j, s);
  }

  @Override
  public ClearTokenResponse[] newArray(int size) {
    return new ClearTokenResponse[size];
  }
}
