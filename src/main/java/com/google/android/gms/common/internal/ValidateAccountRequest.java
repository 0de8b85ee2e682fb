/*
 * Carries a version code, client version, accessor binder, scopes, extra bundle and calling
 * package as a parcelable request. Writing is handed to ValidateAccountRequestCreator.zza.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * All fields are final. ValidateAccountRequestCreator writes them as ids 1 to 6, and the reader must
 * use the same ids.
 */
public class ValidateAccountRequest implements SafeParcelable {
    public static final Parcelable.Creator<ValidateAccountRequest> CREATOR = new ValidateAccountRequestCreator();
    private final String zzapt;
    private final Bundle zzaps;
    private final Scope[] zzanJ;
    private final int zzapr;
    final IBinder zzanI;
    final int mVersionCode;

    ValidateAccountRequest(int versionCode, int clientVersion, IBinder accountAccessorBinder, Scope[] scopes, Bundle extraArgs, String callingPackage) {
        this.mVersionCode = versionCode;
        this.zzapr = clientVersion;
        this.zzanI = accountAccessorBinder;
        this.zzanJ = scopes;
        this.zzaps = extraArgs;
        this.zzapt = callingPackage;
    }

    public ValidateAccountRequest(IAccountAccessor accountAccessor, Scope[] scopes, String callingPackage, Bundle extraArgs) {
        // Fills in version 1, uses GOOGLE_PLAY_SERVICES_VERSION_CODE as the client version, and
        // maps a null accessor to a null binder. The public order places callingPackage before
        // extraArgs, while the inner constructor takes them the other way round.
        this(1, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE, accountAccessor != null ? accountAccessor.asBinder() : null, scopes, extraArgs, callingPackage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCallingPackage() {
        return this.zzapt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ValidateAccountRequestCreator.zza(this, dest, flags);
    }

    public int zzok() {
        return this.zzapr;
    }

    public Scope[] zzol() {
        // Returns the stored array itself, so changes made by the caller show through in this
        // request. zzom does the same with the bundle.
        return this.zzanJ;
    }

    public Bundle zzom() {
        return this.zzaps;
    }
}
