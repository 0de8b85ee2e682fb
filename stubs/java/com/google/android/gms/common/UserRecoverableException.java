// Stand-in for the Play services client class of the same name: a failure that the user can fix
// by going through an Intent; the Intent is taken but not kept, as nothing here reads it.
package com.google.android.gms.common;

import android.content.Intent;

public class UserRecoverableException extends Exception {
    public UserRecoverableException(String message, Intent intent) {
        super(message);
    }
}
