/*
 * Converts GetServiceRequest objects to and from Android Parcels in SafeParcel form. zza writes
 * eight numbered fields inside an object header. readGetServiceRequest walks the field headers up
 * to the object's end, maps each field number to a local, and builds the request from them.
 * createFromParcel and newArray delegate to the reader and the array factory, so Android can use
 * this class as a Parcelable.Creator.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class GetServiceRequestCreator
    implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return readGetServiceRequest(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newGetServiceRequestArray(size);
    }

    // Writes the request as a SafeParcel with fields numbered 1 to 8.
    static void zza(GetServiceRequest instance, Parcel dest, int flags) {
        // The returned position is handed to finishObjectHeader once every field is written, so
        // the two calls must stay paired around all the writes.
        int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
        // Field numbers must match the cases in readGetServiceRequest: the number, not the write order, decides
        // which constructor argument a value becomes.
        SafeParcelWriter.writeInt(dest, 1, instance.version);
        SafeParcelWriter.writeInt(dest, 2, instance.zzaor);
        SafeParcelWriter.writeInt(dest, 3, instance.zzaos);
        SafeParcelWriter.writeString(dest, 4, instance.zzaot, false);
        SafeParcelWriter.writeIBinder(dest, 5, instance.zzaou, false);
        SafeParcelWriter.writeTypedArray(dest, 6, instance.zzaov, flags, false);
        SafeParcelWriter.writeBundle(dest, 7, instance.zzaow, false);
        SafeParcelWriter.writeParcelable(dest, 8, instance.zzaox, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    public GetServiceRequest readGetServiceRequest(Parcel parcel) {
        // The returned value is the end position of this object in the parcel, and the loop below
        // reads fields until it gets there.
        int length = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults cover absent fields: a parcel holding only field 1 yields a request with
        // serviceId 0 and a null account, scopes and bundle.
        int clientVersion = 0;
        Scope[] scopes = null;
        Bundle extraArgs = null;
        Account account = null;
        IBinder hookConnectionService = null;
        String callingPackage = null;
        int serviceId = 0;
        int version = 0;
        while (parcel.dataPosition() < length) {
            // Each header carries a field id and the size of its payload, and the read methods
            // below consume exactly that payload.
            int readInt = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readInt)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    serviceId = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    clientVersion = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    callingPackage = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    hookConnectionService = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 6:
                    scopes = SafeParcelReader.createTypedArray(parcel, readInt, Scope.CREATOR);
                    break;
                case 7:
                    extraArgs = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
                    break;
                default:
                    // Fields with other numbers are skipped rather than rejected, so a parcel with
                    // extra fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Ending anywhere past the recorded end means a field ran over the object's bounds, so the
        // reader throws instead of building a request.
        if (parcel.dataPosition() == length) {
            return new GetServiceRequest(version, serviceId, clientVersion, callingPackage,
                    hookConnectionService, scopes, extraArgs, account);
        }
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(length);
        throw new SafeParcelReader.OverreadException(sb.toString(), parcel);
    }

    /**
     * The array starts with every slot null.
     */
    public GetServiceRequest[] newGetServiceRequestArray(int size) {
        return new GetServiceRequest[size];
    }

}
