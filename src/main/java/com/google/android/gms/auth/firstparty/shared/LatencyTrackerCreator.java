/*
 * Serializes LatencyTracker as a SafeParcel object: id 1 is the version, id 2 the name, id 3 the
 * start time as a long, and id 4 an optional parent tracker. Because the parent is read with
 * LatencyTracker.CREATOR, a chain of trackers is rebuilt recursively, one nested object per level.
 */
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class LatencyTrackerCreator
  implements Parcelable.Creator<LatencyTracker>
{
  static void writeLatencyTracker(LatencyTracker tracker, Parcel parcel, int flags)
  {
    int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, tracker.mVersion);
    SafeParcelWriter.writeString(parcel, 2, tracker.mName, false);
    SafeParcelWriter.writeLong(parcel, 3, tracker.startTime);
    // A null parent is omitted, so the root of a chain is written without field 4 and read back
    // with a null parent.
    SafeParcelWriter.writeParcelable(parcel, 4, tracker.parent, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
  
  @Override
  public LatencyTracker createFromParcel(Parcel parcel)
  {
    // Any field absent from the parcel keeps these defaults of null, 0 or 0L.
    LatencyTracker parent = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int version = 0;
    long startTime = 0L;
    String name = null;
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
        name = SafeParcelReader.createString(parcel, header);
        break;
      case 3: 
        startTime = SafeParcelReader.readLong(parcel, header);
        break;
      case 4: 
        parent = SafeParcelReader.createParcelable(parcel, header, LatencyTracker.CREATOR);
      }
    }
    // Fails if any field, the nested parent included, moved the position beyond this object's end.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    return new LatencyTracker(version, name, startTime, parent);
  }
  
  @Override
  public LatencyTracker[] newArray(int size)
  {
    return new LatencyTracker[size];
  }
}
