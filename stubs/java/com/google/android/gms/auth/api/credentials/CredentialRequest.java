// Stands in for the Play services client class auth.api.credentials.CredentialRequest:
// the data that its creator CredentialRequestCreator writes and reads.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class CredentialRequest implements SafeParcelable {
    public static final Parcelable.Creator<CredentialRequest> CREATOR = new CredentialRequestCreator();
    final int mVersionCode;
    private final boolean mSupportsPasswordLogin;
    private final String[] mAccountTypes;
    private final CredentialPickerConfig mCredentialPickerConfig;
    private final CredentialPickerConfig mCredentialHintPickerConfig;

    CredentialRequest(int mVersionCode, boolean supportsPasswordLogin, String[] accountTypes,
            CredentialPickerConfig credentialPickerConfig,
            CredentialPickerConfig credentialHintPickerConfig) {
        this.mVersionCode = mVersionCode;
        this.mSupportsPasswordLogin = supportsPasswordLogin;
        this.mAccountTypes = accountTypes;
        this.mCredentialPickerConfig = credentialPickerConfig;
        this.mCredentialHintPickerConfig = credentialHintPickerConfig;
    }

    public boolean getSupportsPasswordLogin() {
        return mSupportsPasswordLogin;
    }

    public String[] getAccountTypes() {
        return mAccountTypes;
    }

    public CredentialPickerConfig getCredentialPickerConfig() {
        return mCredentialPickerConfig;
    }

    public CredentialPickerConfig getCredentialHintPickerConfig() {
        return mCredentialHintPickerConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        CredentialRequestCreator.zza(this, out, flags);
    }
}
