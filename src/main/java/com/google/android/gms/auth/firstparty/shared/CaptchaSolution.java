/*
 * Carries the answer to a captcha along with its token and a version, and hands parcel encoding to
 * CaptchaSolutionCreator. That creator's instance is exposed as CREATOR for reading the object
 * back.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class CaptchaSolution
  implements SafeParcelable
{
  public static final CaptchaSolutionCreator CREATOR = new CaptchaSolutionCreator();
  String answer;
  final int version;
  String token;
  
  CaptchaSolution(int version, String token, String answer)
  {
    this.version = version;
    this.token = token;
    this.answer = answer;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    CaptchaSolutionCreator.writeCaptchaSolution(this, dest, flags);
  }
}
