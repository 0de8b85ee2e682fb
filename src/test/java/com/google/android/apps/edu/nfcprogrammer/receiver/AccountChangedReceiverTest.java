/*
 * Checks how the app reacts to the system's account-changed broadcast. Removing the Google account
 * saved as active should clear the active account, session mode, Wi-Fi password and customer
 * domains, but keep the device-wide skip-password-check flag. Removing any other account, or
 * removing one while no active account is saved, should leave the preferences as they were.
 * signInWithSession seeds the values each test compares against, and accountsChanged removes the
 * account before sending the broadcast.
 */
package com.google.android.apps.edu.nfcprogrammer.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.android.apps.edu.nfcprogrammer.TestSupport;
import com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AccountChangedReceiverTest {

  @Test
  public void removingTheActiveGoogleAccountClearsItsPreferences() {
    ProgrammerPreferences prefs = signInWithSession("admin@school.edu");
    prefs.setCustomerDomains(Collections.singleton("school.edu"));
    // An account of another type under the same name is not the admin's Google account.
    shadowOf(AccountManager.get(TestSupport.context()))
        .addAccount(new Account("admin@school.edu", "com.example"));
    accountsChanged("admin@school.edu");

    // The session values seeded by signInWithSession are expected back at -1 and the empty string.
    assertNull(prefs.getActiveAccount());
    assertEquals(-1, prefs.getCurrentMode());
    assertEquals("", prefs.getWifiPassword());
    assertEquals(Collections.emptyList(), prefs.getCompleteCustomerDomainList());
    // The settings screen's choices belong to the tablet, not to the account.
    assertTrue(prefs.isSkipPasswordCheck());
  }

  @Test
  public void otherChangesKeepThePreferences() {
    ProgrammerPreferences prefs = signInWithSession("admin@school.edu");
    TestSupport.addAccount("teacher@school.edu");
    accountsChanged("teacher@school.edu");
    assertEquals("admin@school.edu", prefs.getActiveAccount());
    // Removing a different account leaves both the active account and mode 1 untouched.
    assertEquals(1, prefs.getCurrentMode());

    // With no active account a removal has nothing to compare against.
    prefs.setActiveAccount(null);
    accountsChanged("admin@school.edu");
    // The admin account is really removed here, yet with no active account saved the session
    // values stay.
    assertEquals(1, prefs.getCurrentMode());
    assertEquals("secret", prefs.getWifiPassword());
  }

  private static ProgrammerPreferences signInWithSession(String admin) {
    ProgrammerPreferences prefs = TestSupport.signIn(admin);
    prefs.setCurrentMode(1);
    prefs.setWifiPassword("secret");
    // Written straight into the shared preferences file; the first test expects
    // isSkipPasswordCheck to still report it after the active account is removed.
    TestSupport.context().getSharedPreferences("NfcProgrammer", 0).edit()
        .putBoolean("skip_password_check", true).apply();
    return prefs;
  }

  /** Removes the Google account and sends the broadcast the system sends then. */
  private static void accountsChanged(String removed) {
    // removeAccountExplicitly removes the account synchronously, so it is already gone when the
    // broadcast is handled. The "com.google" type matches only the Google account, so the
    // same-named account of another type survives.
    AccountManager.get(TestSupport.context())
        .removeAccountExplicitly(new Account(removed, "com.google"));
    SelectWifiActivityTest.broadcast(AccountManager.LOGIN_ACCOUNTS_CHANGED_ACTION);
  }
}
