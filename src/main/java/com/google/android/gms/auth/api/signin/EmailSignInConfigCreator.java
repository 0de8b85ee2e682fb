/*
 * Moves an EmailSignInConfig across a Parcel as a SafeParcel object. zza opens a header, writes
 * the version code, two Uri values and a string under ids 1 to 4, then closes the header.
 * readEmailSignInConfig walks the same object field by field until its end position.
 * createFromParcel and newArray satisfy the raw Parcelable.Creator interface by forwarding to the
 * typed methods, and the id numbering is the only thing writer and reader share.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator and writer for {@link EmailSignInConfig}.
 */
public class EmailSignInConfigCreator implements Parcelable.Creator {
    // Writes the config's fields 1 to 4 into the parcel.
    static void zza(EmailSignInConfig emailSignInConfig, Parcel out, int flags) {
        // The header from beginObjectHeader is handed back to finishObjectHeader after the last
        // field, so every field write for this object must sit between the two calls.
        int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        // Field ids 1 to 4 must match the cases in readEmailSignInConfig. A changed id would be read as unknown and
        // skipped.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 1, emailSignInConfig.versionCode);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 2, emailSignInConfig.getServerWidgetUrl(), flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 3, emailSignInConfig.getModeQueryName(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 4, emailSignInConfig.getTermsOfServiceUrl(), flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, header);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Declared to return Object because the Creator is raw; the value is always an
        // EmailSignInConfig.
        return readEmailSignInConfig(parcel);
    }

    // Reads an EmailSignInConfig, skipping unknown fields.
    public EmailSignInConfig readEmailSignInConfig(Parcel in) {
        // Locals start at 0 or null, so an absent field reaches the constructor with that default;
        // for example, a parcel holding only ids 1 and 3 gives null for both Uri values.
        int versionCode = 0;
        Uri serverWidgetUrl = null;
        String modeQueryName = null;
        Uri termsOfServiceUrl = null;
        // e is where this object ends in the parcel, and the loop reads field headers until the
        // data position reaches it.
        int e = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(in);
        while(in.dataPosition() < e) {
            int position = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(in);
            // Each case only assigns, so if an id appears twice the later value wins.
            switch(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(position)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(in, position);
                    break;
                case 2:
                    serverWidgetUrl = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(in, position, Uri.CREATOR);
                    break;
                case 3:
                    modeQueryName = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(in, position);
                    break;
                case 4:
                    termsOfServiceUrl = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(in, position, Uri.CREATOR);
                    break;
                default:
                    // Skipping moves the position past the field's body, so the next readHeader
                    // starts on the following field.
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(in, position);
            }
        }

        // The loop stops once the position is at or past e, so a mismatch here means the last
        // field ran past the object's end, and no config is built from it.
        if(in.dataPosition() != e) {
            throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException("Overread allowed size end=" + e, in);
        } else {
            return new EmailSignInConfig(versionCode, serverWidgetUrl, modeQueryName, termsOfServiceUrl);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Every slot of the returned array starts as null.
        return newEmailSignInConfigArray(size);
    }

    public EmailSignInConfig[] newEmailSignInConfigArray(int size) {
        return new EmailSignInConfig[size];
    }
}
