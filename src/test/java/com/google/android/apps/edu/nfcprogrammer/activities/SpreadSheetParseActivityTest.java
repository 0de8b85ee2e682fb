/*
 * Tests SpreadSheetParseActivity: how it picks username and password columns from a CSV, treats
 * the header row, shows a preview and a user count, and refuses Next for no users, too many users
 * or a non-numeric PIN column. start builds a CSVUserList from text, passes it through an Intent
 * that is written to and read from a Parcel, and launches the screen with the result. Spinner
 * selections are made through select, which idles so the screen's listeners update the preview.
 * Next either opens an error dialog checked by nextRefusedWith or leads to
 * StudentListProgrammingActivity, after which UserDataStore holds the users handed on.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import static com.google.android.apps.edu.nfcprogrammer.activities.ProgrammingSingleFlowActivityTest.text;
import static com.google.android.apps.edu.nfcprogrammer.activities.SelectWifiActivityTest.idle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.TestSupport;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;
import com.google.android.apps.edu.nfcprogrammer.model.CSVUserList;
import com.google.android.apps.edu.nfcprogrammer.model.UserDataStore;
import com.google.android.apps.edu.nfcprogrammer.model.UserList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** Reading the chosen spreadsheet's columns and handing its users on. */
@RunWith(RobolectricTestRunner.class)
public class SpreadSheetParseActivityTest {
  private ProgrammerPreferences mSettings;
  private SpreadSheetParseActivity mActivity;

  @Before
  public void setUp() {
    // As on a device, a spinner reports a selection once it is laid out, not from setSelection.
    System.setProperty("robolectric.useRealSpinnerSelection", "true");
    mSettings = TestSupport.signIn("admin@school.edu");
    // Mode 1 and the spreadsheet name set here are read by the screen; the name shows in the
    // filename field.
    mSettings.setCurrentMode(1);
    mSettings.setSpreadsheetName("Class A");
  }

  /** Starts the screen as ChooseSpreadsheetActivity does, the list going through a Parcel. */
  private void start(String csv, boolean cartModel) throws Exception {
    // The cart-model setting is stored before the list is built with the same flag, so screen and
    // list agree on whether a PIN column exists.
    mSettings.setCartModelEnabled(cartModel);
    CSVUserList list = new CSVUserList(new ByteArrayInputStream(
        csv.getBytes(StandardCharsets.UTF_8)), "Class A", cartModel, TestSupport.context());
    // Writing the Intent to a Parcel and reading it back sends the list through its Parcelable
    // code, as a real activity start does.
    Parcel parcel = Parcel.obtain();
    new Intent(TestSupport.context(), SpreadSheetParseActivity.class)
        .putExtra("KEY_CSV_CONTENTS", list).writeToParcel(parcel, 0);
    // The read position must go back to the start before createFromParcel, or nothing would be
    // read.
    parcel.setDataPosition(0);
    Intent intent = Intent.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    mActivity = Robolectric.buildActivity(SpreadSheetParseActivity.class, intent).setup().get();
    idle();
  }

  private Spinner spinner(int id) {
    return mActivity.findViewById(id);
  }

  private Object previewRow(int position) {
    return ((ListView) mActivity.findViewById(android.R.id.list)).getAdapter().getItem(position);
  }

  private void select(int spinnerId, int position) {
    spinner(spinnerId).setSelection(position);
    idle();
  }

  private AlertDialog nextRefusedWith(int title) {
    mActivity.onNextClicked(null);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // The dialog's title tells which rule refused Next, and no activity may have been started.
    assertEquals(mActivity.getString(title), shadowOf(dialog).getTitle().toString());
    assertNull(shadowOf(mActivity).getNextStartedActivity());
    return dialog;
  }

  private UserList nextStartsProgramming() {
    // After the screen moves on to StudentListProgrammingActivity, the users it handed over are
    // read from UserDataStore.
    ActivationMethodActivityTest.next(mActivity, StudentListProgrammingActivity.class);
    return UserDataStore.getUserList();
  }

  @Test
  public void guessesColumnsLetsThemChangeAndHandsTheUsersOn() throws Exception {
    start("Name,Email,Password,PIN\nAnn,ann@school.edu,pw1,1234\nBob,bob@school.edu,pw2,5678\n",
        false);
    assertEquals("Class A", text(mActivity, R.id.filename));
    // With the header row on, columns are matched by header text, so Email and Password are chosen
    // without help.
    assertEquals("Email", spinner(R.id.spinner_username_col).getSelectedItem());
    assertEquals("Password", spinner(R.id.spinner_password_col).getSelectedItem());
    assertEquals(View.GONE, mActivity.findViewById(R.id.pin_column_header).getVisibility());
    assertEquals("2", text(mActivity, R.id.text_users_num));
    // Each preview row is a list of the chosen column values; the PIN header stays hidden outside
    // the cart model.
    assertEquals(asList("ann@school.edu", "pw1"), previewRow(0));

    CheckBox header = mActivity.findViewById(R.id.checkbox_header);
    assertTrue(header.isChecked());
    header.performClick();
    idle();
    // Unchecking the header counts the first row as a user, 3 instead of 2, and the spinners
    // switch to column letters such as "B".
    assertEquals("3", text(mActivity, R.id.text_users_num));
    assertEquals("B", spinner(R.id.spinner_username_col).getSelectedItem());
    assertEquals(asList("Email", "Password"), previewRow(0));
    header.performClick();
    idle();

    // Position 3 is the PIN column of Name, Email, Password and PIN, so the preview's second value
    // becomes "1234".
    select(R.id.spinner_password_col, 3);
    assertEquals(asList("ann@school.edu", "1234"), previewRow(0));
    mActivity.onNextClicked(null);
    UserList users = nextStartsProgramming();
    assertEquals(2, users.size());
    assertEquals("bob@school.edu", users.get(1).username);
    // The password of each user handed on comes from the chosen column, 5678 for the second row.
    assertEquals("5678", users.get(1).password);
  }

  @Test
  public void nextRefusesNoUsersTooManyAndANonNumericPinColumn() throws Exception {
    start("Email,Password,Note\nann@school.edu,pw,\n", false);
    // Position 2 is the empty Note column, so no row has a username and the count drops to 0.
    select(R.id.spinner_username_col, 2);
    assertEquals("0", text(mActivity, R.id.text_users_num));
    nextRefusedWith(R.string.error_empty_spreadsheet_title);

    // 500 users go on; the header row counted as a 501st user is one too many.
    StringBuilder csv = new StringBuilder("Email,Password\n");
    for (int i = 0; i < 500; i++) {
      csv.append("s").append(i).append("@school.edu,pw\n");
    }
    start(csv.toString(), false);
    ((CheckBox) mActivity.findViewById(R.id.checkbox_header)).performClick();
    idle();
    // With the header counted as a user, 500 rows plus the header make 501, which is refused.
    nextRefusedWith(R.string.error_title_too_many_users);
    ((CheckBox) mActivity.findViewById(R.id.checkbox_header)).performClick();
    idle();
    mActivity.onNextClicked(null);
    // Rechecking the header brings the count back to 500, which is accepted.
    assertEquals(500, nextStartsProgramming().size());

    // Cart model: the PIN column is shown and must hold digits; Ignore goes on all the same.
    start("Email,Password,PIN\nann@school.edu,pw,12ab\n", true);
    assertEquals(View.VISIBLE, mActivity.findViewById(R.id.pin_column_header).getVisibility());
    // In cart mode the PIN column is guessed from its header and shown in the preview.
    assertEquals(asList("ann@school.edu", "pw", "12ab"), previewRow(0));
    nextRefusedWith(R.string.error_no_pin_column_title)
        .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    // The negative button skips the PIN check, and the user keeps the non-numeric PIN "12ab" as
    // read.
    assertEquals("12ab", nextStartsProgramming().get(0).pin);
  }
}
