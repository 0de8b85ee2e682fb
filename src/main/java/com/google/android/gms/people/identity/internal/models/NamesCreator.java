/*
 * Reads a DefaultPersonImpl.Names from a SafeParcel and writes one back. Ids 1 to 13 are used: id
 * 1 is an int, id 8 a nested DefaultMetadataImpl and the rest strings. readNames reads tagged
 * fields up to the end recorded in the object header and passes the ids it saw to the constructor.
 * zza writes only the ids listed in mPresentFields, each under the same id that readNames expects.
 */
package com.google.android.gms.people.identity.internal.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

public class NamesCreator implements Parcelable.Creator {

	public NamesCreator() {
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		// Parcelable entry point; delegates to the typed readNames.
		return readNames(parcel);
	}

	public DefaultPersonImpl.Names readNames(Parcel parcel) {
		// length holds the parcel position just past this object's data, as returned by
		// validateObjectHeader; the loop and the check below compare dataPosition with it.
		int length = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
		Set<Integer> fields = new HashSet<>();
		// Defaults (0 and null) remain for any id the parcel does not carry, and such ids are not
		// added to fields.
		int i = 0;
		String str1 = null;
		String str2 = null;
		String str3 = null;
		String str4 = null;
		String str5 = null;
		String str6 = null;
		DefaultMetadataImpl metadata = null;
		String str7 = null;
		String str8 = null;
		String str9 = null;
		String str10 = null;
		String str11 = null;
		// Each pass reads one field header; the matching read advances past that field.
		while (parcel.dataPosition() < length) {
			int j = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
			// Case labels are matched by value, so listing default first does not change which ids
			// are handled.
			switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(j)) {
			// Unknown ids go to skipUnknownField and are not recorded in the set.
			default:
				com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, j);
				break;
			case 1:
				i = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, j);
				fields.add(Integer.valueOf(1));
				break;
			case 2:
				str1 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(2));
				break;
			case 3:
				str2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(3));
				break;
			case 4:
				str3 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(4));
				break;
			case 5:
				str4 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(5));
				break;
			case 6:
				str5 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(6));
				break;
			case 7:
				str6 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(7));
				break;
			case 8:
				// Id 8 is a nested object, parsed by DefaultMetadataImpl.CREATOR from this field's
				// bytes.
				metadata = com.google.android.gms.common.internal.safeparcel.SafeParcelReader
						.createParcelable(parcel, j, DefaultMetadataImpl.CREATOR);
				fields.add(Integer.valueOf(8));
				break;
			case 9:
				str7 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(9));
				break;
			case 10:
				str8 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(10));
				break;
			case 11:
				str9 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(11));
				break;
			case 12:
				str10 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				fields.add(Integer.valueOf(12));
				break;
			case 13:
				str11 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, j);
				// This is the last case, so leaving the switch without a break has the same
				// effect.
				fields.add(Integer.valueOf(13));
			}
		}
		// The loop stops once the position reaches length. If it lands past it, for example length
		// 120 and position 128, an OverreadException is thrown instead of an object being
		// returned.
		if (parcel.dataPosition() != length)
			throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException("Overread allowed size end="
					+ length, parcel);
		// Example: a parcel with ids 1, 2 and 8 gives fields {1, 2, 8}, with str1 and metadata
		// taken from the parcel and str2 to str11 null.
		return new DefaultPersonImpl.Names(fields, i, str1, str2, str3, str4,
				str5, str6, metadata, str7, str8, str9, str10,
				str11);
	}

	@Override
	public Object[] newArray(int size) {
		return newNamesArray(size);
	}

	/**
	 * Backs newArray; slots start null.
	 */
	public DefaultPersonImpl.Names[] newNamesArray(int size) {
		return new DefaultPersonImpl.Names[size];
	}

	// Writes only the fields whose ids are marked as present.
	static void zza(DefaultPersonImpl.Names names, Parcel parcel,
			int flags) {
		// The value from beginObjectHeader goes back to finishObjectHeader after the last field, so
		// new writes belong between the two calls.
		int i = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
		// The set is only read; zza never changes it.
		Set<Integer> fields = names.mPresentFields;
		if (fields.contains(Integer.valueOf(1)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
					.writeInt(parcel, 1, names.mVersionCode);
		if (fields.contains(Integer.valueOf(2)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 2, names.zzQI,
					true);
		if (fields.contains(Integer.valueOf(3)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 3, names.zzbjD,
					true);
		if (fields.contains(Integer.valueOf(4)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
					.writeString(parcel, 4, names.zzbjE, true);
		if (fields.contains(Integer.valueOf(5)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 5, names.zzbjF,
					true);
		if (fields.contains(Integer.valueOf(6)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 6,
					names.zzbjG, true);
		if (fields.contains(Integer.valueOf(7)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 7,
					names.zzbjH, true);
		// flags go on to the nested metadata's write. readNames reads id 8 back with
		// DefaultMetadataImpl.CREATOR, so mMetadata has to be in a form that creator reads.
		if (fields.contains(Integer.valueOf(8)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 8, names.mMetadata,
					flags, true);
		if (fields.contains(Integer.valueOf(9)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 9,
					names.zzbjI, true);
		if (fields.contains(Integer.valueOf(10)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 10,
					names.zzbjJ, true);
		if (fields.contains(Integer.valueOf(11)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 11,
					names.zzbjK, true);
		if (fields.contains(Integer.valueOf(12)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 12,
					names.zzbjL, true);
		if (fields.contains(Integer.valueOf(13)))
			com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 13,
					names.zzbjM, true);
		// Closes the header opened above and fixes the object's size, so a reader's end check
		// lines up with the last field.
		com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, i);
	}
}
