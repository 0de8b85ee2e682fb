/*
 * Converts a ConnectionResult to and from the safe-parcel format. writeToParcel writes the
 * version, error code and resolution as numbered fields. createConnectionResult reads them back by
 * number until the header's end position. The untyped createFromParcel and newArray methods
 * delegate to the typed methods.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ConnectionResultCreator implements Parcelable.Creator {
    /**
     * Field numbers 1 to 3 must match the cases in createConnectionResult, and the resolution is
     * read back through PendingIntent.CREATOR.
     */
    static void writeToParcel(ConnectionResult src, Parcel dest, int flags) {
        int curPos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, src.mVersionCode);
        SafeParcelWriter.writeInt(dest, 2, src.getErrorCode());
        SafeParcelWriter.writeParcelable(dest, 3, src.getResolution(), flags, false);
        SafeParcelWriter.finishObjectHeader(dest, curPos);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.createConnectionResult(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newConnectionResultArray(size);
    }

    public ConnectionResult createConnectionResult(Parcel parcel) {
        // Absent fields keep these defaults: error code 0, version 0 and no resolution.
        int errorCode = 0;
        PendingIntent resolution = null;
        int versionCode = 0;
        // Returns the position where this object's data ends, which bounds the loop below.
        int stopPos = SafeParcelReader.validateObjectHeader(parcel);

        while(parcel.dataPosition() < stopPos) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    errorCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    resolution = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                default:
                    // Skips unknown field numbers by their size, so the fields after them are
                    // still read correctly.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // A position past stopPos means a field overran the object, so parsing fails instead of
        // building a result from misread data.
        if(parcel.dataPosition() != stopPos) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + stopPos, parcel);
        } else {
            return new ConnectionResult(versionCode, errorCode, resolution);
        }
    }

    public ConnectionResult[] newConnectionResultArray(int size) {
        return new ConnectionResult[size];
    }
}
