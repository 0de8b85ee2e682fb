/*
 * Encodes VerifyPinRequest as a SafeParcel carrying a version, an account name, a pin, an Account
 * and the calling package name, and decodes it again. Ids 1 to 5 are shared by the writer and the
 * reader. The reader collects values into locals and hands them to the request's five-argument
 * constructor.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class VerifyPinRequestCreator
  implements Parcelable.Creator<VerifyPinRequest>
{
  /**
   * Writes the request's fields in id order. Null strings and a null account produce no field.
   */
  static void writeVerifyPinRequestFields(VerifyPinRequest request, Parcel parcel, int flags)
  {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, request.version);
    SafeParcelWriter.writeString(parcel, 2, request.accountName, false);
    SafeParcelWriter.writeString(parcel, 3, request.pin, false);
    // The Account is nested as its own parcelable, with flags passed through to its writeToParcel.
    SafeParcelWriter.writeParcelable(parcel, 4, request.account, flags, false);
    SafeParcelWriter.writeString(parcel, 5, request.callingPackageName, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public VerifyPinRequest createFromParcel(Parcel parcel)
  {
    String callingPackageName = null;
    Account account = null;
    // Gives the end offset of this object. Everything between here and there is a sequence of
    // tagged fields.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int version = 0;
    String pin = null;
    String accountName = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default:
        // Ids other than 1 to 5 are passed over using their size, leaving the locals unchanged.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1:
        version = SafeParcelReader.readInt(parcel, header);
        break;
      case 2:
        accountName = SafeParcelReader.createString(parcel, header);
        break;
      case 3:
        pin = SafeParcelReader.createString(parcel, header);
        break;
      case 4:
        account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
        break;
      case 5:
        callingPackageName = SafeParcelReader.createString(parcel, header);
        break;
      }
    }
    // A final position other than end means a field overran the object's size, and the parse is
    // rejected.
    if (parcel.dataPosition() != end)
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    // Arguments follow the constructor's parameter order, which differs from the order the locals
    // are declared in.
    return new VerifyPinRequest(version, accountName, pin, account, callingPackageName);
  }

  @Override
  public VerifyPinRequest[] newArray(int size)
  {
    return new VerifyPinRequest[size];
  }
}
