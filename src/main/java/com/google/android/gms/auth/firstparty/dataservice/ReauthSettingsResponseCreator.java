/*
 * Serializes ReauthSettingsResponse as a SafeParcel object: version (id 1), a status int (id 2),
 * and password and PIN settings nested as parcelables (ids 3 and 4). The reader collects fields by
 * id until the end offset and reads each nested object through its class's CREATOR. It then checks
 * that it stopped exactly at the end before building the response.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ReauthSettingsResponseCreator implements Parcelable.Creator<ReauthSettingsResponse> {
    static void writeReauthSettingsResponse(ReauthSettingsResponse target, Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, target.version);
        // Both ints are always written. The two nested settings are omitted when null.
        SafeParcelWriter.writeInt(dest, 2, target.status);
        // The nested password and PIN settings carry their own object headers inside this field,
        // and flags are passed through to their writing.
        SafeParcelWriter.writeParcelable(dest, 3, target.password, flags, false);
        SafeParcelWriter.writeParcelable(dest, 4, target.pin, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public ReauthSettingsResponse createFromParcel(Parcel source) {
        int sourcePosition = SafeParcelReader.validateObjectHeader(source);
        int version = 0;
        // If the status field is absent, the value is 0.
        int status = 0;
        PasswordSettings password = null;
        PinSettings pin = null;
        while (source.dataPosition() < sourcePosition) {
            int rawInt = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(rawInt)) {
                case 1:
                    version = SafeParcelReader.readInt(source, rawInt);
                    break;
                case 2:
                    status = SafeParcelReader.readInt(source, rawInt);
                    break;
                case 3:
                    // PasswordSettings.CREATOR reads the nested object within this field's
                    // recorded size.
                    password = SafeParcelReader.createParcelable(source, rawInt, PasswordSettings.CREATOR);
                    break;
                case 4:
                    // Like the password settings, the PIN settings stay null when field 4 is
                    // missing.
                    pin = SafeParcelReader.createParcelable(source, rawInt, PinSettings.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, rawInt);
                    break;
            }
        }
        // Overshooting the end offset means a nested object or field ran past this object, so the
        // parse fails.
        if (source.dataPosition() != sourcePosition) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + sourcePosition, source);
        }
        return new ReauthSettingsResponse(version, status, password, pin);
    }

    @Override
    public ReauthSettingsResponse[] newArray(int size) {
        return new ReauthSettingsResponse[size];
    }
}
