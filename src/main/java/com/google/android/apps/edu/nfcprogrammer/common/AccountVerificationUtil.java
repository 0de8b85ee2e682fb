package com.google.android.apps.edu.nfcprogrammer.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * A grab-bag of methods for account verification.
 */
public class AccountVerificationUtil {

  private static final Set<String> NON_HOSTED_ACCOUNT_SUFFIXES = ImmutableSet.of(
      "@gmail.com", "@googlemail.com");

  /**
   * @return true if the supplied value is a valid username.
   */
  public static boolean isValidUsername(CharSequence username) {
    return Patterns.EMAIL_ADDRESS.matcher(username).matches();
  }

  private AccountVerificationUtil() {}

  /**
   * Verifies that the user input is from an acceptable domain whitelisted by Setup Director.
   */
  public static boolean isFromInvalidDomain(Context context, String username) {
    // The check passes on the first case-insensitive match; an empty customer domain list marks
    // every username as invalid.
    ProgrammerPreferences preferences = new ProgrammerPreferences(context);
    String userDomain = getAccountDomain(username);
    for (String customerDomain : preferences.getCompleteCustomerDomainList()) {
      if (userDomain.equalsIgnoreCase(customerDomain)) {
        return false;
      }
    }
    return true;
  }

  /**
   * @return if the given account is not a valid G Apps account.
   */
  public static boolean isInvalidGAppsAccount(String userAccount) {
    // Null or empty input counts as invalid.
    if (!TextUtils.isEmpty(userAccount)) {
      if (!AccountVerificationUtil.isValidUsername(userAccount)) {
        return true;
      }
      // Double check that we are not using a gmail or regular google account.
      for (String account : NON_HOSTED_ACCOUNT_SUFFIXES) {
        // The suffix test is case-sensitive, so an upper-case consumer address is not caught here.
        if (userAccount.endsWith(account)) {
          return true;
        }
      }
      // TODO: Validate the account against the customer government / individual school's
      // domain.
      return false;
    }
    return true;
  }

  /**
   * @param account a string with the full email address of the account.
   * @return the domain of the account supplied by the input string.
   */
  public static String getAccountDomain(String account) {
    isInvalidGAppsAccount(account);
    return account.substring(account.indexOf("@") + 1);
  }
}
