// Stand-in for the Play services client class of the same name: an account or token failure.
package com.google.android.gms.auth;

/**
 * Play services also offers other constructors; this stub has two.
 */
public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }

    public GoogleAuthException(Throwable cause) {
        super(cause);
    }
}
