/*
 * Holds the result of a token request as a parcelable value that crosses process boundaries,
 * covering the token itself, status strings, profile names, captcha, scope details and sign-in
 * flags. Fields are package-private so that TokenResponseCreator can read them when writing and
 * can rebuild an instance through the full constructor when reading. The default constructor
 * stamps version 4, while the full constructor keeps whatever version came off the parcel.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.text.TextUtils;

import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.auth.firstparty.shared.ScopeDetail;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

public class TokenResponse
  implements SafeParcelable
{
  public static final TokenResponseCreator CREATOR = new TokenResponseCreator();
  /**
   * Still written and read as field 2, and the full constructor uses it to build an account when
   * none is supplied.
   */
  @Deprecated
  String accountName;
  Account account;
  boolean hasTitle;
  String token;
  Long expirationTimeSecs;
  boolean isBrowserSignInSuggested;
  String statusWireCode;
  final int version;
  String firstName;
  String signInUrl;
  String detail;
  boolean isEsMobileServiceEnabled;
  boolean isGPlusServiceAllowed;
  boolean isGPlusServiceEnabled;
  boolean isTokenSnowballed;
  String lastName;
  int title;
  CaptchaChallenge captcha;
  List<ScopeDetail> scopeDetails;
  String picasaUser;
  List<String> grantedScopes;
  PostSignInData postSignInData;
  String ropText;
  String ropRevision;
  String dmStatus;
  boolean isTokenCached;

  /**
   * Version 4 here is what writeToParcel emits as field 1. A parcel without field 1 comes back
   * with version 0.
   */
  public TokenResponse()
  {
    this.version = 4;
    // Starts as an empty list so callers can add to it without a null check. The full constructor
    // stores whatever list it is given.
    this.scopeDetails = new ArrayList();
  }

  /**
   * Takes every field in the order that TokenResponseCreator.createFromParcel passes them. For
   * example, if account is null and accountName is "a@b", the stored account becomes
   * Account("a@b", "com.google"). If accountName is empty, account stays null.
   */
  TokenResponse(int version, String accountName, String statusWireCode, String token, String signInUrl, String detail, String picasaUser, String firstName, String lastName, boolean isGPlusServiceAllowed, boolean isGPlusServiceEnabled, boolean isEsMobileServiceEnabled, boolean isBrowserSignInSuggested, CaptchaChallenge captcha, List<ScopeDetail> scopeDetails, String ropText, String ropRevision, boolean isTokenCached, boolean hasTitle, int title, PostSignInData postSignInData, Account account, Long expirationTimeSecs, boolean isTokenSnowballed, List<String> grantedScopes, String dmStatus)
  {
    this.version = version;
    this.accountName = accountName;
    this.statusWireCode = statusWireCode;
    this.token = token;
    this.signInUrl = signInUrl;
    this.detail = detail;
    this.picasaUser = picasaUser;
    this.firstName = firstName;
    this.lastName = lastName;
    this.isGPlusServiceAllowed = isGPlusServiceAllowed;
    this.isGPlusServiceEnabled = isGPlusServiceEnabled;
    this.isEsMobileServiceEnabled = isEsMobileServiceEnabled;
    this.isBrowserSignInSuggested = isBrowserSignInSuggested;
    this.captcha = captcha;
    this.scopeDetails = scopeDetails;
    this.ropText = ropText;
    this.ropRevision = ropRevision;
    this.isTokenCached = isTokenCached;
    this.hasTitle = hasTitle;
    this.title = title;
    this.postSignInData = postSignInData;
    // Fall back to a Google account built from the legacy account name
    if ((account == null) && (!TextUtils.isEmpty(accountName)))
      account = new Account(accountName, "com.google");

    this.account = account;
    this.expirationTimeSecs = expirationTimeSecs;
    this.isTokenSnowballed = isTokenSnowballed;
    this.grantedScopes = grantedScopes;
    this.dmStatus = dmStatus;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    // Serialising is done by the creator, so the field ids live in one place next to the matching
    // reader.
    TokenResponseCreator.writeTokenResponseFields(this, dest, flags);
  }
}
