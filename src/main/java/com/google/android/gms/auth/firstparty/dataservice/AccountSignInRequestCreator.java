/*
 * Maps AccountSignInRequest to the SafeParcel wire layout and back. writeFields emits six numbered
 * fields between beginObjectHeader and finishObjectHeader and nests the three object fields
 * through their own Parcelable writers. createFromParcel walks the field headers until the
 * recorded end, filling locals that start at null, false or 0, and then calls the package
 * constructor.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AccountSignInRequestCreator implements Parcelable.Creator<AccountSignInRequest> {
  static void writeFields(AccountSignInRequest param, Parcel parcel, int flags) {
    // Field ids 1 to 6 here are the contract with the switch cases below; renumbering one side
    // alone puts values into the wrong fields.
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, param.version);
    SafeParcelWriter.writeParcelable(parcel, 2, param.callingAppDescription, flags, false);
    SafeParcelWriter.writeBoolean(parcel, 3, param.isCreatingAccount);
    SafeParcelWriter.writeBoolean(parcel, 4, param.isSetupWizardInProgress);
    // A null captcha solution is skipped rather than written, and the reader then leaves it null.
    SafeParcelWriter.writeParcelable(parcel, 5, param.captchaSolution, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 6, param.accountCredentials, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }

  @Override
  public AccountSignInRequest createFromParcel(Parcel parcel) {
    int i = SafeParcelReader.validateObjectHeader(parcel);
    int j = 0;
    AppDescription localAppDescription = null;
    boolean bool1 = false;
    boolean bool2 = false;
    CaptchaSolution localCaptchaSolution = null;
    AccountCredentials localAccountCredentials = null;
    // Example: a parcel that holds only fields 1 and 3 gives the version and isCreatingAccount as
    // written, isSetupWizardInProgress false, and null for the three objects.
    while (parcel.dataPosition() < i) {
      int k = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(k)) {
        case 1: j = SafeParcelReader.readInt(parcel, k);
          break;
        case 2: localAppDescription = SafeParcelReader.createParcelable(parcel, k,
              AppDescription.CREATOR);
          break;
        // bool1 becomes isCreatingAccount and bool2 becomes isSetupWizardInProgress, matching the
        // constructor's argument order.
        case 3: bool1 = SafeParcelReader.readBoolean(parcel, k);
          break;
        case 4: bool2 = SafeParcelReader.readBoolean(parcel, k);
          break;
        case 5: localCaptchaSolution = SafeParcelReader.createParcelable(parcel, k,
              CaptchaSolution.CREATOR);
          break;
        case 6: localAccountCredentials = SafeParcelReader.createParcelable(parcel, k,
              AccountCredentials.CREATOR);
          break;
        default: SafeParcelReader.skipUnknownField(parcel, k);
      }
    }
    if (parcel.dataPosition() != i) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + i, parcel);
    }
    return new AccountSignInRequest(j, localAppDescription, bool1, bool2, localCaptchaSolution,
        localAccountCredentials);
  }

  @Override
  public AccountSignInRequest[] newArray(int size) {
    return new AccountSignInRequest[size];
  }
}
