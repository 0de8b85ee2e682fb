/*
 * Writes and reads ReauthSettingsRequest as a SafeParcel object. Its fields are version (id 1),
 * account name (2), a force flag (3), an Account (4) and the calling package name (5). The reader
 * walks field headers by id up to the header's end offset, skips ids it does not recognise, and
 * rejects a parse that ends anywhere but exactly there. The values then go to the constructor in
 * id order.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ReauthSettingsRequestCreator implements Parcelable.Creator<ReauthSettingsRequest> {
    static void writeReauthSettingsRequest(ReauthSettingsRequest target, Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, target.version);
        SafeParcelWriter.writeString(dest, 2, target.accountName, false);
        // The boolean is always written, while the name, account and package strings are omitted
        // when null because of the false flag.
        SafeParcelWriter.writeBoolean(dest, 3, target.force);
        // The Account is nested as a parcelable, and flags are passed through to its writing.
        SafeParcelWriter.writeParcelable(dest, 4, target.account, flags, false);
        SafeParcelWriter.writeString(dest, 5, target.callingPackageName, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public ReauthSettingsRequest createFromParcel(Parcel source) {
        String callingPackageName = null;
        int sourcePosition = SafeParcelReader.validateObjectHeader(source);
        Account account = null;
        String accountName = null;
        int version = 0;
        // If field 3 is absent, force stays false.
        boolean force = false;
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
                    force = SafeParcelReader.readBoolean(source, rawInt);
                    break;
                case 4:
                    // Account.CREATOR reads the nested account, bounded by the size that this
                    // field's header gives.
                    account = SafeParcelReader.createParcelable(source, rawInt, Account.CREATOR);
                    break;
                case 5:
                    callingPackageName = SafeParcelReader.createString(source, rawInt);
                    break;
                default:
                    // An unknown id is skipped by its recorded size, so extra fields from a writer
                    // that knows more ids do not stop the parse.
                    SafeParcelReader.skipUnknownField(source, rawInt);
                    break;
            }
        }
        // The position must equal the end offset. Passing it means a field was larger than the
        // object, so the request is rejected.
        if (source.dataPosition() != sourcePosition) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + sourcePosition, source);
        }
        return new ReauthSettingsRequest(version, accountName, force, account, callingPackageName);
    }

    @Override
    public ReauthSettingsRequest[] newArray(int size) {
        return new ReauthSettingsRequest[size];
    }
}
