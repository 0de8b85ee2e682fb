/*
 * Copies a WakeLockEvent into and out of a Parcel in SafeParcel format. writeToParcel puts each
 * value under a fixed id between a begin and finish header call. readWakeLockEvent walks headers
 * up to the object's end position and assigns values by id. Both sides must keep the same ids and
 * value types.
 */
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        // The position returned here is passed to finishObjectHeader after the last field, so
        // every write has to sit between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 1 reads the package-private mVersionCode directly; everything else comes through
        // the event's getters.
        SafeParcelWriter.writeInt(parcel, 1, event.mVersionCode);
        SafeParcelWriter.writeLong(parcel, 2, event.getTimeMillis());
        SafeParcelWriter.writeString(parcel, 4, event.zzoH(), false);
        SafeParcelWriter.writeInt(parcel, 5, event.zzoJ());
        // The calling packages go out as a string list under id 6 and come back as an ArrayList,
        // or null when the field is absent.
        SafeParcelWriter.writeStringList(parcel, 6, event.zzoK(), false);
        SafeParcelWriter.writeLong(parcel, 8, event.zzoF());
        SafeParcelWriter.writeString(parcel, 10, event.zzoI(), false);
        SafeParcelWriter.writeInt(parcel, 11, event.getEventType());
        SafeParcelWriter.writeString(parcel, 12, event.zzoD(), false);
        SafeParcelWriter.writeString(parcel, 13, event.zzoM(), false);
        SafeParcelWriter.writeInt(parcel, 14, event.zzoL());
        // Id 15 is the only float and is read back with readFloat.
        SafeParcelWriter.writeFloat(parcel, 15, event.zzoN());
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readWakeLockEvent(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newWakeLockEventArray(size);
    }

    public WakeLockEvent readWakeLockEvent(Parcel parcel) {
        // The returned value is the end position of this object's data, as the loop bound and
        // exception text show.
        int start = SafeParcelReader.validateObjectHeader(parcel);

        // Each local keeps 0 or null when its id is missing, so an event without id 15 reads back
        // a power percentage of 0.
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
            int header = SafeParcelReader.readHeader(parcel);
            // Dispatching on the header's id lets fields arrive in any order.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    timeMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    wakeLockName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    wakeLockType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    callingPackages = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 8:
                    elapsedRealtime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    secondaryWakeLockName = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    eventType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    eventKey = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    hostPackageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    deviceState = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    beginPowerPercentage = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    // Ids not listed, including the unused 3, 7 and 9, are skipped by their
                    // recorded size.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // A field whose size carried the position past the end throws instead of returning a
        // partly read event.
        if (parcel.dataPosition() != start) {
            throw new SafeParcelReader.OverreadException(
                    "Overread allowed size end=" + start, parcel);
        } else {
            // Constructor order differs from id order: event type is third, device state ninth,
            // then secondary name, host package and power percentage.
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

    /**
     * Used by newArray; the array holds only nulls until filled.
     */
    public WakeLockEvent[] newWakeLockEventArray(int i) {
        return new WakeLockEvent[i];
    }
}
