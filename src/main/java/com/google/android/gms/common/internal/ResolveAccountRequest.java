/*
 * Immutable parcelable pairing an account with an integer session id and a version code. Writing
 * goes to ResolveAccountRequestCreator.zza.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class ResolveAccountRequest implements SafeParcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ResolveAccountRequestCreator();
    private final Account zzOm;
    private final int zzapn;
    final int mVersionCode;

    ResolveAccountRequest(int versionCode, Account account, int sessionId) {
        this.mVersionCode = versionCode;
        this.zzOm = account;
        this.zzapn = sessionId;
    }

    public ResolveAccountRequest(Account account, int sessionId) {
        // Public callers always get version 1. The package-private constructor keeps any version
        // passed to it.
        this(1, account, sessionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Account getAccount() {
        return this.zzOm;
    }

    /**
     * Returns the session id exactly as passed in, and no range is checked.
     */
    public int getSessionId() {
        return this.zzapn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ResolveAccountRequestCreator.zza(this, dest, flags);
    }
}
