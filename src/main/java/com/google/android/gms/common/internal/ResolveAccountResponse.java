/*
 * Holds a connection result, an optional accessor binder, two flags and a version code, and is
 * written by ResolveAccountResponseCreator.zza. The public constructors build status-only
 * responses with no binder and both flags false.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class ResolveAccountResponse implements SafeParcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
    private ConnectionResult zzalA;
    private boolean zzakl;
    private boolean zzapo;
    final int mVersionCode;
    IBinder zzanI;

    public ResolveAccountResponse(int connectionResultStatusCode) {
        // Wraps a bare status code in a ConnectionResult with a null second argument before
        // delegating.
        this(new ConnectionResult(connectionResultStatusCode, null));
    }

    ResolveAccountResponse(int versionCode, IBinder accountAccessorBinder, ConnectionResult connectionResult, boolean saveDefaultAccount, boolean isFromCrossClientAuth) {
        this.mVersionCode = versionCode;
        this.zzanI = accountAccessorBinder;
        this.zzalA = connectionResult;
        this.zzakl = saveDefaultAccount;
        this.zzapo = isFromCrossClientAuth;
    }

    public ResolveAccountResponse(ConnectionResult result) {
        this(1, null, result, false, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResolveAccountResponse)) {
            return false;
        }
        ResolveAccountResponse other = (ResolveAccountResponse) o;
        // Equality looks only at the connection results and the accessors from zzog. The version
        // code and both flags are not compared, so responses that differ only in their flags are
        // equal.
        if (this.zzalA.equals(other.zzalA)) {
            return java.util.Objects.equals(zzog(), other.zzog());
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ResolveAccountResponseCreator.zza(this, dest, flags);
    }

    public IAccountAccessor zzog() {
        // Builds the interface from the stored binder on each call rather than caching it.
        return IAccountAccessor.zza.zzbW(this.zzanI);
    }

    public ConnectionResult zzoh() {
        return this.zzalA;
    }

    public boolean zzoi() {
        return this.zzakl;
    }

    public boolean zzoj() {
        return this.zzapo;
    }
}
