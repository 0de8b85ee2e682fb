/*
 * Moves a FacebookSignInConfig across a Parcel as a SafeParcel object. zza writes the version
 * code, the custom sign-in Intent and the scope list under ids 1 to 3 between beginObjectHeader
 * and finishObjectHeader. readFacebookSignInConfig reads fields until the object's end position,
 * keeps the ones it knows and passes them to the package-private constructor. The Creator methods
 * only forward to the typed read and array methods.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcel creator and writer for {@link FacebookSignInConfig}.
 */
public class FacebookSignInConfigCreator implements Parcelable.Creator {
    // Writes the config's fields 1 to 3 into the parcel.
    static void zza(FacebookSignInConfig facebookSignInConfig, Parcel out, int flags) {
        int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        // Field ids 1 to 3 must match the cases in readFacebookSignInConfig.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 1, facebookSignInConfig.versionCode);
        // The Intent is written as a nested Parcelable under id 2 and rebuilt on read with
        // Intent.CREATOR.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 2, facebookSignInConfig.getCustomFacebookSignInActivityIntent(), flags, false);
        // This writes getScopes(), a copy of the stored list, and readFacebookSignInConfig reads it back with
        // createStringList.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeStringList(out, 3, facebookSignInConfig.getScopes(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, header);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFacebookSignInConfig(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newFacebookSignInConfigArray(size);
    }

    // Reads a FacebookSignInConfig, skipping unknown fields.
    public FacebookSignInConfig readFacebookSignInConfig(Parcel in) {
        // Any id that never appears leaves its local at 0 or null, and that value goes to the
        // constructor as is.
        int versionCode = 0;
        Intent intent = null;
        ArrayList<String> scopes = null;
        // e marks the object's end. Reading stops there even if the parcel holds more data after
        // it.
        int e = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(in);
        while(in.dataPosition() < e) {
            int position = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(in);
            switch(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(position)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(in, position);
                    break;
                case 2:
                    intent = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(in, position, Intent.CREATOR);
                    break;
                case 3:
                    // The list built here is stored by the constructor without a copy, so the
                    // config owns this instance.
                    scopes = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createStringList(in, position);
                    break;
                default:
                    // Skipping by the field header keeps ids other than 1 to 3 from stopping the
                    // read, and their values are dropped.
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(in, position);
            }
        }

        // Reaching this branch means the position went past e, so a field overran the object.
        if(in.dataPosition() != e) {
            throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException("Overread allowed size end=" + e, in);
        } else {
            return new FacebookSignInConfig(versionCode, intent, scopes);
        }
    }

    /**
     * Returns an array of the given size, with every slot null.
     */
    public FacebookSignInConfig[] newFacebookSignInConfigArray(int size) {
        return new FacebookSignInConfig[size];
    }
}
