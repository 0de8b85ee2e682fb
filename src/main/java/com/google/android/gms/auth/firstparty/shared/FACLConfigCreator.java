/*
 * Encodes FACLConfig into a Parcel as SafeParcel fields and decodes it back: id 1 is the version,
 * id 3 is the visibleEdges string, and ids 2 and 4 to 7 are the booleans. Both directions must use
 * the same id for each field. The reader loops over field headers until the object's end, so field
 * order in the parcel does not matter. An absent boolean reads as false and an absent string as
 * null.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class FACLConfigCreator
  implements Parcelable.Creator<FACLConfig>
{
  static void writeFACLConfig(FACLConfig config, Parcel parcel, int flags)
  {
    // finishObjectHeader requires the returned header position to back-fill the total size once
    // every field is written.
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, config.version);
    SafeParcelWriter.writeBoolean(parcel, 2, config.isAllCirclesVisible);
    SafeParcelWriter.writeString(parcel, 3, config.visibleEdges, false);
    SafeParcelWriter.writeBoolean(parcel, 4, config.isAllContactsVisible);
    SafeParcelWriter.writeBoolean(parcel, 5, config.showCircles);
    SafeParcelWriter.writeBoolean(parcel, 6, config.showContacts);
    SafeParcelWriter.writeBoolean(parcel, 7, config.hasShowCircles);
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
  
  @Override
  public FACLConfig createFromParcel(Parcel parcel)
  {
    boolean hasShowCircles = false;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int version = 0;
    boolean showContacts = false;
    String visibleEdges = null;
    boolean showCircles = false;
    boolean isAllContactsVisible = false;
    boolean isAllCirclesVisible = false;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default: 
        // Skipping unknown ids keeps parsing working when the writer added fields this reader
        // lacks.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1: 
        version = SafeParcelReader.readInt(parcel, header);
        break;
      case 2: 
        isAllCirclesVisible = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 3: 
        visibleEdges = SafeParcelReader.createString(parcel, header);
        break;
      case 4: 
        isAllContactsVisible = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 5: 
        showCircles = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 6: 
        showContacts = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 7: 
        hasShowCircles = SafeParcelReader.readBoolean(parcel, header);
      }
    }
    // A mismatch here means decoding ran past the declared end of the object.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    return new FACLConfig(version, isAllCirclesVisible, visibleEdges, isAllContactsVisible, showCircles, showContacts, hasShowCircles);
  }
  
  @Override
  public FACLConfig[] newArray(int size)
  {
    return new FACLConfig[size];
  }
}
