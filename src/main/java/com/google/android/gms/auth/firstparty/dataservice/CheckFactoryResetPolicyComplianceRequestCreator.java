/*
 * Serializes CheckFactoryResetPolicyComplianceRequest as a SafeParcel object with two fields: an
 * int version under id 1 and an account id string under id 2. createFromParcel rebuilds the
 * request by scanning field headers up to the object's end offset.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CheckFactoryResetPolicyComplianceRequestCreator
  implements Parcelable.Creator<CheckFactoryResetPolicyComplianceRequest>
{
  static void writeFields(CheckFactoryResetPolicyComplianceRequest param, Parcel parcel, int flags)
  {
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, param.version);
    // A null account id is not written; when the parcel is read, str stays null.
    SafeParcelWriter.writeString(parcel, 2, param.accountId, false);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }

  @Override
  public CheckFactoryResetPolicyComplianceRequest createFromParcel(Parcel parcel) {
    int i = SafeParcelReader.validateObjectHeader(parcel);
    int j = 0;
    String str = null;
    // If the same id appears twice, the later value overwrites the earlier one.
    while (parcel.dataPosition() < i) {
      int k = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(k)) {
        case 1:
          j = SafeParcelReader.readInt(parcel, k);
          break;
        case 2:
          str = SafeParcelReader.createString(parcel, k);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, k);
      }
    }

    // Reaching exactly the end offset shows that each field consumed its declared length; any
    // other position throws ParseException.
    if (parcel.dataPosition() != i) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, parcel);
    }
    return new CheckFactoryResetPolicyComplianceRequest(j, str);
  }

  @Override
  public CheckFactoryResetPolicyComplianceRequest[] newArray(int size) {
    return new CheckFactoryResetPolicyComplianceRequest[size];
  }
}
