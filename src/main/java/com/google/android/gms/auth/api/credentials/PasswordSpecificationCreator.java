/*
 * Moves a PasswordSpecification across a Parcel. It writes a string, a string list, an integer
 * list and two ints under ids 1 to 5, plus the version under 1000. This creator is generic, so
 * createFromParcel does the reading inline and returns PasswordSpecification without a cast. The
 * zz fields are read directly by zza and passed back positionally to the constructor.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public class PasswordSpecificationCreator implements Parcelable.Creator<PasswordSpecification> {
    /**
     * Each field is written under a numeric id between beginObjectHeader and finishObjectHeader(parcel, start).
     * createFromParcel matches ids, not write order, so placing 1000 between 1 and 2 is harmless.
     */
    static void zza(PasswordSpecification passwordSpecification, Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, passwordSpecification.zzSN, false);
        SafeParcelWriter.writeInt(parcel, 1000, passwordSpecification.mVersionCode);
        SafeParcelWriter.writeStringList(parcel, 2, passwordSpecification.zzSO, false);
        SafeParcelWriter.writeIntegerList(parcel, 3, passwordSpecification.zzSP, false);
        SafeParcelWriter.writeInt(parcel, 4, passwordSpecification.zzSQ);
        SafeParcelWriter.writeInt(parcel, 5, passwordSpecification.zzSR);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public PasswordSpecification createFromParcel(Parcel parcel) {
        // Defaults cover absent fields: the string and both lists stay null, and ids 4, 5 and 1000
        // stay 0. So an empty object body builds a specification from all-default values.
        int versionCode = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field5 = 0;
        int field4 = 0;
        ArrayList<Integer> field3 = null;
        ArrayList<String> field2 = null;
        String field1 = null;
        // Fields may arrive in any order. Each read moves the position past its own field, and an
        // id seen twice keeps the later value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.createIntegerList(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The object must end exactly at its declared size.
        if (parcel.dataPosition() == end) {
            // Arguments pass in id order after versionCode: 1, 2, 3, 4, then 5.
            return new PasswordSpecification(versionCode, field1, field2, field3, field4, field5);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    @Override
    public PasswordSpecification[] newArray(int i) {
        // Returns i null slots for Parcel's array reads; a negative i throws
        // NegativeArraySizeException.
        return new PasswordSpecification[i];
    }
}
