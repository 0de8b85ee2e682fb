/*
 * Encodes and decodes PersonImpl.TaglinesImpl in the safe-parcel layout, with fields 1 to 3 inside
 * a size-prefixed block. The Creator methods delegate to typed helpers, and writeToParcel mirrors
 * readTaglinesImpl field by field. The presentFields set built during reading is handed to the
 * object and consulted during writing, so only ids that actually appeared are serialized again.
 */
package com.google.android.gms.people.identity.internal.models;

public class TaglinesImplCreator implements android.os.Parcelable.Creator {
  
  @Override
  public Object createFromParcel(android.os.Parcel parcel) {
    // Result is always a PersonImpl.TaglinesImpl, typed as Object for the raw interface.
    return readTaglinesImpl(parcel);
  }
  
  @Override
  public Object[] newArray(int size) {
    // Returns a null-filled array of the requested length.
    return createTaglinesImplArray(size);
  }
  
  public PersonImpl.TaglinesImpl readTaglinesImpl(android.os.Parcel parcel) {
    // end position of this object in the parcel
    int object_end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // ids of the fields found, so that only these are written back
    java.util.Set<Integer> present_fields = new java.util.HashSet<Integer>();
    // Missing ids keep these defaults; only ids 1 and 3 present yields null metadata and a set of
    // {1, 3}.
    int mVersionCode = 0;
    com.google.android.gms.people.identity.internal.models.PersonImpl.MetadataImpl metadata = null;
    java.lang.String mValue = null;
    
    while (parcel.dataPosition() < object_end) {
      int field_header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
      // Fields are matched by id, so order is free; a repeated id keeps its last value.
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(field_header)) {
        case 1: {
          mVersionCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, field_header);
          present_fields.add(1);
          break;
        }
        case 2: {
          // The nested block is parsed by the metadata CREATOR within this field's declared size.
          metadata = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, field_header, com.google.android.gms.people.identity.internal.models.PersonImpl.MetadataImpl.CREATOR);
          present_fields.add(2);
          break;
        }
        case 3: {
          mValue = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, field_header);
          present_fields.add(3);
          break;
        }
        default: {
          // skip fields this version does not know
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, field_header);
        }
      }
    }
    // Ending past object_end means some field read beyond the block, so the read fails here.
    if (parcel.dataPosition() != object_end) {
      throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException(
          "Overread allowed size end=" + object_end, parcel);
    }
    return new com.google.android.gms.people.identity.internal.models.PersonImpl.TaglinesImpl(
        present_fields,
        mVersionCode,
        metadata,
        mValue);
  }
  
  public PersonImpl.TaglinesImpl[] createTaglinesImplArray(int size) {
    return new PersonImpl.TaglinesImpl[size];
  }
  
  static void writeToParcel(
      com.google.android.gms.people.identity.internal.models.PersonImpl.TaglinesImpl object,
      android.os.Parcel parcel,
      int flags) {
    int object_header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    // The set read earlier decides which ids are written back; nothing outside it reaches the
    // parcel.
    java.util.Set<Integer> present_fields = object.presentFields;
    if (present_fields.contains(1)) {
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, object.mVersionCode);
    }
    if (present_fields.contains(2)) {
      // flags pass to the nested write, and true still records the id when metadata is null.
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(
          parcel, 2, object.metadata, flags, true);
    }
    if (present_fields.contains(3)) {
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, object.mValue, true);
    }
    // writes the object's size into its header
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, object_header);
  }
}
