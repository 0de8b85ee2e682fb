/*
 * Holds one captcha round: a version, a status wire code, a token and the captcha image as a
 * Bitmap. Parcel encoding is delegated to CaptchaChallengeCreator, whose instance CREATOR also
 * reads it back.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.graphics.Bitmap;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class CaptchaChallenge
  implements SafeParcelable
{
  public static final CaptchaChallengeCreator CREATOR = new CaptchaChallengeCreator();
  Bitmap captcha;
  final int version;
  String statusWireCode;
  String token;
  
  CaptchaChallenge(int version, String statusWireCode, String token, Bitmap captcha)
  {
    this.version = version;
    this.statusWireCode = statusWireCode;
    this.token = token;
    this.captcha = captcha;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
    CaptchaChallengeCreator.writeCaptchaChallenge(this, dest, flags);
  }
}
