/*
 * Serializes ValidateAccountRequest into one headed SafeParcel block and reads it back by scanning
 * field headers until the block's end offset. The writer takes fields 1 and 3 directly and the
 * rest through getters. The reader collects each id into a local and calls the six-argument
 * constructor once the block is consumed.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

/**
 * Writes and reads ValidateAccountRequest by field id. Ids 1 to 6 must match between zza and readValidateAccountRequest.
 */
public class ValidateAccountRequestCreator implements Parcelable.Creator {
    static void zza(ValidateAccountRequest object, Parcel dest, int flags) {
        // headerStart goes back to finishObjectHeader after the last field, so every field must be
        // written between these two calls.
        int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 1, object.mVersionCode);
        // zzok, zzol, zzom and getCallingPackage return the fields unchanged, so the written
        // values match what the constructor stored.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 2, object.zzok());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIBinder(dest, 3, object.zzanI, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedArray(dest, 4, object.zzol(), flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBundle(dest, 5, object.zzom(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 6, object.getCallingPackage(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return readValidateAccountRequest(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newValidateAccountRequestArray(size);
    }

    public ValidateAccountRequest readValidateAccountRequest(Parcel in) {
        // Each local keeps its default when its id is missing. For example, a block holding only
        // ids 1 and 6 yields client version 0, a null binder, null scopes and a null bundle, along
        // with the package that was read.
        Bundle bundle = null;
        Scope[] scopeArr = null;
        IBinder iBinder = null;
        int clientVersion = 0;
        String callingPackage = null;
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(in);
        int mVersionCode = 0;
        // Field order in the parcel does not matter, since each header names its id, and a
        // repeated id overwrites the earlier value.
        while (in.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(in);
            switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                case 1:
                    mVersionCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    clientVersion = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(in, header);
                    break;
                case 3:
                    iBinder = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readIBinder(in, header);
                    break;
                case 4:
                    scopeArr = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(in, header, Scope.CREATOR);
                    break;
                case 5:
                    bundle = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createBundle(in, header);
                    break;
                case 6:
                    callingPackage = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(in, header);
                    break;
                default:
                    // Unrecognized ids are skipped so the loop stays aligned with the next header.
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // Landing exactly on end means every field stayed inside the block. Ending past it raises
        // OverreadException with the end offset in its message.
        if (in.dataPosition() == end) {
            return new ValidateAccountRequest(mVersionCode, clientVersion, iBinder, scopeArr, bundle, callingPackage);
        }
        throw new com.google.android.gms.common.internal.safeparcel.SafeParcelReader.OverreadException(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), in);
    }

    public ValidateAccountRequest[] newValidateAccountRequestArray(int size) {
        // Returns an array of nulls of the requested size for the Parcelable framework.
        return new ValidateAccountRequest[size];
    }
}
