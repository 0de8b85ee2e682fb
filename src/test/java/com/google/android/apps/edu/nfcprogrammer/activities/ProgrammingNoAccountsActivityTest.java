/*
 * Each test starts ProgrammingNoAccountsActivity in mode 0 through start(), which readies
 * programming with no user list and idles so the instructions dialog is showing. The tests then
 * bump devices and read the rows and progress text, click rows before and after a device error,
 * reopen the instructions from the footer, and press Finish. The controller is kept so bump can
 * drive the activity, and instructions() reads whichever alert dialog is latest.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import static com.google.android.apps.edu.nfcprogrammer.activities.ProgrammingSingleFlowActivityTest.bump;
import static com.google.android.apps.edu.nfcprogrammer.activities.ProgrammingSingleFlowActivityTest.programmingReady;
import static com.google.android.apps.edu.nfcprogrammer.activities.ProgrammingSingleFlowActivityTest.text;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.click;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.idle;
import static com.google.android.apps.edu.nfcprogrammer.activities.StudentListProgrammingActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.TestSupport;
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

import java.util.Properties;

/** Programming devices that get their accounts later (mode 0), the instructions and the exit. */
@RunWith(RobolectricTestRunner.class)
public class ProgrammingNoAccountsActivityTest {
  private ActivityController<ProgrammingNoAccountsActivity> mController;
  private ProgrammingNoAccountsActivity mActivity;

  private void start() {
    // Mode 0 with no user list; the devices are created by the activity itself as rows.
    programmingReady(0, null);
    // As SelectWifiActivity's Next leads here in mode 0.
    Class<?> next = ProgrammingActivity.getNextProgrammingActivity(0);
    // The intent names the class mode 0 maps to, while the controller builds
    // ProgrammingNoAccountsActivity.
    mController = Robolectric.buildActivity(ProgrammingNoAccountsActivity.class,
        new Intent(TestSupport.context(), next)).setup();
    mActivity = mController.get();
    // Runs posted work, including showing the instructions dialog that several tests read.
    idle();
  }

  /** The text of the instructions dialog now showing. */
  private static String instructions() {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    // Reads the second child of the dialog's custom view, so it depends on the layout's child
    // order.
    return ((TextView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1)).getText().toString();
  }

  @Test
  public void everyBumpAddsADeviceWithoutAnAccount() throws Exception {
    start();
    assertEquals("[Device 1 Ready to bump] 0 devices activated",
        rows(mActivity) + " " + text(mActivity, R.id.txt_progress));
    // No student account is sent, and the Wi-Fi SSID is sent in quotes.
    Properties props = bump(mController);
    assertNull(props.getProperty("studentAccount"));
    assertEquals("\"School\"", props.getProperty("wifiSsid"));
    // After one bump, Device 1 is activated, a new Device 2 row waits, and the count reads 1
    // device.
    assertEquals("[Device 1 Activated, Device 2 Ready to bump] 1 device activated",
        rows(mActivity) + " " + text(mActivity, R.id.txt_progress));
    bump(mController);
    // After the second bump the third row waits and the count uses the plural.
    assertEquals("Device 3 Ready to bump 2 devices activated",
        rows(mActivity).get(2) + " " + text(mActivity, R.id.txt_progress));
  }

  @Test
  public void deviceInErrorShowsItsError() {
    start();
    User device = mActivity.getUserList().getCurrentUser();
    AlertDialog instructions = ShadowAlertDialog.getLatestAlertDialog();
    // A device without an error opens no dialog: the latest dialog is still the instructions.
    shadowOf((ListView) mActivity.findViewById(R.id.user_list)).performItemClick(0);
    idle();
    assertSame(instructions, ShadowAlertDialog.getLatestAlertDialog());
    // Marking the current device with a network error makes the same click show that error's
    // title.
    device.finishedVerifying(ErrorCode.NETWORK_ERROR);
    shadowOf((ListView) mActivity.findViewById(R.id.user_list)).performItemClick(0);
    idle();
    assertEquals(ErrorCode.NETWORK_ERROR.getTitle(mActivity),
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void instructionsByModeAtStartAndFromTheDrawer() {
    start();
    // Mode 0 shows the multiple-device text at start; the continue button closes it.
    assertEquals(mActivity.getString(R.string.bump_instructions_multiple_text), instructions());
    ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.continue_button).performClick();
    idle();
    assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    ViewGroup footer = mActivity.findViewById(R.id.footer);
    // Footer item 0 is labelled instructions and reopens the same text.
    assertEquals(mActivity.getString(R.string.title_instructions),
        ((TextView) footer.getChildAt(0).findViewById(R.id.footer_item_text)).getText().toString());
    click(footer.getChildAt(0));
    assertEquals(mActivity.getString(R.string.bump_instructions_multiple_text), instructions());

    UserList single = new UserList("single");
    single.add(new User("ann@school.example", "pw"));
    // A single-user list in mode 2 makes the single flow show the single-device text instead.
    programmingReady(2, single);
    Robolectric.setupActivity(ProgrammingSingleFlowActivity.class);
    assertEquals(mActivity.getString(R.string.bump_instructions_single_text), instructions());
  }

  @Test
  public void exitReturnsHomeAndClearsTheUsers() {
    start();
    // A list is put in the store so the exit can be seen to clear it.
    UserDataStore.setUserList(new UserList("left over"));
    ViewGroup page = (ViewGroup) ((ViewGroup) mActivity.findViewById(R.id.drawer_layout)).getChildAt(0);
    // The page is the drawer layout's first child, and Finish is its last child.
    click(page.getChildAt(page.getChildCount() - 1)); // Finish
    Intent home = ActivationMethodActivityTest.next(mActivity, HomeActivity.class);
    assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    // The shared user list is null after the exit, and Home is started with CLEAR_TOP.
    assertNull(UserDataStore.getUserList());
  }
}
