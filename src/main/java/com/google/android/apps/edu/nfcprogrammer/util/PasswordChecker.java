package com.google.android.apps.edu.nfcprogrammer.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.apps.edu.nfcprogrammer.common.G;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;
import com.google.android.apps.edu.nfcprogrammer.model.User;

import java.io.IOException;

/**
 * Sanity checks student passwords at adding time, to avoid provisioning errors.
 */
public class PasswordChecker {

  private final ProgrammerPreferences mPrefs;

  public PasswordChecker(ProgrammerPreferences prefs) {
    mPrefs = prefs;
  }

  public enum Result {
    GOOD_PASSWORD,
    BAD_PASSWORD,
    FAILED,
  }

  /**
   * Checks the given password.
   * 
   * @param context the context.
   * @param user the user whose password to check.
   * @return a Result enum to show if the password is definitely correct,
   *         definitely wrong, or we failed to verify the password.
   */
  public Result checkPassword(Context context, User user) {
    // With verification turned off or the skip preference set, every password is reported good
    // without contacting the account service.
    if (!G.VERIFY_PASSWORDS.get(context) || mPrefs.isSkipPasswordCheck()) {
      return Result.GOOD_PASSWORD;
    }

    Bundle loginCredentials = new Bundle();
    loginCredentials.putString(AccountManager.KEY_PASSWORD, user.password);
    Account account = new Account(user.username, "com.google");

    AccountManager accountManager = AccountManager.get(context);
    AccountManagerFuture<Bundle> future =
        accountManager.confirmCredentials(account, loginCredentials, null, null, null);
    try {
      if (future.getResult().getBoolean(AccountManager.KEY_BOOLEAN_RESULT)) {
        return Result.GOOD_PASSWORD;
      }

      // A rejection counts as a bad password only while a network is connected; offline it is
      // reported as FAILED.
      ConnectivityManager conMan = (ConnectivityManager) context
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo netInfo = conMan.getActiveNetworkInfo();
      if (netInfo != null && netInfo.isConnected()) {
        return Result.BAD_PASSWORD;
      } else {
        return Result.FAILED;
      }
    } catch (OperationCanceledException | IOException | AuthenticatorException e) {
      ProgrammerLogger.loge("Failed to check account password", e);
      return Result.FAILED;
    }
  }

}
