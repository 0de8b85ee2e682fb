/*
 * Copies a ConnectionEvent into and out of a Parcel in SafeParcel format. writeToParcel writes
 * each value under a fixed numeric id. readConnectionEvent walks the headers until the object's
 * end position and picks values out by id, whatever their order. Both directions must agree on ids
 * and types, or values land in the wrong fields.
 */
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        // The position returned by beginObjectHeader is passed to finishObjectHeader after the last field. Every field must be
        // written between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 1 reads the package-private mVersionCode directly; every other value comes through
        // the event's getters.
        SafeParcelWriter.writeInt(parcel, 1, event.mVersionCode);
        SafeParcelWriter.writeLong(parcel, 2, event.getTimeMillis());
        // Ids 4 to 8 carry zzoy through zzoC in that order; readConnectionEvent stores them as
        // host component, target process, target component, calling component and connection key.
        SafeParcelWriter.writeString(parcel, 4, event.zzoy(), false);
        SafeParcelWriter.writeString(parcel, 5, event.zzoz(), false);
        SafeParcelWriter.writeString(parcel, 6, event.zzoA(), false);
        SafeParcelWriter.writeString(parcel, 7, event.zzoB(), false);
        SafeParcelWriter.writeString(parcel, 8, event.zzoC(), false);
        // Id 10 is zzoF, which readConnectionEvent reads back as elapsedRealtime.
        SafeParcelWriter.writeLong(parcel, 10, event.zzoF());
        // Id 11 carries zzoE, which readConnectionEvent reads back as startStopEventBytes.
        SafeParcelWriter.writeLong(parcel, 11, event.zzoE());
        // Event type is written under id 12, although the ConnectionEvent constructor takes it as
        // its third argument.
        SafeParcelWriter.writeInt(parcel, 12, event.getEventType());
        SafeParcelWriter.writeString(parcel, 13, event.zzoD(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * The creator is raw, so this and newArray return Object and hand off to the typed methods
     * below.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readConnectionEvent(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newConnectionEventArray(size);
    }

    public ConnectionEvent readConnectionEvent(Parcel parcel) {
        // The returned value is where this object's data ends, as the loop bound and the exception
        // text show; every field has to be consumed before reaching it.
        int start = SafeParcelReader.validateObjectHeader(parcel);

        // Each local keeps its default, 0 or null, when its id is missing, so a parcel without id
        // 13 yields a null eventKey.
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

        // Fields can arrive in any order, because the switch dispatches on the id in each header,
        // not on position.
        while (parcel.dataPosition() < start) {
            int header = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;

                case 2:
                    timeMillis = SafeParcelReader.readLong(parcel, header);
                    break;

                case 4:
                    hostComponentName = SafeParcelReader.createString(parcel, header);
                    break;

                case 5:
                    targetProcessName = SafeParcelReader.createString(parcel, header);
                    break;

                case 6:
                    targetComponentName = SafeParcelReader.createString(parcel, header);
                    break;

                case 7:
                    callingComponentName = SafeParcelReader.createString(parcel, header);
                    break;

                case 8:
                    connectionKey = SafeParcelReader.createString(parcel, header);
                    break;

                case 10:
                    elapsedRealtime = SafeParcelReader.readLong(parcel, header);
                    break;

                case 11:
                    startStopEventBytes = SafeParcelReader.readLong(parcel, header);
                    break;

                case 12:
                    eventType = SafeParcelReader.readInt(parcel, header);
                    break;

                case 13:
                    eventKey = SafeParcelReader.createString(parcel, header);
                    break;

                default:
                    // Any id not listed, such as the unused 3 or 9, is skipped by its recorded
                    // size, and reading goes on with the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // A field whose size runs past the end leaves the position beyond it, and that case throws
        // instead of returning a partly read event.
        if (parcel.dataPosition() != start) {
            throw new SafeParcelReader.OverreadException(
                    "Overread allowed size end=" + start, parcel);
        } else {
            // Arguments follow the constructor's order, not id order: event type third, then the
            // five strings and event key, then ids 10 and 11.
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
