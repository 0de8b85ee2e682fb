/*
 * Serializes AccountRemovalRequest as a SafeParcel object. writeFields emits the version, the
 * account name and the Account object as ids 1 to 3, and createFromParcel rebuilds the request
 * from whichever of those ids it finds before the header's end.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AccountRemovalRequestCreator implements Parcelable.Creator<AccountRemovalRequest> {
  static void writeFields(AccountRemovalRequest param, Parcel parcel, int flags) {
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, param.version);
    SafeParcelWriter.writeString(parcel, 2, param.accountName, false);
    // The Account is written by its own Parcelable code, with flags passed on; because writeNull
    // is false, a null account is left out.
    SafeParcelWriter.writeParcelable(parcel, 3, param.account, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }

  @Override
  public AccountRemovalRequest createFromParcel(Parcel parcel) {
    int i = SafeParcelReader.validateObjectHeader(parcel);
    int j = 0;
    String s = null;
    Account localAccount = null;
    while (parcel.dataPosition() < i) {
      int k = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(k)) {
        case 1: j = SafeParcelReader.readInt(parcel, k);
          break;
        case 2: s = SafeParcelReader.createString(parcel, k);
          break;
        // Account.CREATOR reads the nested object; this call must pair with the writeParcelable
        // call for id 3.
        case 3: localAccount = SafeParcelReader.createParcelable(parcel, k, Account.CREATOR);
          break;
        default: SafeParcelReader.skipUnknownField(parcel, k);
      }
    }
    // Catches a field read that ran past the declared end, which means the size header and the
    // contents disagree.
    if (parcel.dataPosition() != i) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, parcel);
    }
    return new AccountRemovalRequest(j, s, localAccount);
  }

  @Override
  public AccountRemovalRequest[] newArray(int size) {
    return new AccountRemovalRequest[size];
  }
}
