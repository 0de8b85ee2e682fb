// Stands in for the Play services client class auth.firstparty.delegate.SetupAccountWorkflowRequest:
// the data that its creator SetupAccountWorkflowRequestCreator writes and reads.
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;

public class SetupAccountWorkflowRequest implements SafeParcelable {
    public static final Parcelable.Creator<SetupAccountWorkflowRequest> CREATOR =
            new SetupAccountWorkflowRequestCreator();
    final int version;
    final boolean isMultiUser;
    final boolean isSetupWizard;
    final ArrayList<String> allowedDomains;
    final Bundle options;
    final AppDescription callingAppDescription;
    final boolean isCreditCardAllowed;
    final String accountType;
    final AccountAuthenticatorResponse amResponse;
    final boolean suppressD2d;
    final boolean useImmersiveMode;
    final String purchaserGaiaEmail;
    final String purchaserName;
    final String accountName;

    SetupAccountWorkflowRequest(int version, boolean isMultiUser, boolean isSetupWizard,
            ArrayList<String> allowedDomains, Bundle options, AppDescription callingAppDescription,
            boolean isCreditCardAllowed, String accountType,
            AccountAuthenticatorResponse amResponse, boolean suppressD2d, boolean useImmersiveMode,
            String purchaserGaiaEmail, String purchaserName, String accountName) {
        this.version = version;
        this.isMultiUser = isMultiUser;
        this.isSetupWizard = isSetupWizard;
        this.allowedDomains = allowedDomains;
        this.options = options;
        this.callingAppDescription = callingAppDescription;
        this.isCreditCardAllowed = isCreditCardAllowed;
        this.accountType = accountType;
        this.amResponse = amResponse;
        this.suppressD2d = suppressD2d;
        this.useImmersiveMode = useImmersiveMode;
        this.purchaserGaiaEmail = purchaserGaiaEmail;
        this.purchaserName = purchaserName;
        this.accountName = accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        SetupAccountWorkflowRequestCreator.zza(this, out, flags);
    }
}
