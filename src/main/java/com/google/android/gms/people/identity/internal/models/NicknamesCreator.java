/*
 * Converts a nickname record to and from the safe-parcel layout, which has four numbered fields:
 * an int at 1, a DefaultMetadataImpl at 2 and strings at 3 and 4. readNicknames walks the tagged
 * entries up to the object's end offset, keeping the value of each known id and recording that id
 * in a set. That set goes to the Nicknames constructor. zza goes the other way and writes only the
 * ids listed in the object's mPresentFields, in ascending order, between a begin and a finish
 * header call.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

public class NicknamesCreator implements Parcelable.Creator {

	public NicknamesCreator() {
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return readNicknames(parcel);
	}

	/**
	 * Absent fields keep their defaults: 0 for the int and null for the rest. For example, a
	 * parcel holding only ids 1 and 3 yields the set {1, 3}, with metadata and str2 left null. If
	 * an id appears twice, the later value replaces the earlier one and the set stays the same.
	 */
	public DefaultPersonImpl.Nicknames readNicknames(Parcel parcel) {
		// The returned value is the offset where this object's data ends, and the loop runs while
		// the read position is below it.
		int length = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
		Set<Integer> fields = new HashSet<>();
		int i = 0;
		DefaultMetadataImpl metadata = null;
		String str1 = null;
		String str2 = null;
		while (parcel.dataPosition() < length) {
			// The header is passed to each typed read call so that the call consumes exactly that
			// entry.
			int j = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
			switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(j)) {
			// Unknown ids go to skipUnknownField and are not recorded.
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
				str1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(3));
				break;
			case 4:
				str2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(4));
			}
		}
		// The loop stops once the position reaches or passes the end, so this check fails only
		// when the last entry ran past the end offset. A partial object is then never returned.
		if (parcel.dataPosition() != length)
			throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException("Overread allowed size end="
					+ length, parcel);
		return new DefaultPersonImpl.Nicknames(fields, i, metadata, str1, str2);
	}

	@Override
	public Object[] newArray(int size) {
		return newNicknamesArray(size);
	}

	public DefaultPersonImpl.Nicknames[] newNicknamesArray(int size) {
		return new DefaultPersonImpl.Nicknames[size];
	}

	// Writes only the fields whose ids are marked as present.
	static void zza(DefaultPersonImpl.Nicknames nicknames,
			Parcel parcel, int flags) {
		// The result of beginObjectHeader is handed back to finishObjectHeader after the last
		// field, so new writes go between the two calls.
		int i = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
		// Membership in this set, not a null check, decides what is written. A present field is
		// passed to the writer even when it holds null.
		Set<Integer> fields = nicknames.mPresentFields;
		if (fields.contains(Integer.valueOf(1)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1,
					nicknames.mVersionCode);
		if (fields.contains(Integer.valueOf(2)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 2, nicknames.mMetadata,
					flags, true);
		if (fields.contains(Integer.valueOf(3)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, nicknames.zzFY, true);
		if (fields.contains(Integer.valueOf(4)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 4, nicknames.mValue, true);
		com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, i);
	}
}
