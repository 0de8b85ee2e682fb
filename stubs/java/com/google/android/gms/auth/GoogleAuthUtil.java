// Stand-in for the Play services client class of the same name: accounts and OAuth tokens, handed
// on to the platform's AccountManager (the accounts and tokens are the host's).
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class GoogleAuthUtil {
    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    private GoogleAuthUtil() {}

    /** Returns a token for the scope; blocks, so it must not run on the main thread. */
    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        // Unlike the Play services class, which throws IllegalStateException when called on the
        // main thread, this stub makes no such check, and it asks AccountManager for the scope as
        // the auth token type instead of asking Play services.
        Account account = new Account(accountName, GOOGLE_ACCOUNT_TYPE);
        Bundle result;
        try {
            result = AccountManager.get(context)
                    .getAuthToken(account, scope, null, false, null, null).getResult();
        } catch (OperationCanceledException | AuthenticatorException e) {
            throw new GoogleAuthException(e);
        }
        String token = result.getString(AccountManager.KEY_AUTHTOKEN);
        if (token != null) {
            return token;
        }
        Intent intent = result.getParcelable(AccountManager.KEY_INTENT);
        if (intent != null) {
            throw new UserRecoverableAuthException("NeedPermission", intent);
        }
        throw new GoogleAuthException(result.getString(AccountManager.KEY_ERROR_MESSAGE,
                "No token for " + scope));
    }

    public static void clearToken(Context context, String token)
            throws GoogleAuthException, IOException {
        invalidateToken(context, token);
    }

    public static void invalidateToken(Context context, String token) {
        AccountManager.get(context).invalidateAuthToken(GOOGLE_ACCOUNT_TYPE, token);
    }

    public static Account[] getAccounts(Context context, String type) throws RemoteException,
            GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        return AccountManager.get(context).getAccountsByType(type);
    }
}
