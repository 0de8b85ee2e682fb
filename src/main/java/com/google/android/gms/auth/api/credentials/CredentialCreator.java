package com.google.android.gms.auth.api.credentials;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public class CredentialCreator implements Parcelable.Creator {
    /**
     * The i flags are passed only to the nested Uri write. The strings and the IdToken list take
     * none. Every id written here must match the case label in zzH that reads it.
     */
    static void zza(Credential credential, Parcel parcel, int i) {
        int start = SafeParcelWriter.zzaY(parcel);
        SafeParcelWriter.zza(parcel, 1001, credential.zziO(), false);
        SafeParcelWriter.zza(parcel, 1, credential.getId(), false);
        SafeParcelWriter.zzc(parcel, 1000, credential.mVersionCode);
        SafeParcelWriter.zza(parcel, 2, credential.getName(), false);
        SafeParcelWriter.writeParcelable(parcel, 3, credential.getProfilePictureUri(), i, false);
        SafeParcelWriter.zza(parcel, 1002, credential.zziP(), false);
        SafeParcelWriter.writeTypedList(parcel, 4, credential.getIdTokens(), false);
        SafeParcelWriter.zza(parcel, 5, credential.getPassword(), false);
        SafeParcelWriter.zza(parcel, 6, credential.getAccountType(), false);
        SafeParcelWriter.zza(parcel, 7, credential.getGeneratedPassword(), false);
        SafeParcelWriter.zza(parcel, 8, credential.zziQ(), false);
        SafeParcelWriter.zzJ(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return zzH(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return zzaD(i);
    }

    /**
     * Reads until the position reaches end. Any id may be missing, and its value then stays null,
     * or 0 for versionCode. A repeated id overwrites the earlier value.
     */
    public Credential zzH(Parcel parcel) {
        String field1002 = null;
        int end = SafeParcelReader.zzaX(parcel);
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
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.zzaW(parcel);
            switch (SafeParcelReader.zzda(header)) {
                case 1:
                    id = SafeParcelReader.zzp(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.zzp(parcel, header);
                    break;
                case 3:
                    profilePictureUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    // Field 4 is decoded element by element with IdToken.CREATOR, so the write
                    // side must keep it a list of IdToken.
                    idTokens = SafeParcelReader.createTypedList(parcel, header, IdToken.CREATOR);
                    break;
                case 5:
                    password = SafeParcelReader.zzp(parcel, header);
                    break;
                case 6:
                    accountType = SafeParcelReader.zzp(parcel, header);
                    break;
                case 7:
                    generatedPassword = SafeParcelReader.zzp(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.zzp(parcel, header);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.zzg(parcel, header);
                    break;
                case 1001:
                    field1001 = SafeParcelReader.zzp(parcel, header);
                    break;
                case 1002:
                    field1002 = SafeParcelReader.zzp(parcel, header);
                    break;
                default:
                    SafeParcelReader.zzb(parcel, header);
                    break;
            }
        }
        // The object must end exactly at its declared size.
        if (parcel.dataPosition() == end) {
            // Constructor order differs from id order. versionCode comes first, then ids 1001 and
            // 1002, then ids 1 to 8. For example, id 1001 fills the second argument. Keep them
            // aligned when adding a field.
            return new Credential(versionCode, field1001, field1002, id, name, profilePictureUri, idTokens, password,
                    accountType, generatedPassword, field8);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    public Credential[] zzaD(int i) {
        return new Credential[i];
    }
}
