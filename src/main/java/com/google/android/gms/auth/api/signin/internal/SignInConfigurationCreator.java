/*
 * Converts SignInConfiguration to and from SafeParcel form. zza writes seven numbered fields
 * between an object header and its finish. readSignInConfiguration reads fields in any order until
 * the header's end, skips ids it does not know, and passes the collected values to the
 * package-private constructor. createFromParcel and newArray are the untyped Parcelable.Creator
 * entry points and forward to the typed methods.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.EmailSignInConfig;
import com.google.android.gms.auth.api.signin.FacebookSignInConfig;
import com.google.android.gms.auth.api.signin.GoogleSignInConfig;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class SignInConfigurationCreator
  implements Parcelable.Creator
{
  /**
   * Field numbers 1 to 7 are the parcel layout; they must match the cases in readSignInConfiguration, and no number
   * may be reused for a different type.
   */
  static void zza(SignInConfiguration configuration, Parcel parcel, int flags)
  {
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, configuration.versionCode);
    // Field 2 carries the consumer package name, the one value the constructor requires to be
    // non-empty.
    SafeParcelWriter.writeString(parcel, 2, configuration.zziY(), false);
    SafeParcelWriter.writeString(parcel, 3, configuration.getServerClientId(), false);
    // Each nested config is written through its own Parcelable writer with the same flags.
    SafeParcelWriter.writeParcelable(parcel, 4, configuration.zziZ(), flags, false);
    SafeParcelWriter.writeParcelable(parcel, 5, configuration.zzja(), flags, false);
    SafeParcelWriter.writeParcelable(parcel, 6, configuration.zzjb(), flags, false);
    SafeParcelWriter.writeString(parcel, 7, configuration.zzjc(), false);
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
  
  public Object createFromParcel(Parcel parcel)
  {
    return readSignInConfiguration(parcel);
  }
  
  public Object[] newArray(int size)
  {
    return newSignInConfigurationArray(size);
  }
  
  public SignInConfiguration readSignInConfiguration(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Every field starts at its absent value, versionCode 0 and null otherwise; a parcel without
    // field 5 yields a configuration with no Google config, which ConfiguredProviders then leaves
    // out.
    int versionCode = 0;
    String apiKey = null;
    String serverClientId = null;
    EmailSignInConfig emailConfig = null;
    GoogleSignInConfig googleConfig = null;
    FacebookSignInConfig facebookConfig = null;
    String consumerPkgName = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1: 
        versionCode = SafeParcelReader.readInt(parcel, header);
        break;
      case 2: 
        // If field 2 never arrives, consumerPkgName stays null and the constructor's non-empty
        // check rejects it.
        consumerPkgName = SafeParcelReader.createString(parcel, header);
        break;
      case 3: 
        serverClientId = SafeParcelReader.createString(parcel, header);
        break;
      case 4: 
        // Each nested config is built by its own CREATOR, so the type read under an id must match
        // the type zza wrote under it.
        emailConfig = SafeParcelReader.createParcelable(parcel, header, EmailSignInConfig.CREATOR);
        break;
      case 5: 
        googleConfig = SafeParcelReader.createParcelable(parcel, header, GoogleSignInConfig.CREATOR);
        break;
      case 6: 
        facebookConfig = SafeParcelReader.createParcelable(parcel, header, FacebookSignInConfig.CREATOR);
        break;
      case 7: 
        apiKey = SafeParcelReader.createString(parcel, header);
      }
    }
    // end comes from the object header; a field header whose length runs past end pushes the
    // position beyond it, and this throws.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
    }
    // Arguments follow the constructor's order, not the field ids: serverClientId precedes the
    // three configs and apiKey comes last.
    return new SignInConfiguration(versionCode, consumerPkgName, serverClientId, emailConfig, googleConfig, facebookConfig, apiKey);
  }
  
  public SignInConfiguration[] newSignInConfigurationArray(int size)
  {
    // Returns an array of the requested size whose elements are all null.
    return new SignInConfiguration[size];
  }
}
