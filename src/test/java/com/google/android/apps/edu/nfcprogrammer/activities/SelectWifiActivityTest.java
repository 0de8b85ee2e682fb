/*
 * Tests SelectWifiActivity, WifiConnectionHelper and WifiConnectionCheckerImpl against
 * Robolectric's shadow Wi-Fi and connectivity services, and holds helpers other screen tests
 * reuse. join, setWifiState and network build the host's radio state directly on the shadows
 * without broadcasts; a test then calls broadcast so the screen's receivers react, and idle runs
 * the work they posted. screen folds name, status, proxy, password visibility and Next's enabled
 * flag into one string, so each state is checked by a single assertEquals. The helper and checker
 * tests collect outcomes in lists or counters and compare them after the looper has run.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ProxyInfo;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.TestSupport;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;
import com.google.android.apps.edu.nfcprogrammer.net.ErrorCode;
import com.google.android.apps.edu.nfcprogrammer.util.WifiConnectionCheckerImpl;
import com.google.android.apps.edu.nfcprogrammer.util.WifiConnectionHelper;
import com.google.android.apps.edu.nfcprogrammer.util.WifiConnectionViewImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Wi-Fi screen on the host's Wi-Fi radio, and the connection helper and checker under it. */
@RunWith(RobolectricTestRunner.class)
public class SelectWifiActivityTest {

  // ---- The host's Wi-Fi, shared with the tests of the screens before this one ----

  public static WifiManager wifi() {
    // The WifiManager returned here is the shadowed one that join and the other helpers alter.
    return TestSupport.context().getSystemService(WifiManager.class);
  }

  static void setWifiState(NetworkInfo.State state) {
    // ConnectivityManager's Wi-Fi NetworkInfo is replaced with one in the given state, so code
    // that asks whether Wi-Fi is connected sees the same answer as the WifiInfo set by join.
    shadowOf(TestSupport.context().getSystemService(ConnectivityManager.class)).setNetworkInfo(
        ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(null,
            ConnectivityManager.TYPE_WIFI, 0, true, state));
  }

  /** A saved network; keyMgmt < 0 sets none, as a WEP network has. */
  static WifiConfiguration network(String ssid, int keyMgmt, ProxyInfo proxy) {
    WifiConfiguration config = new WifiConfiguration();
    // Android keeps SSIDs of named networks in quotes, so "School" is stored as "\"School\"".
    config.SSID = "\"" + ssid + "\"";
    if (keyMgmt >= 0) {
      config.allowedKeyManagement.set(keyMgmt);
    }
    // A null proxy is allowed and shows as "No proxy" on the screen.
    config.setHttpProxy(proxy);
    return config;
  }

  /** Turns Wi-Fi on, saves the network and connects the tablet to it (no broadcast). */
  static void join(WifiConfiguration config) {
    wifi().setWifiEnabled(true);
    WifiInfo info = ShadowWifiInfo.newInstance();
    // addNetwork returns the saved network's id, and the connection info points at it so the
    // screen can find that configuration, its security and its proxy.
    shadowOf(info).setNetworkId(wifi().addNetwork(config));
    // The quotes are stripped before the SSID goes into WifiInfo, so the screen shows "School"
    // rather than "\"School\"".
    shadowOf(info).setSSID(config.SSID.replace("\"", ""));
    // COMPLETED supplicant state plus the CONNECTED NetworkInfo set below make the tablet look
    // fully joined.
    shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
    shadowOf(wifi()).setConnectionInfo(info);
    setWifiState(NetworkInfo.State.CONNECTED);
  }

  static void broadcast(Intent intent) {
    TestSupport.context().sendBroadcast(intent);
    // Receivers registered on the main looper only run once it is idled, so every broadcast here
    // is followed by idle.
    idle();
  }

  public static void broadcast(String action) {
    broadcast(new Intent(action));
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static ProgrammerPreferences signIn() {
    TestSupport.installPlayServices();
    return TestSupport.signIn("admin@school.edu");
  }

  public static void click(View view) {
    // Asserting enabled first makes a click on a disabled view fail the test instead of doing
    // nothing.
    assertTrue(view.isEnabled());
    view.performClick();
    idle();
  }

  static void clickDialogButton(int which) {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    idle();
  }

  static CharSequence dialogMessage() {
    return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
  }

  private static String text(Activity activity, int id) {
    View view = activity.findViewById(id);
    // A view that is not visible yields null, which is why "null" appears in the screen strings,
    // e.g. "Wi-Fi is off | null | null".
    return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
  }

  /** Name, status, proxy, whether the password is asked and whether Next is enabled. */
  private static String screen(Activity activity) {
    // For example a WPA network with a proxy and no password yet gives "School | Connected |
    // Proxy: ... | password true | next false".
    return text(activity, R.id.wifi_network_name) + " | " + text(activity, R.id.wifi_network_status)
        + " | " + text(activity, R.id.wifi_network_proxy) + " | password "
        + (activity.findViewById(R.id.enter_password).getVisibility() == View.VISIBLE)
        + " | next " + activity.findViewById(R.id.next_button).isEnabled();
  }

  private static SelectWifiActivity startScreen() {
    SelectWifiActivity activity = Robolectric.setupActivity(SelectWifiActivity.class);
    idle();
    return activity;
  }

  private static void type(Activity activity, String password) {
    ((EditText) activity.findViewById(R.id.password)).setText(password);
  }

  // ---- Jobs ----

  @Test
  public void connectedNetworkIsShownStoredAndLeftByMode() {
    ProgrammerPreferences settings = signIn();
    // Mode 1 is the mode whose next screen is ChooseSpreadsheetActivity, as asserted below.
    settings.setCurrentMode(1);
    join(network("School", KeyMgmt.WPA_PSK,
        ProxyInfo.buildDirectProxy("proxy.school", 8080, Arrays.asList("a.edu", "b.edu"))));
    SelectWifiActivity activity = startScreen();
    // The proxy line lists the host, the port and the bypass list joined by commas; Next stays
    // disabled until a WPA password is typed.
    assertEquals("School | Connected | Proxy: proxy.school, port 8080. Not used for: a.edu,b.edu"
        + " | password true | next false", screen(activity));

    type(activity, "secret123");
    click(activity.findViewById(R.id.next_button));
    assertEquals(ChooseSpreadsheetActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // Next stores the quoted SSID, security "WPA", the password, hidden false, the proxy fields
    // and sets the configured flag.
    assertEquals("\"School\" WPA secret123 false proxy.school 8080 a.edu,b.edu true",
        settings.getWifiSsid() + " " + settings.getWifiSecurity() + " " + settings.getWifiPassword()
            + " " + settings.getWifiHidden() + " " + settings.getWifiProxyHost() + " "
            + settings.getProxyPortNumber() + " " + settings.getWifiProxyBypass() + " "
            + settings.getWifiConfigured());

    // Going back finishes the screen and clears the configured flag, so the earlier settings no
    // longer count as complete.
    activity.onBackPressed();
    idle();
    assertTrue(activity.isFinishing());
    assertFalse(settings.getWifiConfigured());
  }

  /** Before M the password is checked by joining the network with it. */
  @Test
  public void preMarshmallowPasswordIsCheckedByConnecting() {
    ProgrammerPreferences settings = signIn();
    // Mode 0 leads to ProgrammingNoAccountsActivity once the password is proven, as asserted at
    // the end.
    settings.setCurrentMode(0);
    join(network("School", KeyMgmt.WPA_PSK, null));
    // SDK_INT is forced to Lollipop MR1 for this test so the screen takes its pre-M path of
    // checking the password by joining.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
    try {
      SelectWifiActivity activity = startScreen();
      type(activity, "wrong-pw");
      click(activity.findViewById(R.id.next_button));
      clickDialogButton(DialogInterface.BUTTON_POSITIVE); // "check the password": OK
      // The password is written as a quoted preSharedKey into the configuration of the network the
      // screen last enabled.
      assertEquals("\"wrong-pw\"", shadowOf(wifi()).getWifiConfiguration(
          shadowOf(wifi()).getLastEnabledNetwork().first).preSharedKey);

      // The supplicant refuses the password: the tablet is off the network.
      setWifiState(NetworkInfo.State.DISCONNECTED);
      // The authentication error extra is what the screen reacts to; the DISCONNECTED state set
      // above is what the screen then shows.
      broadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
          .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
      assertEquals(TestSupport.context().getString(R.string.error_auth_retry_password),
          dialogMessage());
      // A refused password sets the auth-fail flag, empties both the stored and the typed password
      // and starts no activity.
      assertTrue(settings.getAuthFail());
      assertEquals("", settings.getWifiPassword());
      assertEquals("School | Disconnected | No proxy | password true | next false",
          screen(activity));
      assertEquals("", ((EditText) activity.findViewById(R.id.password)).getText().toString());
      assertNull(shadowOf(activity).getNextStartedActivity());

      type(activity, "right-pw");
      click(activity.findViewById(R.id.next_button));
      clickDialogButton(DialogInterface.BUTTON_POSITIVE);
      setWifiState(NetworkInfo.State.CONNECTED);
      // The NETWORK_STATE_CHANGED broadcast carries the CONNECTED NetworkInfo, which completes the
      // check and moves on.
      broadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(
          WifiManager.EXTRA_NETWORK_INFO, TestSupport.context()
              .getSystemService(ConnectivityManager.class).getNetworkInfo(ConnectivityManager.TYPE_WIFI)));
      assertEquals(ProgrammingNoAccountsActivity.class.getName(),
          shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
      assertEquals("right-pw", settings.getWifiPassword());
      // Success stores the new password and clears the auth-fail flag set by the refusal.
      assertFalse(settings.getAuthFail());
    } finally {
      // SDK_INT is a static field, so it is reset in finally even when an assertion above fails,
      // keeping other tests off the forced level.
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
    }
  }

  @Test
  public void wifiOffAndNotConnectedOfferTheSettingsUntilANetworkIsJoined() {
    signIn();
    wifi().setWifiEnabled(false);
    SelectWifiActivity activity = startScreen();
    // With Wi-Fi off only the name line is visible, and it carries the off message, so the other
    // fields read null.
    assertEquals("Wi-Fi is off | null | null | password false | next false", screen(activity));
    View next = activity.findViewById(R.id.next_button);
    ((ViewGroup) next.getParent()).getChildAt(0).performClick(); // "Wi-Fi settings"
    // The settings button opens the system Wi-Fi settings rather than a screen of this app.
    assertEquals(Settings.ACTION_WIFI_SETTINGS,
        shadowOf(activity).getNextStartedActivity().getAction());

    wifi().setWifiEnabled(true);
    broadcast(WifiManager.WIFI_STATE_CHANGED_ACTION);
    // Wi-Fi on but no network joined gives "Not connected" with the other lines still hidden.
    assertEquals("Not connected | null | null | password false | next false", screen(activity));

    join(network("Library", KeyMgmt.NONE, null));
    broadcast(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    // An open network needs no password, so Next is enabled as soon as it is joined.
    assertEquals("Library | Connected | No proxy | password false | next true", screen(activity));
  }

  // ---- Rules: security type, proxy text, password ----

  @Test
  public void securityTypeDecidesThePasswordAndEachNetworkShowsItsOwnProxy() {
    signIn();
    join(network("Staff", KeyMgmt.IEEE8021X,
        ProxyInfo.buildPacProxy(Uri.parse("http://127.0.0.1/proxy.pac"))));
    SelectWifiActivity activity = startScreen();
    assertEquals("Staff | Connected | Proxy set up by script: http://127.0.0.1/proxy.pac"
        + " | password false | next false", screen(activity));
    // An 802.1X network asks for no password and leaves Next disabled, and the info text shows the
    // EAP header.
    assertEquals(activity.getString(R.string.wifi_eap_header), text(activity, R.id.wifi_info_text));

    WifiConfiguration wep = network("Old", -1, null);
    // The WEP key sits in slot 0; each later join replaces the current network so one screen walks
    // through the security types.
    wep.wepKeys[0] = "\"abcde\"";
    join(wep);
    broadcast(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    assertEquals("Old | Connected | No proxy | password true | next false", screen(activity));
    type(activity, "abcde"); // a 5-character WEP key
    assertTrue(activity.findViewById(R.id.next_button).isEnabled());

    join(network("Home", KeyMgmt.WPA_PSK, null));
    broadcast(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    // Seven characters keep Next disabled; eight enable it.
    type(activity, "1234567"); // a WPA passphrase has at least 8
    assertFalse(activity.findViewById(R.id.next_button).isEnabled());
    type(activity, "12345678");
    assertTrue(activity.findViewById(R.id.next_button).isEnabled());

    join(network("Guest", KeyMgmt.WPA_EAP, null));
    broadcast(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    // WPA_EAP is treated like 802.1X: no password box and Next disabled.
    assertEquals("Guest | Connected | No proxy | password false | next false", screen(activity));
  }

  @Test
  public void showPasswordBoxShowsThenHidesTheTypedPassword() {
    signIn();
    join(network("School", KeyMgmt.WPA_PSK, null));
    SelectWifiActivity activity = startScreen();
    EditText password = activity.findViewById(R.id.password);
    type(activity, "secret123");
    View showPassword = activity.findViewById(R.id.cb_show_password);
    click(showPassword);
    // While shown, the transformation returns the text itself, and the cursor stays at the end, 9
    // for "secret123".
    assertEquals("secret123 9", password.getTransformationMethod()
        .getTransformation(password.getText(), password) + " " + password.getSelectionEnd());
    click(showPassword);
    // The second click restores the password transformation and keeps the cursor at position 9.
    assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    assertEquals(9, password.getSelectionEnd());
  }

  @Test
  public void emptyPasswordShowsTheErrorAndStays() {
    signIn();
    join(network("School", KeyMgmt.WPA_PSK, null));
    SelectWifiActivity activity = startScreen();
    ((EditText) activity.findViewById(R.id.password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
    idle();
    assertEquals(activity.getString(R.string.error_enter_password), dialogMessage());
    assertNull(shadowOf(activity).getNextStartedActivity());
    // A fresh ProgrammerPreferences reads the stored flag, which must stay false after the
    // refusal.
    assertFalse(new ProgrammerPreferences(activity).getWifiConfigured());
  }

  // ---- The helper's own errors and the checker used by the list screen ----

  @Test
  public void helperReportsUnusableSettingsAnotherNetworkAndTheTimeout() {
    ProgrammerPreferences settings = signIn();
    final List<ErrorCode> errors = new ArrayList<>();
    // Every outcome is appended in order, with NO_ERROR standing for success, so the final list
    // checks order and count together.
    WifiConnectionHelper.Callback callback = new WifiConnectionHelper.Callback() {
      @Override public void onSuccess() { errors.add(ErrorCode.NO_ERROR); }
      @Override public void onError(ErrorCode errorCode) { errors.add(errorCode); }
    };
    join(network("School", KeyMgmt.NONE, null));
    // The saved network "Lab" differs from the joined "School" and is hidden, which matters to the
    // WEP case below.
    settings.setWifiSsid("\"Lab\"");
    settings.setWifiHidden("TRUE");
    // Both "eap" and an unknown value report WIFI_UNKNOWN, the first two entries of the expected
    // list.
    for (String security : new String[] {"eap", "bogus"}) { // EAP is not supported
      settings.setWifiSecurity(security);
      new WifiConnectionHelper(TestSupport.context(), settings, callback).connect();
    }
    // An empty security value yields an open configuration with KeyMgmt.NONE set.
    settings.setWifiSecurity(""); // none set: an open network
    WifiConnectionHelper open = new WifiConnectionHelper(TestSupport.context(), settings, callback);
    open.connect();
    assertTrue(shadowOf(wifi()).getWifiConfiguration(shadowOf(wifi()).getLastEnabledNetwork().first)
        .allowedKeyManagement.get(KeyMgmt.NONE));
    // stop() ends this helper, so it adds nothing to the list even when the 31 seconds below pass.
    open.stop();
    settings.setWifiSecurity("wep");
    settings.setWifiPassword("0123456789");
    new WifiConnectionHelper(TestSupport.context(), settings, callback).connect();
    WifiConfiguration added =
        shadowOf(wifi()).getWifiConfiguration(shadowOf(wifi()).getLastEnabledNetwork().first);
    assertEquals("0123456789 true", added.wepKeys[0] + " " + added.hiddenSSID);
    // COMPLETED while the tablet is still on "School" rather than "Lab" makes this helper report
    // WIFI_CHANGED.
    broadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        .putExtra(WifiManager.EXTRA_NEW_STATE, (android.os.Parcelable) SupplicantState.COMPLETED));

    new WifiConnectionHelper(TestSupport.context(), settings, callback).connect();
    // No broadcast arrives for this last helper, so advancing past its timeout reports
    // WIFI_UNKNOWN as the fourth entry.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
    assertEquals(Arrays.asList(ErrorCode.WIFI_UNKNOWN, ErrorCode.WIFI_UNKNOWN,
        ErrorCode.WIFI_CHANGED, ErrorCode.WIFI_UNKNOWN), errors);
  }

  @Test
  public void checkerOffersToTurnOnWifiThenTheSettings() throws Exception {
    Activity activity = Robolectric.setupActivity(Activity.class);
    wifi().setWifiEnabled(false);
    // outcomes[0] counts successes and outcomes[1] failures, compared below as "1 0".
    final int[] outcomes = new int[2];
    Runnable success = () -> outcomes[0]++;
    Runnable failure = () -> outcomes[1]++;
    WifiConnectionCheckerImpl checker = new WifiConnectionCheckerImpl(new WifiConnectionViewImpl());
    // The checker runs its check off the main thread, so the test polls with waitForDialog instead
    // of idle alone.
    checker.checkWifiConnection(activity, success, failure);
    waitForDialog(null);
    assertEquals(activity.getString(R.string.wifi_disabled_description), dialogMessage());
    AlertDialog turnOn = (AlertDialog) ShadowDialog.getLatestDialog();
    clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    // Turning Wi-Fi on replaces the first dialog with a progress dialog, so the wait is for a
    // dialog other than turnOn.
    waitForDialog(turnOn); // the progress dialog while Wi-Fi comes on
    assertTrue(wifi().isWifiEnabled());
    join(network("School", KeyMgmt.NONE, null));
    broadcast(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    // Joining and broadcasting closes the progress dialog and runs the success callback exactly
    // once.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals("1 0", outcomes[0] + " " + outcomes[1]);

    setWifiState(NetworkInfo.State.DISCONNECTED);
    // Both the NetworkInfo and the supplicant state show a disconnect, so the second check finds
    // no connection.
    shadowOf(wifi().getConnectionInfo()).setSupplicantState(SupplicantState.DISCONNECTED);
    AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
    checker.checkWifiConnection(activity, success, failure);
    waitForDialog(progress);
    assertEquals(activity.getString(R.string.wifi_not_connected_description), dialogMessage());
    clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    assertEquals(Settings.ACTION_WIFI_SETTINGS,
        shadowOf(activity).getNextStartedActivity().getAction());
  }

  /** Waits for the checker's background task to show a dialog other than the given one. */
  private static void waitForDialog(Object previous) throws InterruptedException {
    // Waits at most 500 rounds of 10 ms, about five seconds, and then returns without failing,
    // leaving the next assertion to catch a missing dialog.
    for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == previous; i++) {
      Thread.sleep(10);
      idle();
    }
  }
}
