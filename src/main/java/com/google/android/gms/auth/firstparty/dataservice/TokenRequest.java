/*
 * Holds a token request: service, account name and type, an options Bundle, access configs,
 * consent as a string, the calling app, a captcha solution and several flags. The public
 * constructor builds an empty request with defaults. The package-private constructor takes every
 * value, such as those read from a parcel. Writing to a parcel is handed to TokenRequestCreator.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.auth.firstparty.shared.FACLConfig;
import com.google.android.gms.auth.firstparty.shared.PACLConfig;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class TokenRequest implements SafeParcelable {
    public static final TokenRequestCreator CREATOR = new TokenRequestCreator();
    String accountName;
    final String accountType;
    AppDescription callingAppDescription;
    CaptchaSolution captchaSolution;
    String consent;
    /**
     * The volatile flags and configs make a write by one thread visible to reads by other threads.
     */
    volatile boolean creatingAccount;
    volatile FACLConfig faclConfig;
    volatile boolean forcingDroidguardRun;
    volatile boolean forcingEmailCheck;
    Bundle options;
    volatile PACLConfig paclConfig;
    String service;
    volatile boolean usingCache;
    volatile boolean addingAccount;
    final int version;

    /**
     * consent stores one of these names as a string, for example "UNKNOWN".
     */
    public enum Consent {
        UNKNOWN,
        GRANTED,
        REJECTED
    }

    /**
     * Defaults are an empty options Bundle, consent "UNKNOWN", version 2 and account type
     * "com.google". All other fields start as null or false.
     */
    public TokenRequest() {
        this.options = new Bundle();
        this.consent = Consent.UNKNOWN.toString();
        this.version = 2;
        this.accountType = "com.google";
    }

    /**
     * The defaults for options and consent are assigned first and then overwritten by the
     * arguments, so a null options or consent passed in remains null.
     */
    TokenRequest(int version, String service, String accountName, Bundle options, FACLConfig faclConfig, PACLConfig paclConfig, boolean addingAccount, boolean creatingAccount, String consent, AppDescription callingAppDescription, CaptchaSolution captchaSolution, boolean forcingEmailCheck, boolean forcingDroidguardRun, boolean usingCache, String accountType) {
        this.options = new Bundle();
        this.consent = Consent.UNKNOWN.toString();
        this.version = version;
        this.service = service;
        this.accountName = accountName;
        this.options = options;
        this.faclConfig = faclConfig;
        this.paclConfig = paclConfig;
        this.addingAccount = addingAccount;
        this.creatingAccount = creatingAccount;
        this.consent = consent;
        this.callingAppDescription = callingAppDescription;
        this.captchaSolution = captchaSolution;
        this.forcingEmailCheck = forcingEmailCheck;
        this.forcingDroidguardRun = forcingDroidguardRun;
        this.usingCache = usingCache;
        this.accountType = accountType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TokenRequestCreator.writeTokenRequest(this, dest, flags);
    }
}
