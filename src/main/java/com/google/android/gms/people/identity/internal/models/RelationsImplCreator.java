/*
 * Reads and writes PersonImpl.RelationsImpl in the safe-parcel layout, where each value is tagged
 * with a numeric field id inside a size-prefixed object block. The Android Creator entry points
 * hand off to readRelationsImpl and createRelationsImplArray. writeToParcel produces the layout
 * that readRelationsImpl consumes. Both sides share the object's presentFields set: the reader
 * fills it with the ids it met, and the writer emits only those ids. A read-then-write round trip
 * therefore keeps missing fields missing instead of writing defaults for them.
 */
package com.google.android.gms.people.identity.internal.models;

public class RelationsImplCreator implements android.os.Parcelable.Creator {
  
  @Override
  public Object createFromParcel(android.os.Parcel parcel) {
    // Returns Object to fit the raw Creator interface, but the value is always a
    // PersonImpl.RelationsImpl.
    return readRelationsImpl(parcel);
  }
  
  @Override
  public Object[] newArray(int size) {
    // Each slot of the returned array starts as null; a negative size makes the allocation throw
    // NegativeArraySizeException.
    return createRelationsImplArray(size);
  }
  
  public PersonImpl.RelationsImpl readRelationsImpl(android.os.Parcel parcel) {
    // end position of this object in the parcel
    int object_end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // ids of the fields found, so that only these are written back
    java.util.Set<Integer> present_fields = new java.util.HashSet<Integer>();
    // These defaults survive for any id the parcel lacks: with only ids 1 and 5 present, the set
    // is {1, 5} and metadata, formattedType and type stay null.
    int mVersionCode = 0;
    com.google.android.gms.people.identity.internal.models.PersonImpl.MetadataImpl metadata = null;
    java.lang.String formattedType = null;
    java.lang.String type = null;
    java.lang.String mValue = null;
    
    while (parcel.dataPosition() < object_end) {
      int field_header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
      // Fields may arrive in any order because each one is dispatched by id; a repeated id
      // overwrites the earlier value while the set keeps a single entry.
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(field_header)) {
        case 1: {
          mVersionCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, field_header);
          present_fields.add(1);
          break;
        }
        case 2: {
          // The nested metadata is parsed by its own CREATOR, within the size given by this
          // field's header.
          metadata = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, field_header, com.google.android.gms.people.identity.internal.models.PersonImpl.MetadataImpl.CREATOR);
          present_fields.add(2);
          break;
        }
        case 3: {
          formattedType = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, field_header);
          present_fields.add(3);
          break;
        }
        case 4: {
          type = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, field_header);
          present_fields.add(4);
          break;
        }
        case 5: {
          mValue = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, field_header);
          present_fields.add(5);
          break;
        }
        default: {
          // skip fields this version does not know
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, field_header);
        }
      }
    }
    // The loop stops once the position reaches or passes the end, so a position past it means a
    // field read beyond this object's block, for example end 100 but the last field finishing at
    // 104.
    if (parcel.dataPosition() != object_end) {
      throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException(
          "Overread allowed size end=" + object_end, parcel);
    }
    return new com.google.android.gms.people.identity.internal.models.PersonImpl.RelationsImpl(
        present_fields,
        mVersionCode,
        metadata,
        formattedType,
        type,
        mValue);
  }
  
  public PersonImpl.RelationsImpl[] createRelationsImplArray(int size) {
    return new PersonImpl.RelationsImpl[size];
  }
  
  static void writeToParcel(
      com.google.android.gms.people.identity.internal.models.PersonImpl.RelationsImpl object,
      android.os.Parcel parcel,
      int flags) {
    int object_header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    // presentFields must be non-null because contains is called on it directly; ids go out in
    // ascending order 1 to 5, though the reader accepts any order.
    java.util.Set<Integer> present_fields = object.presentFields;
    if (present_fields.contains(1)) {
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, object.mVersionCode);
    }
    if (present_fields.contains(2)) {
      // flags are passed on to the nested metadata's own write, and the final true records the
      // field even when metadata is null.
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(
          parcel, 2, object.metadata, flags, true);
    }
    if (present_fields.contains(3)) {
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, object.formattedType, true);
    }
    if (present_fields.contains(4)) {
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 4, object.type, true);
    }
    if (present_fields.contains(5)) {
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 5, object.mValue, true);
    }
    // writes the object's size into its header
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, object_header);
  }
}
