package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.internal.safeparcel.zzb;

public class zzn implements Parcelable.Creator {
    /**
     * Ids must match the cases in zzaM: 1 status code, 2 message, 3 pending intent, 1000 version
     * code.
     */
    static void zza(Status status, Parcel dest, int flags) {
        int start = zzb.zzaY(dest);
        zzb.zzc(dest, 1, status.getStatusCode());
        zzb.zzc(dest, 1000, status.getVersionCode());
        zzb.zza(dest, 2, status.getStatusMessage(), false);
        zzb.zza(dest, 3, status.getPendingIntent(), flags, false);
        zzb.zzJ(dest, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return zzaM(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return zzcB(size);
    }

    public Status zzaM(Parcel parcel) {
        PendingIntent pendingIntent = null;
        int end = zza.zzaX(parcel);
        int statusCode = 0;
        int versionCode = 0;
        String statusMessage = null;
        // Fields can come in any order, and an absent one stays 0 or null; for example, with no
        // field 1000 the version code is 0.
        while (parcel.dataPosition() < end) {
            int header = zza.zzaW(parcel);
            switch (zza.zzda(header)) {
                case 1:
                    statusCode = zza.zzg(parcel, header);
                    break;
                case 2:
                    statusMessage = zza.zzp(parcel, header);
                    break;
                case 3:
                    pendingIntent = zza.zza(parcel, header, PendingIntent.CREATOR);
                    break;
                case 1000:
                    versionCode = zza.zzg(parcel, header);
                    break;
                default:
                    zza.zzb(parcel, header);
                    break;
            }
        }
        // A position past end means a field overran the declared size. The constructor takes the
        // version code first, unlike the write order.
        if (parcel.dataPosition() == end) {
            return new Status(versionCode, statusCode, statusMessage, pendingIntent);
        }
        throw new zza.zza_2("Overread allowed size end=" + end, parcel);
    }

    public Status[] zzcB(int size) {
        return new Status[size];
    }
}
