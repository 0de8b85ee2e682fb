/*
 * Request carrying account credentials and an optional captcha solution, shipped across processes
 * as a SafeParcel. UpdateCredentialsRequestCreator does the encoding and decoding, and uses the
 * package-private fields and constructor to do so.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;

import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class UpdateCredentialsRequest
  implements SafeParcelable
{
  public static final UpdateCredentialsRequestCreator CREATOR = new UpdateCredentialsRequestCreator();
  AccountCredentials accountCredentials;
  CaptchaSolution optionalCaptchaSolution;
  final int version;

  public UpdateCredentialsRequest()
  {
    // Callers building a new request get version 1. The other fields stay null until set.
    this.version = 1;
  }

  /**
   * Used by the creator to rebuild a request with exactly the values that were read from a parcel.
   */
  UpdateCredentialsRequest(int version, AccountCredentials accountCredentials, CaptchaSolution optionalCaptchaSolution)
  {
    this.version = version;
    this.accountCredentials = accountCredentials;
    this.optionalCaptchaSolution = optionalCaptchaSolution;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    UpdateCredentialsRequestCreator.writeUpdateCredentialsRequestFields(this, dest, flags);
  }
}
