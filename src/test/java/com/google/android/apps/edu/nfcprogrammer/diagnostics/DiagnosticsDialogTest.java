/*
 * Drives a diagnostics run from the welcome screen and from the navigation drawer, and checks the
 * results screen that the run opens. start signs in, resets the Clearcut wrapper, reports NFC
 * hardware and the NFC feature as present, turns Wi-Fi off, seeds a user list and then builds
 * WelcomeActivity. results waits for the intent that starts DiagnosticsResultsActivity and builds
 * that activity from it. The first test expects seven checks with one logged event each, only the
 * warning and error rows listed, and the next button disabled. Another test runs WifiCheck
 * directly against a network that a background thread switches to connected.
 */
package com.google.android.apps.edu.nfcprogrammer.diagnostics;

import static com.google.android.apps.edu.nfcprogrammer.activities.ChooseSpreadsheetActivityTest.await;
import static com.google.android.apps.edu.nfcprogrammer.activities.ChooseSpreadsheetActivityTest.awaitNext;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.click;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.wifi;
import static com.google.android.apps.edu.nfcprogrammer.clearcut.ClearcutWrapperTest.loggedEvents;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.TestSupport;
import com.google.android.apps.edu.nfcprogrammer.activities.DiagnosticsResultsActivity;
import com.google.android.apps.edu.nfcprogrammer.activities.NavDrawerActivityTest;
import com.google.android.apps.edu.nfcprogrammer.activities.WelcomeActivity;
import com.google.android.apps.edu.nfcprogrammer.activities.WelcomeActivityTest;
import com.google.android.apps.edu.nfcprogrammer.clearcut.ClearcutWrapperTest;
import com.google.android.apps.edu.nfcprogrammer.model.UserDataStore;
import com.google.android.apps.edu.nfcprogrammer.model.UserList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsDialogTest {

  /**
   * Welcome on a phone-sized device with NFC and Wi-Fi off, so the checks that need Wi-Fi do not
   * run (and nothing goes to the network).
   */
  private static WelcomeActivity start() throws ReflectiveOperationException {
    TestSupport.signIn("admin@school.example");
    ClearcutWrapperTest.newWrapper();
    // Sets both the shadow adapter's hardware flag and the package manager feature; the list below
    // expects NfcCheck to report NFC as disabled.
    ShadowNfcAdapter.setNfcHardwareExists(true);
    shadowOf(TestSupport.context().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_NFC, true);
    wifi().setWifiEnabled(false);
    // Seeds a list so the assertion right after Next can show that starting the checks cleared it.
    UserDataStore.setUserList(new UserList("Class 4b"));
    return Robolectric.setupActivity(WelcomeActivity.class);
  }

  /** Waits for the checks to end, then opens the results screen they started. */
  private static DiagnosticsResultsActivity results(Activity activity)
      throws InterruptedException {
    // awaitNext returns the intent the welcome activity started; building from that intent gives
    // the results activity the same extras the app passed.
    return Robolectric.buildActivity(DiagnosticsResultsActivity.class,
        awaitNext(activity, DiagnosticsResultsActivity.class)).setup().get();
  }

  @Test
  public void nextRunsTheChecksAfterTheirDependenciesAndListsEachFailureWithItsFix()
      throws Exception {
    WelcomeActivity welcome = start();
    click(WelcomeActivityTest.withText(welcome, R.string.btn_next));
    assertNull(UserDataStore.getUserList());
    DiagnosticsResultsActivity results = results(welcome);
    // The progress dialog is still the latest dialog; "7 of 7" means the bar reached its maximum,
    // which counts even the checks that the list shows never ran.
    ProgressBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.diagnostics_progress_bar);
    assertEquals("7 of 7", bar.getProgress() + " of " + bar.getMax());
    await(() -> loggedEvents().size() == 7); // one event per check
    ListView list = results.findViewById(R.id.diagnostics_results_list);
    StringBuilder shown = new StringBuilder();
    View nfcRow = null;
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      View row = list.getAdapter().getView(i, null, list);
      shown.append(((TextView) row.findViewById(R.id.diagnostics_item_message)).getText())
          .append(" / ");
      // Index 1 is the NFC row, given the screen, NFC, Wi-Fi order asserted below; it is kept so
      // its fix button can be pressed afterward.
      nfcRow = i == 1 ? row : nfcRow;
    }
    // ScreenCheck's warning, NfcCheck's and WifiCheck's errors; the checks after Wi-Fi never ran.
    assertEquals(results.getString(R.string.diagnostics_screen) + " / "
        + results.getString(R.string.diagnostics_nfc_disabled) + " / "
        + results.getString(R.string.diagnostics_wifi_disabled) + " / ", shown.toString());
    // Errors in the list keep the next button disabled.
    assertFalse(results.findViewById(R.id.next_button).isEnabled());

    // The fix control is the first child of the row's button container; pressing it should start
    // the system NFC settings screen.
    click(((ViewGroup) nfcRow.findViewById(R.id.diagnostics_item_button)).getChildAt(0));
    assertEquals(Settings.ACTION_NFC_SETTINGS,
        shadowOf(results).getNextStartedActivity().getAction());
  }

  @Test
  public void wifiCheckWaitsForTheConnectingNetwork() throws Exception {
    ShadowConnectivityManager connectivity =
        shadowOf(TestSupport.context().getSystemService(ConnectivityManager.class));
    // The Wi-Fi network starts as CONNECTING, so WifiCheck has a pending connection to wait on.
    connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
    NetworkInfo connected = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0,
        true, NetworkInfo.State.CONNECTED);
    // WifiCheck.run blocks the test thread, so the switch to CONNECTED after 500 ms has to come
    // from another thread.
    Thread connects = new Thread(() -> {
      SystemClock.sleep(500);
      connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected);
    });
    long start = System.nanoTime();
    connects.start();
    assertTrue(new WifiCheck().run(TestSupport.context(), false).isSuccess());
    // Success alone would not show that the check returned promptly; this bound shows it ended
    // well inside five seconds of the switch.
    assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(5));
  }

  @Test
  public void theDrawersCheckClearsTheUsersWhenSomethingFails() throws Exception {
    WelcomeActivity welcome = start();
    // Footer item 1 of the drawer starts the checks; with NFC and Wi-Fi failing as start arranged,
    // the run fails and the user list is expected to be cleared.
    click(NavDrawerActivityTest.footerItem(welcome, 1));
    results(welcome);
    assertNull(UserDataStore.getUserList());
  }
}
