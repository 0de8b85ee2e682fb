/*
 * Converts PersonImpl.AboutsImpl to and from a Parcel in the SafeParcel layout, where each value
 * carries a numeric field id from 1 to 4. zza writes the values whose ids appear in
 * mPresentFields. readAboutsImpl rebuilds both the values and that id set, so the same ids come
 * back after a round trip. The Parcelable.Creator methods only delegate to readAboutsImpl and
 * newAboutsImplArray.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

public class AboutsImplCreator implements Parcelable.Creator {

	public AboutsImplCreator() {
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return readAboutsImpl(parcel);
	}

	/**
	 * Loops from the current position to the end offset returned by validateObjectHeader, storing
	 * each known id's value and recording the id in fields. Ids missing from the parcel keep 0 or
	 * null and stay out of the set; for example, a parcel holding ids 1 and 4 gives fields {1, 4}
	 * with metadata and str1 null.
	 */
	public PersonImpl.AboutsImpl readAboutsImpl(Parcel parcel) {
		int length = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
		Set<Integer> fields = new HashSet<>();
		int i = 0;
		PersonImpl.MetadataImpl metadata = null;
		String str1 = null;
		String str2 = null;
		// If an id appears twice, the later value overwrites the earlier one and the set still
		// holds it once.
		while (parcel.dataPosition() < length) {
			int j = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
			switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(j)) {
			// Unknown ids go to skipUnknownField and never enter the set.
			default:
				com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, j);
				break;
			case 1:
				i = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, j);
				fields.add(Integer.valueOf(1));
				break;
			case 2:
				metadata = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(
						parcel, j, PersonImpl.MetadataImpl.CREATOR);
				fields.add(Integer.valueOf(2));
				break;
			case 3:
				str1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(3));
				break;
			case 4:
				str2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(4));
			}
		}
		// The fields must end exactly at the header's end; a field whose size runs past it makes
		// the read fail here instead of returning an object.
		if (parcel.dataPosition() != length)
			throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException("Overread allowed size end="
					+ length, parcel);
		return new PersonImpl.AboutsImpl(fields, i, metadata, str1,
				str2);
	}

	@Override
	public Object[] newArray(int size) {
		return newAboutsImplArray(size);
	}

	public PersonImpl.AboutsImpl[] newAboutsImplArray(int size) {
		return new PersonImpl.AboutsImpl[size];
	}

	// Writes only the fields whose ids are marked as present.
	static void zza(PersonImpl.AboutsImpl abouts,
			Parcel parcel, int flags) {
		int i = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
		Set<Integer> fields = abouts.mPresentFields;
		if (fields.contains(Integer.valueOf(1)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1,
					abouts.mVersionCode);
		if (fields.contains(Integer.valueOf(2)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 2, abouts.mMetadata,
					flags, true);
		if (fields.contains(Integer.valueOf(3)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, abouts.zzFY, true);
		if (fields.contains(Integer.valueOf(4)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 4, abouts.mValue, true);
		com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, i);
	}
}
