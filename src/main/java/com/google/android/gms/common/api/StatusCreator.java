/*
 * Converts a Status to and from a safe-parcel object with four id-tagged fields: status code,
 * message, pending intent and version code. readStatus walks the fields up to the end position
 * taken from the header and dispatches on each field id, so write order does not matter. It builds
 * the Status only if the position stops exactly at that end.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class StatusCreator implements Parcelable.Creator {
    /**
     * Ids must match the cases in readStatus: 1 status code, 2 message, 3 pending intent, 1000 version
     * code.
     */
    static void zza(Status status, Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, status.getStatusCode());
        // The version code goes out second under id 1000, and the reader matches it by id, not by
        // position.
        SafeParcelWriter.writeInt(dest, 1000, status.getVersionCode());
        SafeParcelWriter.writeString(dest, 2, status.getStatusMessage(), false);
        SafeParcelWriter.writeParcelable(dest, 3, status.getPendingIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readStatus(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newStatusArray(size);
    }

    public Status readStatus(Parcel parcel) {
        // Any field missing from the parcel keeps its default: 0 for both codes, null for the
        // message and the intent.
        PendingIntent pendingIntent = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        int versionCode = 0;
        String statusMessage = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusMessage = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    // The pending intent is rebuilt through PendingIntent's own creator.
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Ids other than 1, 2, 3 and 1000 are skipped, so extra fields do not stop the
                    // read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // The constructor takes the version code first, unlike the field id order.
            return new Status(versionCode, statusCode, statusMessage, pendingIntent);
        }
        throw new SafeParcelReader.OverreadException("Overread allowed size end=" + end, parcel);
    }

    public Status[] newStatusArray(int size) {
        return new Status[size];
    }
}
