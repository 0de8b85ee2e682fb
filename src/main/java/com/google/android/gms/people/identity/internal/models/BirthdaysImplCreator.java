/*
 * Converts PersonImpl.BirthdaysImpl to and from a Parcel. zza writes mVersionCode, mMetadata and
 * zzbjg under ids 1, 2 and 3 when those ids are in mPresentFields. readBirthdaysImpl reads them
 * back into the same three values plus a set of the ids found. createFromParcel and newArray
 * forward to readBirthdaysImpl and newBirthdaysImplArray.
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
 * Creator for PersonImpl.BirthdaysImpl. Ids 1 to 3 are the wire format; the writer and readBirthdaysImpl must
 * keep the same id for each field.
 */
public class BirthdaysImplCreator
    implements Parcelable.Creator<PersonImpl.BirthdaysImpl> {

  static void zza(PersonImpl.BirthdaysImpl instance, Parcel out, int flags) {
    // beginObjectHeader returns a position that finishObjectHeader needs at the end, so every
    // field write must stay between these two calls.
    int begin = beginObjectHeader(out);
    {
      // Only fields recorded as present are written.
      final Set<Integer> presentFields = instance.mPresentFields;

      if (presentFields.contains(1)) {
        writeInt(out, 1, instance.mVersionCode);
      }
      if (presentFields.contains(2)) {
        // The nested metadata goes through its own Parcelable writer with the same flags; the
        // reader restores it with PersonImpl.MetadataImpl.CREATOR.
        writeParcelable(out, 2, instance.mMetadata, flags, true);
      }
      if (presentFields.contains(3)) {
        writeString(out, 3, instance.zzbjg, true);
      }
    }
    finishObjectHeader(out, begin);
  }

  @Override
  public PersonImpl.BirthdaysImpl createFromParcel(Parcel in) {
    return readBirthdaysImpl(in);
  }

  /**
   * Walks headers until the end offset from validateObjectHeader; each known id sets its local and
   * enters presentFields, and unknown ids are skipped. Absent ids leave cVersionCode 0 and the
   * others null; for example, a parcel with only id 3 gives presentFields {3} and cVersionCode 0.
   */
  public PersonImpl.BirthdaysImpl readBirthdaysImpl(Parcel in) {
    final int end = validateObjectHeader(in);
    final Set<Integer> presentFields = new HashSet<>();

    int cVersionCode = 0;
    PersonImpl.MetadataImpl cMetadata = null;
    String cDate = null;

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
          cMetadata = createParcelable(in, parcelableId, PersonImpl.MetadataImpl.CREATOR);
          presentFields.add(2);
          break;
        }

        case 3:
        {
          cDate = createString(in, parcelableId);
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

    // Reading must stop exactly at end; running past it throws rather than returning the object.
    if (in.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    }

    // The ids seen are passed with the values, since a 0 or null argument alone cannot show
    // whether the field was in the parcel.
    return new PersonImpl.BirthdaysImpl(presentFields, cVersionCode, cMetadata, cDate);
  }

  @Override
  public PersonImpl.BirthdaysImpl[] newArray(int size) {
    return newBirthdaysImplArray(size);
  }

  public PersonImpl.BirthdaysImpl[] newBirthdaysImplArray(int size) {
    return new PersonImpl.BirthdaysImpl[size];
  }
}
