package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class IdTokenCreator implements Parcelable.Creator {
    /**
     * Both fields are strings, so ids 1 and 2 must match zzK exactly. Exchanged ids would still
     * parse and put the token into accountType.
     */
    static void zza(IdToken idToken, Parcel parcel, int i) {
        int start = SafeParcelWriter.zzaY(parcel);
        SafeParcelWriter.zza(parcel, 1, idToken.getAccountType(), false);
        SafeParcelWriter.zzc(parcel, 1000, idToken.mVersionCode);
        SafeParcelWriter.zza(parcel, 2, idToken.getIdToken(), false);
        SafeParcelWriter.zzJ(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return zzK(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return zzaG(i);
    }

    /**
     * An absent id leaves accountType or idToken null and versionCode 0. The IdToken constructor
     * then gets those values unchanged.
     */
    public IdToken zzK(Parcel parcel) {
        int end = SafeParcelReader.zzaX(parcel);
        int versionCode = 0;
        String idToken = null;
        String accountType = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.zzaW(parcel);
            switch (SafeParcelReader.zzda(header)) {
                case 1:
                    accountType = SafeParcelReader.zzp(parcel, header);
                    break;
                case 2:
                    idToken = SafeParcelReader.zzp(parcel, header);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.zzg(parcel, header);
                    break;
                default:
                    SafeParcelReader.zzb(parcel, header);
                    break;
            }
        }
        // The object must end exactly at its declared size.
        if (parcel.dataPosition() == end) {
            return new IdToken(versionCode, accountType, idToken);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }

    /**
     * Returns i slots, all null.
     */
    public IdToken[] zzaG(int i) {
        return new IdToken[i];
    }
}
