// Stands in for the Play services client class auth.api.credentials.Credential:
// the data that its creator CredentialCreator writes and reads.
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;

public class Credential implements SafeParcelable {
    public static final Parcelable.Creator<Credential> CREATOR = new CredentialCreator();
    final int mVersionCode;
    private final String mField1001;
    private final String mField1002;
    private final String mId;
    private final String mName;
    private final Uri mProfilePictureUri;
    private final ArrayList<IdToken> mIdTokens;
    private final String mPassword;
    private final String mAccountType;
    private final String mGeneratedPassword;
    private final String mField8;

    Credential(int mVersionCode, String field1001, String field1002, String id, String name,
            Uri profilePictureUri, ArrayList<IdToken> idTokens, String password, String accountType,
            String generatedPassword, String field8) {
        this.mVersionCode = mVersionCode;
        this.mField1001 = field1001;
        this.mField1002 = field1002;
        this.mId = id;
        this.mName = name;
        this.mProfilePictureUri = profilePictureUri;
        this.mIdTokens = idTokens;
        this.mPassword = password;
        this.mAccountType = accountType;
        this.mGeneratedPassword = generatedPassword;
        this.mField8 = field8;
    }

    public String zziO() {
        return mField1001;
    }

    public String zziP() {
        return mField1002;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public Uri getProfilePictureUri() {
        return mProfilePictureUri;
    }

    public ArrayList<IdToken> getIdTokens() {
        return mIdTokens;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getAccountType() {
        return mAccountType;
    }

    public String getGeneratedPassword() {
        return mGeneratedPassword;
    }

    public String zziQ() {
        return mField8;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        CredentialCreator.zza(this, out, flags);
    }
}
