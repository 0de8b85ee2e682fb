/*
 * Converts a LogEventParcelable to and from the safe-parcel format. writeToParcel writes four
 * numbered fields inside one object header. createFromParcel reads fields by their number until it
 * reaches the end position the header gives, so the order of fields in the parcel does not matter.
 * The field numbers must stay the same in both methods.
 */
package com.google.android.gms.clearcut;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.playlog.internal.PlayLoggerContext;

public class LogEventParcelableCreator implements Parcelable.Creator<LogEventParcelable> {
    /**
     * Field numbers 1 to 4 must match the switch cases in createFromParcel. finishObjectHeader
     * goes back to curPos and records the object's total length, which is the stop position the
     * reader later checks.
     */
    static void writeToParcel(LogEventParcelable src, Parcel dest, int flags) {
        int curPos = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, src.versionCode);
        SafeParcelWriter.writeParcelable(dest, 2, src.playLoggerContext, flags, false);
        SafeParcelWriter.writeByteArray(dest, 3, src.logEventBytes, false);
        SafeParcelWriter.writeIntArray(dest, 4, src.testCodes, false);
        SafeParcelWriter.finishObjectHeader(dest, curPos);
    }

    @Override
    public LogEventParcelable createFromParcel(Parcel parcel) {
        // These defaults remain when a field is absent from the parcel: 0 for the version, null
        // for the rest.
        int[] testCodes = null;
        int versionCode1 = 0;
        byte[] logEventBytes = null;
        PlayLoggerContext playLoggerContext1 = null;
        // Returns the position where this object's data ends.
        int stopPos = SafeParcelReader.validateObjectHeader(parcel);

        // Each header carries a field number and a size, and every reader below moves the position
        // forward by that field's size.
        while(parcel.dataPosition() < stopPos) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    playLoggerContext1 = SafeParcelReader.createParcelable(parcel, header, PlayLoggerContext.CREATOR);
                    break;
                case 3:
                    logEventBytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    testCodes = SafeParcelReader.createIntArray(parcel, header);
                    break;
                default:
                    // Unknown field numbers are skipped by their size, so extra fields from a
                    // newer writer do not break reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Ending past stopPos means a field's declared size ran beyond the object, so this is
        // reported as a parse error instead of returning partly read data.
        if(parcel.dataPosition() != stopPos) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + stopPos, parcel);
        } else {
            return new LogEventParcelable(versionCode1, playLoggerContext1, logEventBytes, testCodes);
        }
    }

    @Override
    public LogEventParcelable[] newArray(int size) {
        return new LogEventParcelable[size];
    }
}
