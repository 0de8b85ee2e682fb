/*
 * Drives the account drawer through WelcomeActivity, reading the drawer list, the header email and
 * the footer rows. Tests cover switching to another account on the device, adding one, answering
 * the account picker when no admin is signed in, the case where the stored admin is no longer on
 * the device, and the help and feedback footer items. Preferences are read back after each action
 * to see what switching or wiping kept.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import static com.google.android.apps.edu.nfcprogrammer.activities.ActivationMethodActivityTest.next;
import static com.google.android.apps.edu.nfcprogrammer.activities.ProgrammingSingleFlowActivityTest.text;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.click;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.clickDialogButton;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.dialogMessage;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.idle;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.TestSupport;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

/** The account drawer, through the Welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class NavDrawerActivityTest {

  @Test
  public void listsTheOtherAccountsAndSwitchingForgetsTheOldAccountsSettings() {
    // The stored Wi-Fi password and extra domain belong to the signed-in admin and should not
    // carry over to another account.
    ProgrammerPreferences settings = signIn();
    TestSupport.addAccount("teacher@school.example");
    settings.setWifiPassword("secret");
    settings.setCustomerDomains(Collections.singleton("school.edu"));
    WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
    ListView list = activity.findViewById(R.id.account_list);
    assertEquals(2, list.getAdapter().getCount()); // the other account and "add account"
    // The active account is not among the listed rows.
    assertEquals("teacher@school.example", list.getAdapter().getItem(0));
    assertEquals("admin@school.edu", text(activity, R.id.email));

    activity.openNavDrawer();
    // Position 0 selects the teacher account; the drawer closes after the switch.
    list.performItemClick(null, 0, 0);
    assertFalse(activity.navDrawerOpen());
    assertEquals("teacher@school.example", settings.getActiveAccount());
    assertEquals("", settings.getWifiPassword());
    // Only the new account's domain is left, the earlier domain entry gone.
    assertEquals(Arrays.asList("school.example"), settings.getCompleteCustomerDomainList());
    assertEquals("teacher@school.example", text(activity, R.id.welcome_email));
    // The list now offers the previous admin in place of the teacher.
    assertEquals("admin@school.edu", list.getAdapter().getItem(0));

    ShadowAccountManager accounts = shadowOf(AccountManager.get(activity));
    accounts.addAuthenticator("com.google");
    // Position 1 is the add-account row; the account added to the device afterwards becomes active
    // once the looper idles.
    list.performItemClick(null, 1, 1); // add account
    accounts.addAccount(new Account("new@school.example", "com.google"));
    idle();
    assertEquals("new@school.example", settings.getActiveAccount());

    // Footer item 0 opens the settings screen.
    click(footerItem(activity, 0));
    next(activity, SettingsActivity.class);
  }

  @Test
  public void withoutAnAdminThePickerOpensUntilAnAccountIsChosen() {
    // No signIn here: the account is on the device but none is active, so the Welcome screen
    // starts the picker for a result.
    TestSupport.installPlayServices();
    TestSupport.addAccount("admin@school.edu");
    ActivityController<WelcomeActivity> controller =
        Robolectric.buildActivity(WelcomeActivity.class).setup();
    WelcomeActivity activity = controller.get();
    IntentForResult picker = picker(activity);
    // Cancelling shows the must-choose dialog and starts no second picker until it is confirmed.
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
    assertEquals(activity.getString(R.string.must_choose_account), dialogMessage());
    assertNull(shadowOf(activity).getNextStartedActivityForResult());

    // Confirming the dialog opens the picker again, answered here with the device's account.
    clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    shadowOf(activity).receiveResult(picker(activity).intent, Activity.RESULT_OK,
        new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "admin@school.edu"));
    // The chosen name shows after the activity resumes, and no further picker is started.
    controller.pause().resume();
    assertEquals("admin@school.edu", text(activity, R.id.welcome_email));
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
  }

  @Test
  public void anAdminAccountGoneFromTheDeviceWipesThePreferences() {
    ProgrammerPreferences settings = signIn();
    // The active account is replaced by one that is not on the device.
    settings.setActiveAccount("gone@school.edu");
    settings.setWifiPassword("secret");
    WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
    // Starting the screen wipes the active account and the Wi-Fi password, shows the no-account
    // text and opens the picker.
    assertNull(settings.getActiveAccount());
    assertEquals("", settings.getWifiPassword());
    assertEquals(activity.getString(R.string.no_account_selected), text(activity, R.id.email));
    picker(activity);
  }

  @Test
  public void helpOpensTheScreensPageAndFeedbackSendsTheScreenshotAndLog() {
    signIn();
    WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
    // Footer item 2 is help and starts a view intent for a fixed support page.
    click(footerItem(activity, 2));
    Intent help = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, help.getAction());
    assertEquals(Uri.parse("https://support.google.com/edu/android/answer/6012700"),
        help.getData());

    activity.openNavDrawer();
    // Footer item 3 sends feedback, closes the drawer and logs under the Feedback tag a line with
    // the screenshot size and the programmer logs.
    click(footerItem(activity, 3));
    assertFalse(activity.navDrawerOpen());
    String sent = ShadowLog.getLogsForTag("Feedback").get(0).msg;
    assertTrue(sent, sent.startsWith("Feedback from " + activity.getPackageName()
        + ": screenshot=409x600, programmer_logs="));
  }

  /**
   * Takes the next for-result start off the shadow's queue and checks its request code, so the
   * test can answer that exact request; a missing one fails with a NullPointerException.
   */
  private static IntentForResult picker(Activity activity) {
    IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(1002, picker.requestCode);
    return picker;
  }

  /**
   * The tests rely on the footer's child order: settings at 0, help at 2, feedback at 3.
   */
  public static android.view.View footerItem(Activity activity, int index) {
    return ((ViewGroup) activity.findViewById(R.id.footer)).getChildAt(index);
  }
}
