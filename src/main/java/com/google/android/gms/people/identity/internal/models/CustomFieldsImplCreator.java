/*
 * Converts PersonImpl.CustomFieldsImpl, made of mVersionCode and the two strings mKey and mValue,
 * to and from a Parcel in the SafeParcel layout. zza writes the ids listed in mPresentFields.
 * readCustomFieldsImpl reads them back, recording which ids it found. The Creator methods forward
 * to readCustomFieldsImpl and newCustomFieldsImplArray.
 */
package com.google.android.gms.people.identity.internal.models;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;
import java.util.Set;

/**
 * Creator for PersonImpl.CustomFieldsImpl. Ids 1 to 3 must stay paired with the same fields in zza
 * and readCustomFieldsImpl.
 */
public class CustomFieldsImplCreator
    implements Parcelable.Creator<PersonImpl.CustomFieldsImpl> {

  static void zza(PersonImpl.CustomFieldsImpl instance, Parcel out, int flags) {
    // beginObjectHeader's result must reach finishObjectHeader after the last write, so all fields
    // belong between the two calls.
    int begin = beginObjectHeader(out);
    {
      // Only fields recorded as present are written.
      final Set<Integer> presentFields = instance.mPresentFields;

      if (presentFields.contains(1)) {
        writeInt(out, 1, instance.mVersionCode);
      }
      if (presentFields.contains(2)) {
        writeString(out, 2, instance.mKey, true);
      }
      if (presentFields.contains(3)) {
        // The reader maps id 2 to cKey and id 3 to cValue, so writing mKey under 3 or mValue under
        // 2 would swap the strings on read.
        writeString(out, 3, instance.mValue, true);
      }
    }
    finishObjectHeader(out, begin);
  }

  @Override
  public PersonImpl.CustomFieldsImpl createFromParcel(Parcel in) {
    return readCustomFieldsImpl(in);
  }

  /**
   * Loops over headers up to the end offset from validateObjectHeader. A parcel holding only id 3
   * gives presentFields {3}, cVersionCode 0 and cKey null, and a repeated id keeps the later
   * value.
   */
  public PersonImpl.CustomFieldsImpl readCustomFieldsImpl(Parcel in) {
    final int end = validateObjectHeader(in);
    final Set<Integer> presentFields = new HashSet<>();

    int cVersionCode = 0;
    String cKey = null;
    String cValue = null;

    while (in.dataPosition() < end) {
      final int parcelableId = readHeader(in);
      final int field = getFieldId(parcelableId);

      switch (field) {
        case 1:
        {
          cVersionCode = readInt(in, parcelableId);
          presentFields.add(1);
          break;
        }

        case 2:
        {
          cKey = createString(in, parcelableId);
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

    // Reading past end throws here rather than returning the object.
    if (in.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    }

    // The ids seen are passed with the values, since a 0 or null argument alone cannot show
    // whether the field was in the parcel.
    return new PersonImpl.CustomFieldsImpl(presentFields, cVersionCode, cKey, cValue);
  }

  @Override
  public PersonImpl.CustomFieldsImpl[] newArray(int size) {
    return newCustomFieldsImplArray(size);
  }

  /**
   * Null-filled array; a negative size throws NegativeArraySizeException.
   */
  public PersonImpl.CustomFieldsImpl[] newCustomFieldsImplArray(int size) {
    return new PersonImpl.CustomFieldsImpl[size];
  }
}
