/*
 * Drives ProgrammingSingleFlowActivity under Robolectric for a single-user list and checks the
 * status line, the account pushed by a bump, a rotation and the error-and-retry dialogs.
 * programmingReady puts the shared host state in place before any screen starts: a signed-in
 * admin, a mode, a joined open network mirrored in the saved Wi-Fi settings, NFC present and
 * enabled, and optionally the user list. start builds the activity after that setup. bump then
 * feeds it the "advance" intent and reads back the properties file the activity writes, so each
 * assertion compares screen text or those properties.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.nfc.NfcAdapter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.TestSupport;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;
import com.google.android.apps.edu.nfcprogrammer.model.User;
import com.google.android.apps.edu.nfcprogrammer.model.UserDataStore;
import com.google.android.apps.edu.nfcprogrammer.model.UserList;
import com.google.android.apps.edu.nfcprogrammer.net.ErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.time.Duration;
import java.util.Properties;

/** Programming one student's device: the state shown, the bump, an error and its retry. */
@RunWith(RobolectricTestRunner.class)
public class ProgrammingSingleFlowActivityTest {

  /** The tablet on the chosen Wi-Fi with NFC on, in the given mode, holding the given users. */
  static ProgrammerPreferences programmingReady(int mode, UserList users) {
    // Sign-in comes first so the later setters write into the preferences of the signed-in admin,
    // which is what the screen reads.
    ProgrammerPreferences settings = TestSupport.signIn(TestSupport.ADMIN);
    settings.setCurrentMode(mode);
    SelectWifiActivityTest.join(SelectWifiActivityTest.network("School", KeyMgmt.NONE, null));
    // The SSID is stored with its quotes, matching the "\"School\"" form that network() gives the
    // joined configuration and that the bump test expects in wifiSsid.
    settings.setWifiSsid("\"School\"");
    settings.setWifiSecurity("NONE");
    settings.setWifiConfigured(true);
    // Both the NFC feature flag and the adapter's enabled state are set; the adapter is looked up
    // only after the feature exists.
    shadowOf(TestSupport.context().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(TestSupport.context())).setEnabled(true);
    // A null list leaves UserDataStore as it was, for callers that supply their own users.
    if (users != null) {
      UserDataStore.setUserList(users);
    }
    return settings;
  }

  /** Bumps through the harness's "advance" intent; returns bump.props as written. */
  static Properties bump(ActivityController<? extends Activity> controller) throws Exception {
    // newIntent delivers the extra to the running activity, which is expected to write bump.props
    // into its external files directory before this returns.
    controller.newIntent(new Intent().putExtra("advance", "true"));
    Properties props = new Properties();
    // The file is read before the looper advances, so the properties are those of this bump.
    try (Reader in = new FileReader(new File(controller.get().getExternalFilesDir(null), "bump.props"))) {
      props.load(in);
    }
    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // push complete, NFC back on
    return props;
  }

  static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static UserList student(ErrorCode verified) {
    // One user whose verification already finished with the given code, so a test picks the ready
    // state (NO_ERROR) or the error state (RESET_PASSWORD).
    UserList users = new UserList("UserList with a single user");
    User user = new User("ann@school.example", "pw");
    user.finishedVerifying(verified);
    users.add(user);
    return users;
  }

  private static ActivityController<ProgrammingSingleFlowActivity> start() {
    ActivityController<ProgrammingSingleFlowActivity> controller = Robolectric.buildActivity(
        ProgrammingSingleFlowActivity.class,
        new Intent(TestSupport.context(), ProgrammingSingleFlowActivity.class)).setup();
    // Runs posted main-looper work such as the first status update, so assertions see the settled
    // screen.
    idle();
    return controller;
  }

  @Test
  public void bumpSendsTheStudentsAccount() throws Exception {
    // The same mode number is used by each test here, with a user that verified cleanly, so the
    // screen opens in the ready state.
    programmingReady(2, student(ErrorCode.NO_ERROR));
    ActivityController<ProgrammingSingleFlowActivity> controller = start();
    Activity activity = controller.get();
    assertEquals("ann@school.example", text(activity, R.id.singleflow_username_label));
    assertEquals(activity.getString(R.string.status_ready), text(activity, R.id.singleflow_state));

    Properties props = bump(controller);
    assertEquals("ann@school.example pw \"School\"", props.getProperty("studentAccount") + " "
        + props.getProperty("studentPassword") + " " + props.getProperty("wifiSsid"));
    assertEquals(activity.getString(R.string.status_bumped), text(activity, R.id.singleflow_state));
  }

  @Test
  public void afterRotationTheNewLayoutShowsTheStateAndTheDrawer() throws Exception {
    programmingReady(2, student(ErrorCode.NO_ERROR));
    ActivityController<ProgrammingSingleFlowActivity> controller = start();
    Activity activity = controller.get();
    int drawerItems = ((ViewGroup) activity.findViewById(R.id.footer)).getChildCount();
    Configuration landscape = new Configuration(activity.getResources().getConfiguration());
    landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
    // configurationChange alone would recreate the activity unless it declares the change handled;
    // assertSame proves the instance is kept.
    controller.configurationChange(landscape); // the activity handles it: no new instance
    assertSame(activity, controller.get());
    assertEquals(activity.getString(R.string.status_ready), text(activity, R.id.singleflow_state));
    // The same count after rotation shows the new layout's drawer is filled once, neither emptied
    // nor doubled.
    assertEquals(drawerItems, ((ViewGroup) activity.findViewById(R.id.footer)).getChildCount());
    // Bumping after rotation checks that the handlers survive the swapped layout, not just the
    // text.
    bump(controller);
    assertEquals(activity.getString(R.string.status_bumped), text(activity, R.id.singleflow_state));
  }

  @Test
  public void studentInErrorShowsTheErrorAndOffersRetry() throws Exception {
    // RESET_PASSWORD makes the single student start in error, so the screen opens with the error
    // title and a dialog.
    programmingReady(2, student(ErrorCode.RESET_PASSWORD));
    Activity activity = start().get();
    assertEquals(activity.getString(R.string.title_singleflow_error),
        text(activity, R.id.singleflow_state));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(ErrorCode.RESET_PASSWORD.getTitle(activity), shadowOf(dialog).getTitle().toString());
    // The negative button closes the first dialog without retrying, leaving the error title on
    // screen.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();

    // Tapping the status line must open a fresh dialog, checked by assertNotSame against the
    // closed one.
    activity.findViewById(R.id.singleflow_state).performClick(); // the title asks for a tap
    idle();
    assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals(activity.getString(R.string.btn_retry),
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertFalse(dialog.isShowing());
    // Retry returns the list's current user to the current state, which is the effect checked here
    // rather than any text.
    assertTrue(UserDataStore.getUserList().getCurrentUser().isCurrent());
  }
}
