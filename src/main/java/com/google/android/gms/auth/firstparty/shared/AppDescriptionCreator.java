/*
 * Serializes AppDescription into a Parcel and rebuilds it, storing the version, the calling uid,
 * three strings and the setup-wizard flag under ids 1 to 6. The writer and the reader must agree
 * on every id, and fields missing from the parcel come back as 0, false or null.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AppDescriptionCreator
  implements Parcelable.Creator<AppDescription>
{
  static void writeAppDescription(AppDescription description, Parcel parcel, int flags)
  {
    // beginObjectHeader reserves the object header and returns its position. finishObjectHeader
    // must receive that same value so it can write the size of everything in between.
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, description.version);
    SafeParcelWriter.writeInt(parcel, 2, description.callingUid);
    SafeParcelWriter.writeString(parcel, 3, description.callingPackage, false);
    SafeParcelWriter.writeString(parcel, 4, description.sessionId, false);
    SafeParcelWriter.writeString(parcel, 5, description.sessionSignature, false);
    SafeParcelWriter.writeBoolean(parcel, 6, description.setupWizardInProgress);
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
  
  @Override
  public AppDescription createFromParcel(Parcel parcel)
  {
    boolean setupWizardInProgress = false;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int callingUid = 0;
    int version = 0;
    String sessionSignature = null;
    String sessionId = null;
    String callingPackage = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default: 
        // Unknown ids are skipped, so data from a writer with more fields still reads.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1: 
        version = SafeParcelReader.readInt(parcel, header);
        break;
      case 2: 
        callingUid = SafeParcelReader.readInt(parcel, header);
        break;
      case 3: 
        callingPackage = SafeParcelReader.createString(parcel, header);
        break;
      case 4: 
        sessionId = SafeParcelReader.createString(parcel, header);
        break;
      case 5: 
        sessionSignature = SafeParcelReader.createString(parcel, header);
        break;
      case 6: 
        setupWizardInProgress = SafeParcelReader.readBoolean(parcel, header);
      }
    }
    // Fails when parsing moved beyond the object's declared end, instead of returning an object
    // built from misaligned data.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    return new AppDescription(version, callingUid, callingPackage, sessionId, sessionSignature, setupWizardInProgress);
  }
  
  @Override
  public AppDescription[] newArray(int size)
  {
    return new AppDescription[size];
  }
}
