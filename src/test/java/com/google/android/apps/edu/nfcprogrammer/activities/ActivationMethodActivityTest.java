/*
 * Walks the single-user path as a user would: each step clicks a button, then builds the next
 * activity from the very intent the previous one started, so a wrong target fails at once in next.
 * Both tests share chooseAndLeaveWifi and differ only in the activation button, the screen
 * expected after the Wi-Fi Next, and the mode number stored in the preferences.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.click;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.join;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.network;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.os.Looper;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Home's single-device card, the activation method, then the Wi-Fi screen's Next. */
@RunWith(RobolectricTestRunner.class)
public class ActivationMethodActivityTest {

  /**
   * Takes the next started intent off the shadow's queue, so a second call sees the one after it;
   * a null intent (nothing started) fails with a NullPointerException before the class name is
   * compared.
   */
  public static Intent next(Activity activity, Class<?> expected) {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(expected.getName(), intent.getComponent().getClassName());
    return intent;
  }

  /** Goes from Home through the given activation button and the Wi-Fi screen; returns the mode. */
  private static int chooseAndLeaveWifi(int button, Class<?> afterWifi) {
    // The returned preferences are read at the end, after the whole flow has run, to see what the
    // screens stored.
    ProgrammerPreferences settings = signIn();
    settings.setCartModelEnabled(true); // left on by an earlier visit of the multiple-users card
    // Gives the Wi-Fi screen a known open network named School to offer.
    join(network("School", KeyMgmt.NONE, null));
    HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
    click(home.findViewById(R.id.single_user));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the cards slide out
    Activity method = Robolectric.buildActivity(ActivationMethodActivity.class,
        next(home, ActivationMethodActivity.class)).setup().get();
    click(method.findViewById(button));
    Activity wifi = Robolectric.buildActivity(SelectWifiActivity.class,
        next(method, SelectWifiActivity.class)).setup().get();
    // Lets the Wi-Fi screen finish its posted work before Next is clicked.
    SelectWifiActivityTest.idle();
    click(wifi.findViewById(R.id.next_button));
    next(wifi, afterWifi);
    // The single-user path switches the cart model off even though it was left on above.
    assertEquals(false, settings.getCartModelEnabled());
    return settings.getCurrentMode();
  }

  @Test
  public void withAccountsLeadsToTheSpreadsheets() {
    // With accounts the stored mode is 1 and the Wi-Fi Next leads to the spreadsheet chooser.
    assertEquals(1, chooseAndLeaveWifi(R.id.with_accounts, ChooseSpreadsheetActivity.class));
  }

  @Test
  public void withoutAccountsLeadsToProgrammingWithoutAccounts() {
    // Without accounts the stored mode is 0 and Next leads straight to programming.
    assertEquals(0, chooseAndLeaveWifi(R.id.without_accounts, ProgrammingNoAccountsActivity.class));
  }
}
