// Stands in for a Play services client class: the creator of
// ResolveAccountRequest (ids 1 version, 2 account, 3 session id).
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ResolveAccountRequestCreator implements Parcelable.Creator<ResolveAccountRequest> {
    static void zza(ResolveAccountRequest request, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, request.mVersionCode);
        SafeParcelWriter.writeParcelable(out, 2, request.getAccount(), flags, false);
        SafeParcelWriter.writeInt(out, 3, request.getSessionId());
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public ResolveAccountRequest createFromParcel(Parcel in) {
        int versionCode = 0;
        Account account = null;
        int sessionId = 0;
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(in, header, Account.CREATOR);
                    break;
                case 3:
                    sessionId = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        if (in.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
        }
        return new ResolveAccountRequest(versionCode, account, sessionId);
    }

    @Override
    public ResolveAccountRequest[] newArray(int size) {
        return new ResolveAccountRequest[size];
    }
}
