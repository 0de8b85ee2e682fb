/*
 * Converts an organization record to and from the safe-parcel layout, using fourteen numbered
 * fields: an int at 1, a boolean at 2, strings at 3 through 7, a DefaultMetadataImpl at 8 and
 * strings at 9 through 14. readOrganizations walks the tagged entries up to the object's end
 * offset, keeps each known value and records its id in a set. It then passes that set and all
 * values, in id order, to the Organizations constructor. zza reverses this and writes only the ids
 * held in mPresentFields, in ascending order, between the begin and finish header calls.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

public class OrganizationsCreator implements Parcelable.Creator {

	public OrganizationsCreator() {
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return readOrganizations(parcel);
	}

	/**
	 * Each id fills exactly one local, and the constructor receives them in id order. As a result,
	 * str1 through str5 hold ids 3 to 7, metadata holds id 8, and str6 through str11 hold ids 9 to
	 * 14.
	 */
	public DefaultPersonImpl.Organizations readOrganizations(Parcel parcel) {
		// The returned value is the offset where this object's data ends, and both the loop and
		// the overread check use it.
		int length = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
		Set<Integer> fields = new HashSet<>();
		// Absent ids leave 0, false or null. A parcel with only ids 1, 2 and 9 gives the set {1,
		// 2, 9}, i and bool from those entries, str6 from id 9, and every other string and the
		// metadata null.
		int i = 0;
		boolean bool = false;
		String str1 = null;
		String str2 = null;
		String str3 = null;
		String str4 = null;
		String str5 = null;
		DefaultMetadataImpl metadata = null;
		String str6 = null;
		String str7 = null;
		String str8 = null;
		String str9 = null;
		String str10 = null;
		String str11 = null;
		// Entries may arrive in any order. If an id repeats, the later value wins and the set is
		// unchanged.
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
				// In this creator id 2 carries the boolean, whereas OrganizationsImplCreator uses
				// 2 for metadata and 3 for the boolean. Data written by one therefore cannot be
				// read by the other.
				bool = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, j);
				fields.add(Integer.valueOf(2));
				break;
			case 3:
				str1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(3));
				break;
			case 4:
				str2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(4));
				break;
			case 5:
				str3 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(5));
				break;
			case 6:
				str4 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(6));
				break;
			case 7:
				str5 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(7));
				break;
			case 8:
				// The metadata sits at id 8, between the two string runs, so it reaches the
				// constructor as the ninth argument after the set, the int, the boolean and five
				// strings.
				metadata = com.google.android.gms.common.internal.safeparcel.SafeParcelReader
						.createParcelable(parcel, j, DefaultMetadataImpl.CREATOR);
				fields.add(Integer.valueOf(8));
				break;
			case 9:
				str6 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(9));
				break;
			case 10:
				str7 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(10));
				break;
			case 11:
				str8 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(11));
				break;
			case 12:
				str9 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(12));
				break;
			case 13:
				str10 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(13));
				break;
			case 14:
				str11 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(14));
			}
		}
		// The loop exits once the position reaches or passes the end, so this throws only when the
		// final entry claimed more bytes than the object held. No partial Organizations is
		// returned.
		if (parcel.dataPosition() != length)
			throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException("Overread allowed size end="
					+ length, parcel);
		// The argument order must match the constructor's parameter order. Moving an id's local
		// here would shift values into other fields without any error.
		return new DefaultPersonImpl.Organizations(fields, i, bool, str1, str2,
				str3, str4, str5, metadata, str6, str7, str8,
				str9, str10, str11);
	}

	@Override
	public Object[] newArray(int size) {
		return newOrganizationsArray(size);
	}

	public DefaultPersonImpl.Organizations[] newOrganizationsArray(int size) {
		return new DefaultPersonImpl.Organizations[size];
	}

	// Writes only the fields whose ids are marked as present.
	static void zza(
			DefaultPersonImpl.Organizations organizations,
			Parcel parcel, int flags) {
		// The value from beginObjectHeader returns to finishObjectHeader after the last field, so
		// new writes belong between the two calls.
		int i = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
		// Only membership in this set decides what is written. A present string holding null is
		// still passed to the writer, and an absent one is skipped even if it has a value.
		Set<Integer> fields = organizations.mPresentFields;
		if (fields.contains(Integer.valueOf(1)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1,
					organizations.mVersionCode);
		// The boolean goes out at id 2, matching the readBoolean case in readOrganizations.
		if (fields.contains(Integer.valueOf(2)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 2, organizations.zzbjN);
		if (fields.contains(Integer.valueOf(3)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, organizations.zzbjO,
					true);
		if (fields.contains(Integer.valueOf(4)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 4,
					organizations.mDescription, true);
		if (fields.contains(Integer.valueOf(5)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 5,
					organizations.zzbjP, true);
		if (fields.contains(Integer.valueOf(6)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 6,
					organizations.zzbjQ, true);
		if (fields.contains(Integer.valueOf(7)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 7,
					organizations.zzbjR, true);
		// The metadata is written at id 8, the same number readOrganizations expects for
		// createParcelable, with flags passed through for its nested write.
		if (fields.contains(Integer.valueOf(8)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 8,
					organizations.mMetadata, flags, true);
		if (fields.contains(Integer.valueOf(9)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 9,
					organizations.mName, true);
		if (fields.contains(Integer.valueOf(10)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 10,
					organizations.zzbjS, true);
		if (fields.contains(Integer.valueOf(11)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 11,
					organizations.zzbjT, true);
		if (fields.contains(Integer.valueOf(12)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 12,
					organizations.zzbjU, true);
		if (fields.contains(Integer.valueOf(13)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 13, organizations.zzavw,
					true);
		// Id 14 is the last field written, so finishObjectHeader comes right after it.
		if (fields.contains(Integer.valueOf(14)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 14, organizations.zzFY,
					true);
		com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, i);
	}
}
