/*
 * Serializes OtpResponse as a SafeParcel object holding a version int (id 1) and the one-time code
 * string (id 2). It rebuilds the object by reading fields by id until the end offset in the object
 * header. A missing field keeps its default, so the version is 0 and otp is null.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class OtpResponseCreator implements Parcelable.Creator<OtpResponse> {
    static void writeOtpResponse(OtpResponse target, Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, target.mVersion);
        // With the false flag, a null otp is simply not written, and on reading the field stays
        // null.
        SafeParcelWriter.writeString(dest, 2, target.otp, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public OtpResponse createFromParcel(Parcel source) {
        String otp = null;
        int sourcePosition = SafeParcelReader.validateObjectHeader(source);
        int version = 0;
        // Each pass reads one field header. Its id selects the local to fill, and its size lets an
        // unknown id be skipped as a whole.
        while (source.dataPosition() < sourcePosition) {
            int rawInt = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(rawInt)) {
                case 1:
                    version = SafeParcelReader.readInt(source, rawInt);
                    break;
                case 2:
                    otp = SafeParcelReader.createString(source, rawInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, rawInt);
                    break;
            }
        }
        // If the data position does not land exactly on the end offset, a field overran the
        // object, and the parse fails instead of returning partial data.
        if (source.dataPosition() != sourcePosition) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + sourcePosition, source);
        }
        return new OtpResponse(version, otp);
    }

    @Override
    public OtpResponse[] newArray(int size) {
        return new OtpResponse[size];
    }
}
