/*
 * Converts DefaultMetadataImpl objects to and from the SafeParcel layout. zza writes only the ids
 * in the instance's present-field set. readDefaultMetadataImpl reads fields back in whatever order
 * they arrive, rebuilds that set from the ids it meets and passes all values to the constructor,
 * so a round trip keeps which fields were set as well as their values. createFromParcel and
 * newArray only delegate to the named methods.
 */
package com.google.android.gms.people.identity.internal.models;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList;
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
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString;
import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Creator for DefaultMetadataImpl. Ids 1 to 10 are the wire format, and each must map to the same
 * field in zza and readDefaultMetadataImpl.
 */
public class DefaultMetadataImplCreator
    implements Parcelable.Creator<DefaultMetadataImpl> {

  static void zza(DefaultMetadataImpl instance, Parcel out, int flags) {
    // beginObjectHeader returns the header position that finishObjectHeader needs to back-fill the
    // object length, so the two calls must bracket every field write.
    int begin = beginObjectHeader(out);
    {
      // Only fields recorded as present are written.
      final Set<Integer> presentFields = instance.mPresentFields;

      if (presentFields.contains(1)) {
        writeInt(out, 1, instance.mVersionCode);
      }
      if (presentFields.contains(2)) {
        // The trailing true here and on the string writes makes the writer emit the field even for
        // a null value, so a present but null field stays present after reading.
        writeTypedList(out, 2, instance.zzbin, true);
      }
      if (presentFields.contains(3)) {
        writeString(out, 3, instance.zzbio, true);
      }
      if (presentFields.contains(4)) {
        writeString(out, 4, instance.zzbip, true);
      }
      if (presentFields.contains(5)) {
        writeString(out, 5, instance.zzbiq, true);
      }
      if (presentFields.contains(6)) {
        // Booleans are written whatever their value, so a present false is read back as present,
        // while an absent id leaves the reader's default false.
        writeBoolean(out, 6, instance.zzbir);
      }
      if (presentFields.contains(7)) {
        writeBoolean(out, 7, instance.zzbgz);
      }
      if (presentFields.contains(8)) {
        writeBoolean(out, 8, instance.zzbis);
      }
      if (presentFields.contains(9)) {
        writeString(out, 9, instance.zzbit, true);
      }
      if (presentFields.contains(10)) {
        writeBoolean(out, 10, instance.zzbiu);
      }
    }
    finishObjectHeader(out, begin);
  }

  @Override
  public DefaultMetadataImpl createFromParcel(Parcel in) {
    return readDefaultMetadataImpl(in);
  }

  /**
   * Example: a parcel holding only ids 1 and 6 yields presentFields {1, 6}, the parcel's version
   * code and edge-key flag, and null or false for all the rest. A repeated id overwrites the
   * earlier value, and the second add leaves the set unchanged.
   */
  public DefaultMetadataImpl readDefaultMetadataImpl(Parcel in) {
    final int end = validateObjectHeader(in);
    final Set<Integer> presentFields = new HashSet<>();

    int cVersionCode = 0;
    ArrayList<DefaultMetadataImpl.Affinities> cAffinities = null;
    String cContainer = null;
    String cContainerContactId = null;
    String cContainerId = null;
    boolean cEdgeKey = false;
    boolean cPrimary = false;
    boolean cVerified = false;
    String cVisibility = null;
    boolean cWriteable = false;

    while (in.dataPosition() < end) {
      // readHeader consumes one field header carrying id and length; the typed reads below use it
      // to take exactly that field's bytes.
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
          cAffinities = createTypedList(in, parcelableId, DefaultMetadataImpl.Affinities.CREATOR);
          presentFields.add(2);
          break;
        }

        case 3:
        {
          cContainer = createString(in, parcelableId);
          presentFields.add(3);
          break;
        }

        case 4:
        {
          cContainerContactId = createString(in, parcelableId);
          presentFields.add(4);
          break;
        }

        case 5:
        {
          cContainerId = createString(in, parcelableId);
          presentFields.add(5);
          break;
        }

        case 6:
        {
          cEdgeKey = readBoolean(in, parcelableId);
          presentFields.add(6);
          break;
        }

        case 7:
        {
          cPrimary = readBoolean(in, parcelableId);
          presentFields.add(7);
          break;
        }

        case 8:
        {
          cVerified = readBoolean(in, parcelableId);
          presentFields.add(8);
          break;
        }

        case 9:
        {
          cVisibility = createString(in, parcelableId);
          presentFields.add(9);
          break;
        }

        case 10:
        {
          cWriteable = readBoolean(in, parcelableId);
          presentFields.add(10);
          break;
        }

        default:
        {
          // Unknown ids are skipped by their recorded length, so a parcel with extra fields still
          // parses.
          skipUnknownField(in, parcelableId);
          break;
        }
      }
    }

    // A field whose length runs past the object end leaves the position beyond end, and parsing
    // stops with an exception instead of returning an object built from bytes outside it.
    if (in.dataPosition() != end) {
      throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
    }

    // Argument order must match the DefaultMetadataImpl constructor; presentFields travels with
    // the values so a later zza writes back the same ids.
    return new DefaultMetadataImpl(presentFields, cVersionCode, cAffinities, cContainer,
        cContainerContactId, cContainerId, cEdgeKey, cPrimary, cVerified, cVisibility,
        cWriteable);
  }

  @Override
  public DefaultMetadataImpl[] newArray(int size) {
    // Returns an array of nulls of the given length; a negative size throws
    // NegativeArraySizeException.
    return newDefaultMetadataImplArray(size);
  }

  public DefaultMetadataImpl[] newDefaultMetadataImplArray(int size) {
    return new DefaultMetadataImpl[size];
  }
}
