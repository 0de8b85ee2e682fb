/*
 * Converts PersonImpl.CoverPhotosImpl to and from a Parcel in the SafeParcel layout with six field
 * ids: ints at 1, 2 and 5, a string at 3, a nested ImageReferenceImpl at 4 and a boolean at 6. zza
 * writes those whose ids are in mPresentFields. readCoverPhotosImpl reads them in any order,
 * collecting the ids it sees. The Creator methods forward to readCoverPhotosImpl and
 * newCoverPhotosImplArray.
 */
package com.google.android.gms.people.identity.internal.models;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;
import java.util.Set;

public class CoverPhotosImplCreator
    implements Parcelable.Creator<PersonImpl.CoverPhotosImpl> {

  /**
   * Id 2 holds zzoh and id 5 holds zzog; the reader stores them as cHeight and cWidth, so changing
   * either id on one side only would exchange the two values.
   */
  static void zza(PersonImpl.CoverPhotosImpl instance, Parcel out, int flags) {
    int begin = beginObjectHeader(out);
    {
      // Only fields recorded as present are written.
      final Set<Integer> presentFields = instance.mPresentFields;

      if (presentFields.contains(1)) {
        writeInt(out, 1, instance.mVersionCode);
      }
      if (presentFields.contains(2)) {
        writeInt(out, 2, instance.zzoh);
      }
      if (presentFields.contains(3)) {
        writeString(out, 3, instance.zzwL, true);
      }
      if (presentFields.contains(4)) {
        // The image reference is written with the caller's flags and read back through
        // ImageReferenceImpl.CREATOR.
        writeParcelable(out, 4, instance.zzbkc, flags, true);
      }
      if (presentFields.contains(5)) {
        writeInt(out, 5, instance.zzog);
      }
      if (presentFields.contains(6)) {
        writeBoolean(out, 6, instance.zzbkd);
      }
    }
    finishObjectHeader(out, begin);
  }

  @Override
  public PersonImpl.CoverPhotosImpl createFromParcel(Parcel in) {
    return readCoverPhotosImpl(in);
  }

  /**
   * Reads until the end offset from validateObjectHeader. Missing ids keep 0, null or false, so
   * presentFields is what separates an absent field from one sent as 0 or false. For example, ids
   * 1 and 6 with value false give presentFields {1, 6} and cIsDefault false, the same value as
   * when id 6 is absent.
   */
  public PersonImpl.CoverPhotosImpl readCoverPhotosImpl(Parcel in) {
    final int end = validateObjectHeader(in);
    final Set<Integer> presentFields = new HashSet<>();

    int cVersionCode = 0;
    int cHeight = 0;
    String cId = null;
    ImageReferenceImpl cImageReference = null;
    int cWidth = 0;
    boolean cIsDefault = false;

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
          cHeight = readInt(in, parcelableId);
          presentFields.add(2);
          break;
        }

        case 3:
        {
          cId = createString(in, parcelableId);
          presentFields.add(3);
          break;
        }

        case 4:
        {
          cImageReference = createParcelable(in, parcelableId, ImageReferenceImpl.CREATOR);
          presentFields.add(4);
          break;
        }

        case 5:
        {
          cWidth = readInt(in, parcelableId);
          presentFields.add(5);
          break;
        }

        case 6:
        {
          cIsDefault = readBoolean(in, parcelableId);
          presentFields.add(6);
          break;
        }

        // Unknown ids are skipped using their header, so a parcel with extra fields still reads.
        default:
        {
          skipUnknownField(in, parcelableId);
          break;
        }
      }
    }

    // The last field must finish exactly at end; overrunning it throws instead of returning the
    // object.
    if (in.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    }

    // Values are passed in ascending id order, 1 to 6, the same order zza writes them.
    return new PersonImpl.CoverPhotosImpl(presentFields, cVersionCode, cHeight, cId,
        cImageReference, cWidth, cIsDefault);
  }

  @Override
  public PersonImpl.CoverPhotosImpl[] newArray(int size) {
    return newCoverPhotosImplArray(size);
  }

  public PersonImpl.CoverPhotosImpl[] newCoverPhotosImplArray(int size) {
    return new PersonImpl.CoverPhotosImpl[size];
  }
}
