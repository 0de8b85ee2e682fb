/*
 * Converts CheckFactoryResetPolicyComplianceResponse to and from a SafeParcel. The version goes in
 * field 1 and the compliance flag in field 2, and the reader builds a new response from those ids
 * within the object's size.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CheckFactoryResetPolicyComplianceResponseCreator
  implements Parcelable.Creator<CheckFactoryResetPolicyComplianceResponse>
{
  static void writeFields(CheckFactoryResetPolicyComplianceResponse param, Parcel parcel, int flags)
  {
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, param.version);
    // Booleans are always written, so unlike a null string this field is present in every parcel
    // from this writer.
    SafeParcelWriter.writeBoolean(parcel, 2, param.isCompliant);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }

  @Override
  public CheckFactoryResetPolicyComplianceResponse createFromParcel(Parcel parcel) {
    int i = SafeParcelReader.validateObjectHeader(parcel);
    int j = 0;
    // Defaults to false, so a parcel that lacks field 2 reads as not compliant.
    boolean bool = false;
    while (parcel.dataPosition() < i) {
      int k = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(k)) {
        case 1:
          j = SafeParcelReader.readInt(parcel, k);
          break;
        case 2:
          bool = SafeParcelReader.readBoolean(parcel, k);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, k);
      }
    }

    // Catches a read that moved beyond the end offset taken from the header.
    if (parcel.dataPosition() != i) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, parcel);
    }
    return new CheckFactoryResetPolicyComplianceResponse(j, bool);
  }

  @Override
  public CheckFactoryResetPolicyComplianceResponse[] newArray(int size) {
    return new CheckFactoryResetPolicyComplianceResponse[size];
  }
}
