/*
 * Moves a SignInAccount across a Parcel as a SafeParcel object. zza writes the version code,
 * provider id, id token, email, display name and photo Uri under ids 1 to 6. readSignInAccount
 * collects them into locals and passes them to the package-private constructor. The provider id is
 * taken from the package-private getProviderId, so the stored string goes out and comes back
 * unchanged, rather than the IdProvider that getIdProvider derives from it. The Creator methods
 * only forward to the typed methods.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator and writer for {@link SignInAccount}.
 */
public class SignInAccountCreator implements Parcelable.Creator {
    // Writes the account's fields 1 to 6 into the parcel.
    static void zza(SignInAccount signInAccount, Parcel out, int flags) {
        // Each field write for the account must come after this call and before finishObjectHeader
        // gets the returned header.
        int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        // Field ids 1 to 6 must match the cases in readSignInAccount.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 1, signInAccount.versionCode);
        // The raw provider string is written, not the result of getIdProvider, so a string that
        // IdProvider.fromProviderId does not map still comes back intact.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 2, signInAccount.getProviderId(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 3, signInAccount.getIdToken(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 4, signInAccount.getEmail(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 5, signInAccount.getDisplayName(), false);
        // The photo Uri is a nested Parcelable under id 6, and case 6 rebuilds it with
        // Uri.CREATOR.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 6, signInAccount.getPhotoUrl(), flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, header);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readSignInAccount(parcel);
    }

    // Reads a SignInAccount, skipping unknown fields.
    public SignInAccount readSignInAccount(Parcel in) {
        // Every field keeps its null or 0 default when absent. A missing email reaches the
        // constructor as null and meets its Preconditions.checkNotEmpty check.
        Uri photoUrl = null;
        String displayName = null;
        String email = null;
        String idToken = null;
        String providerId = null;
        int versionCode = 0;
        // e is the object's end position, and fields are read until the data position reaches it.
        int e = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(in);
        while(in.dataPosition() < e) {
            int position = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(in);
            // Each case only assigns, so if an id repeats, for example two id 4 entries, the
            // second email is the one passed on.
            switch(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(position)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(in, position);
                    break;
                case 2:
                    providerId = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(in, position);
                    break;
                case 3:
                    idToken = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(in, position);
                    break;
                case 4:
                    email = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(in, position);
                    break;
                case 5:
                    displayName = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(in, position);
                    break;
                case 6:
                    photoUrl = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(in, position, Uri.CREATOR);
                    break;
                default:
                    // Passing over a field with an unknown id lets a parcel carry extra fields,
                    // and the read still finishes.
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(in, position);
            }
        }

        // The loop exits once the position is at or past e, so inequality here means a field ran
        // past the object, and no account is built.
        if(in.dataPosition() != e) {
            throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException("Overread allowed size end=" + e, in);
        } else {
            // The arguments follow the constructor's parameter order, not the order of the locals
            // above. Four of them are Strings, so swapping two of them would still compile and
            // silently mix up the values.
            return new SignInAccount(versionCode, providerId, idToken, email, displayName, photoUrl);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return newSignInAccountArray(size);
    }

    /**
     * Every slot of the returned array starts as null.
     */
    public SignInAccount[] newSignInAccountArray(int size) {
        return new SignInAccount[size];
    }
}
