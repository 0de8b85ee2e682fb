/*
 * Moves PersonImpl.ImagesImpl into and out of a Parcel using SafeParcel framing: a version int at
 * id 1, metadata at 2, an ImageReferenceImpl at 3 and a boolean at 4. zza writes a size-prefixed
 * object. readImagesImpl reads the tagged fields back until the header's end and records each id
 * it saw, so the rebuilt object keeps the same present set. The writer's ids and the reader's
 * switch must change together.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class ImagesImplCreator
  implements Parcelable.Creator
{
  static void zza(PersonImpl.ImagesImpl images, Parcel parcel, int flags)
  {
    // The returned start lets finishObjectHeader go back and fill in the body size once all fields
    // are written.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    Set<Integer> presentFields = images.mPresentFields;
    // Only fields recorded as present are written.
    if (presentFields.contains(Integer.valueOf(1))) {
      SafeParcelWriter.writeInt(parcel, 1, images.mVersionCode);
    }
    if (presentFields.contains(Integer.valueOf(2))) {
      SafeParcelWriter.writeParcelable(parcel, 2, images.mMetadata, flags, true);
    }
    if (presentFields.contains(Integer.valueOf(3))) {
      // The nested reference writes itself with the same flags and is read back through
      // ImageReferenceImpl.CREATOR at the same id.
      SafeParcelWriter.writeParcelable(parcel, 3, images.zzbkc, flags, true);
    }
    if (presentFields.contains(Integer.valueOf(4))) {
      SafeParcelWriter.writeBoolean(parcel, 4, images.zzbkd);
    }
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
  
  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return readImagesImpl(parcel);
  }
  
  @Override
  public Object[] newArray(int size)
  {
    return newImagesImplArray(size);
  }
  
  /**
   * Fields not present keep 0, null or false. For example, a parcel carrying only ids 1 and 3
   * gives the set {1, 3}, null metadata and a false boolean.
   */
  public PersonImpl.ImagesImpl readImagesImpl(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Set<Integer> fields = new HashSet<Integer>();
    int versionCode = 0;
    PersonImpl.MetadataImpl metadata = null;
    ImageReferenceImpl imageReference = null;
    boolean isDefault = false;
    // Each pass consumes one field header and its body, so the loop stops once the position
    // reaches or passes end.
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
        metadata = SafeParcelReader.createParcelable(parcel, header, PersonImpl.MetadataImpl.CREATOR);
        fields.add(Integer.valueOf(2));
        break;
      case 3:
        imageReference = SafeParcelReader.createParcelable(parcel, header, ImageReferenceImpl.CREATOR);
        fields.add(Integer.valueOf(3));
        break;
      case 4:
        isDefault = SafeParcelReader.readBoolean(parcel, header);
        fields.add(Integer.valueOf(4));
        break;
      default:
        // Unknown field ids are skipped.
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      }
    }
    // A position beyond end means a field body claimed more bytes than the object holds, and the
    // read is rejected rather than returning a partial object.
    if (parcel.dataPosition() != end) {
      throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
    }
    return new PersonImpl.ImagesImpl(fields, versionCode, metadata, imageReference, isDefault);
  }
  
  public PersonImpl.ImagesImpl[] newImagesImplArray(int size)
  {
    return new PersonImpl.ImagesImpl[size];
  }
}
