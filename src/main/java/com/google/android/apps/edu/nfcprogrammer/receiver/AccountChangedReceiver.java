package com.google.android.apps.edu.nfcprogrammer.receiver;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.google.android.apps.edu.nfcprogrammer.util.FrameworkUtil;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

/**
 * Receives the {@link AccountManager#LOGIN_ACCOUNTS_CHANGED_ACTION} message and clears preferences
 * on account delete (but not account add/update).
 */
public class AccountChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ProgrammerLogger.logd("onReceive: received broadcast for account changed");
        // Read before the action check; when no account is active there is nothing to compare
        // against, so the broadcast is ignored.
        String activeUser = FrameworkUtil.getActiveAccount(context);
        if (AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION.equals(intent.getAction())
                && activeUser != null) {
            try {
                Account[] existingAccounts =
                        GoogleAuthUtil.getAccounts(context, "com.google");
                // Any surviving account whose name matches the active user means it was added or
                // updated rather than deleted, so preferences are kept.
                for (Account a : existingAccounts) {
                    if (activeUser.equals(a.name)) {
                        return;
                    }
                }
                // The account the programmer was using has been deleted, so clear preferences.
                FrameworkUtil.clearPreferences(context);

            } catch (RemoteException | GooglePlayServicesRepairableException
                    | GooglePlayServicesNotAvailableException e) {
                // We cannot get the Google accounts on this device, so there is not much we can do
                // here.
                ProgrammerLogger.loge("Could not access Google accounts on this device", e);
            }
        }
    }
}
