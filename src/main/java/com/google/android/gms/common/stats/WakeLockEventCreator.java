package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable creator for the WakeLockEvent class.
 */
public class WakeLockEventCreator implements Parcelable.Creator {
    /**
     * Ids: 1 version, 2 wall time, 4 name, 5 type, 6 calling packages, 8 elapsed realtime, 10
     * secondary name, 11 event type, 12 event key, 13 host package, 14 device state, 15 power
     * percentage. Ids 3, 7 and 9 are unused. readWakeLockEvent must read the same ids.
     */
    static void writeToParcel(WakeLockEvent event, Parcel parcel, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(parcel);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(parcel, 1, event.mVersionCode);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 2, event.getTimeMillis());
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 4, event.zzoH(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(parcel, 5, event.zzoJ());
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(parcel, 6, event.zzoK(), false);
        // zzoF is written at id 8 here, but ConnectionEvent uses id 10 for its zzoF.
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 8, event.zzoF());
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 10, event.zzoI(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(parcel, 11, event.getEventType());
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 12, event.zzoD(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 13, event.zzoM(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(parcel, 14, event.zzoL());
        com.google.android.gms.common.internal.safeparcel.zzb.zza(parcel, 15, event.zzoN());
        com.google.android.gms.common.internal.safeparcel.zzb.zzJ(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readWakeLockEvent(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newWakeLockEventArray(size);
    }

    /**
     * Any id that is never written keeps its default. A missing field 15 reads as 0, and a missing
     * list reads as null.
     */
    public WakeLockEvent readWakeLockEvent(Parcel parcel) {
        int start = com.google.android.gms.common.internal.safeparcel.zza.zzaX(parcel);

        int versionCode = 0;
        long timeMillis = 0;
        int eventType = 0;
        String wakeLockName = null;
        int wakeLockType = 0;
        ArrayList<String> callingPackages = null;
        String eventKey = null;
        long elapsedRealtime = 0;
        int deviceState = 0;
        String secondaryWakeLockName = null;
        String hostPackageName = null;
        float beginPowerPercentage = 0;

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
                    wakeLockName = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;
                case 5:
                    wakeLockType = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, header);
                    break;
                case 6:
                    // The calling packages come back as an ArrayList.
                    callingPackages = com.google.android.gms.common.internal.safeparcel.zza.zzE(parcel, header);
                    break;
                case 8:
                    elapsedRealtime = com.google.android.gms.common.internal.safeparcel.zza.zzi(parcel, header);
                    break;
                case 10:
                    secondaryWakeLockName = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;
                case 11:
                    eventType = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, header);
                    break;
                case 12:
                    eventKey = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;
                case 13:
                    hostPackageName = com.google.android.gms.common.internal.safeparcel.zza.zzp(parcel, header);
                    break;
                case 14:
                    deviceState = com.google.android.gms.common.internal.safeparcel.zza.zzg(parcel, header);
                    break;
                case 15:
                    beginPowerPercentage = com.google.android.gms.common.internal.safeparcel.zza.zzl(parcel, header);
                    break;
                default:
                    // Ids without a case are passed to zzb instead of failing the read.
                    com.google.android.gms.common.internal.safeparcel.zza.zzb(parcel, header);
            }
        }

        // The read must end exactly at the end position from zzaX; any other position fails the
        // read.
        if (parcel.dataPosition() != start) {
            throw new com.google.android.gms.common.internal.safeparcel.zza.zza_2(
                    "Overread allowed size end=" + start, parcel);
        } else {
            // Arguments follow the constructor order, not the ids. eventType (id 11) is passed
            // third and deviceState (id 14) ninth.
            return new WakeLockEvent(versionCode,
                                     timeMillis,
                                     eventType,
                                     wakeLockName,
                                     wakeLockType,
                                     callingPackages,
                                     eventKey,
                                     elapsedRealtime,
                                     deviceState,
                                     secondaryWakeLockName,
                                     hostPackageName,
                                     beginPowerPercentage);
        }
    }

    public WakeLockEvent[] newWakeLockEventArray(int i) {
        return new WakeLockEvent[i];
    }
}
