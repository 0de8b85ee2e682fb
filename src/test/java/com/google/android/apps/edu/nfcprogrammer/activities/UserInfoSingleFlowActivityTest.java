/*
 * Tests the single-student account screen against a local ProvisioningServer that knows two
 * accounts, one flagged androidSync false, with an open Wi-Fi network joined first. Field rules
 * are checked on Next and on the IME actions before any server call. A valid pair shows a
 * verifying progress dialog, and awaitVerified waits for it to go before results are read. The
 * tests cover moving to ProgrammingSingleFlowActivity with one stored user, errors placed on the
 * username or password field or shown in a dialog, and the screen being destroyed mid-check.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import static com.google.android.apps.edu.nfcprogrammer.activities.ChooseSpreadsheetActivityTest.await;
import static com.google.android.apps.edu.nfcprogrammer.activities.ChooseSpreadsheetActivityTest.awaitNext;
import static com.google.android.apps.edu.nfcprogrammer.activities.ProgrammingSingleFlowActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.app.ProgressDialog;
import android.net.wifi.WifiConfiguration.KeyMgmt;
import android.os.AsyncTask;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.TestSupport;
import com.google.android.apps.edu.nfcprogrammer.model.UserDataStore;
import com.google.android.apps.edu.nfcprogrammer.net.ErrorCode;
import com.google.android.apps.edu.provisioningserver.ProvisioningServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

/** One student's account entered and verified by the provisioning server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoSingleFlowActivityTest {
  private ProvisioningServer mServer;
  private UserInfoSingleFlowActivity mActivity;

  @Before
  public void setUp() throws Exception {
    mServer = TestSupport.startServer(
        "{\"ann@school.example\": {}, \"cat@school.example\": {\"androidSync\": false}}");
    TestSupport.setPassword("ann@school.example", "pw");
    TestSupport.setPassword("cat@school.example", "pw");
    SelectWifiActivityTest.join(SelectWifiActivityTest.network("School", KeyMgmt.NONE, null));
    mActivity = Robolectric.setupActivity(UserInfoSingleFlowActivity.class);
  }

  @After
  public void tearDown() {
    mServer.stop();
  }

  private EditText field(int id) {
    return mActivity.findViewById(id);
  }

  /** Types both fields and presses the password's Done; returns the username field's error. */
  private CharSequence enter(String username, String password) {
    field(R.id.singleflow_username).setText(username);
    field(R.id.singleflow_password).setText(password);
    // Done on the password field submits, like Next. idle() then lets the verifying dialog be
    // shown.
    field(R.id.singleflow_password).onEditorAction(EditorInfo.IME_ACTION_DONE);
    SelectWifiActivityTest.idle();
    // Returns null when the username field has no error, which is what a passing entry gives.
    return field(R.id.singleflow_username).getError();
  }

  /** Types both fields and clicks Next; returns the username field's error. */
  private CharSequence next(String username, String password) {
    field(R.id.singleflow_username).setText(username);
    field(R.id.singleflow_password).setText(password);
    SelectWifiActivityTest.click(mActivity.findViewById(R.id.next_button));
    // No idle follows the click, so only errors set synchronously by the click are seen: those of
    // the field rules.
    return field(R.id.singleflow_username).getError();
  }

  private void awaitVerified() throws InterruptedException {
    // Done when the latest dialog is no longer a ProgressDialog, such as after an error dialog
    // replaces it, or when the progress dialog is hidden.
    await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
        || !ShadowAlertDialog.getLatestAlertDialog().isShowing());
  }

  @Test
  public void verifiedStudentIsProgrammedAlone() throws Exception {
    assertNull(enter("ann@school.example", "pw"));
    assertEquals(mActivity.getString(R.string.singleflow_verifying_title),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    awaitVerified();
    // The returned intent is reused to build the programming screen, so whatever it carries
    // reaches that screen.
    Intent next = awaitNext(mActivity, ProgrammingSingleFlowActivity.class);
    // UserDataStore must hold exactly the one verified user.
    assertEquals(1, UserDataStore.getUserList().size());
    ProgrammingSingleFlowActivityTest.programmingReady(2, null);
    Activity programming = Robolectric.buildActivity(ProgrammingSingleFlowActivity.class, next)
        .setup().get();
    SelectWifiActivityTest.idle();
    assertEquals("ann@school.example Ready to bump",
        text(programming, R.id.singleflow_username_label) + " "
            + text(programming, R.id.singleflow_state));
    assertEquals(2, mActivity.settings().getCurrentMode());
  }

  /** Next and the IME actions refuse what the field rules refuse, before any server call. */
  @Test
  public void fieldRulesComeBeforeTheServer() {
    // IME Next on an empty username sets the required error without moving on.
    field(R.id.singleflow_username).onEditorAction(EditorInfo.IME_ACTION_NEXT);
    assertEquals(mActivity.getString(R.string.error_username_required),
        field(R.id.singleflow_username).getError());
    field(R.id.singleflow_password).onEditorAction(EditorInfo.IME_ACTION_DONE);
    assertEquals(mActivity.getString(R.string.error_password_required),
        field(R.id.singleflow_password).getError());
    // With both fields empty Next stays disabled. next() below only gets an error because typing
    // text enables it.
    assertFalse(mActivity.findViewById(R.id.next_button).isEnabled());
    // "ann" has no domain and fails the format check. The two addresses after it pass the format
    // check but are refused as usernames.
    assertEquals(mActivity.getString(R.string.error_bad_username_format), next("ann", "pw"));
    assertEquals(mActivity.getString(R.string.error_invalid_username),
        next("ann@other.example", "pw"));
    assertEquals(mActivity.getString(R.string.error_invalid_username), next("ann@gmail.com", "pw"));
    // No dialog at all means no server check was started.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void screenDestroyedWhileVerifyingDropsTheDialogAndTheResult() throws Exception {
    ActivityController<UserInfoSingleFlowActivity> controller =
        Robolectric.buildActivity(UserInfoSingleFlowActivity.class).setup();
    mActivity = controller.get();
    field(R.id.singleflow_username).setText("ann@school.example");
    field(R.id.singleflow_password).setText("pw");
    field(R.id.singleflow_password).onEditorAction(EditorInfo.IME_ACTION_DONE);
    AlertDialog verifying = ShadowAlertDialog.getLatestAlertDialog();
    controller.pause().stop().destroy(); // as a rotation does
    // Destroying the screen must dismiss the verifying dialog rather than leave it attached.
    assertFalse(verifying.isShowing());
    CountDownLatch verified = new CountDownLatch(1); // runs after the verification's task
    AsyncTask.SERIAL_EXECUTOR.execute(verified::countDown);
    // Once the count reaches zero the verification has ended, so no started activity shows that
    // its result was dropped, not merely late.
    await(() -> verified.getCount() == 0);
    assertNull(shadowOf(mActivity).getNextStartedActivity());
  }

  @Test
  public void verifierErrorsGoToTheirFieldOrADialog() throws Exception {
    // A consumer domain among the school's domains passes the field rules; the verifier refuses it.
    mActivity.settings().setCustomerDomains(Collections.singleton("gmail.com"));
    // With gmail.com among the school's domains, this address passes the field rules and reaches
    // the server.
    enter("ann@gmail.com", "pw");
    awaitVerified();
    assertEquals(mActivity.getString(R.string.error_bad_username_format),
        field(R.id.singleflow_username).getError());

    // A wrong password puts the error on the password field, not the username.
    enter("ann@school.example", "wrong");
    awaitVerified();
    assertEquals(mActivity.getString(R.string.error_invalid_password),
        field(R.id.singleflow_password).getError());

    enter("cat@school.example", "pw");
    // Waits for the progress dialog to be replaced, not just hidden, because an error dialog is
    // expected here.
    await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // The dialog title comes from ErrorCode, and no next screen is started.
    assertEquals(ErrorCode.ANROID_SYNC.getTitle(mActivity), shadowOf(dialog).getTitle().toString());
    assertNull(shadowOf(mActivity).getNextStartedActivity());
  }
}
