/*
 * Each test writes .csv files into a fresh TemporaryFolder and points the drive.folder system
 * property at it before the activity starts, so the listing reads those files. The activity loads
 * on other threads and posts back to the main thread, so every check waits through await, which
 * sleeps and drains the main looper in turns. Helpers turn the adapter into plain titles, click a
 * row by title, wait for an alert with a given title and submit a search, and the tests chain
 * them: list, choose, then assert the next intent, dialog or stored preferences. The last test
 * builds a footer adapter on a bare activity, without the folder.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.TestSupport;
import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;
import com.google.android.apps.edu.nfcprogrammer.model.CSVUserList;
import com.google.android.apps.edu.nfcprogrammer.util.StaticFooterArrayAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Choosing a class list from Drive (a TemporaryFolder of .csv files, see "drive.folder"). */
@RunWith(RobolectricTestRunner.class)
public class ChooseSpreadsheetActivityTest {
  /**
   * This address is signed in here directly, not TestSupport.ADMIN, and no provisioning server is
   * started.
   */
  private static final String ADMIN = "admin@school.edu";

  @Rule public TemporaryFolder mDrive = new TemporaryFolder();

  private ChooseSpreadsheetActivity mActivity;

  @Before
  public void setUp() {
    // Must be set before start() builds the activity; each test's setUp overwrites the previous
    // test's folder path.
    System.setProperty("drive.folder", mDrive.getRoot().getPath());
    TestSupport.signIn(ADMIN);
    // The host's account manager holds the admin's Drive token.
    AccountManager.get(TestSupport.context()).setAuthToken(new Account(ADMIN, "com.google"),
        "oauth2:https://www.googleapis.com/auth/drive", "token");
  }

  /**
   * The file name is the title plus .csv; the tests expect the list to show the title alone and
   * the stored spreadsheet id to be the whole file name.
   */
  private File sheet(String title, String csv) throws Exception {
    return Files.write(new File(mDrive.getRoot(), title + ".csv").toPath(),
        csv.getBytes(StandardCharsets.UTF_8)).toFile();
  }

  /** Waits for the Drive requests' threads, running what they post to the main thread. */
  public static void await(BooleanSupplier done) throws InterruptedException {
    // At most 1000 rounds of 10 ms, about 10 seconds; each round drains the main looper so
    // callbacks posted by the loading threads run before the condition is checked again.
    for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  /** Waits for the activity to start another, then returns its intent (of class c). */
  public static Intent awaitNext(Activity a, Class<?> c) throws InterruptedException {
    // peek leaves the intent queued, so next() can still take it and check its class.
    await(() -> shadowOf(a).peekNextStartedActivity() != null);
    return ActivationMethodActivityTest.next(a, c);
  }

  private void start() throws InterruptedException {
    mActivity = Robolectric.buildActivity(ChooseSpreadsheetActivity.class).setup().get();
    // True only when exactly one of the list and the empty view is shown: list shown and empty
    // view hidden gives !true == false, true; both hidden while loading gives !false == false,
    // false, so it keeps waiting.
    await(() -> !mActivity.findViewById(R.id.spreadsheet_name_list).isShown()
        == mActivity.findViewById(R.id.no_search_results_view).isShown());
  }

  private ListView list() {
    return mActivity.findViewById(R.id.spreadsheet_name_list);
  }

  /**
   * getItems holds only the data rows, so the loading footer is not counted: 21 titles against an
   * adapter count of 22 in the paging test.
   */
  @SuppressWarnings("unchecked")
  private List<String> titles() {
    List<String> titles = new ArrayList<>();
    for (Object file : ((StaticFooterArrayAdapter<Object>) list().getAdapter()).getItems()) {
      titles.add(file.toString());
    }
    return titles;
  }

  private void choose(String title) {
    // The title's index among the items is its list position, since the items come before any
    // footer rows.
    shadowOf(list()).performItemClick(titles().indexOf(title));
  }

  /**
   * ProgressDialog extends AlertDialog, so it is excluded to keep a loading spinner from passing
   * as the alert; the title must also match the given string resource exactly.
   */
  private AlertDialog awaitAlert(int title) throws InterruptedException {
    String text = mActivity.getString(title);
    await(() -> {
      AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      return dialog != null && !(dialog instanceof ProgressDialog) && dialog.isShowing()
          && text.equals(shadowOf(dialog).getTitle().toString());
    });
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  /**
   * Setting the text alone does not search; the editor action stands in for pressing the
   * keyboard's search key.
   */
  private void search(String text) {
    EditText search = mActivity.findViewById(R.id.search_edit_text);
    search.setText(text);
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
  }

  @Test
  public void choosingASpreadsheetOpensItsCsvForParsing() throws Exception {
    // Class B is written first with a header row; Class A has no header and only two columns.
    sheet("Class B", "Name,Email,Password\nAnn,ann@school.edu,pw1\n");
    sheet("Class A", "bob@school.edu,pw2\n");
    start();
    // Listed by title, not in the order written.
    assertEquals(asList("Class A", "Class B"), titles());
    assertEquals(View.VISIBLE, mActivity.findViewById(R.id.add_single_student_btn).getVisibility());

    choose("Class B");
    Intent next = awaitNext(mActivity, SpreadSheetParseActivity.class);
    CSVUserList csv = next.getParcelableExtra("KEY_CSV_CONTENTS");
    // The header row is not taken as a user, so the first user parsed is Ann's address.
    assertEquals("ann@school.edu", csv.extractUsers().get(0).username);
    ProgrammerPreferences settings = new ProgrammerPreferences(mActivity);
    assertEquals("Class B.csv", settings.getSpreadsheetId());
    assertEquals("Class B", settings.getSpreadsheetName());
  }

  @Test
  public void withNoSpreadsheetsShowsInstructionsAndAddsASingleStudent() throws Exception {
    // An empty folder shows the instructions text in place of the list; the add-single-student
    // button still leads on.
    start();
    assertEquals(mActivity.getText(R.string.no_spreadsheets_instructions).toString(),
        ((TextView) mActivity.findViewById(R.id.no_results_instructions)).getText().toString());
    mActivity.findViewById(R.id.add_single_student_btn).performClick();
    awaitNext(mActivity, UserInfoSingleFlowActivity.class);
  }

  @Test
  public void listsPageByPageAndSearchesByTitle() throws Exception {
    // 22 files named Class 00 to Class 21, one more than a first page holds.
    for (int i = 0; i < 22; i++) {
      sheet(String.format("Class %02d", i), "s" + i + "@school.edu,pw\n");
    }
    start();
    // A full first page of 21 keeps the loading row; scrolling to it loads the rest.
    assertEquals(21, titles().size());
    assertEquals(22, list().getAdapter().getCount());
    // Position 21 is the loading row after the 21 items; selecting it asks for the next page.
    list().setSelection(21);
    await(() -> titles().size() == 22 && list().isShown());
    // After the last page the count equals the 22 items, so no loading row is left.
    assertEquals(22, list().getAdapter().getCount());

    // Expanding the search action swaps the action bar for the search bar.
    shadowOf(mActivity).getOptionsMenu().findItem(R.id.action_search).expandActionView();
    assertFalse(mActivity.getActionBar().isShowing());
    assertTrue(mActivity.findViewById(R.id.search_bar).isShown());
    // zz matches none of the Class NN titles, so the no-results view appears with the search error
    // text.
    search("zz");
    await(() -> mActivity.findViewById(R.id.no_search_results_view).isShown());
    assertEquals(mActivity.getString(R.string.error_no_search_results),
        ((TextView) mActivity.findViewById(R.id.no_results_instructions)).getText().toString());

    View clear = mActivity.findViewById(R.id.search_clear);
    clear.performClick();
    assertEquals("", ((EditText) mActivity.findViewById(R.id.search_edit_text)).getText().toString());
    // Clearing empties the field and makes the clear button INVISIBLE.
    assertEquals(View.INVISIBLE, clear.getVisibility());
    assertFalse(mActivity.findViewById(R.id.no_search_results_view).isShown());

    // Lowercase class 07 still finds Class 07, the only match; the add-single-student button is
    // hidden while results are shown.
    search("class 07");
    await(() -> list().isShown());
    assertEquals(asList("Class 07"), titles());
    assertFalse(mActivity.findViewById(R.id.add_single_student_btn).isShown());

    // The search bar's back button leaves the search and reloads the whole list.
    ((ViewGroup) mActivity.findViewById(R.id.search_bar)).getChildAt(0).performClick();
    await(() -> titles().size() == 22 && list().isShown());
    assertTrue(mActivity.getActionBar().isShowing());
  }

  @Test
  public void driveErrorsAndUnusableSpreadsheetsShowTheirDialogs() throws Exception {
    // Gone is listed, then deleted before it is chosen, so reading it fails with the error dialog.
    File gone = sheet("Gone", "ann@school.edu,pw\n");
    // No users has a header but no address column; One column has only one column.
    sheet("No users", "Name,Password\nAnn,pw\n");
    sheet("One column", "ann@school.edu\n");
    start();

    assertTrue(gone.delete());
    choose("Gone");
    AlertDialog dialog = awaitAlert(R.string.error_drive);
    assertEquals(mActivity.getString(R.string.error_drive_desc),
        shadowOf(dialog).getMessage().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Confirming the error reloads the list, which no longer holds Gone.
    await(() -> titles().equals(asList("No users", "One column")) && list().isShown());

    choose("No users");
    awaitAlert(R.string.error_title_contains_no_users)
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    await(() -> list().isShown());
    choose("One column");
    dialog = awaitAlert(R.string.error_title_not_enough_columns);
    assertTrue(shadowOf(dialog).getMessage().toString().contains("at least 2 columns"));
    // No stored spreadsheet name is kept when a sheet is refused.
    assertEquals("", new ProgrammerPreferences(mActivity).getSpreadsheetName());

    // A token the account manager cannot give without the user is an auth failure: back to start.
    AccountManager accounts = AccountManager.get(mActivity);
    shadowOf(accounts).addAuthenticator("com.google");
    accounts.invalidateAuthToken("com.google", "token");
    // Confirming this dialog triggers another request, which now fails for the token.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Intent home = awaitNext(mActivity, HomeActivity.class);
    // The return to Home clears the activities above it.
    assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
  }

  /** The list reads the view type count once: footers added later must not break its recycling. */
  @Test
  public void listTakesMoreFootersThanItStartedWith() {
    // A bare Activity hosts the list, so only the adapter and ListView are exercised here.
    Activity activity = Robolectric.setupActivity(Activity.class);
    int row = android.R.layout.simple_list_item_1;
    // The adapter starts with one footer, built from the same row layout as the items.
    StaticFooterArrayAdapter<String> adapter = new StaticFooterArrayAdapter<>(activity, row,
        android.R.id.text1, Collections.singletonList(row));
    adapter.add("Class 4b");
    ListView list = new ListView(activity);
    list.setAdapter(adapter);
    // The footer list grows to two after the ListView has already read the adapter.
    adapter.setFooterViewIds(asList(row, row));
    // Measures and lays out at a fixed 480 by 800, then notifies so the next round rebuilds the
    // rows.
    for (int i = 0; i < 3; i++) { // lays out the new footer, then recycles it
      list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 480, 800);
      adapter.notifyDataSetChanged();
    }
    // One item and two footer rows, all fitting in 800 pixels.
    assertEquals(3, list.getChildCount());
  }
}
