// Stands in for the Play services client class auth.api.credentials.CredentialPickerConfig:
// the data that its creator CredentialPickerConfigCreator writes and reads.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class CredentialPickerConfig implements SafeParcelable {
    public static final Parcelable.Creator<CredentialPickerConfig> CREATOR = new CredentialPickerConfigCreator();
    final int mVersionCode;
    private final boolean mShowAddAccountButton;
    private final boolean mShowCancelButton;

    CredentialPickerConfig(int mVersionCode, boolean showAddAccountButton,
            boolean showCancelButton) {
        this.mVersionCode = mVersionCode;
        this.mShowAddAccountButton = showAddAccountButton;
        this.mShowCancelButton = showCancelButton;
    }

    public boolean shouldShowAddAccountButton() {
        return mShowAddAccountButton;
    }

    public boolean shouldShowCancelButton() {
        return mShowCancelButton;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        CredentialPickerConfigCreator.zza(this, out, flags);
    }
}
