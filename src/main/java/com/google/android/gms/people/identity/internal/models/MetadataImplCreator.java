/*
 * Writes a PersonImpl.MetadataImpl into a SafeParcel and reads it back. zza emits up to ten
 * fields, each only when its id is in mPresentFields: two ints (ids 1 and 10), four strings (ids 2
 * to 5) and four booleans (ids 6 to 9). These are framed by an object header that records their
 * size. readMetadataImpl reads fields up to that size, collects the ids it met, and passes them
 * with the values to the constructor.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class MetadataImplCreator
  implements Parcelable.Creator
{
  static void zza(PersonImpl.MetadataImpl metadata, Parcel parcel, int flags)
  {
    // start is the header position. finishObjectHeader needs it back after the last write to fill
    // in the object's size, so new fields go before that call.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    Set<Integer> presentFields = metadata.mPresentFields;
    // Only fields recorded as present are written.
    if (presentFields.contains(Integer.valueOf(1))) {
      SafeParcelWriter.writeInt(parcel, 1, metadata.mVersionCode);
    }
    if (presentFields.contains(Integer.valueOf(2))) {
      SafeParcelWriter.writeString(parcel, 2, metadata.zzbio, true);
    }
    if (presentFields.contains(Integer.valueOf(3))) {
      SafeParcelWriter.writeString(parcel, 3, metadata.zzbip, true);
    }
    if (presentFields.contains(Integer.valueOf(4))) {
      SafeParcelWriter.writeString(parcel, 4, metadata.zzbiq, true);
    }
    if (presentFields.contains(Integer.valueOf(5))) {
      SafeParcelWriter.writeString(parcel, 5, metadata.zzbit, true);
    }
    if (presentFields.contains(Integer.valueOf(6))) {
      SafeParcelWriter.writeBoolean(parcel, 6, metadata.zzbir);
    }
    if (presentFields.contains(Integer.valueOf(7))) {
      SafeParcelWriter.writeBoolean(parcel, 7, metadata.zzbgz);
    }
    if (presentFields.contains(Integer.valueOf(8))) {
      SafeParcelWriter.writeBoolean(parcel, 8, metadata.zzbis);
    }
    if (presentFields.contains(Integer.valueOf(9))) {
      SafeParcelWriter.writeBoolean(parcel, 9, metadata.zzbiu);
    }
    if (presentFields.contains(Integer.valueOf(10))) {
      SafeParcelWriter.writeInt(parcel, 10, metadata.zzbke);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
  
  /**
   * Parcelable entry point; it delegates to the typed readMetadataImpl.
   */
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return readMetadataImpl(parcel);
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return newMetadataImplArray(size);
  }
  
  public PersonImpl.MetadataImpl readMetadataImpl(Parcel parcel)
  {
    // end is the position just past this object's data, taken from the header read here.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Set<Integer> fields = new HashSet<Integer>();
    // Locals keep their defaults (0, null, false) for ids the parcel lacks, and those ids stay out
    // of fields.
    int versionCode = 0;
    String container = null;
    String containerContactId = null;
    String containerId = null;
    String visibility = null;
    boolean edgeKey = false;
    boolean primary = false;
    boolean verified = false;
    boolean writeable = false;
    int rawContactId = 0;
    // Each pass handles one field: its header gives the id and size, and the matching read moves
    // the position past it.
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      case 1:
        versionCode = SafeParcelReader.readInt(parcel, header);
        fields.add(Integer.valueOf(1));
        break;
      case 2:
        container = SafeParcelReader.createString(parcel, header);
        fields.add(Integer.valueOf(2));
        break;
      case 3:
        containerContactId = SafeParcelReader.createString(parcel, header);
        fields.add(Integer.valueOf(3));
        break;
      case 4:
        containerId = SafeParcelReader.createString(parcel, header);
        fields.add(Integer.valueOf(4));
        break;
      case 5:
        visibility = SafeParcelReader.createString(parcel, header);
        fields.add(Integer.valueOf(5));
        break;
      case 6:
        edgeKey = SafeParcelReader.readBoolean(parcel, header);
        fields.add(Integer.valueOf(6));
        break;
      case 7:
        primary = SafeParcelReader.readBoolean(parcel, header);
        fields.add(Integer.valueOf(7));
        break;
      case 8:
        verified = SafeParcelReader.readBoolean(parcel, header);
        fields.add(Integer.valueOf(8));
        break;
      case 9:
        writeable = SafeParcelReader.readBoolean(parcel, header);
        fields.add(Integer.valueOf(9));
        break;
      case 10:
        rawContactId = SafeParcelReader.readInt(parcel, header);
        fields.add(Integer.valueOf(10));
        break;
      default:
        // Unknown field ids are skipped.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      }
    }
    // The position has to reach end exactly. A read that ran past it, for example end 80 and
    // position 84, throws OverreadException and no object is returned.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
    }
    // Example: ids 1, 2 and 7 in the parcel give fields {1, 2, 7}, with container and primary
    // taken from the parcel and rawContactId left at 0.
    return new PersonImpl.MetadataImpl(fields, versionCode, container, containerContactId, containerId, visibility, edgeKey, primary, verified, writeable, rawContactId);
  }
  
  /**
   * Backs newArray; slots start null.
   */
  public PersonImpl.MetadataImpl[] newMetadataImplArray(int size)
  {
    return new PersonImpl.MetadataImpl[size];
  }
}
