package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for the ConnectionEvent class.
 */
public class ConnectionEventCreator implements Parcelable.Creator {
    /**
     * Each value goes under a fixed id: 1 version, 2 wall time, 4 to 8 strings, 10 and 11 longs,
     * 12 event type, 13 event key. Ids 3 and 9 are not used. readConnectionEvent reads by these
     * same ids, so change both sides together.
     */
    static void writeToParcel(ConnectionEvent event, Parcel parcel, int flags) {
        // The position returned by zzaY is passed to zzJ after the last field. Every field must be
        // written between these two calls.
        int start = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(parcel);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(parcel, 1, event.mVersionCode);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 2, event.getTimeMillis());
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 4, event.zzoy(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 5, event.zzoz(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 6, event.zzoA(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 7, event.zzoB(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 8, event.zzoC(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 10, event.zzoF());
        // Id 11 carries zzoE, which readConnectionEvent reads back as startStopEventBytes.
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 11, event.zzoE());
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(parcel, 12, event.getEventType());
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 13, event.zzoD(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zzJ(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readConnectionEvent(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newConnectionEventArray(size);
    }

    /**
     * Fields may arrive in any order. An id that is never written leaves its local at the default,
     * 0 or null.
     */
    public ConnectionEvent readConnectionEvent(Parcel parcel) {
        int start = com.google.android.gms.common.internal.safeparcel.zza.zzaX(parcel);

        int versionCode = 0;
        long timeMillis = 0;
        int eventType = 0;
        String hostComponentName = null;
        String targetProcessName = null;
        String targetComponentName = null;
        String callingComponentName = null;
        String connectionKey = null;
        String eventKey = null;
        long elapsedRealtime = 0;
        long startStopEventBytes = 0;

        while (parcel.dataPosition() < start) {
            int header = com.google.android.gms.common.internal.safeparcel.zza.zzaW(parcel);

            switch (com.google.android.gms.common.internal.safeparcel.zza.zzda(header)) {
                case 1:
                    versionCode = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, header);
                    break;

                case 2:
                    timeMillis = com.google.android.gms.common.internal.safeparcel.zza.zzi(parcel, header);
                    break;

                case 4:
                    hostComponentName = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;

                case 5:
                    targetProcessName = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;

                case 6:
                    targetComponentName = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;

                case 7:
                    callingComponentName = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;

                case 8:
                    connectionKey = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;

                case 10:
                    elapsedRealtime = com.google.android.gms.common.internal.safeparcel.zza.zzi(parcel, header);
                    break;

                case 11:
                    startStopEventBytes = com.google.android.gms.common.internal.safeparcel.zza.zzi(parcel, header);
                    break;

                case 12:
                    eventType = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, header);
                    break;

                case 13:
                    eventKey = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;

                default:
                    // Ids without a case are passed to zzb instead of failing the read.
                    com.google.android.gms.common.internal.safeparcel.zza.zzb(parcel, header);
            }
        }

        // The loop has to stop exactly at the end position from zzaX. Any other position means a
        // field ran past it, and the read fails.
        if (parcel.dataPosition() != start) {
            throw new com.google.android.gms.common.internal.safeparcel.zza.zza_2(
                    "Overread allowed size end=" + start, parcel);
        } else {
            // Arguments follow the constructor order, not the field ids. eventType, id 12, is
            // passed third.
            return new ConnectionEvent(versionCode,
                                       timeMillis,
                                       eventType,
                                       hostComponentName,
                                       targetProcessName,
                                       targetComponentName,
                                       callingComponentName,
                                       connectionKey,
                                       eventKey,
                                       elapsedRealtime,
                                       startStopEventBytes);
        }
    }

    public ConnectionEvent[] newConnectionEventArray(int i) {
        return new ConnectionEvent[i];
    }
}
