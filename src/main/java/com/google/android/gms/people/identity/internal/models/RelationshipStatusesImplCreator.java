/*
 * Serializes PersonImpl.RelationshipStatusesImpl through the safe-parcel format: a header gives
 * the object's end, and each of the four values is a field keyed by id 1 to 4. The Creator methods
 * route to readRelationshipStatusesImpl and createRelationshipStatusesImplArray, while the static
 * writeToParcel lays fields out so that reader can parse them back. The presentFields set travels
 * with the object, so writing reproduces exactly the ids that reading found and leaves the others
 * out.
 */
package com.google.android.gms.people.identity.internal.models;

public class RelationshipStatusesImplCreator implements android.os.Parcelable.Creator {
  
  @Override
  public Object createFromParcel(android.os.Parcel parcel) {
    // Delegates to the typed reader; the Object return is only for the raw Creator interface.
    return readRelationshipStatusesImpl(parcel);
  }
  
  @Override
  public Object[] newArray(int size) {
    // Array slots start null and are filled by the caller.
    return createRelationshipStatusesImplArray(size);
  }
  
  public PersonImpl.RelationshipStatusesImpl readRelationshipStatusesImpl(android.os.Parcel parcel) {
    // end position of this object in the parcel
    int object_end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // ids of the fields found, so that only these are written back
    java.util.Set<Integer> present_fields = new java.util.HashSet<Integer>();
    // Unread fields keep these values: a parcel with ids 1 and 4 only yields null metadata and
    // formattedValue and a set of {1, 4}.
    int mVersionCode = 0;
    com.google.android.gms.people.identity.internal.models.PersonImpl.MetadataImpl metadata = null;
    java.lang.String formattedValue = null;
    java.lang.String mValue = null;
    
    while (parcel.dataPosition() < object_end) {
      int field_header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
      // The switch makes the reader independent of field order, and any id above 4 or below 1
      // falls to the skip branch.
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(field_header)) {
        case 1: {
          mVersionCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, field_header);
          present_fields.add(1);
          break;
        }
        case 2: {
          // The nested metadata is decoded by its own CREATOR inside the size from this field's
          // header.
          metadata = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, field_header, com.google.android.gms.people.identity.internal.models.PersonImpl.MetadataImpl.CREATOR);
          present_fields.add(2);
          break;
        }
        case 3: {
          formattedValue = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, field_header);
          present_fields.add(3);
          break;
        }
        case 4: {
          mValue = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, field_header);
          present_fields.add(4);
          break;
        }
        default: {
          // skip fields this version does not know
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, field_header);
        }
      }
    }
    // A position beyond object_end after the loop shows a field consumed more bytes than the block
    // allows, so the read fails with OverreadException.
    if (parcel.dataPosition() != object_end) {
      throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException(
          "Overread allowed size end=" + object_end, parcel);
    }
    return new com.google.android.gms.people.identity.internal.models.PersonImpl.RelationshipStatusesImpl(
        present_fields,
        mVersionCode,
        metadata,
        formattedValue,
        mValue);
  }
  
  public PersonImpl.RelationshipStatusesImpl[] createRelationshipStatusesImplArray(int size) {
    return new PersonImpl.RelationshipStatusesImpl[size];
  }
  
  static void writeToParcel(
      com.google.android.gms.people.identity.internal.models.PersonImpl.RelationshipStatusesImpl object,
      android.os.Parcel parcel,
      int flags) {
    int object_header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    // Ids are checked in ascending order, so the output always lists fields 1 to 4 in that order
    // when present.
    java.util.Set<Integer> present_fields = object.presentFields;
    if (present_fields.contains(1)) {
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, object.mVersionCode);
    }
    if (present_fields.contains(2)) {
      // flags reach the nested write unchanged; true keeps the field recorded when metadata is
      // null.
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(
          parcel, 2, object.metadata, flags, true);
    }
    if (present_fields.contains(3)) {
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, object.formattedValue, true);
    }
    if (present_fields.contains(4)) {
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 4, object.mValue, true);
    }
    // writes the object's size into its header
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, object_header);
  }
}
