/*
 * Converts AccountRecoveryUpdateResult to and from a Parcel in the SafeParcel layout. writeFields
 * stores the version as field 1 and the error string as field 2 inside a size-prefixed object
 * header. createFromParcel reads fields back by id until it reaches the header's end offset.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AccountRecoveryUpdateResultCreator implements
    Parcelable.Creator<AccountRecoveryUpdateResult> {
  static void writeFields(AccountRecoveryUpdateResult param, Parcel parcel, int flags) {
    // Returns the header position so that finishObjectHeader can fill in the byte length once both
    // fields are written.
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, param.version);
    SafeParcelWriter.writeString(parcel, 2, param.error, false);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }

  @Override
  public AccountRecoveryUpdateResult createFromParcel(Parcel parcel) {
    int i = SafeParcelReader.validateObjectHeader(parcel);
    int j = 0;
    String s = null;
    // Fields are matched by id, not by order; an absent field keeps its default, which is version
    // 0 and a null error.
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
    if (parcel.dataPosition() != i) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, parcel);
    }
    return new AccountRecoveryUpdateResult(j, s);
  }

  @Override
  public AccountRecoveryUpdateResult[] newArray(int size) {
    return new AccountRecoveryUpdateResult[size];
  }
}
