/*
 * Converts DefaultMetadataImpl.Affinities to and from a Parcel in the SafeParcel layout: id 1 is
 * mVersionCode, id 2 the string zzFY and id 3 the double zzbiv. zza writes the ids listed in
 * mPresentFields. readAffinities reads fields in any order until the object's end, collecting the
 * ids it sees. The Creator methods forward to readAffinities and newAffinitiesArray.
 */
package com.google.android.gms.people.identity.internal.models;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readDouble;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeDouble;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;
import java.util.Set;

/**
 * Creator for DefaultMetadataImpl.Affinities. Ids 1 to 3 are fixed on the wire and must mean the
 * same field in zza and readAffinities.
 */
public class DefaultMetadataImplAffinitiesCreator
    implements Parcelable.Creator<DefaultMetadataImpl.Affinities> {

  /**
   * The position from beginObjectHeader is passed to finishObjectHeader after the last write,
   * closing the object.
   */
  static void zza(DefaultMetadataImpl.Affinities instance, Parcel out, int flags) {
    int begin = beginObjectHeader(out);
    {
      // Only fields recorded as present are written.
      final Set<Integer> presentFields = instance.mPresentFields;

      if (presentFields.contains(1)) {
        writeInt(out, 1, instance.mVersionCode);
      }
      if (presentFields.contains(2)) {
        writeString(out, 2, instance.zzFY, true);
      }
      if (presentFields.contains(3)) {
        // The reader decodes id 3 with readDouble into cValue, so the type written here and the
        // type read there must stay the same.
        writeDouble(out, 3, instance.zzbiv);
      }
    }
    finishObjectHeader(out, begin);
  }

  @Override
  public DefaultMetadataImpl.Affinities createFromParcel(Parcel in) {
    return readAffinities(in);
  }

  /**
   * Reads each header up to the end offset from validateObjectHeader. Absent ids keep their
   * defaults: with only ids 1 and 2 present, cValue stays 0.0, and presentFields {1, 2} is what
   * shows it was not sent.
   */
  public DefaultMetadataImpl.Affinities readAffinities(Parcel in) {
    final int end = validateObjectHeader(in);
    final Set<Integer> presentFields = new HashSet<>();

    int cVersionCode = 0;
    String cType = null;
    double cValue = 0;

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
          cType = createString(in, parcelableId);
          presentFields.add(2);
          break;
        }

        case 3:
        {
          cValue = readDouble(in, parcelableId);
          presentFields.add(3);
          break;
        }

        default:
        {
          // Ids other than 1 to 3 are skipped by their header and leave presentFields unchanged.
          skipUnknownField(in, parcelableId);
          break;
        }
      }
    }

    // Reads must end exactly at end; an overrun throws instead of returning the object.
    if (in.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    }

    return new DefaultMetadataImpl.Affinities(presentFields, cVersionCode, cType, cValue);
  }

  @Override
  public DefaultMetadataImpl.Affinities[] newArray(int size) {
    return newAffinitiesArray(size);
  }

  /**
   * Null-filled array; a negative size throws NegativeArraySizeException.
   */
  public DefaultMetadataImpl.Affinities[] newAffinitiesArray(int size) {
    return new DefaultMetadataImpl.Affinities[size];
  }
}
