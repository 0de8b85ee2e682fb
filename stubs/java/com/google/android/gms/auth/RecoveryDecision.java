// Stands in for the Play services client class auth.RecoveryDecision:
// the data that its creator RecoveryDecisionCreator writes and reads.
package com.google.android.gms.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class RecoveryDecision implements SafeParcelable {
    public static final Parcelable.Creator<RecoveryDecision> CREATOR =
            new RecoveryDecisionCreator();
    final int mVersionCode;
    final PendingIntent recoveryIntent;
    final boolean showRecoveryInterstitial;
    final boolean isRecoveryInfoNeeded;
    final boolean isRecoveryInterstitialAllowed;
    final PendingIntent recoveryIntentWithoutIntro;

    RecoveryDecision(int mVersionCode, PendingIntent recoveryIntent,
            boolean showRecoveryInterstitial, boolean isRecoveryInfoNeeded,
            boolean isRecoveryInterstitialAllowed, PendingIntent recoveryIntentWithoutIntro) {
        this.mVersionCode = mVersionCode;
        this.recoveryIntent = recoveryIntent;
        this.showRecoveryInterstitial = showRecoveryInterstitial;
        this.isRecoveryInfoNeeded = isRecoveryInfoNeeded;
        this.isRecoveryInterstitialAllowed = isRecoveryInterstitialAllowed;
        this.recoveryIntentWithoutIntro = recoveryIntentWithoutIntro;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        RecoveryDecisionCreator.writeRecoveryDecision(this, out, flags);
    }
}
