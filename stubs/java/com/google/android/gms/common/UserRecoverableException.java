// Stand-in for the Play services client class of the same name: a failure that the user can fix
// by going through the Intent it carries.
package com.google.android.gms.common;

import android.content.Intent;

public class UserRecoverableException extends Exception {
    private final Intent mIntent;

    public UserRecoverableException(String message, Intent intent) {
        super(message);
        mIntent = intent;
    }

    public Intent getIntent() {
        return new Intent(mIntent);
    }
}
