// Stands in for the Play services client class auth.firstparty.shared.AppDescription:
// the data that its creator AppDescriptionCreator writes and reads.
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class AppDescription implements SafeParcelable {
    public static final Parcelable.Creator<AppDescription> CREATOR = new AppDescriptionCreator();
    final int version;
    final int callingUid;
    final String callingPackage;
    final String sessionId;
    final String sessionSignature;
    final boolean setupWizardInProgress;

    AppDescription(int version, int callingUid, String callingPackage, String sessionId,
            String sessionSignature, boolean setupWizardInProgress) {
        this.version = version;
        this.callingUid = callingUid;
        this.callingPackage = callingPackage;
        this.sessionId = sessionId;
        this.sessionSignature = sessionSignature;
        this.setupWizardInProgress = setupWizardInProgress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        AppDescriptionCreator.writeAppDescription(this, out, flags);
    }
}
