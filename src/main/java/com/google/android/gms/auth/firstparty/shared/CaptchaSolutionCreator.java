/*
 * Converts CaptchaSolution to and from a SafeParcel layout, with the version at id 1, the token at
 * id 2 and the answer at id 3. Unknown ids are skipped on reading, and absent strings stay null.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CaptchaSolutionCreator
  implements Parcelable.Creator<CaptchaSolution>
{
  static void writeCaptchaSolution(CaptchaSolution solution, Parcel parcel, int flags)
  {
    // The flags parameter is reused to hold the header position, so the caller's flags value is no
    // longer available below. finishObjectHeader needs this exact position to record the object's
    // size.
    flags = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, solution.version);
    SafeParcelWriter.writeString(parcel, 2, solution.token, false);
    SafeParcelWriter.writeString(parcel, 3, solution.answer, false);
    SafeParcelWriter.finishObjectHeader(parcel, flags);
  }
  
  @Override
  public CaptchaSolution createFromParcel(Parcel parcel)
  {
    int version = 0;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String answer = null;
    String token = null;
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
        token = SafeParcelReader.createString(parcel, header);
        break;
      case 3: 
        answer = SafeParcelReader.createString(parcel, header);
      }
    }
    // Reaching a position other than end means a field was over-read, which is reported as a
    // ParseException.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    return new CaptchaSolution(version, token, answer);
  }
  
  @Override
  public CaptchaSolution[] newArray(int size)
  {
    return new CaptchaSolution[size];
  }
}
