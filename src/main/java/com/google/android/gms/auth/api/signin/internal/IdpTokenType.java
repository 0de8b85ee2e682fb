/*
 * Parcelable value wrapping a non-empty token-type string, with two shared constants for access
 * tokens and ID tokens. Equality and hashing use only that string and ignore versionCode. Writing
 * to a Parcel is delegated to IdpTokenTypeCreator, whose reader rebuilds instances through the
 * package-private constructor.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public final class IdpTokenType
  implements SafeParcelable
{
  public static final Parcelable.Creator<IdpTokenType> CREATOR = new IdpTokenTypeCreator();
  public static final IdpTokenType zzTx;
  public static final IdpTokenType zzTy;
  final int versionCode;
  private final String zzTz;
  
  static
  {
    zzTx = new IdpTokenType("accessToken");
    zzTy = new IdpTokenType("idToken");
  }
  
  IdpTokenType(int versionCode, String tokenType)
  {
    this.versionCode = versionCode;
    // An empty string is rejected here, including a null one read back from a parcel that lacked
    // field 2.
    this.zzTz = Preconditions.checkNotEmpty(tokenType);
  }
  
  private IdpTokenType(String tokenType)
  {
    // Instances built through this constructor, such as the two constants, carry versionCode 1.
    this(1, tokenType);
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public boolean equals(Object obj)
  {
    if (obj != null)
    {
      boolean result = false;
      try
      {
        // A non-IdpTokenType argument fails the cast and gives false; two instances with the same
        // string but different versionCode are equal.
        boolean equal = this.zzTz.equals(((IdpTokenType)obj).zziV());
        result = equal;
      }
      catch (ClassCastException e)
      {
        return false;
      }
      return result;
    }
    return false;
  }
  
  public String zziV()
  {
    return this.zzTz;
  }
  
  public int hashCode()
  {
    // Hashes the string alone, so it agrees with equals.
    return this.zzTz.hashCode();
  }
  
  public void writeToParcel(Parcel out, int flags)
  {
    IdpTokenTypeCreator.zza(this, out, flags);
  }
}
