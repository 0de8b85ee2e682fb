/*
 * Converts PersonImpl.RelationshipInterestsImpl to and from a Parcel in the safe-parcel format,
 * with three id-tagged fields inside one size-prefixed block. createFromParcel and newArray only
 * delegate to the typed methods below. The object's presentFields set links reading and writing:
 * ids seen while reading are recorded, and writeToParcel emits exactly those ids, so an unset
 * field is not turned into an explicit null on the way back out.
 */
package com.google.android.gms.people.identity.internal.models;

public class RelationshipInterestsImplCreator implements android.os.Parcelable.Creator {
  
  @Override
  public Object createFromParcel(android.os.Parcel parcel) {
    // The result is always a PersonImpl.RelationshipInterestsImpl, returned as Object for the raw
    // interface.
    return readRelationshipInterestsImpl(parcel);
  }
  
  @Override
  public Object[] newArray(int size) {
    return createRelationshipInterestsImplArray(size);
  }
  
  public PersonImpl.RelationshipInterestsImpl readRelationshipInterestsImpl(android.os.Parcel parcel) {
    // end position of this object in the parcel
    int object_end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // ids of the fields found, so that only these are written back
    java.util.Set<Integer> present_fields = new java.util.HashSet<Integer>();
    // If the parcel holds only id 3, the result has version code 0, null metadata and a set of
    // {3}.
    int mVersionCode = 0;
    com.google.android.gms.people.identity.internal.models.PersonImpl.MetadataImpl metadata = null;
    java.lang.String mValue = null;
    
    // Ids are matched by value, not position, so field order in the parcel does not matter; a
    // duplicated id keeps the last value read.
    while (parcel.dataPosition() < object_end) {
      int field_header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(field_header)) {
        case 1: {
          mVersionCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, field_header);
          present_fields.add(1);
          break;
        }
        case 2: {
          // Delegates the nested block to the metadata type's CREATOR, bounded by this field's
          // header.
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
    // Reading a field that ran past the declared end leaves the position beyond object_end and is
    // rejected here instead of returning partly misaligned data.
    if (parcel.dataPosition() != object_end) {
      throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException(
          "Overread allowed size end=" + object_end, parcel);
    }
    return new com.google.android.gms.people.identity.internal.models.PersonImpl.RelationshipInterestsImpl(
        present_fields,
        mVersionCode,
        metadata,
        mValue);
  }
  
  public PersonImpl.RelationshipInterestsImpl[] createRelationshipInterestsImplArray(int size) {
    return new PersonImpl.RelationshipInterestsImpl[size];
  }
  
  static void writeToParcel(
      com.google.android.gms.people.identity.internal.models.PersonImpl.RelationshipInterestsImpl object,
      android.os.Parcel parcel,
      int flags) {
    int object_header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    // Only ids recorded in presentFields are written, so an object built with an empty set
    // produces just an empty header and size.
    java.util.Set<Integer> present_fields = object.presentFields;
    if (present_fields.contains(1)) {
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, object.mVersionCode);
    }
    if (present_fields.contains(2)) {
      // The true argument keeps the field id in the parcel even when metadata is null.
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
