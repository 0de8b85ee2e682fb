// Stands in for a Play services client class: reads the account from an
// IAccountAccessor.
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.RemoteException;
import android.util.Log;

public class AccountAccessor {
    /** The accessor's account, or null when there is no accessor or it cannot be reached. */
    public static Account getAccount(IAccountAccessor accessor) {
        if (accessor == null) {
            return null;
        }
        try {
            return accessor.getAccount();
        } catch (RemoteException e) {
            Log.w("AccountAccessor", "Remote account accessor probably died");
            return null;
        }
    }
}
