/*
 * Reads and writes PersonImpl.SkillsImpl as a safe-parcel block containing up to three fields
 * keyed by id. Reading walks the block field by field until its declared end, records which ids it
 * saw, and builds the object from them. Writing emits only the ids stored in the object's
 * presentFields, then closes the block by recording its size, so the two methods agree on which
 * fields exist.
 */
package com.google.android.gms.people.identity.internal.models;

public class SkillsImplCreator implements android.os.Parcelable.Creator {
  
  @Override
  public Object createFromParcel(android.os.Parcel parcel) {
    // Always yields a PersonImpl.SkillsImpl, typed as Object for the raw interface.
    return readSkillsImpl(parcel);
  }
  
  @Override
  public Object[] newArray(int size) {
    // The array is empty of elements: every slot is null.
    return createSkillsImplArray(size);
  }
  
  public PersonImpl.SkillsImpl readSkillsImpl(android.os.Parcel parcel) {
    // end position of this object in the parcel
    int object_end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // ids of the fields found, so that only these are written back
    java.util.Set<Integer> present_fields = new java.util.HashSet<Integer>();
    // Absent ids leave these defaults; with only id 2 present, version code is 0, mValue is null
    // and the set is {2}.
    int mVersionCode = 0;
    com.google.android.gms.people.identity.internal.models.PersonImpl.MetadataImpl metadata = null;
    java.lang.String mValue = null;
    
    while (parcel.dataPosition() < object_end) {
      int field_header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
      // Dispatch by id lets fields come in any order; if an id repeats, the later value replaces
      // the earlier one.
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(field_header)) {
        case 1: {
          mVersionCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, field_header);
          present_fields.add(1);
          break;
        }
        case 2: {
          // Uses the metadata type's CREATOR for the nested block, limited to this field's size.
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
    // The position can end past object_end only if a field read overran the block, which is
    // reported instead of returning data read from the wrong offset.
    if (parcel.dataPosition() != object_end) {
      throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException(
          "Overread allowed size end=" + object_end, parcel);
    }
    return new com.google.android.gms.people.identity.internal.models.PersonImpl.SkillsImpl(
        present_fields,
        mVersionCode,
        metadata,
        mValue);
  }
  
  public PersonImpl.SkillsImpl[] createSkillsImplArray(int size) {
    return new PersonImpl.SkillsImpl[size];
  }
  
  static void writeToParcel(
      com.google.android.gms.people.identity.internal.models.PersonImpl.SkillsImpl object,
      android.os.Parcel parcel,
      int flags) {
    int object_header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    // Fields absent from presentFields are not written, so they stay absent after the next read.
    java.util.Set<Integer> present_fields = object.presentFields;
    if (present_fields.contains(1)) {
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, object.mVersionCode);
    }
    if (present_fields.contains(2)) {
      // true still writes the field id when metadata is null, and flags go to the nested write.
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
