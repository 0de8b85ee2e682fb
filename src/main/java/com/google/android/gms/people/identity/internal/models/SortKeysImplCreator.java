/*
 * Moves PersonImpl.SortKeysImpl in and out of a Parcel using the safe-parcel format, with a
 * version code and two strings as fields 1 to 3. Unlike the other models in this package, it has
 * no nested metadata field. The reader collects the ids it finds into a set passed to the
 * constructor. The writer emits only ids in that set, so a round trip preserves which fields were
 * present.
 */
package com.google.android.gms.people.identity.internal.models;

public class SortKeysImplCreator implements android.os.Parcelable.Creator {
  
  @Override
  public Object createFromParcel(android.os.Parcel parcel) {
    // Returns a PersonImpl.SortKeysImpl through the raw Object signature.
    return readSortKeysImpl(parcel);
  }
  
  @Override
  public Object[] newArray(int size) {
    // Each element of the new array is null.
    return createSortKeysImplArray(size);
  }
  
  public PersonImpl.SortKeysImpl readSortKeysImpl(android.os.Parcel parcel) {
    // end position of this object in the parcel
    int object_end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // ids of the fields found, so that only these are written back
    java.util.Set<Integer> present_fields = new java.util.HashSet<Integer>();
    // These stay as defaults for any missing id; a parcel with only id 3 gives version code 0,
    // null interactionRank and a set of {3}.
    int mVersionCode = 0;
    java.lang.String interactionRank = null;
    java.lang.String mName = null;
    
    while (parcel.dataPosition() < object_end) {
      int field_header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
      // The reader does not depend on field order, and ids outside 1 to 3 are skipped by size.
      switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(field_header)) {
        case 1: {
          mVersionCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, field_header);
          present_fields.add(1);
          break;
        }
        case 2: {
          // Both strings are read the same way; a field written as null comes back as null.
          interactionRank = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, field_header);
          present_fields.add(2);
          break;
        }
        case 3: {
          mName = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, field_header);
          present_fields.add(3);
          break;
        }
        default: {
          // skip fields this version does not know
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, field_header);
        }
      }
    }
    // object_end is the exact block end, so a mismatch after the loop means a field overran the
    // block and the read is rejected.
    if (parcel.dataPosition() != object_end) {
      throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException(
          "Overread allowed size end=" + object_end, parcel);
    }
    return new com.google.android.gms.people.identity.internal.models.PersonImpl.SortKeysImpl(
        present_fields,
        mVersionCode,
        interactionRank,
        mName);
  }
  
  public PersonImpl.SortKeysImpl[] createSortKeysImplArray(int size) {
    return new PersonImpl.SortKeysImpl[size];
  }
  
  static void writeToParcel(
      com.google.android.gms.people.identity.internal.models.PersonImpl.SortKeysImpl object,
      android.os.Parcel parcel,
      int flags) {
    int object_header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    // The writer walks ids in ascending order and writes only those recorded as present, so fields
    // the reader never saw are left out.
    java.util.Set<Integer> present_fields = object.presentFields;
    if (present_fields.contains(1)) {
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, object.mVersionCode);
    }
    if (present_fields.contains(2)) {
      // The true argument keeps the id in the parcel even when the string is null.
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 2, object.interactionRank, true);
    }
    if (present_fields.contains(3)) {
      com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, object.mName, true);
    }
    // writes the object's size into its header
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, object_header);
  }
}
