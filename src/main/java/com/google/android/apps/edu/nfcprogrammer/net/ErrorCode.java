/*
 * Maps each error outcome to the Android string resources for its dialog title and message, a flag
 * saying whether the failed operation may be retried, a user-initiated flag and a fixed numeric
 * index. Callers pick a constant, then read shouldRetry or getIndex and turn the resource ids into
 * text with getTitle and getMessage, passing a Context. Only one message is filled in with runtime
 * values: the active mobile account and the domain of the current user's username.
 */
package com.google.android.apps.edu.nfcprogrammer.net;

import android.content.Context;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.common.AccountVerificationUtil;
import com.google.android.apps.edu.nfcprogrammer.model.User;
import com.google.android.apps.edu.nfcprogrammer.util.FrameworkUtil;

/**
 * Properties needed to handle error codes (whether to retry, user visible error and title
 * resource Ids).
 */
public enum ErrorCode {
  // @formatter:off
  //                                 ERROR TITLE, ERROR MESSAGE, SHOULD RETRY, IS USER INITIATED
  NO_ERROR(                          R.string.status_none,
                                             R.string.status_none,
                                             false,         false, 0),
  /**
   * Retry is true for 14 of the 24 constants; the ten marked false (NO_ERROR,
   * NON_EDU_DOMAIN_ERROR, NON_GAPPS_ACCOUNT_ERROR, CART_MODEL_NOT_AVAILABLE, the three
   * BAD_*_FORMAT codes and the three WIFI_* codes) are the cases where shouldRetry reports false.
   */
  AUTH_TOKEN_ERROR(                     R.string.error_title_auth_token,
                                             R.string.error_auth_token_help,
                                             true,          false, 4),
  NETWORK_ERROR(                        R.string.error_title_network,
                                             R.string.error_network,
                                             true,          false, 8),
  UNAUTHORIZED(                      R.string.title_error,
                                             R.string.error_operation_canceled,
                                             true,          false, 9),
  UNKNOWN_ERROR(                     R.string.title_error,
                                             R.string.error_unknown,
                                             true,          false, 10),

  NON_EDU_DOMAIN_ERROR(              R.string.error_access,
                                             R.string.error_confirm_domain,
                                             false,         false, 11),

  /**
   * Its message is the one resource that getMessage formats with arguments, so the string receives
   * the active mobile account first and the student's account domain second.
   */
  NON_WHITELISTED_STUDENT_DOMAIN(    R.string.error_access,
                                             R.string.error_confirm_student_domain,
                                             true,          false, 12),

  NON_GAPPS_ACCOUNT_ERROR(           R.string.error_title_non_gapps,
                                             R.string.error_non_gapps,
                                             false,         false, 13),

  /**
   * Shares its title and message resources with INVALID_PASSWORD, so the user sees the same text
   * for both; only the index, 16 versus 23, tells them apart.
   */
  NO_SUCH_STUDENT(                   R.string.error_title_account_verification_failed,
                                             R.string.error_invalid_password,
                                             true,          false, 16),
  MOBILE_ADMIN(                      R.string.error_title_not_admin,
                                             R.string.error_not_admin,
                                             true,          false, 17),
  CART_MODEL_NOT_AVAILABLE(          R.string.error_title_cart_model_na,
                                             R.string.error_cart_model_not_available,
                                             false,         false, 19),
  BAD_USERNAME_FORMAT(               R.string.error_title_account_verification_failed,
                                             R.string.error_bad_username_format,
                                             false,         false, 20),
  BAD_PASSWORD_FORMAT(               R.string.error_title_account_verification_failed,
                                             R.string.error_bad_password_format,
                                             false,         false, 21),
  BAD_PIN_FORMAT(                    R.string.error_title_bad_pin_format,
                                             R.string.error_bad_pin_format,
                                             false,         false, 22),
  INVALID_PASSWORD(                  R.string.error_title_account_verification_failed,
                                             R.string.error_invalid_password,
                                             true,          false, 23),
  WIFI_UNKNOWN(                      R.string.error_title_connect_wifi,
                                             R.string.error_wifi_unknown,
                                             false,         false, 26),
  WIFI_AUTH_FAILURE(                 R.string.error_title_connect_wifi,
                                             R.string.error_auth_retry_password,
                                             false,         false, 27),
  WIFI_CHANGED(                      R.string.error_title_connect_wifi,
                                             R.string.error_wifi_changed,
                                             false,         false, 28),
  ANROID_SYNC(                       R.string.error_title_android_sync,
                                             R.string.error_android_sync,
                                             true,          false, 30),
  RESET_PASSWORD(                    R.string.error_title_reset_password,
                                             R.string.error_reset_password,
                                             true,          false, 33),
  ADMIN_PIN(                         R.string.error_title_admin_pin,
                                             R.string.error_admin_pin,
                                             true,          false, 34),
  UNABLE_TO_RETRIEVE_APKS_INFO(      R.string.error_title_unable_to_get_apks_info,
                                             R.string.error_unable_to_get_apks_info,
                                             true,          false, 35),
  ALPHANUMERIC(                      R.string.error_title_alphanumeric,
                                             R.string.error_alphanumeric,
                                             true,          false, 37),
  CLOCK_ERROR(                       R.string.error_title_clock,
                                             R.string.error_clock,
                                             true,          false, 38);
  // @formatter:on

  private final int mErrorTitleId;
  private final int mErrorMessageId;
  private final boolean mRetry;
  private final boolean mIsUserInitiated;
  /**
   * Each constant has its own value, but the values are neither consecutive nor equal to
   * ordinal(): AUTH_TOKEN_ERROR is ordinal 1 yet has index 4.
   */
  private final int mIndex;  // starts from 0

  /**
   * Arguments follow the column order of the table above; the fifth, unlabelled column is the
   * index.
   */
  private ErrorCode(int titleId, int messageId, boolean retry, boolean userInitiated, int index) {
    mErrorTitleId = titleId;
    mErrorMessageId = messageId;
    mRetry = retry;
    mIsUserInitiated = userInitiated;
    mIndex = index;
  }

  public int getErrorMessageId() {
    return mErrorMessageId;
  }

  public int getErrorTitleId() {
    return mErrorTitleId;
  }

  public boolean shouldRetry() {
    return mRetry;
  }

  /**
   * Returns the number written in the table rather than the declaration position, so inserting or
   * reordering constants leaves every existing index unchanged.
   */
  public int getIndex() {
    return mIndex;
  }

  /**
   * Resolves the title id through the given Context, so the text comes from that Context's
   * resources.
   */
  public String getTitle(Context context) {
    return context.getString(mErrorTitleId);
  }

  public String getMessage(Context context, User currentUser) {
    // The branch is chosen by the message resource id, not by the constant; of the constants above
    // only NON_WHITELISTED_STUDENT_DOMAIN carries this id.
    if (mErrorMessageId == R.string.error_confirm_student_domain) {
      String mobile = FrameworkUtil.getActiveAccount(context);
      // currentUser is dereferenced only in this branch, so callers of other codes may pass null;
      // for this code a null user throws NullPointerException.
      String student = AccountVerificationUtil.getAccountDomain(currentUser.username);
      return context.getString(mErrorMessageId, mobile, student);
    } else {
      return context.getString(mErrorMessageId);
    }
  }
}
