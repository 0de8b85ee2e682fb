/*
 * Holds a password check request: account name, password, first and last name and the calling
 * app's description, along with a version number. Writing to a parcel is handed to
 * PasswordCheckRequestCreator, and CREATOR rebuilds the object through the package-private
 * constructor.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class PasswordCheckRequest implements SafeParcelable {
    public static final PasswordCheckRequestCreator CREATOR = new PasswordCheckRequestCreator();
    String accountName;
    AppDescription appDescription;
    String firstName;
    String lastName;
    String password;
    final int version;

    /**
     * Called by the creator after parsing, and it stores its arguments as given. Any field absent
     * from the parcel therefore arrives here as null, or as 0 for the version.
     */
    PasswordCheckRequest(int version, String accountName, String password, String firstName, String lastName, AppDescription appDescription) {
        this.version = version;
        this.accountName = accountName;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.appDescription = appDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PasswordCheckRequestCreator.writePasswordCheckRequest(this, dest, flags);
    }
}
