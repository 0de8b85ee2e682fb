/*
 * Converts TokenResponse to and from the SafeParcel format: a size-prefixed header followed by
 * fields tagged with numeric ids. The writer emits each field under a fixed id, and
 * createFromParcel loops over the headers, matching each id back to a local variable before
 * calling the package-private constructor. Both sides must agree on every id/type pair. Changing
 * an id or a type on one side alone would misread or reject parcels.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.auth.firstparty.shared.ScopeDetail;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public class TokenResponseCreator
  implements Parcelable.Creator<TokenResponse>
{
  /**
   * Writes ids 1 to 26 except 16/17 and 18/19 and similar pairs, which are emitted in swapped
   * order. This is harmless because the reader dispatches on the id, not on position. The false
   * argument on object writes means a null value writes no field at all, so the reader keeps its
   * default.
   */
  static void writeTokenResponseFields(TokenResponse response, Parcel parcel, int flags)
  {
    // Remembers where the object header starts so finishObjectHeader can fill in the total size
    // once all fields are written.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, response.version);
    SafeParcelWriter.writeString(parcel, 2, response.accountName, false);
    SafeParcelWriter.writeString(parcel, 3, response.statusWireCode, false);
    SafeParcelWriter.writeString(parcel, 4, response.token, false);
    SafeParcelWriter.writeString(parcel, 5, response.signInUrl, false);
    SafeParcelWriter.writeString(parcel, 6, response.detail, false);
    SafeParcelWriter.writeString(parcel, 7, response.picasaUser, false);
    SafeParcelWriter.writeString(parcel, 8, response.firstName, false);
    SafeParcelWriter.writeString(parcel, 9, response.lastName, false);
    SafeParcelWriter.writeBoolean(parcel, 10, response.isGPlusServiceAllowed);
    SafeParcelWriter.writeBoolean(parcel, 11, response.isGPlusServiceEnabled);
    SafeParcelWriter.writeBoolean(parcel, 12, response.isEsMobileServiceEnabled);
    SafeParcelWriter.writeBoolean(parcel, 13, response.isBrowserSignInSuggested);
    SafeParcelWriter.writeParcelable(parcel, 14, response.captcha, flags, false);
    SafeParcelWriter.writeTypedList(parcel, 15, response.scopeDetails, false);
    SafeParcelWriter.writeString(parcel, 17, response.ropRevision, false);
    SafeParcelWriter.writeString(parcel, 16, response.ropText, false);
    SafeParcelWriter.writeBoolean(parcel, 19, response.hasTitle);
    SafeParcelWriter.writeBoolean(parcel, 18, response.isTokenCached);
    SafeParcelWriter.writeParcelable(parcel, 21, response.postSignInData, flags, false);
    SafeParcelWriter.writeInt(parcel, 20, response.title);
    SafeParcelWriter.writeLongObject(parcel, 23, response.expirationTimeSecs, false);
    SafeParcelWriter.writeParcelable(parcel, 22, response.account, flags, false);
    SafeParcelWriter.writeStringList(parcel, 25, response.grantedScopes, false);
    SafeParcelWriter.writeBoolean(parcel, 24, response.isTokenSnowballed);
    SafeParcelWriter.writeString(parcel, 26, response.dmStatus, false);
    // Backfills the size into the header opened above. Without it, validateObjectHeader on the
    // reading side could not find the end.
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public TokenResponse createFromParcel(Parcel parcel)
  {
    // Reads the header and returns the absolute position where this object's data ends. The loop
    // below reads only up to that position.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Defaults used for any id missing from the parcel: zero, false or null, except scopeDetails.
    // A parcel carrying only ids 1 and 4, for example, yields that version and token with
    // everything else at these values.
    int version = 0;
    String accountName = null;
    String statusWireCode = null;
    String token = null;
    String signInUrl = null;
    String detail = null;
    String picasaUser = null;
    String firstName = null;
    String lastName = null;
    boolean isGPlusServiceAllowed = false;
    boolean isGPlusServiceEnabled = false;
    boolean isEsMobileServiceEnabled = false;
    boolean isBrowserSignInSuggested = false;
    CaptchaChallenge captcha = null;
    // Defaults to an empty list rather than null, unlike grantedScopes, so a parcel without id 15
    // still gives a non-null scopeDetails.
    ArrayList<ScopeDetail> scopeDetails = new ArrayList<>();
    String ropText = null;
    String ropRevision = null;
    boolean isTokenCached = false;
    boolean hasTitle = false;
    int title = 0;
    PostSignInData postSignInData = null;
    Account account = null;
    Long expirationTimeSecs = null;
    boolean isTokenSnowballed = false;
    ArrayList<String> grantedScopes = null;
    String dmStatus = null;
    while (parcel.dataPosition() < end)
    {
      // Each header packs a field id and a size. getFieldId pulls out the id for dispatch, and the
      // same header is passed on so each reader knows the length.
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default:
        // Ids not listed below are skipped by their declared size, so extra fields do not break
        // parsing.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1:
        version = SafeParcelReader.readInt(parcel, header);
        break;
      case 2:
        accountName = SafeParcelReader.createString(parcel, header);
        break;
      case 3:
        statusWireCode = SafeParcelReader.createString(parcel, header);
        break;
      case 4:
        token = SafeParcelReader.createString(parcel, header);
        break;
      case 5:
        signInUrl = SafeParcelReader.createString(parcel, header);
        break;
      case 6:
        detail = SafeParcelReader.createString(parcel, header);
        break;
      case 7:
        picasaUser = SafeParcelReader.createString(parcel, header);
        break;
      case 8:
        firstName = SafeParcelReader.createString(parcel, header);
        break;
      case 9:
        lastName = SafeParcelReader.createString(parcel, header);
        break;
      case 10:
        isGPlusServiceAllowed = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 11:
        isGPlusServiceEnabled = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 12:
        isEsMobileServiceEnabled = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 13:
        isBrowserSignInSuggested = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 14:
        captcha = SafeParcelReader.createParcelable(parcel, header, CaptchaChallenge.CREATOR);
        break;
      case 15:
        scopeDetails = SafeParcelReader.createTypedList(parcel, header, ScopeDetail.CREATOR);
        break;
      case 16:
        ropText = SafeParcelReader.createString(parcel, header);
        break;
      case 17:
        ropRevision = SafeParcelReader.createString(parcel, header);
        break;
      case 18:
        isTokenCached = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 19:
        hasTitle = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 20:
        title = SafeParcelReader.readInt(parcel, header);
        break;
      case 21:
        postSignInData = SafeParcelReader.createParcelable(parcel, header, PostSignInData.CREATOR);
        break;
      case 22:
        account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
        break;
      case 23:
        expirationTimeSecs = SafeParcelReader.readLongObject(parcel, header);
        break;
      case 24:
        isTokenSnowballed = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 25:
        grantedScopes = SafeParcelReader.createStringList(parcel, header);
        break;
      case 26:
        dmStatus = SafeParcelReader.createString(parcel, header);
        break;
      }
    }
    // After the loop the position must land exactly on end. Going past it means a field's data ran
    // beyond the object's declared size.
    if (parcel.dataPosition() != end)
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    // Passing accountName and account separately lets the constructor build an account from the
    // name when id 22 was absent.
    return new TokenResponse(version, accountName, statusWireCode, token, signInUrl, detail, picasaUser, firstName, lastName, isGPlusServiceAllowed, isGPlusServiceEnabled, isEsMobileServiceEnabled, isBrowserSignInSuggested, captcha, scopeDetails, ropText, ropRevision, isTokenCached, hasTitle, title, postSignInData, account, expirationTimeSecs, isTokenSnowballed, grantedScopes, dmStatus);
  }

  @Override
  public TokenResponse[] newArray(int size)
  {
    return new TokenResponse[size];
  }
}
