/*
 * Builds a parcelable request for a service by id, carrying the caller's client version, package,
 * account accessor binder or account, scopes and an extra bundle. Callers start from the public
 * constructor and chain the setters, each of which returns this. GetServiceRequestCreator writes
 * the request, and CREATOR rebuilds it through the eight-argument constructor.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Collection;

public class GetServiceRequest implements SafeParcelable {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();
    String zzaot;
    Bundle zzaow;
    Scope[] zzaov;
    final int zzaor;
    int zzaos;
    final int version;
    IBinder zzaou;
    Account zzaox;

    public GetServiceRequest(int serviceId) {
        // New requests are always version 2, so the accessor binder and the account are kept as
        // separate fields.
        this.version = 2;
        this.zzaos = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        this.zzaor = serviceId;
    }

    GetServiceRequest(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessorBinder, Scope[] scopes, Bundle extraArgs, Account clientRequestedAccount) {
        this.version = version;
        this.zzaor = serviceId;
        this.zzaos = clientVersion;
        this.zzaot = callingPackage;
        // For example, version 1 with a non-null binder stores no binder, only the account derived
        // from it, while version 2 keeps both arguments as passed.
        if (version >= 2) {
            this.zzaou = accountAccessorBinder;
            this.zzaox = clientRequestedAccount;
        } else {
            // Before version 2 the account is resolved from the accessor binder.
            this.zzaox = zzbV(accountAccessorBinder);
        }
        this.zzaov = scopes;
        this.zzaow = extraArgs;
    }

    private Account zzbV(IBinder accountAccessorBinder) {
        return accountAccessorBinder != null ? AccountAccessor.getAccount(IAccountAccessor.zza.zzbW(accountAccessorBinder)) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GetServiceRequestCreator.zza(this, dest, flags);
    }

    public GetServiceRequest zza(Account account) {
        this.zzaox = account;
        return this;
    }

    public GetServiceRequest zzb(IAccountAccessor accountAccessor) {
        // A null accessor leaves any earlier binder in place rather than clearing it.
        if (accountAccessor != null) {
            this.zzaou = accountAccessor.asBinder();
        }
        return this;
    }

    public GetServiceRequest zzbX(String callingPackage) {
        this.zzaot = callingPackage;
        return this;
    }

    public GetServiceRequest zzd(Collection<Scope> scopes) {
        // Copies the collection into a new array in its iteration order and replaces any earlier
        // scopes. The collection must be non-null.
        this.zzaov = scopes.toArray(new Scope[scopes.size()]);
        return this;
    }

    public GetServiceRequest zzl(Bundle extraArgs) {
        this.zzaow = extraArgs;
        return this;
    }
}
