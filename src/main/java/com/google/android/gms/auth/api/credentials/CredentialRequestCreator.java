/*
 * Serializes a CredentialRequest to a Parcel and rebuilds it, using a sized object header followed
 * by id-tagged fields. Two of the fields are nested CredentialPickerConfig objects. They are
 * written through writeParcelable with the caller's flags and read back with
 * CredentialPickerConfig.CREATOR, so that class's own creator handles their encoding.
 * createFromParcel delegates to readCredentialRequest, and newArray delegates to
 * newCredentialRequestArray.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CredentialRequestCreator implements Parcelable.Creator {
    static void zza(CredentialRequest credentialRequest, Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, credentialRequest.getSupportsPasswordLogin());
        SafeParcelWriter.writeInt(parcel, 1000, credentialRequest.mVersionCode);
        SafeParcelWriter.writeStringArray(parcel, 2, credentialRequest.getAccountTypes(), false);
        // Ids 3 and 4 carry the same type, so only the id tells the picker config from the hint
        // picker config. Swapping the two ids in either method would still parse but would
        // silently exchange the two settings.
        SafeParcelWriter.writeParcelable(parcel, 3, credentialRequest.getCredentialPickerConfig(), i, false);
        SafeParcelWriter.writeParcelable(parcel, 4, credentialRequest.getCredentialHintPickerConfig(), i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readCredentialRequest(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newCredentialRequestArray(i);
    }

    /**
     * Unset fields stay at their defaults: supportsPasswordLogin is false, versionCode is 0, and
     * the account types and both configs are null. So a parcel that contains only id 1 yields a
     * request with no account types and no configs.
     */
    public CredentialRequest readCredentialRequest(Parcel parcel) {
        CredentialPickerConfig credentialHintPickerConfig = null;
        boolean supportsPasswordLogin = false;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] accountTypes = null;
        CredentialPickerConfig credentialPickerConfig = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    supportsPasswordLogin = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    accountTypes = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 3:
                    credentialPickerConfig = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 4:
                    credentialHintPickerConfig = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                // Unknown ids are passed to skipUnknownField rather than raising an error here, so
                // they do not stop the loop.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The object must end exactly at its declared size.
        if (parcel.dataPosition() == end) {
            // Arguments follow the constructor's order, with versionCode first, not the order in
            // which zza writes them.
            return new CredentialRequest(versionCode, supportsPasswordLogin, accountTypes, credentialPickerConfig,
                    credentialHintPickerConfig);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    /**
     * Returns i null slots; a negative i throws NegativeArraySizeException.
     */
    public CredentialRequest[] newCredentialRequestArray(int i) {
        return new CredentialRequest[i];
    }
}
