/*
 * Converts OtpRequest objects to and from the SafeParcel layout of an Android Parcel.
 * writeOtpRequest wraps five numbered fields in an object header and fills in the header's length
 * once the fields are written. createFromParcel walks the field headers up to that length, matches
 * each field by its number and then builds the request. The ids 1 to 5 must agree on both sides,
 * because the reader recognises fields only by number and not by their position.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class OtpRequestCreator implements Parcelable.Creator<OtpRequest> {
    /**
     * The false flag means a null string, parcelable or byte array is left out of the parcel
     * instead of being written. The reader then keeps its null default for that field.
     */
    static void writeOtpRequest(OtpRequest target, Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, target.mVersion);
        SafeParcelWriter.writeString(dest, 2, target.accountName, false);
        SafeParcelWriter.writeParcelable(dest, 3, target.callerDescription, flags, false);
        SafeParcelWriter.writeByteArray(dest, 4, target.challenge, false);
        SafeParcelWriter.writeBoolean(dest, 5, target.isLegacyRequest);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public OtpRequest createFromParcel(Parcel source) {
        boolean isLegacyRequest = false;
        int version = 0;
        // Gives the absolute end offset of this object: the position after the header plus the
        // recorded length. For example, a header ending at 48 with length 96 gives 144.
        int sourcePosition = SafeParcelReader.validateObjectHeader(source);
        String accountName = null;
        AppDescription callerDescription = null;
        byte[] challenge = null;
        while (source.dataPosition() < sourcePosition) {
            int rawInt = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(rawInt)) {
                case 1:
                    version = SafeParcelReader.readInt(source, rawInt);
                    break;
                case 2:
                    accountName = SafeParcelReader.createString(source, rawInt);
                    break;
                case 3:
                    callerDescription = SafeParcelReader.createParcelable(source, rawInt, AppDescription.CREATOR);
                    break;
                case 4:
                    challenge = SafeParcelReader.createByteArray(source, rawInt);
                    break;
                case 5:
                    isLegacyRequest = SafeParcelReader.readBoolean(source, rawInt);
                    break;
                // Ids this reader does not know are skipped using their recorded size, so a parcel
                // with extra fields still parses. Fields that are absent keep their defaults: 0,
                // false or null.
                default:
                    SafeParcelReader.skipUnknownField(source, rawInt);
                    break;
            }
        }
        // The loop ends once the position reaches or passes the end offset. Any position other
        // than exactly the end means a field overran the object, so parsing fails rather than
        // returning partly read data.
        if (source.dataPosition() != sourcePosition) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + sourcePosition, source);
        }
        return new OtpRequest(version, accountName, callerDescription, challenge, isLegacyRequest);
    }

    @Override
    public OtpRequest[] newArray(int size) {
        return new OtpRequest[size];
    }
}
