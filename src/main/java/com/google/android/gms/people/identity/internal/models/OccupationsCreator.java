/*
 * Converts an occupation record to and from the safe-parcel layout with three numbered fields: an
 * int at 1, a DefaultMetadataImpl at 2 and a string at 3. readOccupations reads tagged entries up
 * to the object's end offset, keeps each known value and records its id in the set handed to the
 * Occupations constructor. zza writes back only the ids listed in mPresentFields, in ascending
 * order, inside a begin and finish header pair.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

public class OccupationsCreator implements Parcelable.Creator {

	public OccupationsCreator() {
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return readOccupations(parcel);
	}

	/**
	 * Absent fields stay 0 or null. For example, a parcel with only id 2 gives the set {2},
	 * metadata filled in, i at 0 and str null. A repeated id overwrites the earlier value.
	 */
	public DefaultPersonImpl.Occupations readOccupations(Parcel parcel) {
		// This is the end offset of the object's data, which bounds the loop below.
		int length = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
		Set<Integer> fields = new HashSet<>();
		int i = 0;
		DefaultMetadataImpl metadata = null;
		String str = null;
		while (parcel.dataPosition() < length) {
			int j = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
			switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(j)) {
			// Unknown ids are passed to skipUnknownField and never recorded.
			default:
				com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, j);
				break;
			case 1:
				i = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, j);
				fields.add(Integer.valueOf(1));
				break;
			case 2:
				metadata = com.google.android.gms.common.internal.safeparcel.SafeParcelReader
						.createParcelable(parcel, j, DefaultMetadataImpl.CREATOR);
				fields.add(Integer.valueOf(2));
				break;
			case 3:
				str = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(3));
			}
		}
		// The loop ends once the position is at or beyond the end, so this throws only when the
		// final entry ran past the object's bounds.
		if (parcel.dataPosition() != length)
			throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException("Overread allowed size end="
					+ length, parcel);
		return new DefaultPersonImpl.Occupations(fields, i, metadata, str);
	}

	@Override
	public Object[] newArray(int size) {
		return newOccupationsArray(size);
	}

	public DefaultPersonImpl.Occupations[] newOccupationsArray(int size) {
		return new DefaultPersonImpl.Occupations[size];
	}

	// Writes only the fields whose ids are marked as present.
	static void zza(DefaultPersonImpl.Occupations occupations,
			Parcel parcel, int flags) {
		// The start position returned here goes to finishObjectHeader after the last field, so
		// every field write must stay between the two calls.
		int i = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
		// Only membership in this set decides what is written, and a present field holding null is
		// still passed to the writer.
		Set<Integer> fields = occupations.mPresentFields;
		if (fields.contains(Integer.valueOf(1)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1,
					occupations.mVersionCode);
		if (fields.contains(Integer.valueOf(2)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 2, occupations.mMetadata,
					flags, true);
		if (fields.contains(Integer.valueOf(3)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, occupations.mValue,
					true);
		com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, i);
	}
}
