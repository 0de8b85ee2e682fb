package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;

/**
 * Parcelable configuration for Facebook sign-in: an optional custom sign-in activity Intent and the
 * requested scopes.
 */
public class FacebookSignInConfig implements SafeParcelable {

  /**
   * CREATOR reads with FacebookSignInConfigCreator.readFacebookSignInConfig, which must use the same field ids that
   * FacebookSignInConfigCreator.zza writes.
   */
  public static final Parcelable.Creator<FacebookSignInConfig> CREATOR =
      new FacebookSignInConfigCreator();

  final int versionCode;
  private Intent mIntent;
  // Requested scopes.
  private final ArrayList<String> zzTq;

  /**
   * Constructs an empty {@link FacebookSignInConfig}.
   */
  public FacebookSignInConfig() {
    // Version 1, with no custom Intent and an empty scope list.
    this(1, null, new ArrayList<String>());
  }

  /**
   * Used by FacebookSignInConfigCreator.readFacebookSignInConfig. The scopes list is stored as given, not copied, so it
   * must be non-null because getScopes copies it.
   */
  FacebookSignInConfig(int versionCode, Intent intent, ArrayList<String> scopes) {
    this.versionCode = versionCode;
    this.mIntent = intent;
    this.zzTq = scopes;
  }

  /**
   * Returns the custom Facebook sign-in activity Intent for this {@link FacebookSignInConfig}.
   */
  public Intent getCustomFacebookSignInActivityIntent() {
    return mIntent;
  }

  /**
   * Returns new {@link ArrayList} of scopes.
   */
  public ArrayList<String> getScopes() {
    // This is a copy, so callers cannot change the stored scopes through it.
    return new ArrayList<>(zzTq);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    FacebookSignInConfigCreator.zza(this, out, flags);
  }
}
