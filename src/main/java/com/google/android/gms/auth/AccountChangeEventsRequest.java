/*
 * Parcelable request that names an account and an event index, with a version number. Writing is
 * handed to a static helper in AccountChangeEventsRequestCreator, and an instance of that class is
 * the CREATOR used to rebuild requests. The public constructor sets the version to 1, and the
 * package constructor takes every field.
 */
package com.google.android.gms.auth;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class AccountChangeEventsRequest
  implements SafeParcelable
{
  public static final Parcelable.Creator<AccountChangeEventsRequest> CREATOR = new AccountChangeEventsRequestCreator();
  Account account;
  @Deprecated
  String accountName;
  int eventIndex;
  final int mVersion;
  
  public AccountChangeEventsRequest()
  {
    this.mVersion = 1;
  }
  
  /**
   * If account is non-null, it is kept as given even when a name is also passed. A null account
   * with an empty or null name leaves account null.
   */
  AccountChangeEventsRequest(int version, int eventIndex, String accountName, Account account)
  {
    this.mVersion = version;
    this.eventIndex = eventIndex;
    this.accountName = accountName;
    // Without an account, build a Google account from the given name.
    if ((account == null) && (!TextUtils.isEmpty(accountName))) {
      this.account = new Account(accountName, "com.google");
    } else {
      this.account = account;
    }
  }
  
  @Override
  public int describeContents()
  {
    // Returns 0, so no special contents such as file descriptors are flagged.
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    AccountChangeEventsRequestCreator.writeAccountChangeEventsRequest(this, dest, flags);
  }
}
