/*
 * Checks the welcome screen that signIn prepares. After setup it should show the signed-in admin
 * address, reset the session mode to -1 while keeping the Wi-Fi password, raise no dialog, and
 * open the navigation drawer when the switch-account button is pressed. A second test expects the
 * orientation warning only when a keyboard qualifier is added to a rotated display. withText is
 * shared with other tests so they can find buttons that have no id by their visible string.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import static com.google.android.apps.edu.nfcprogrammer.activities.ProgrammingSingleFlowActivityTest.text;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.click;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.dialogMessage;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Surface;
import android.view.View;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

  @Test
  public void showsTheAdminClearsTheSessionAndSwitchOpensTheDrawer() {
    ProgrammerPreferences settings = signIn();
    // Seeds a mode other than -1 so the later assertion proves that creating the activity reset
    // it.
    settings.setCurrentMode(1);
    settings.setWifiPassword("secret");
    WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);

    assertEquals("admin@school.edu", text(activity, R.id.welcome_email));
    assertEquals(activity.getString(R.string.wrong_account_label, "admin@school.edu"),
        text(activity, R.id.wrong_account_id));
    assertEquals(activity.getString(R.string.talkback_switch_button_with_account,
        "admin@school.edu"), activity.findViewById(R.id.switch_account_button)
        .getContentDescription());
    // The mode seeded above is expected back at -1, while the Wi-Fi password set beside it
    // survives.
    assertEquals(-1, settings.getCurrentMode());
    assertEquals("secret", settings.getWifiPassword()); // an account setting, not the session's
    assertNull(ShadowDialog.getLatestDialog());

    // The button's content description names the account, and pressing it opens the drawer rather
    // than a dialog.
    click(activity.findViewById(R.id.switch_account_button));
    assertTrue(activity.navDrawerOpen());
  }

  @Test
  public void onlyAKeyboardDeviceHeldSidewaysIsWarned() {
    signIn();
    // Rotation alone, without a keyboard, must not raise the dialog; the first setup covers that
    // case.
    shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
    Robolectric.setupActivity(WelcomeActivity.class);
    assertNull(ShadowDialog.getLatestDialog());

    // The leading "+" adds the keyboard qualifier to the current configuration, so the rotation
    // set above still holds and this second activity meets both conditions.
    RuntimeEnvironment.setQualifiers("+qwerty");
    Robolectric.setupActivity(WelcomeActivity.class);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_orientation),
        dialogMessage());
  }

  /** The shown view with the given text, such as a button without an id. */
  public static View withText(Activity activity, int textId) {
    ArrayList<View> views = new ArrayList<>();
    activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(textId),
        View.FIND_VIEWS_WITH_TEXT);
    // Takes the first match; if no shown view carries the text, get(0) throws
    // IndexOutOfBoundsException and the calling test fails there.
    return views.get(0);
  }
}
