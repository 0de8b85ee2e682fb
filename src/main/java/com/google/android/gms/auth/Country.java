/*
 * Parcelable pair of a country name and code plus a version number. CountryCreator writes it field
 * by field and rebuilds it through the package constructor. The public constructor sets version 1
 * and leaves name and code null.
 */
package com.google.android.gms.auth;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class Country
  implements SafeParcelable
{
  public static final CountryCreator CREATOR = new CountryCreator();
  public String mCode;
  public String mName;
  final int mVersionCode;
  
  public Country()
  {
    this.mVersionCode = 1;
  }
  
  Country(int versionCode, String name, String code)
  {
    this.mVersionCode = versionCode;
    this.mName = name;
    this.mCode = code;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel out, int flags)
  {
    CountryCreator.writeCountry(this, out, flags);
  }
}
