/*
 * Converts PersonImpl.BraggingRightsImpl to and from a Parcel in the SafeParcel layout: id 1 is
 * mVersionCode, id 2 the nested mMetadata and id 3 the string mValue. The static zza writes the
 * object. readBraggingRightsImpl reads it field by field until the object's end, skipping ids it
 * does not know. The Creator methods forward to readBraggingRightsImpl and
 * newBraggingRightsImplArray.
 */
package com.google.android.gms.people.identity.internal.models;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;
import java.util.Set;

/**
 * Creator for PersonImpl.BraggingRightsImpl. Ids 1 to 3 are fixed on the wire, and the same id
 * must map to the same field in zza and readBraggingRightsImpl.
 */
public class BraggingRightsImplCreator
    implements Parcelable.Creator<PersonImpl.BraggingRightsImpl> {

  /**
   * Writes only ids recorded as present. A round trip through readBraggingRightsImpl therefore reproduces the same
   * present set, not just the same values.
   */
  static void zza(PersonImpl.BraggingRightsImpl instance, Parcel out,
                                          int flags) {
    // The position returned here is handed to finishObjectHeader once all present fields are
    // written, so no field write may come after that call.
    int begin = beginObjectHeader(out);
    {
      // Only fields recorded as present are written.
      final Set<Integer> presentFields = instance.mPresentFields;

      if (presentFields.contains(1)) {
        writeInt(out, 1, instance.mVersionCode);
      }
      if (presentFields.contains(2)) {
        // Metadata is written with the caller's flags and read back through
        // PersonImpl.MetadataImpl.CREATOR.
        writeParcelable(out, 2, instance.mMetadata, flags, true);
      }
      if (presentFields.contains(3)) {
        writeString(out, 3, instance.mValue, true);
      }
    }
    finishObjectHeader(out, begin);
  }

  @Override
  public PersonImpl.BraggingRightsImpl createFromParcel(Parcel in) {
    return readBraggingRightsImpl(in);
  }

  /**
   * Each loop pass reads one header, takes its field id and dispatches on it. Ids that never
   * appear keep their defaults: a parcel holding only id 2 yields presentFields {2}, cVersionCode
   * 0 and cValue null. An empty object ends the loop at once and returns an empty set.
   */
  public PersonImpl.BraggingRightsImpl readBraggingRightsImpl(Parcel in) {
    final int end = validateObjectHeader(in);
    final Set<Integer> presentFields = new HashSet<>();

    int cVersionCode = 0;
    PersonImpl.MetadataImpl cMetadata = null;
    String cValue = null;

    while (in.dataPosition() < end) {
      final int parcelableId = readHeader(in);
      final int field = getFieldId(parcelableId);

      switch (field) {
        case 1:
        {
          // A duplicated id overwrites the earlier value; the HashSet keeps the id once.
          cVersionCode = readInt(in, parcelableId);
          presentFields.add(1);
          break;
        }

        case 2:
        {
          cMetadata = createParcelable(in, parcelableId, PersonImpl.MetadataImpl.CREATOR);
          presentFields.add(2);
          break;
        }

        case 3:
        {
          cValue = createString(in, parcelableId);
          presentFields.add(3);
          break;
        }

        default:
        {
          skipUnknownField(in, parcelableId);
          break;
        }
      }
    }

    // All reads must end exactly at end; if one overran it, parsing fails here.
    if (in.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    }

    return new PersonImpl.BraggingRightsImpl(presentFields, cVersionCode, cMetadata, cValue);
  }

  @Override
  public PersonImpl.BraggingRightsImpl[] newArray(int size) {
    // Returns a null-filled array; a negative size throws NegativeArraySizeException.
    return newBraggingRightsImplArray(size);
  }

  public PersonImpl.BraggingRightsImpl[] newBraggingRightsImplArray(int size) {
    return new PersonImpl.BraggingRightsImpl[size];
  }
}
