/*
 * Holds a version code, an account accessor binder and an array of scopes as a parcelable request.
 * Writing is handed to AuthAccountRequestCreator.zza, and CREATOR rebuilds the request through the
 * package-private constructor.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Set;

/**
 * Parcelable request that carries an account accessor binder and its scopes;
 * AuthAccountRequestCreator writes and reads the fields by id.
 */
public class AuthAccountRequest implements SafeParcelable {
    public static final Parcelable.Creator<AuthAccountRequest> CREATOR = new AuthAccountRequestCreator();
    final IBinder zzanI;
    final Scope[] zzanJ;
    final int mVersionCode;

    AuthAccountRequest(int versionCode, IBinder accountAccessorBinder, Scope[] scopes) {
        this.mVersionCode = versionCode;
        this.zzanI = accountAccessorBinder;
        this.zzanJ = scopes;
    }

    public AuthAccountRequest(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        // Public callers always get version 1. Both arguments must be non-null because asBinder
        // and size are called on them, and the set is copied into a new array in its iteration
        // order.
        this(1, accountAccessor.asBinder(), scopes.toArray(new Scope[scopes.size()]));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AuthAccountRequestCreator.zza(this, dest, flags);
    }
}
