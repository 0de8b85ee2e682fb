/*
 * Converts AccountCredentials to and from the SafeParcel layout of an Android Parcel, giving ids 1
 * to 9 to the version, the browser-auth flag and seven strings. The writer and the reader must
 * keep the same id for each value, or values land in the wrong fields.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AccountCredentialsCreator
  implements Parcelable.Creator<AccountCredentials>
{
  /**
   * finishObjectHeader needs the position returned by beginObjectHeader to record the object's
   * size, and this method does not use flags for any field.
   */
  static void writeAccountCredentials(AccountCredentials credentials, Parcel parcel, int flags)
  {
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, credentials.version);
    SafeParcelWriter.writeBoolean(parcel, 2, credentials.browserAuthRequired);
    // With the last argument false, a null string is not written at all, and the reader keeps its
    // default for that id. For example, a null account type at id 9 reads back as the fallback
    // that createFromParcel sets.
    SafeParcelWriter.writeString(parcel, 3, credentials.accountName, false);
    SafeParcelWriter.writeString(parcel, 4, credentials.longLivedLoginToken, false);
    SafeParcelWriter.writeString(parcel, 5, credentials.authCode, false);
    SafeParcelWriter.writeString(parcel, 6, credentials.redirectUri, false);
    SafeParcelWriter.writeString(parcel, 7, credentials.scopeData, false);
    SafeParcelWriter.writeString(parcel, 8, credentials.accountId, false);
    SafeParcelWriter.writeString(parcel, 9, credentials.mAccountType, false);
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
  
  @Override
  public AccountCredentials createFromParcel(Parcel parcel)
  {
    // end marks the first position after this object, so the loop never reads past it into the
    // data that follows.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int version = 0;
    boolean browserAuthRequired = false;
    // Account type falls back to Google accounts when the field is absent
    String accountType = "com.google";
    String accountId = null;
    String scopeData = null;
    String redirectUri = null;
    String authCode = null;
    String longLivedLoginToken = null;
    String accountName = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default: 
        // Unknown ids are skipped by their recorded size, so a writer that adds extra fields still
        // parses.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1: 
        version = SafeParcelReader.readInt(parcel, header);
        break;
      case 2: 
        browserAuthRequired = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 3: 
        accountName = SafeParcelReader.createString(parcel, header);
        break;
      case 4: 
        longLivedLoginToken = SafeParcelReader.createString(parcel, header);
        break;
      case 5: 
        authCode = SafeParcelReader.createString(parcel, header);
        break;
      case 6: 
        redirectUri = SafeParcelReader.createString(parcel, header);
        break;
      case 7: 
        scopeData = SafeParcelReader.createString(parcel, header);
        break;
      case 8: 
        accountId = SafeParcelReader.createString(parcel, header);
        break;
      case 9: 
        accountType = SafeParcelReader.createString(parcel, header);
      }
    }
    // Landing anywhere but end means a field read consumed more bytes than the object declared.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    return new AccountCredentials(version, browserAuthRequired, accountName, longLivedLoginToken, authCode, redirectUri, scopeData, accountId, accountType);
  }
  
  @Override
  public AccountCredentials[] newArray(int size)
  {
    return new AccountCredentials[size];
  }
}
