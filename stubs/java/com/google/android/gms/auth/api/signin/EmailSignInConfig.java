// Stands in for the Play services client class auth.api.signin.EmailSignInConfig:
// the data that its creator EmailSignInConfigCreator writes and reads.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class EmailSignInConfig implements SafeParcelable {
    public static final Parcelable.Creator<EmailSignInConfig> CREATOR = new EmailSignInConfigCreator();
    final int versionCode;
    private final Uri mServerWidgetUrl;
    private final String mModeQueryName;
    private final Uri mTermsOfServiceUrl;

    EmailSignInConfig(int versionCode, Uri serverWidgetUrl, String modeQueryName,
            Uri termsOfServiceUrl) {
        this.versionCode = versionCode;
        this.mServerWidgetUrl = serverWidgetUrl;
        this.mModeQueryName = modeQueryName;
        this.mTermsOfServiceUrl = termsOfServiceUrl;
    }

    public Uri getServerWidgetUrl() {
        return mServerWidgetUrl;
    }

    public String getModeQueryName() {
        return mModeQueryName;
    }

    public Uri getTermsOfServiceUrl() {
        return mTermsOfServiceUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        EmailSignInConfigCreator.zza(this, out, flags);
    }
}
