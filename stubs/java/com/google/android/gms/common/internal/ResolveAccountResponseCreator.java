// Stands in for a Play services client class: the creator of
// ResolveAccountResponse (ids 1 version, 2 accessor binder, 3 connection result, 4 and 5 flags).
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ResolveAccountResponseCreator implements Parcelable.Creator<ResolveAccountResponse> {
    static void zza(ResolveAccountResponse response, Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, response.mVersionCode);
        SafeParcelWriter.writeIBinder(out, 2, response.zzanI, false);
        SafeParcelWriter.writeParcelable(out, 3, response.zzoh(), flags, false);
        SafeParcelWriter.writeBoolean(out, 4, response.zzoi());
        SafeParcelWriter.writeBoolean(out, 5, response.zzoj());
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Override
    public ResolveAccountResponse createFromParcel(Parcel in) {
        int versionCode = 0;
        IBinder accessor = null;
        ConnectionResult result = null;
        boolean saveDefaultAccount = false;
        boolean fromCrossClientAuth = false;
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    accessor = SafeParcelReader.readIBinder(in, header);
                    break;
                case 3:
                    result = SafeParcelReader.createParcelable(in, header, ConnectionResult.CREATOR);
                    break;
                case 4:
                    saveDefaultAccount = SafeParcelReader.readBoolean(in, header);
                    break;
                case 5:
                    fromCrossClientAuth = SafeParcelReader.readBoolean(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        if (in.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, in);
        }
        return new ResolveAccountResponse(versionCode, accessor, result, saveDefaultAccount,
                fromCrossClientAuth);
    }

    @Override
    public ResolveAccountResponse[] newArray(int size) {
        return new ResolveAccountResponse[size];
    }
}
