/*
 * Converts PinSettings to and from a SafeParcel object with six fields. These are version (id 1),
 * status (2), reset URL (3), setup URL (4), PIN length (5) and recovery URL (6). The reader fills
 * locals by id until the end offset in the header, then calls the constructor. Note that the
 * constructor takes the recovery URL before the length, which is the reverse of their ids. Absent
 * fields stay at 0 or null.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PinSettingsCreator implements Parcelable.Creator<PinSettings> {
    static void writePinSettings(PinSettings target, Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, target.version);
        SafeParcelWriter.writeString(dest, 2, target.status, false);
        SafeParcelWriter.writeString(dest, 3, target.resetUrl, false);
        SafeParcelWriter.writeString(dest, 4, target.setupUrl, false);
        // The length is an int, so it is always written, even when it is 0. The three URL strings
        // are omitted when null.
        SafeParcelWriter.writeInt(dest, 5, target.length);
        SafeParcelWriter.writeString(dest, 6, target.recoveryUrl, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public PinSettings createFromParcel(Parcel source) {
        // If field 5 is missing, length remains 0, which cannot be told apart from a written 0.
        int length = 0;
        int sourcePosition = SafeParcelReader.validateObjectHeader(source);
        String recoveryUrl = null;
        String setupUrl = null;
        String resetUrl = null;
        String status = null;
        int version = 0;
        while (source.dataPosition() < sourcePosition) {
            int rawInt = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(rawInt)) {
                case 1:
                    version = SafeParcelReader.readInt(source, rawInt);
                    break;
                case 2:
                    status = SafeParcelReader.createString(source, rawInt);
                    break;
                case 3:
                    resetUrl = SafeParcelReader.createString(source, rawInt);
                    break;
                case 4:
                    setupUrl = SafeParcelReader.createString(source, rawInt);
                    break;
                case 5:
                    length = SafeParcelReader.readInt(source, rawInt);
                    break;
                case 6:
                    recoveryUrl = SafeParcelReader.createString(source, rawInt);
                    break;
                default:
                    // An unknown id is skipped by its size, so the remaining fields are still read
                    // correctly.
                    SafeParcelReader.skipUnknownField(source, rawInt);
                    break;
            }
        }
        // A final position other than exactly the end offset means a field overran the object, so
        // the parse fails.
        if (source.dataPosition() != sourcePosition) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + sourcePosition, source);
        }
        // The argument order is version, status, reset, setup, recovery, length. The recovery URL
        // comes before length here, even though its id is 6 and length's id is 5.
        return new PinSettings(version, status, resetUrl, setupUrl, recoveryUrl, length);
    }

    @Override
    public PinSettings[] newArray(int size) {
        return new PinSettings[size];
    }
}
