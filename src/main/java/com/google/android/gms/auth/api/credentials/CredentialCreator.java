/*
 * Converts Credential objects to and from a Parcel in the SafeParcel layout. zza opens an object
 * header, writes each field under a numeric id, then closes the header so the object's length is
 * recorded. createFromParcel passes to readCredential, which reads id-tagged fields in any order
 * up to that recorded end. The writer and the reader share only the id numbering, so every id must
 * agree on both sides. newArray and newCredentialArray supply arrays for Parcel's typed-array
 * reads.
 */
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator, so createFromParcel returns Object and newArray returns
 * Object[]; code that needs a typed result calls readCredential or newCredentialArray directly.
 */
public class CredentialCreator implements Parcelable.Creator {
    /**
     * The i flags are passed only to the nested Uri write. The strings and the IdToken list take
     * none. Every id written here must match the case label in readCredential that reads it.
     */
    static void zza(Credential credential, Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1001, credential.zziO(), false);
        SafeParcelWriter.writeString(parcel, 1, credential.getId(), false);
        SafeParcelWriter.writeInt(parcel, 1000, credential.mVersionCode);
        SafeParcelWriter.writeString(parcel, 2, credential.getName(), false);
        SafeParcelWriter.writeParcelable(parcel, 3, credential.getProfilePictureUri(), i, false);
        SafeParcelWriter.writeString(parcel, 1002, credential.zziP(), false);
        SafeParcelWriter.writeTypedList(parcel, 4, credential.getIdTokens(), false);
        SafeParcelWriter.writeString(parcel, 5, credential.getPassword(), false);
        SafeParcelWriter.writeString(parcel, 6, credential.getAccountType(), false);
        SafeParcelWriter.writeString(parcel, 7, credential.getGeneratedPassword(), false);
        SafeParcelWriter.writeString(parcel, 8, credential.zziQ(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readCredential(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newCredentialArray(i);
    }

    /**
     * Each local starts at its default, so a field absent from the parcel comes out null, and
     * versionCode comes out 0. For example, a parcel carrying only ids 1 and 5 builds a Credential
     * with just id and password set. If an id appears twice, the later value overwrites the
     * earlier one.
     */
    public Credential readCredential(Parcel parcel) {
        String field1002 = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String field1001 = null;
        String field8 = null;
        String generatedPassword = null;
        ArrayList idTokens = null;
        Uri profilePictureUri = null;
        String accountType = null;
        String password = null;
        String name = null;
        String id = null;
        // end is the absolute position where this object's data stops. Each case moves the
        // position past one field, so the loop ends once every field up to end has been consumed.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    profilePictureUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    idTokens = SafeParcelReader.createTypedList(parcel, header, IdToken.CREATOR);
                    break;
                case 5:
                    password = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    accountType = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    generatedPassword = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 1001:
                    field1001 = SafeParcelReader.createString(parcel, header);
                    break;
                case 1002:
                    field1002 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // An id with no case is skipped by its recorded length, so the fields after it
                    // are still read from the right position.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The object must end exactly at its declared size.
        if (parcel.dataPosition() == end) {
            // The constructor takes the 1000-range values first and ids 1 to 8 after them, so the
            // argument order differs from the id order. Swapping two of the many String arguments
            // would still compile.
            return new Credential(versionCode, field1001, field1002, id, name, profilePictureUri, idTokens, password,
                    accountType, generatedPassword, field8);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    /**
     * Returns an array of i null slots; a negative i throws NegativeArraySizeException.
     */
    public Credential[] newCredentialArray(int i) {
        return new Credential[i];
    }
}
