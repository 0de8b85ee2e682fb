/*
 * Writes a CredentialPickerConfig into a Parcel as two id-tagged booleans and a version int, and
 * rebuilds it from the same ids. createFromParcel forwards to readCredentialPickerConfig. That
 * method reads the fields in whatever order they appear and rejects a parcel whose data runs past
 * the object's declared end.
 */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CredentialPickerConfigCreator implements Parcelable.Creator {
    static void zza(CredentialPickerConfig credentialPickerConfig, Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, credentialPickerConfig.shouldShowAddAccountButton());
        SafeParcelWriter.writeInt(parcel, 1000, credentialPickerConfig.mVersionCode);
        SafeParcelWriter.writeBoolean(parcel, 2, credentialPickerConfig.shouldShowCancelButton());
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readCredentialPickerConfig(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newCredentialPickerConfigArray(i);
    }

    /**
     * Missing fields keep their defaults. A parcel holding only id 2 set to true gives versionCode
     * 0, no add-account button and a cancel button. A duplicate id keeps the value read last.
     */
    public CredentialPickerConfig readCredentialPickerConfig(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        boolean showCancelButton = false;
        boolean showAddAccountButton = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    showAddAccountButton = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    showCancelButton = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping by the field's recorded size keeps the position aligned for the
                    // fields that follow an unrecognised id.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // The object must end exactly at its declared size.
        if (parcel.dataPosition() == end) {
            return new CredentialPickerConfig(versionCode, showAddAccountButton, showCancelButton);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    /**
     * Returns i null slots for Parcel's array reads; a negative i throws
     * NegativeArraySizeException.
     */
    public CredentialPickerConfig[] newCredentialPickerConfigArray(int i) {
        return new CredentialPickerConfig[i];
    }
}
