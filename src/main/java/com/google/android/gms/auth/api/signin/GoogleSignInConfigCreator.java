/*
 * Moves a GoogleSignInConfig across a Parcel as a SafeParcel object. zza writes the version code
 * as field 1 and the list of Scope values as field 2 inside an object header.
 * readGoogleSignInConfig reads fields until the header's end, keeps ids 1 and 2, and builds the
 * config. createFromParcel and newArray forward to the typed methods.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * Parcel creator and writer for {@link GoogleSignInConfig}.
 */
public class GoogleSignInConfigCreator implements Parcelable.Creator {
    // Writes the config's fields 1 and 2 into the parcel.
    static void zza(GoogleSignInConfig googleSignInConfig, Parcel out, int flags) {
        // The returned header position must go to finishObjectHeader after the last field, so
        // every field write stays between the two calls.
        int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        // Field 1 fills versionCode in the reader. A parcel without it gives 0.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 1, googleSignInConfig.versionCode);
        // Scopes go out as field 2 through writeTypedList and come back in readGoogleSignInConfig through
        // createTypedList with Scope.CREATOR. Writer and reader must change together.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 2, googleSignInConfig.getScopes(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, header);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readGoogleSignInConfig(parcel);
    }

    // Reads a GoogleSignInConfig, skipping unknown fields.
    public GoogleSignInConfig readGoogleSignInConfig(Parcel in) {
        int versionCode = 0;
        ArrayList<Scope> scopes = null;
        // The loop below runs only while the data position is before this end value.
        int e = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(in);
        while(in.dataPosition() < e) {
            int position = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(in);
            switch(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(position)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(in, position);
                    break;
                case 2:
                    // Each element is rebuilt with Scope.CREATOR, in the order it was written.
                    scopes = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(in, position, Scope.CREATOR);
                    break;
                default:
                    // Ids other than 1 and 2 are passed over, so their data never reaches the
                    // config.
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(in, position);
            }
        }

        // A position past e means the last field read beyond the object, so an OverreadException
        // is thrown instead of returning.
        if(in.dataPosition() != e) {
            throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException("Overread allowed size end=" + e, in);
        } else {
            return new GoogleSignInConfig(versionCode, scopes);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return newGoogleSignInConfigArray(size);
    }

    /**
     * Every slot of the returned array starts as null.
     */
    public GoogleSignInConfig[] newGoogleSignInConfigArray(int size) {
        return new GoogleSignInConfig[size];
    }
}
