/*
 * Moves PersonImpl.InstantMessagingImpl into and out of a Parcel using SafeParcel framing. The
 * version sits at id 1, metadata at 2 and five strings at 3 to 7. zza writes a size-prefixed
 * object of the present fields. readInstantMessagingImpl reads tagged fields until the header's
 * end, keeps the ids it met and builds the object from them. The two methods share only the id
 * numbering, which has to stay identical on both sides.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class InstantMessagingImplCreator
  implements Parcelable.Creator
{
  static void zza(PersonImpl.InstantMessagingImpl instantMessaging, Parcel parcel, int flags)
  {
    // start is the size slot's position, which finishObjectHeader later fills once the body length
    // is known.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    Set<Integer> presentFields = instantMessaging.mPresentFields;
    // Only fields recorded as present are written.
    if (presentFields.contains(Integer.valueOf(1))) {
      SafeParcelWriter.writeInt(parcel, 1, instantMessaging.mVersionCode);
    }
    if (presentFields.contains(Integer.valueOf(2))) {
      // The metadata is written with the caller's flags and read back through
      // PersonImpl.MetadataImpl.CREATOR.
      SafeParcelWriter.writeParcelable(parcel, 2, instantMessaging.mMetadata, flags, true);
    }
    if (presentFields.contains(Integer.valueOf(3))) {
      // With true, a null string is still written as a field, so its id stays in the reader's set
      // and its value returns as null.
      SafeParcelWriter.writeString(parcel, 3, instantMessaging.zzbji, true);
    }
    if (presentFields.contains(Integer.valueOf(4))) {
      SafeParcelWriter.writeString(parcel, 4, instantMessaging.zzbjb, true);
    }
    if (presentFields.contains(Integer.valueOf(5))) {
      SafeParcelWriter.writeString(parcel, 5, instantMessaging.zzbjj, true);
    }
    if (presentFields.contains(Integer.valueOf(6))) {
      SafeParcelWriter.writeString(parcel, 6, instantMessaging.zzFY, true);
    }
    if (presentFields.contains(Integer.valueOf(7))) {
      SafeParcelWriter.writeString(parcel, 7, instantMessaging.mValue, true);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return readInstantMessagingImpl(parcel);
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return newInstantMessagingImplArray(size);
  }
  
  /**
   * Absent ids leave their local at 0 or null. For instance, ids {1, 5, 7} give null metadata,
   * formattedProtocol, formattedType and type, with the set {1, 5, 7}.
   */
  public PersonImpl.InstantMessagingImpl readInstantMessagingImpl(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Set<Integer> fields = new HashSet<Integer>();
    int versionCode = 0;
    PersonImpl.MetadataImpl metadata = null;
    String formattedProtocol = null;
    String formattedType = null;
    String protocol = null;
    String type = null;
    String value = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      // A repeated id replaces the earlier value; the set holds the id once.
      switch (SafeParcelReader.getFieldId(header))
      {
      case 1:
        versionCode = SafeParcelReader.readInt(parcel, header);
        fields.add(Integer.valueOf(1));
        break;
      case 2:
        metadata = SafeParcelReader.createParcelable(parcel, header, PersonImpl.MetadataImpl.CREATOR);
        fields.add(Integer.valueOf(2));
        break;
      case 3:
        formattedProtocol = SafeParcelReader.createString(parcel, header);
        fields.add(Integer.valueOf(3));
        break;
      case 4:
        formattedType = SafeParcelReader.createString(parcel, header);
        fields.add(Integer.valueOf(4));
        break;
      case 5:
        protocol = SafeParcelReader.createString(parcel, header);
        fields.add(Integer.valueOf(5));
        break;
      case 6:
        type = SafeParcelReader.createString(parcel, header);
        fields.add(Integer.valueOf(6));
        break;
      case 7:
        value = SafeParcelReader.createString(parcel, header);
        fields.add(Integer.valueOf(7));
        break;
      default:
        // Unknown field ids are skipped.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      }
    }
    // Ending past end means a field claimed more bytes than the object holds, so the read is
    // refused.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
    }
    // The constructor expects the values in id order 2 to 7 after versionCode, so a swapped
    // argument would exchange two strings with no error.
    return new PersonImpl.InstantMessagingImpl(fields, versionCode, metadata, formattedProtocol, formattedType, protocol, type, value);
  }
  
  public PersonImpl.InstantMessagingImpl[] newInstantMessagingImplArray(int size)
  {
    return new PersonImpl.InstantMessagingImpl[size];
  }
}
