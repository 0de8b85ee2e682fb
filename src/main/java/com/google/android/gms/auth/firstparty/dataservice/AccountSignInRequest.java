/*
 * Parcelable sign-in request holding the calling app, two flags, an optional captcha answer and
 * account credentials. Code in this package fills it field by field, and
 * AccountSignInRequestCreator serializes it.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;

import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class AccountSignInRequest implements SafeParcelable
{
  public static final AccountSignInRequestCreator CREATOR = new AccountSignInRequestCreator();
  /**
   * The public constructor sets this to 1; a parcel without field 1 yields 0.
   */
  final int version;
  AppDescription callingAppDescription;
  boolean isCreatingAccount;
  boolean isSetupWizardInProgress;
  CaptchaSolution captchaSolution;
  AccountCredentials accountCredentials;

  /**
   * Leaves every object field null and both flags false, so callers in this package must set them
   * before sending.
   */
  public AccountSignInRequest() {
    this.version = 1;
  }
  /**
   * The creator uses this constructor; the captcha parameter may be null.
   */
  AccountSignInRequest(int version, AppDescription callingAppDescription, boolean isCreatingAccount, boolean isSetupWizardInProgress, CaptchaSolution optionalCaptchaSolution, AccountCredentials accountCredentials) {
    this.version = version;
    this.callingAppDescription = callingAppDescription;
    this.isCreatingAccount = isCreatingAccount;
    this.isSetupWizardInProgress = isSetupWizardInProgress;
    this.captchaSolution = optionalCaptchaSolution;
    this.accountCredentials = accountCredentials;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    AccountSignInRequestCreator.writeFields(this, parcel, flags);
  }
}
