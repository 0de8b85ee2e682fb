/*
 * Writes a CaptchaChallenge as a SafeParcel object under ids 1 to 4 and reads it back, with the
 * Bitmap nested as its own parcelable. createFromParcel walks the fields until the object's end
 * and skips unknown ids, while missing fields keep their null or zero defaults.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CaptchaChallengeCreator
  implements Parcelable.Creator<CaptchaChallenge>
{
  static void writeCaptchaChallenge(CaptchaChallenge challenge, Parcel parcel, int flags)
  {
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, challenge.version);
    SafeParcelWriter.writeString(parcel, 2, challenge.statusWireCode, false);
    SafeParcelWriter.writeString(parcel, 3, challenge.token, false);
    // The caller's flags are passed on to the Bitmap's own writeToParcel. A null captcha is left
    // out, so the reader returns null for it.
    SafeParcelWriter.writeParcelable(parcel, 4, challenge.captcha, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
  
  @Override
  public CaptchaChallenge createFromParcel(Parcel parcel)
  {
    int version = 0;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String token = null;
    String statusWireCode = null;
    Bitmap captcha = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1: 
        version = SafeParcelReader.readInt(parcel, header);
        break;
      case 2: 
        statusWireCode = SafeParcelReader.createString(parcel, header);
        break;
      case 3: 
        token = SafeParcelReader.createString(parcel, header);
        break;
      case 4: 
        // Bitmap.CREATOR rebuilds the image from the nested data written by field 4.
        captcha = SafeParcelReader.createParcelable(parcel, header, Bitmap.CREATOR);
      }
    }
    // An end mismatch means a field read ran past the object, so parsing stops with an exception.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    return new CaptchaChallenge(version, statusWireCode, token, captcha);
  }
  
  @Override
  public CaptchaChallenge[] newArray(int size)
  {
    return new CaptchaChallenge[size];
  }
}
