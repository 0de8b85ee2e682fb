/*
 * Drives the list programming screen against a local ProvisioningServer that knows three accounts;
 * the list gives the second account a wrong password. start() builds the screen and waits until
 * the first user's check ends. The tests then cover the per-user status rows and the error
 * dialog's Retry and Skip. They also cover the wait and timed dialog when Wi-Fi drops, and the
 * bump messages. Those messages are written to bump.props by the "advance" intent or returned by
 * the bound BumpSimulationService. Settings come from programmingReady in mode 1 plus WPA Wi-Fi
 * details, so the messages carry the password "secret".
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import static com.google.android.apps.edu.nfcprogrammer.activities.ChooseSpreadsheetActivityTest.await;
import static com.google.android.apps.edu.nfcprogrammer.activities.ProgrammingSingleFlowActivityTest.text;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.broadcast;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.click;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.clickDialogButton;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.dialogMessage;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.idle;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.setWifiState;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.TestSupport;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;
import com.google.android.apps.edu.nfcprogrammer.model.User;
import com.google.android.apps.edu.nfcprogrammer.model.UserList;
import com.google.android.apps.edu.nfcprogrammer.services.BumpSimulationService;
import com.google.android.apps.edu.nfcprogrammer.services.IBumpSimulationService;
import com.google.android.apps.edu.provisioningserver.ProvisioningServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The list programming screen, as SpreadSheetParseActivity's Next leaves it in mode 1. */
@RunWith(RobolectricTestRunner.class)
public class StudentListProgrammingActivityTest {
  /**
   * Names the property whose value is itself a properties text holding the per-student fields, so
   * it is parsed twice.
   */
  private static final String EXTRAS = "android.app.extra.PROVISIONING_ADMIN_EXTRAS_BUNDLE";
  /**
   * Key inside the nested EXTRAS text that carries the student's account.
   */
  private static final String EMAIL = "android.app.extra.PROVISIONING_EMAIL_ADDRESS";
  private ProvisioningServer mServer;
  private UserList mUsers;
  private ActivityController<StudentListProgrammingActivity> mController;
  private StudentListProgrammingActivity mActivity;

  @Before
  public void setUp() throws Exception {
    // Each of the three accounts is known to the server with empty info and the password "pw".
    mServer = TestSupport.startServer(
        "{\"ann@school.example\": {}, \"bob@school.example\": {}, \"cy@school.example\": {}}");
    TestSupport.setPassword("ann@school.example", "pw");
    TestSupport.setPassword("bob@school.example", "pw");
    TestSupport.setPassword("cy@school.example", "pw");
    mUsers = new UserList("Class A");
    mUsers.add(new User("ann@school.example", "pw"));
    // bob's list password "bad" differs from the server's "pw", so his check ends in error until
    // the server is told otherwise.
    mUsers.add(new User("bob@school.example", "bad"));
    mUsers.add(new User("cy@school.example", "pw"));
    ProgrammerPreferences settings = ProgrammingSingleFlowActivityTest.programmingReady(1, mUsers);
    settings.setWifiSecurity("WPA");
    settings.setWifiPassword("secret");
    settings.setWifiHidden("false");
  }

  @After
  public void tearDown() {
    // setUp starts a new server for every test, so each one is stopped afterwards.
    mServer.stop();
  }

  private void start() throws InterruptedException {
    mController = Robolectric.buildActivity(StudentListProgrammingActivity.class,
        new Intent(TestSupport.context(), StudentListProgrammingActivity.class)).setup();
    mActivity = mController.get();
    // The screen checks the first user as soon as it starts. Waiting until that ends keeps the
    // first row assertions from seeing a check still in flight.
    await(() -> !mUsers.get(0).isVerifying());
  }

  /** Each row's user name and status as the list shows them. */
  static List<String> rows(Activity activity) {
    ListView list = activity.findViewById(R.id.user_list);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      // A null convert view makes the adapter render each row fresh, independent of what the
      // ListView has laid out.
      View row = list.getAdapter().getView(i, null, list);
      rows.add(((TextView) row.findViewById(R.id.username)).getText() + " "
          + ((TextView) row.findViewById(R.id.prov_status)).getText());
    }
    return rows;
  }

  private void tapRow(int position) {
    ListView list = mActivity.findViewById(R.id.user_list);
    // No row view is passed; position and id are both the row index.
    list.performItemClick(null, position, position);
  }

  /** The harness's "advance" intent; returns bump.props as written. */
  private String advance(int llcpVersion) throws Exception {
    mController.newIntent(new Intent(TestSupport.context(), StudentListProgrammingActivity.class)
        .putExtra("advance", "true").putExtra("nfcLlcpVersion", Integer.toString(llcpVersion)));
    // ISO-8859-1 matches the byte encoding java.util.Properties uses for stored files.
    return new String(Files.readAllBytes(
        new File(mActivity.getExternalFilesDir(null), "bump.props").toPath()), "ISO-8859-1");
  }

  private static Properties properties(String text) throws Exception {
    Properties properties = new Properties();
    // Loading from a Reader parses already-decoded characters, which lets the nested EXTRAS value
    // be fed back in as a string.
    properties.load(new StringReader(text));
    return properties;
  }

  @Test
  public void listsTheUsersVerifiesTheCurrentOneAndOffersRetryAndSkipForAnError()
      throws Exception {
    start();
    // Only the first user has been checked at start, so only that row is "Ready to bump" and the
    // rest are "Not started".
    assertEquals(asList("ann@school.example Ready to bump", "bob@school.example Not started",
        "cy@school.example Not started"), rows(mActivity));
    assertEquals("0 of 3 activated", text(mActivity, R.id.txt_progress));

    // Tapping a not-started row starts its check, and the row shows "Checking…" before any result
    // returns.
    tapRow(1);
    assertEquals("bob@school.example Checking…", rows(mActivity).get(1));
    await(() -> mUsers.get(1).isInErrorState());
    assertEquals("bob@school.example Error", rows(mActivity).get(1));

    // Tapping a user in error shows why; Skip goes on to the next user.
    tapRow(1);
    assertEquals(mActivity.getString(R.string.error_invalid_password), dialogMessage());
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
    // The negative button is Skip, which moves on and checks the next user, cy.
    clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
    await(() -> mUsers.get(2).isVerified());
    assertEquals("cy@school.example Ready to bump", rows(mActivity).get(2));

    // Retry checks the user again: the host now takes bob's password.
    TestSupport.setPassword("bob@school.example", "bad");
    tapRow(1);
    // The positive button is Retry, as the label asserted above shows.
    clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    await(() -> mUsers.get(1).isVerified());
    assertEquals("bob@school.example Ready to bump", rows(mActivity).get(1));
  }

  @Test
  public void whenTheNetworkDropsBumpsWaitAndAfter20sTheDialogOffersRetryAndIgnore()
      throws Exception {
    start();
    setWifiState(NetworkInfo.State.DISCONNECTED);
    broadcast(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    // Ten seconds of looper time let the disconnect handling run before the row is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    assertEquals("ann@school.example Waiting for the network", rows(mActivity).get(0));
    // While offline, the advance intent writes just "WAIT" instead of a message.
    assertEquals("WAIT", advance(0x12));

    // Reads the private mScheduler field by name, so renaming it breaks this test.
    ScheduledThreadPoolExecutor scheduler = ReflectionHelpers.getField(mActivity, "mScheduler");
    RunnableScheduledFuture<?> dialogTimer =
        (RunnableScheduledFuture<?>) scheduler.getQueue().peek();
    assertTrue(dialogTimer.getDelay(TimeUnit.SECONDS) > 15);
    dialogTimer.run();
    // Runs pending main-looper work so the dialog exists before it is read.
    idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Ignore", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
    // The dialog view's second child is the control that opens the Wi-Fi settings screen.
    click(((ViewGroup) shadowOf(dialog).getView()).getChildAt(1));
    assertEquals(Settings.ACTION_WIFI_SETTINGS,
        shadowOf(mActivity).getNextStartedActivity().getAction());

    // Wi-Fi is reconnected before Retry so the retried check finds the network up and the row
    // returns to "Ready to bump".
    setWifiState(NetworkInfo.State.CONNECTED);
    clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    assertEquals("ann@school.example Ready to bump", rows(mActivity).get(0));
  }

  @Test
  public void aBumpSendsTheMessageForTheDevicesVersionThenTheNextUserIsChecked()
      throws Exception {
    start();
    // With 0x12 the message uses the android.app.extra keys, and the student fields sit in the
    // nested EXTRAS text.
    Properties m = properties(advance(0x12));
    assertEquals("\"School\"", m.getProperty("android.app.extra.PROVISIONING_WIFI_SSID"));
    assertEquals("secret", m.getProperty("android.app.extra.PROVISIONING_WIFI_PASSWORD"));
    Properties extras = properties(m.getProperty(EXTRAS));
    assertEquals("ann@school.example", extras.getProperty(EMAIL));
    assertEquals("pw", extras.getProperty("android.app.extra.PROVISIONING_STUDENT_PASSWORD"));
    assertEquals("school.example", extras.getProperty("android.app.extra.PROVISIONING_DOMAIN_LIST"));

    // The push completes a second later: ann is activated and bob, next, is checked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals("ann@school.example Activated", rows(mActivity).get(0));
    assertEquals("1 of 3 activated", text(mActivity, R.id.txt_progress));
    await(() -> mUsers.get(1).isInErrorState());
    // A user in error gets no message: the harness is told why and the list goes on to cy.
    assertEquals("ERROR bob@school.example INVALID_PASSWORD", advance(0x11));
    await(() -> mUsers.get(2).isVerified());
    assertEquals("bob@school.example Error", rows(mActivity).get(1));

    // With 0x11 the message uses the short keys (wifiSsid, studentAccount and so on) with no
    // nested text, here for cy.
    Properties preM = properties(advance(0x11));
    assertEquals("\"School\"", preM.getProperty("wifiSsid"));
    assertEquals("secret", preM.getProperty("wifiPassword"));
    assertEquals("cy@school.example", preM.getProperty("studentAccount"));
    assertEquals("pw", preM.getProperty("studentPassword"));
    assertEquals("school.example", preM.getProperty("domainList"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // bob's error is not counted, so two of three are activated after cy's push completes.
    assertEquals("2 of 3 activated", text(mActivity, R.id.txt_progress));
  }

  @Test
  public void theBumpServiceReturnsTheScreensMessageAndNullWithNoScreen() throws Exception {
    ComponentName name = new ComponentName(TestSupport.context(), BumpSimulationService.class);
    // The service must be exported so that callers outside the app can bind to it.
    assertTrue(TestSupport.context().getPackageManager().getServiceInfo(name, 0).exported);
    // Post-LMP student devices (the settings screen's choice) get the M message whatever they say.
    TestSupport.context().getSharedPreferences("NfcProgrammer", 0).edit()
        .putBoolean("bump_post_lmp_student_devices", true).apply();
    start();
    IBumpSimulationService service = IBumpSimulationService.Stub.asInterface(
        Robolectric.setupService(BumpSimulationService.class).onBind(new Intent()));

    // Called on a binder thread, the message is made on the main thread.
    Future<NdefMessage> call = Executors.newSingleThreadExecutor().submit(
        () -> service.simulateNfcBump((byte) 0x11));
    // Once the future is done, call.get() returns without blocking the test thread. The device
    // asked with 0x11 yet gets the v2 MIME type because of the preference set above.
    await(call::isDone);
    NdefRecord record = call.get().getRecords()[0];
    assertEquals("application/com.android.managedprovisioning.v2", record.toMimeType());
    // The payload is decoded as ISO-8859-1 and parsed twice: once for the message, once for its
    // nested EXTRAS text.
    assertEquals("ann@school.example", properties(properties(
        new String(record.getPayload(), "ISO-8859-1")).getProperty(EXTRAS)).getProperty(EMAIL));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(mUsers.get(0).hasBumped());
    // The list has gone on to bob: his check comes back before the screen goes.
    await(() -> mUsers.get(1).isInErrorState());

    // Destroying the screen leaves the service with no screen, so the next bump returns null.
    mController.pause().stop().destroy();
    assertNull(service.simulateNfcBump((byte) 0x12));
  }
}
