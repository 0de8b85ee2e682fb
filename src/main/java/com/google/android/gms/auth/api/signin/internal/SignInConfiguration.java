package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.EmailSignInConfig;
import com.google.android.gms.auth.api.signin.FacebookSignInConfig;
import com.google.android.gms.auth.api.signin.GoogleSignInConfig;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Only the consumer package name goes through the Preconditions check; the server client id, the three
 * provider configs and the API key may each be null.
 */
public final class SignInConfiguration
  implements SafeParcelable
{
  public static final Parcelable.Creator<SignInConfiguration> CREATOR = new SignInConfigurationCreator();
  private String zzTL;
  private final String zzTG;
  private EmailSignInConfig zzTI;
  private FacebookSignInConfig zzTK;
  private GoogleSignInConfig zzTJ;
  private String zzTH;
  final int versionCode;
  
  /**
   * A null Google or Facebook config leaves that provider out when ConfiguredProviders builds the
   * provider list.
   */
  SignInConfiguration(int versionCode, String consumerPkgName, String serverClientId, EmailSignInConfig emailConfig, GoogleSignInConfig googleConfig, FacebookSignInConfig facebookConfig, String apiKey)
  {
    this.versionCode = versionCode;
    this.zzTG = Preconditions.checkNotEmpty(consumerPkgName);
    this.zzTH = serverClientId;
    this.zzTI = emailConfig;
    this.zzTJ = googleConfig;
    this.zzTK = facebookConfig;
    this.zzTL = apiKey;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public String zzjc()
  {
    return this.zzTL;
  }
  
  public String zziY()
  {
    return this.zzTG;
  }
  
  public EmailSignInConfig zziZ()
  {
    return this.zzTI;
  }
  
  public FacebookSignInConfig zzjb()
  {
    return this.zzTK;
  }
  
  public GoogleSignInConfig zzja()
  {
    return this.zzTJ;
  }
  
  public String getServerClientId()
  {
    return this.zzTH;
  }
  
  /**
   * Field numbers and order are set by SignInConfigurationCreator, which must stay in step with its
   * reader.
   */
  public void writeToParcel(Parcel out, int flags)
  {
    SignInConfigurationCreator.zza(this, out, flags);
  }
}
