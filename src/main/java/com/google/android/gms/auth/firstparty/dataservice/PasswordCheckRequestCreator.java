/*
 * Maps PasswordCheckRequest to and from a SafeParcel. The writer puts six fields, ids 1 to 6,
 * inside an object header. The reader loops over the field headers until the recorded end and
 * fills a local for each id. Those locals are passed to the constructor in id order (version,
 * account, password, first name, last name, app description), not in the order the locals are
 * declared. Changing an id on only one side would either swap values silently or cause them to be
 * skipped as unknown.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PasswordCheckRequestCreator implements Parcelable.Creator<PasswordCheckRequest> {
    static void writePasswordCheckRequest(PasswordCheckRequest target, Parcel dest, int flags) {
        // The header start is kept so that finishObjectHeader can write back the total length
        // after all the fields are in place.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, target.version);
        SafeParcelWriter.writeString(dest, 2, target.accountName, false);
        SafeParcelWriter.writeString(dest, 3, target.password, false);
        SafeParcelWriter.writeString(dest, 4, target.firstName, false);
        SafeParcelWriter.writeString(dest, 5, target.lastName, false);
        // The app description is written as a nested parcelable, and flags are passed through to
        // its own writing.
        SafeParcelWriter.writeParcelable(dest, 6, target.appDescription, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public PasswordCheckRequest createFromParcel(Parcel source) {
        AppDescription appDescription = null;
        // The end offset is the position after the header plus its length, for example 48 plus 96
        // gives 144. The loop and the final check both depend on this value.
        int sourcePosition = SafeParcelReader.validateObjectHeader(source);
        int version = 0;
        String accountName = null;
        String password = null;
        String firstName = null;
        String lastName = null;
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
                    password = SafeParcelReader.createString(source, rawInt);
                    break;
                case 4:
                    firstName = SafeParcelReader.createString(source, rawInt);
                    break;
                case 5:
                    lastName = SafeParcelReader.createString(source, rawInt);
                    break;
                case 6:
                    // The nested object is read by AppDescription.CREATOR and is confined to this
                    // field's recorded size.
                    appDescription = SafeParcelReader.createParcelable(source, rawInt, AppDescription.CREATOR);
                    break;
                // Unknown ids are skipped by size, so a newer writer with more fields is still
                // accepted.
                default:
                    SafeParcelReader.skipUnknownField(source, rawInt);
                    break;
            }
        }
        // A position past the end means some field claimed more bytes than the object holds, so an
        // exception is thrown instead of returning a request.
        if (source.dataPosition() != sourcePosition) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + sourcePosition, source);
        }
        return new PasswordCheckRequest(version, accountName, password, firstName, lastName, appDescription);
    }

    @Override
    public PasswordCheckRequest[] newArray(int size) {
        return new PasswordCheckRequest[size];
    }
}
