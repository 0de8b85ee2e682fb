package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that represents an account that is signed in, and the information associated with that sign
 * in.
 */
public class SignInAccount implements SafeParcelable {

  public static final Parcelable.Creator<SignInAccount> CREATOR =
      new SignInAccountCreator();

  final int versionCode;
  // Email address.
  private String zzTu;
  // Display name.
  private String zzQI;
  // Photo Uri.
  private Uri zzTv;
  // Provider id.
  private String zzTr;
  // Id token.
  private String zzSM;

  /**
   * Parameters follow parcel field ids 1 to 6, not the order of the fields above. The email is
   * passed through Preconditions.checkNotEmpty with the message "Email cannot be empty."
   */
  SignInAccount(int versionCode, String providerId, String idToken, String email,
      String displayName, Uri photoUrl) {
    this.versionCode = versionCode;
    this.zzTu = Preconditions.checkNotEmpty(email, "Email cannot be empty.");
    this.zzQI = displayName;
    this.zzTv = photoUrl;
    this.zzTr = providerId;
    this.zzSM = idToken;
  }

  /**
   * Returns the ID Provider associated with this {@link SignInAccount}.
   */
  public IdProvider getIdProvider() {
    return IdProvider.fromProviderId(zzTr);
  }

  /**
   * Returns the id_token associated with this {@link SignInAccount}.
   */
  public String getIdToken() {
    return zzSM;
  }

  /**
   * Returns the email address associated with this {@link SignInAccount}.
   */
  public String getEmail() {
    return zzTu;
  }

  /**
   * Returns the display name associated with this {@link SignInAccount}.
   */
  public String getDisplayName() {
    return zzQI;
  }

  /**
   * Returns the photo Uri associated with this {@link SignInAccount}.
   */
  public Uri getPhotoUrl() {
    return zzTv;
  }

  /**
   * Returns the provider id as stored in this {@link SignInAccount}.
   */
  String getProviderId(){
    // The raw provider id, written to the parcel as field 2 in place of the IdProvider.
    return zzTr;
  }

  /**
   * Returns a JSON representation of this {@link SignInAccount}.
   */
  public String toJson() {
    return zziU().toString();
  }

  /**
   * Converts an instance of this class into its JSON equivalent.
   */
  private JSONObject zziU() {
    // Email is always written. The other keys appear only when their value is non-null, so readers
    // must treat them as optional.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("email", getEmail());
      if (getDisplayName() != null) {
        jsonObject.put("displayName", getDisplayName());
      }
      if (getPhotoUrl() != null) {
        jsonObject.put("photoUrl", getPhotoUrl().toString());
      }
      if (getIdProvider() != null) {
        // Written only when getIdProvider() is non-null, and taken from that provider rather than
        // from zzTr directly.
        jsonObject.put("providerId", getIdProvider().getProviderId());
      }
      if (getIdToken() != null) {
        // The id token's key is "tokenId", not "idToken".
        jsonObject.put("tokenId", getIdToken());
      }
      return jsonObject;
    } catch (JSONException e) {
      // This shouldn't really happen.
      throw new RuntimeException(e);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    SignInAccountCreator.zza(this, out, flags);
  }
}
