/*
 * Writes and reads CheckRealNameResponse as a two-field SafeParcel object, with the version under
 * id 1 and the status code under id 2. The object sits inside a header that records its byte
 * length.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CheckRealNameResponseCreator implements Parcelable.Creator<CheckRealNameResponse> {
  static void writeFields(CheckRealNameResponse param, Parcel parcel, int flags) {
    // Keeps the header start so that finishObjectHeader can fill in the length once field 2 is
    // written.
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, param.version);
    SafeParcelWriter.writeString(parcel, 2, param.statusWireCode, false);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }

  @Override
  public CheckRealNameResponse createFromParcel(Parcel parcel) {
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
          // createString reads the string payload for this header; if field 2 was never written, s
          // stays null.
          s = SafeParcelReader.createString(parcel, k);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, k);
      }
    }

    // Throws when reading ends anywhere but the header's end offset.
    if (parcel.dataPosition() != i) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, parcel);
    }
    return new CheckRealNameResponse(j, s);
  }

  @Override
  public CheckRealNameResponse[] newArray(int size) {
    return new CheckRealNameResponse[size];
  }
}
