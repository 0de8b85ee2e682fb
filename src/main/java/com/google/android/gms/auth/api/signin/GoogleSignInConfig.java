package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;

/**
 * Parcelable configuration for Google sign-in holding the requested scopes.
 */
public class GoogleSignInConfig implements SafeParcelable {

  public static final Parcelable.Creator<GoogleSignInConfig> CREATOR = new GoogleSignInConfigCreator();

  final int versionCode;
  // Requested scopes.
  private final ArrayList<Scope> zzTq;

  /**
   * Constructs an empty {@link GoogleSignInConfig}.
   */
  public GoogleSignInConfig() {
    // Version 1 with an empty scope list.
    this(1, new ArrayList<Scope>());
  }

  /**
   * Used by GoogleSignInConfigCreator.readGoogleSignInConfig. The scopes list is stored as given and must be non-null,
   * since getScopes copies it.
   */
  GoogleSignInConfig(int versionCode, ArrayList<Scope> scopes) {
    this.versionCode = versionCode;
    this.zzTq = scopes;
  }

  public ArrayList<Scope> getScopes() {
    // Changes to the returned copy do not reach this config.
    return new ArrayList<>(zzTq);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    GoogleSignInConfigCreator.zza(this, out, flags);
  }
}
