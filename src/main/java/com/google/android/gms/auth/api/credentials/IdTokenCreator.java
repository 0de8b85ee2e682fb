/*
 * Turns an IdToken into a Parcel and back. zza writes the account type and the token string under
 * ids 1 and 2, plus a version int under 1000. readIdToken collects those fields in any order until
 * the object's recorded end, checks that the data ended exactly there, and then calls the
 * constructor.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class IdTokenCreator implements Parcelable.Creator {
    /**
     * Both fields are strings, so ids 1 and 2 must match readIdToken exactly. Exchanged ids would still
     * parse and put the token into accountType.
     */
    static void zza(IdToken idToken, Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, idToken.getAccountType(), false);
        SafeParcelWriter.writeInt(parcel, 1000, idToken.mVersionCode);
        SafeParcelWriter.writeString(parcel, 2, idToken.getIdToken(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readIdToken(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newIdTokenArray(i);
    }

    /**
     * A field left out of the parcel stays null, and versionCode stays 0. If id 2 appears twice,
     * the second string replaces the first.
     */
    public IdToken readIdToken(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String idToken = null;
        String accountType = null;
        // The loop stops at end, the absolute position taken from the header. A field whose size
        // carries the position past end stops the loop and makes the check below throw.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    accountType = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    idToken = SafeParcelReader.createString(parcel, header);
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
            return new IdToken(versionCode, accountType, idToken);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    public IdToken[] newIdTokenArray(int i) {
        return new IdToken[i];
    }
}
