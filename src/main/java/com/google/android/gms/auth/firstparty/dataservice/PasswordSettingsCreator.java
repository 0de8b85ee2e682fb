/*
 * Reads and writes PasswordSettings as a SafeParcel object with two fields: a version int (id 1)
 * and a status string (id 2). The reader walks the field headers until the header's end offset,
 * fills each field by id, skips unknown ids, and fails if the position does not end exactly at
 * that offset. Without those fields the result is version 0 and status null.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PasswordSettingsCreator implements Parcelable.Creator<PasswordSettings> {
    static void writePasswordSettings(PasswordSettings target, Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, target.version);
        // A null status is left out of the parcel because of the false flag.
        SafeParcelWriter.writeString(dest, 2, target.status, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public PasswordSettings createFromParcel(Parcel source) {
        // Marks where this object ends, so that a parent parcel holding it can continue reading
        // after it.
        int sourcePosition = SafeParcelReader.validateObjectHeader(source);
        int version = 0;
        String status = null;
        while (source.dataPosition() < sourcePosition) {
            int rawInt = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(rawInt)) {
                case 1:
                    version = SafeParcelReader.readInt(source, rawInt);
                    break;
                case 2:
                    status = SafeParcelReader.createString(source, rawInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, rawInt);
                    break;
            }
        }
        // Ending anywhere but the recorded end means the object's fields overran it, so parsing
        // throws.
        if (source.dataPosition() != sourcePosition) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + sourcePosition, source);
        }
        return new PasswordSettings(version, status);
    }

    @Override
    public PasswordSettings[] newArray(int size) {
        return new PasswordSettings[size];
    }
}
