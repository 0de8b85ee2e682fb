/*
 * Serializes PasswordCheckResponse as a SafeParcel object with version (id 1), status (id 2),
 * password strength (id 3) and detail (id 4). createFromParcel reads the field headers until the
 * end offset of the object header, assigns each field by id and skips the rest. It then passes the
 * values to the constructor in the order version, status, strength, detail. Any field not present
 * keeps its default of 0 or null.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PasswordCheckResponseCreator implements Parcelable.Creator<PasswordCheckResponse> {
    static void writePasswordCheckResponse(PasswordCheckResponse target, Parcel dest, int flags) {
        // beginObjectHeader returns the position whose length slot finishObjectHeader fills in
        // afterwards. Both calls must wrap every field write.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, target.version);
        SafeParcelWriter.writeString(dest, 2, target.status, false);
        SafeParcelWriter.writeString(dest, 3, target.passwordStrength, false);
        // A null detail, like the other strings here, is omitted because of the false flag.
        SafeParcelWriter.writeString(dest, 4, target.detail, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public PasswordCheckResponse createFromParcel(Parcel source) {
        String detail = null;
        // This is the absolute offset where the object's data ends, and the reader must stop
        // exactly there.
        int sourcePosition = SafeParcelReader.validateObjectHeader(source);
        int version = 0;
        String aStatus = null;
        String passwordStrength = null;
        while (source.dataPosition() < sourcePosition) {
            int rawInt = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(rawInt)) {
                case 1:
                    version = SafeParcelReader.readInt(source, rawInt);
                    break;
                case 2:
                    aStatus = SafeParcelReader.createString(source, rawInt);
                    break;
                case 3:
                    passwordStrength = SafeParcelReader.createString(source, rawInt);
                    break;
                case 4:
                    detail = SafeParcelReader.createString(source, rawInt);
                    break;
                // Skipping by recorded size keeps the reader aligned on the next field header.
                default:
                    SafeParcelReader.skipUnknownField(source, rawInt);
                    break;
            }
        }
        // Overshooting the end offset means a field size ran past the object, so the parse is
        // rejected.
        if (source.dataPosition() != sourcePosition) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + sourcePosition, source);
        }
        return new PasswordCheckResponse(version, aStatus, passwordStrength, detail);
    }

    @Override
    public PasswordCheckResponse[] newArray(int size) {
        return new PasswordCheckResponse[size];
    }
}
