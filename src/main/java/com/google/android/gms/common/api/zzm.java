package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class zzm implements Parcelable.Creator {
    /**
     * Field ids must match the cases in zzaL: 1 is the version code, 2 the string.
     */
    static void zza(Scope scope, Parcel dest, int flags) {
        int start = zzb.zzaY(dest);
        zzb.zzc(dest, 1, scope.mVersionCode);
        zzb.zza(dest, 2, scope.zznm(), false);
        zzb.zzJ(dest, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return zzaL(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return zzcA(size);
    }

    public Scope zzaL(Parcel parcel) {
        String str = null;
        int end = zza.zzaX(parcel);
        int i = 0;
        // Fields are matched by id, not by position, so their order does not matter; a field that
        // is absent keeps 0 or null.
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            switch (zza.zzda(header)) {
                case 1:
                    i = zza.zzg(parcel, header);
                    break;
                case 2:
                    str = zza.zzp(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // Stopping anywhere but exactly at end means a field ran past the declared size, so the
        // parcel is rejected.
        if (parcel.dataPosition() == end) {
            return new Scope(i, str);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }

    public Scope[] zzcA(int size) {
        return new Scope[size];
    }
}
