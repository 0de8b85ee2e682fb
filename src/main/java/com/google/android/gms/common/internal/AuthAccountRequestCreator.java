/*
 * Serializes AuthAccountRequest into one length-headed SafeParcel block, with the version as field
 * 1, the binder as field 2 and the scopes as field 3, and rebuilds it by scanning that block field
 * by field. Reading stops at the end offset returned by validateObjectHeader, so the id numbers in
 * zza and readAuthAccountRequest must stay paired.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public class AuthAccountRequestCreator implements Parcelable.Creator {
    static void zza(AuthAccountRequest request, Parcel dest, int flags) {
        // Every field is written between this call and finishObjectHeader, which takes the same
        // headerStart.
        int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 1, request.mVersionCode);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIBinder(dest, 2, request.zzanI, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedArray(dest, 3, request.zzanJ, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return readAuthAccountRequest(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newAuthAccountRequestArray(size);
    }

    public AuthAccountRequest readAuthAccountRequest(Parcel in) {
        // Fields absent from the parcel keep these defaults, so a block holding only field 1
        // yields a request with a null binder and null scopes.
        Scope[] scopeArr = null;
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(in);
        int mVersionCode = 0;
        IBinder iBinder = null;
        while (in.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(in);
            switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                case 1:
                    mVersionCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    iBinder = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readIBinder(in, header);
                    break;
                case 3:
                    scopeArr = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(in, header, Scope.CREATOR);
                    break;
                default:
                    // Ids other than 1 to 3 are passed over, so a block written with extra fields
                    // still reads.
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // A field that ran past the declared end leaves the position beyond it, and that case is
        // rejected here instead of returning a half-read object.
        if (in.dataPosition() == end) {
            return new AuthAccountRequest(mVersionCode, iBinder, scopeArr);
        }
        throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), in);
    }

    public AuthAccountRequest[] newAuthAccountRequestArray(int size) {
        // Returns an array of nulls for the Parcelable framework to fill.
        return new AuthAccountRequest[size];
    }
}
