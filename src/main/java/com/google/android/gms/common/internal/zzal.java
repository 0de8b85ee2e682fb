package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

/**
 * Writes and reads ValidateAccountRequest by field id. Ids 1 to 6 must match between zza and zzaV.
 */
public class zzal implements Parcelable.Creator {
    static void zza(ValidateAccountRequest object, Parcel dest, int flags) {
        // headerStart goes back to zzJ after the last field, so every field must be written
        // between these two calls.
        int headerStart = com.google.android.gms.common.internal.safeparcel.zzb.zzaY(dest);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(dest, 1, object.mVersionCode);
        com.google.android.gms.common.internal.safeparcel.zzb.zzc(dest, 2, object.zzok());
        com.google.android.gms.common.internal.safeparcel.zzb.zza(dest, 3, object.zzanI, false);
        // flags are passed on so each Scope element is written with them.
        com.google.android.gms.common.internal.safeparcel.zzb.zza(dest, 4, object.zzol(), flags, false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(dest, 5, object.zzom(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zza(dest, 6, object.getCallingPackage(), false);
        com.google.android.gms.common.internal.safeparcel.zzb.zzJ(dest, headerStart);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return zzaV(in);
    }

    @Override
    public Object[] newArray(int size) {
        return zzcZ(size);
    }

    public ValidateAccountRequest zzaV(Parcel in) {
        Bundle bundle = null;
        Scope[] scopeArr = null;
        IBinder iBinder = null;
        // Any field missing from the parcel keeps its default: 0 for ints, null for objects.
        int clientVersion = 0;
        String callingPackage = null;
        int end = com.google.android.gms.common.internal.safeparcel.zza.zzaX(in);
        int mVersionCode = 0;
        // Fields may arrive in any order. The loop stops at end, which comes from the object
        // header.
        while (in.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.safeparcel.zza.zzaW(in);
            switch (com.google.android.gms.common.internal.safeparcel.zza.zzda(header)) {
                case 1:
                    mVersionCode = com.google.android.gms.common.internal.safeparcel.zza.zzg(in, header);
                    break;
                case 2:
                    clientVersion = com.google.android.gms.common.internal.safeparcel.zza.zzg(in, header);
                    break;
                case 3:
                    iBinder = com.google.android.gms.common.internal.safeparcel.zza.zzq(in, header);
                    break;
                case 4:
                    scopeArr = com.google.android.gms.common.internal.safeparcel.zza.zzb(in, header, Scope.CREATOR);
                    break;
                case 5:
                    bundle = com.google.android.gms.common.internal.safeparcel.zza.zzr(in, header);
                    break;
                case 6:
                    callingPackage = com.google.android.gms.common.internal.safeparcel.zza.zzp(in, header);
                    break;
                // Unknown ids are skipped, so a parcel with extra fields still reads.
                default:
                    com.google.android.gms.common.internal.safeparcel.zza.zzb(in, header);
                    break;
            }
        }
        // Only an exact stop at end is accepted. Reading past it throws, and the message includes
        // end.
        if (in.dataPosition() == end) {
            return new ValidateAccountRequest(mVersionCode, clientVersion, iBinder, scopeArr, bundle, callingPackage);
        }
        throw new com.google.android.gms.common.internal.safeparcel.zza.zza_2(new StringBuilder(37).append("Overread allowed size end=").append(end).toString(), in);
    }

    public ValidateAccountRequest[] zzcZ(int size) {
        return new ValidateAccountRequest[size];
    }
}
