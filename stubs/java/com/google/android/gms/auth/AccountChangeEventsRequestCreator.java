// Stands in for the Play services client class auth.AccountChangeEventsRequestCreator: writes
// and reads AccountChangeEventsRequest (ids 1 version, 2 event index, 3 account name, 4 account).
package com.google.android.gms.auth;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class AccountChangeEventsRequestCreator
        implements Parcelable.Creator<AccountChangeEventsRequest> {
    static void writeAccountChangeEventsRequest(AccountChangeEventsRequest request, Parcel out,
            int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, request.mVersion);
        SafeParcelWriter.writeInt(out, 2, request.eventIndex);
        SafeParcelWriter.writeString(out, 3, request.accountName, false);
        SafeParcelWriter.writeParcelable(out, 4, request.account, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public AccountChangeEventsRequest createFromParcel(Parcel in) {
        int version = 0;
        int eventIndex = 0;
        String accountName = null;
        Account account = null;
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    eventIndex = SafeParcelReader.readInt(in, header);
                    break;
                case 3:
                    accountName = SafeParcelReader.createString(in, header);
                    break;
                case 4:
                    account = SafeParcelReader.createParcelable(in, header, Account.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        if (in.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
        }
        return new AccountChangeEventsRequest(version, eventIndex, accountName, account);
    }

    @Override
    public AccountChangeEventsRequest[] newArray(int size) {
        return new AccountChangeEventsRequest[size];
    }
}
