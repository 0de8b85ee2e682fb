/*
 * Lists the admin account's Drive spreadsheets in a paged, searchable list, downloads the one the
 * user picks as CSV, parses it into a CSVUserList and hands that to the next screen. Drive work is
 * wrapped in DriveRequest objects passed to makeDriveRequest: doDriveProcessing makes the Drive
 * call and doPostProcessing receives its result to update the screen. What is visible (loading
 * dialog, results list, empty-state text, add-single-user button) follows from mCurrentMode, so
 * state changes go through setDisplayMode. Paging doubles mMaxDocs and fetches the list again from
 * the start. The list, search string and mode are saved to the instance bundle and restored on
 * recreation.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.MenuItemCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.model.CSVUserList;
import com.google.android.apps.edu.nfcprogrammer.util.DriveWrapper;
import com.google.android.apps.edu.nfcprogrammer.util.Either;
import com.google.android.apps.edu.nfcprogrammer.util.InfiniteScrollAdapter;
import com.google.android.apps.edu.nfcprogrammer.util.InfiniteScrollListener;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerDialogBuilder;
import com.google.android.apps.edu.nfcprogrammer.util.StaticFooterArrayAdapter;
import com.google.api.services.drive.model.File;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Allows the user to select a spreadsheet from Google Drive.
 */
public class ChooseSpreadsheetActivity extends DriveActivity {

    /**
     * Bundle key for the DisplayMode ordinal. Because the mode is restored through
     * values()[ordinal], reordering the enum would restore the wrong mode.
     */
    private static final String KEY_MODE = "keyMode";

    private static final String KEY_SEARCH_STRING = "keySearchString";

    /**
     * Intent extra key under which modifyIntent puts the parsed CSVUserList for the next activity.
     */
    private static final String KEY_CSV_CONTENTS = "KEY_CSV_CONTENTS";

    private static final String KEY_LIST = "keyList";

    /**
     * Bound to the admin account name when it is created. onAccountChanged replaces it so later
     * requests use the new account.
     */
    private DriveWrapper mDriveWrapper;

    private Button mAddSingleAccountButton;

    /**
     * Holds the loaded file rows. A click position indexes straight into getItems() in
     * onFileSelected.
     */
    private InfiniteScrollAdapter<FileNameIdPair> mFilenameAdapter;

    /**
     * Changed only through setDisplayMode, so the views always match it. onResume replays it to
     * restore a loading dialog that onPause dismissed.
     */
    private DisplayMode mCurrentMode;

    /**
     * An empty string means no search is active. It then selects NO_SPREADSHEETS_FOUND over
     * NO_SEARCH_RESULTS and lets the add-single-user button appear.
     */
    private String mCurrentSearchString;

    /**
     * Null whenever no loading dialog is open. showLoadingDialog creates a dialog only when this
     * is null, and the dialog's cancel listener resets it.
     */
    private ProgressDialog mProgress;

    private View mNoResultsView;

    private ListView mSpreadsheetListView;

    private EditText mSearchEditText;

    /**
     * Reused for every download. Its result is either the parsed list (left) or the reason the
     * sheet was rejected (right).
     */
    private DriveRequest<Either<CSVUserList, SpreadsheetError>> mDriveDownloadFile;

    /**
     * Reused for retries, searches and paging. The first fetch uses a separate request built in
     * makeInitialDriveRequest.
     */
    private DriveRequest<List<File>> mDriveRequestFiles;

    private ImageButton mClearSearchButton;

    private View mSearchBar;

    private View mHeaderView;

    private TextView mInstructionsView;

    /**
     * How many files a list request asks for. It starts at 21, increaseMaxDocs doubles it, and
     * onAccountChanged resets it. driveDisplayFileList compares the returned count against it to
     * decide whether more pages may exist.
     */
    private int mMaxDocs = 21;

    /**
     * Set only when a download parses successfully. modifyIntent attaches it to the intent for the
     * next activity.
     */
    private CSVUserList mCsvList = null;

    /**
     * Admin account name as of the last pause. onResume compares it with the current one to detect
     * an account switch made elsewhere.
     */
    private String mAccountName;

    /**
     * Binds views, builds the two reusable requests and the adapter, and restores saved state. No
     * Drive fetch starts here; onStart starts one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_spreadsheet_activity);
        setupNavDrawer(NavDrawerActivity.AccountSelectionState.ENABLED);

        mSpreadsheetListView = (ListView) findView(R.id.spreadsheet_name_list);
        mAddSingleAccountButton = (Button) findView(R.id.add_single_student_btn);
        mNoResultsView = findView(R.id.no_search_results_view);
        mSearchEditText = (EditText) findView(R.id.search_edit_text);
        mClearSearchButton = (ImageButton) findView(R.id.search_clear);
        mSearchBar = findView(R.id.search_bar);
        mHeaderView = findView(R.id.choose_spreadsheet_id);
        mInstructionsView = (TextView) findView(R.id.no_results_instructions);


        // setAccessibilityTraversalBefore only exists from API 22, so older devices skip it. Where
        // available, it makes accessibility services reach the add button before the list.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            mAddSingleAccountButton.setAccessibilityTraversalBefore(mSpreadsheetListView.getId());
        }
        // Set before restoring state so the isEmpty checks elsewhere have a value even on a fresh
        // launch.
        mCurrentSearchString = "";

        mDriveRequestFiles = new DriveRequest<List<File>>() {
            @Nonnull
            @Override
            public List<File> doDriveProcessing() throws IOException {
                return driveRequestFileList();
            }

            @Override
            public void doPostProcessing(List<File> result) {
                driveDisplayFileList(result);
            }
        };

        mDriveDownloadFile = new DriveRequest<Either<CSVUserList, SpreadsheetError>>() {
            @Nonnull
            @Override
            public Either<CSVUserList, SpreadsheetError> doDriveProcessing() throws IOException {
                return driveDownloadFile();
            }

            @Override
            public void doPostProcessing(Either<CSVUserList, SpreadsheetError> result) {
                driveDisplayFile(result);
            }
        };


        mDriveWrapper = new DriveWrapper(this, getAdminAccountName());

        mFilenameAdapter = new InfiniteScrollAdapter<FileNameIdPair>(ChooseSpreadsheetActivity.this,
                R.layout.spreadsheet_list_loading, R.layout.spreadsheet_list_item,
                R.id.spreadsheet_list_text);
        mSpreadsheetListView.setAdapter(mFilenameAdapter);
        // Only dynamic rows (loaded files) select a file. Static footer rows supplied by the
        // adapter do nothing when tapped.
        mSpreadsheetListView.setOnItemClickListener(new StaticFooterArrayAdapter.OnItemClickListener() {
            @Override
            public void onDynamicItemClick(
                    StaticFooterArrayAdapter parentStaticArrayAdapter,
                    int position) {
                onFileSelected(position);
            }

            @Override
            public void onStaticItemClick(
                    StaticFooterArrayAdapter parentStaticArrayAdapter,
                    int position) {
                // Do Nothing
            }
        });

        setupSearchBar();

        // setDisplayMode applies the restored mode to the views at once. For example, a
        // GETTING_LIST mode puts the loading dialog back up.
        if (savedInstanceState != null) {
            mCurrentSearchString = savedInstanceState.getString(KEY_SEARCH_STRING);
            setDisplayMode(DisplayMode.values()[savedInstanceState.getInt(KEY_MODE)]);
        }

        // Restored rows are shown until the fetch started in onStart completes, because
        // driveDisplayFileList clears the adapter before refilling it.
        if (savedInstanceState != null) {
            ArrayList<FileNameIdPair> filenameList =
                    savedInstanceState.getParcelableArrayList(KEY_LIST);
            if (filenameList != null) {
                mFilenameAdapter.addAll(filenameList);
                mFilenameAdapter.notifyDataSetChanged();
            }
        }

        mAccountName = getAdminAccountName();

        // Makes links inside the instruction text respond to taps, instead of rendering as plain
        // text.
        mInstructionsView.setMovementMethod(LinkMovementMethod.getInstance());



        // The subheading wording depends on whether cart mode is enabled in settings.
        if (settings().getCartModelEnabled()) {
            TextView subheading = (TextView) findViewById(R.id.choose_spreadsheet_subheading);
            subheading.setText(R.string.choose_spreadsheet_subheading_cart);
        } else {
            TextView subheading = (TextView) findViewById(R.id.choose_spreadsheet_subheading);
            subheading.setText(R.string.choose_spreadsheet_subheading_single);
        }
    }

    /**
     * The keyboard's search action runs performSearch and returns true to consume the event; other
     * actions fall through. The clear button is visible only while the field holds text, and it
     * starts invisible because the field starts empty.
     */
    private void setupSearchBar() {
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch(v.getText().toString());
                    return true;
                }
                return false;
            }
        });

        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mClearSearchButton.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mClearSearchButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Every start triggers a fresh first-page fetch with the current search string and page size,
     * so a return from another activity reloads the list.
     */
    @Override
    public void onStart() {
        super.onStart();
        makeInitialDriveRequest();
    }

    /**
     * The search menu is added only while the nav drawer is hidden. Returning false from the
     * expand callback stops the menu item's own action view from expanding; the in-layout search
     * bar is shown instead.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        if (!navDrawerVisible()) {
            getMenuInflater().inflate(R.menu.action_bar_menu_with_search, menu);

            MenuItem item = menu.findItem(R.id.action_search);
            MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    showSearchBar();
                    return false;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    return false;
                }
            });
        }
        return true;
    }

    /**
     * Cancels pending Drive tasks first, so a late list result cannot refill the list behind the
     * search bar. Animation is turned off so the action bar disappears immediately, and the list
     * goes to EMPTY_RESULTS until a search runs.
     */
    private void showSearchBar() {
        cancelAllTasks();
        getSupportActionBar().setShowHideAnimationEnabled(false);
        getSupportActionBar().hide();
        clearResults();
        mHeaderView.setVisibility(View.GONE);
        mSearchBar.setVisibility(View.VISIBLE);
        mSearchEditText.requestFocus();

        // Show soft keyboard.
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mSearchEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The View parameter is unused. Restores the action bar and header, then clears the search and
     * reloads the full unfiltered list.
     */
    public void hideSearchBar(View v) {
        cancelAllTasks();
        hideSoftKeyBoard();
        getSupportActionBar().show();
        mSearchBar.setVisibility(View.GONE);
        mHeaderView.setVisibility(View.VISIBLE);
        mHeaderView.requestFocus();
        clearSearchAndRefreshResults();
    }

    /**
     * Empties the list and the search text without starting a request. The list stays empty until
     * the user runs a new search.
     */
    public void clearSearchBar(View v) {
        clearResults();
        clearSearchString();
    }

    /**
     * Attached only after the first results are displayed, so scroll events on an empty list
     * cannot call loadMore before the first page arrives.
     */
    private void setInfiniteScrollListener() {
        mSpreadsheetListView.setOnScrollListener(new InfiniteScrollListener() {
            @Override
            public void onMoreItemsRequested() {
                loadMore();
            }
        });
    }

    /**
     * If the admin account changed while paused, everything is refetched for the new account.
     * Otherwise the current mode is replayed, which shows the loading dialog again if a request is
     * still in progress.
     */
    @Override
    protected void onResume() {
        super.onResume();
        settings().setCurrentMode(1);
        if (!mAccountName.equals(getAdminAccountName())) {
            onAccountChanged();
        } else {
            updateDisplayFromMode();
        }
    }

    /**
     * The dialog is dismissed here because onResume recreates it from mCurrentMode. The account
     * name is recorded for the comparison in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        dismissLoadingDialog();
        mAccountName = getAdminAccountName();
    }

    /**
     * Resets the page size to its starting value of 21, so the new account's list begins with a
     * single page.
     */
    @Override
    protected void onAccountChanged() {
        mDriveWrapper = new DriveWrapper(this, getAdminAccountName());
        mMaxDocs = 21;
        makeInitialDriveRequest();
    }

    /**
     * Differs from mDriveRequestFiles only in attaching the infinite-scroll listener after the
     * first results are shown.
     */
    private void makeInitialDriveRequest() {
        DriveRequest<List<File>> initialDriveRequest = new DriveRequest<List<File>>() {
            @Nonnull
            @Override
            public List<File> doDriveProcessing() throws IOException {
                return driveRequestFileList();
            }

            @Override
            public void doPostProcessing(List<File> results) {
                driveDisplayFileList(results);
                setInfiniteScrollListener();
            }
        };
        setDisplayMode(DisplayMode.GETTING_LIST);
        makeDriveRequest(initialDriveRequest);
    }

    /**
     * Shared by the retry button in requestFailed and the OK button after a rejected spreadsheet.
     * Both refetch the list with whatever search string is current; requestFailed clears it first.
     */
    private DialogInterface.OnClickListener getOkListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setDisplayMode(DisplayMode.GETTING_LIST);
                makeDriveRequest(mDriveRequestFiles);
            }
        };
    }

    /**
     * The adapter's items are copied into an ArrayList because putParcelableArrayList takes only
     * that type. Each row is written via FileNameIdPair.writeToParcel.
     */
    @Override
    protected void onSaveInstanceState(@Nonnull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_MODE, mCurrentMode.ordinal());
        outState.putString(KEY_SEARCH_STRING, mCurrentSearchString);
        outState.putParcelableArrayList(KEY_LIST, new ArrayList<>(mFilenameAdapter.getItems()));
    }

    private void setDisplayMode(DisplayMode newMode) {
        mCurrentMode = newMode;
        updateDisplayFromMode();
    }

    /**
     * GETTING_FILE and GETTING_LIST share the same "loading Drive" dialog text, while SEARCHING
     * uses the searching text.
     */
    private void updateDisplayFromMode() {
        switch (mCurrentMode) {
            case EMPTY_RESULTS:
                hideResultsList();
                break;
            case GETTING_FILE:
            case GETTING_LIST:
                showLoadingDialog();
                break;
            case LIST:
                showResultsList();
                break;
            case NO_SEARCH_RESULTS:
                showNoResults();
                break;
            case NO_SPREADSHEETS_FOUND:
                showNoSpreadsheetsFound();
                break;
            case SEARCHING:
                showSearchDialog();
                break;
        }
    }

    /**
     * Does nothing when no dialog is open, so each show method can call it unconditionally.
     */
    private void dismissLoadingDialog() {
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
    }

    /**
     * A VISIBLE request is ignored in cart mode, so the button stays in its current state there.
     * Every other visibility is applied directly. For example, with cart mode on, VISIBLE leaves a
     * GONE button GONE.
     */
    private void setAddSingleAccountButtonVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            if(!settings().getCartModelEnabled()) {
                mAddSingleAccountButton.setVisibility(View.VISIBLE);
            }
        } else {
            mAddSingleAccountButton.setVisibility(visibility);
        }
    }

    /**
     * If a dialog is already open, its message is not replaced. Moving from GETTING_LIST to
     * SEARCHING therefore keeps the loading text. The dialog is cancelable, and cancelling it
     * clears mProgress and cancels all tasks. The list, empty view and button are hidden behind
     * the dialog.
     */
    private void showLoadingDialog(int msgRes) {
        if (mProgress == null) {
            mProgress = ProgressDialog.show(
                    new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Light),
                    getString(R.string.msg_loading),
                    getString(msgRes),
                    true,
                    true,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mProgress = null;
                            cancelAllTasks();
                        }
                    });
        }
        mNoResultsView.setVisibility(View.GONE);
        mSpreadsheetListView.setVisibility(View.GONE);
        setAddSingleAccountButtonVisibility(View.GONE);
    }

    /**
     * The add-single-user button appears only when no search is active.
     */
    private void showResultsList() {
        dismissLoadingDialog();
        mNoResultsView.setVisibility(View.GONE);
        mSpreadsheetListView.setVisibility(View.VISIBLE);
        if (mCurrentSearchString.isEmpty()) {
            setAddSingleAccountButtonVisibility(View.VISIBLE);
        }
    }

    /**
     * Reuses the shared empty-state view with the search-specific text and hides the add button.
     */
    private void showNoResults() {
        dismissLoadingDialog();
        mSpreadsheetListView.setVisibility(View.GONE);
        mInstructionsView.setText(R.string.error_no_search_results);
        mNoResultsView.setVisibility(View.VISIBLE);
        setAddSingleAccountButtonVisibility(View.GONE);
    }

    private void hideResultsList() {
        dismissLoadingDialog();
        mSpreadsheetListView.setVisibility(View.GONE);
        mNoResultsView.setVisibility(View.GONE);
        setAddSingleAccountButtonVisibility(View.GONE);
    }

    /**
     * Same empty view as showNoResults but with the no-spreadsheets instructions. It shows the add
     * button, which still stays hidden in cart mode.
     */
    private void showNoSpreadsheetsFound() {
        dismissLoadingDialog();
        mSpreadsheetListView.setVisibility(View.GONE);
        mInstructionsView.setText(R.string.no_spreadsheets_instructions);
        mNoResultsView.setVisibility(View.VISIBLE);
        setAddSingleAccountButtonVisibility(View.VISIBLE);
    }

    private void showLoadingDialog() {
        showLoadingDialog(R.string.msg_loading_drive);
    }

    private void showSearchDialog() {
        showLoadingDialog(R.string.msg_searching_drive);
    }

    /**
     * Posted with runOnUiThread so the dialog is built on the UI thread whatever thread reports
     * the failure. The search is cleared first, so Retry reloads the unfiltered list. Cancel, or
     * dismissing the dialog, finishes the activity.
     */
    @Override
    protected void requestFailed(int reason) {
        Runnable runner = new Runnable() {
            @Override
            public void run() {
                // Alert the user and offer to retry or leave.
                clearSearchString();
                // Maps each known failure reason to its message. The two known reasons share the
                // same title but have different descriptions.
                Map<Integer, Integer> descriptionMapping = ImmutableMap.of(
                        DriveActivity.REQUEST_FAIL_REASON_UNKNOWN, R.string.error_drive_desc,
                        DriveActivity.REQUEST_FAIL_REASON_DEVICE_POLICY,
                                R.string.error_drive_devicepolicy);
                Map<Integer, Integer> titleMapping = ImmutableMap.of(
                        DriveActivity.REQUEST_FAIL_REASON_UNKNOWN, R.string.error_drive,
                        DriveActivity.REQUEST_FAIL_REASON_DEVICE_POLICY, R.string.error_drive);

                new ProgrammerDialogBuilder(ChooseSpreadsheetActivity.this)
                        .setTitle(titleMapping.get(reason))
                        .setMessage(descriptionMapping.get(reason))
                        .setPositiveButton(R.string.btn_retry, getOkListener())
                        .setNegativeButton(R.string.msg_cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int id) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }).setOnCancelListener(
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                finish();
                            }
                        }).show();
            }
        };
        runOnUiThread(runner);
    }

    /**
     * A failed authorization sends the user back to the start page instead of offering a retry.
     */
    @Override
    protected void authorizationFailed() {
        returnToStartPage();
    }

    /**
     * Makes a request to Google Drive and returns the results.
     *
     * @return A list of the Drive documents
     * @throws IOException if there was a problem communicating with Drive
     */
    private List<File> driveRequestFileList() throws IOException {
        // Reads mMaxDocs and mCurrentSearchString at call time, so a loadMore or performSearch
        // must set them before makeDriveRequest runs. It always requests from the first file up to
        // mMaxDocs.
        return mDriveWrapper.getSpreadsheetList(mMaxDocs,
                mCurrentSearchString, "application/vnd.google-apps.spreadsheet");
    }

    /**
     * Displays the given list of files in the list view.
     *
     * @param fileList File list to display.
     */
    private void driveDisplayFileList(List<File> fileList) {
        // A null result leaves the adapter and the mode as they were.
        if (fileList == null) {
            return;
        }

        // The adapter is cleared and fully refilled because each request returns the whole list up
        // to mMaxDocs, not just the next page.
        mFilenameAdapter.clear();
        for (File file : fileList) {
            mFilenameAdapter.add(new FileNameIdPair(file.getTitle(), file.getId()));
        }
        mFilenameAdapter.notifyDataSetChanged();
        // Fewer rows than requested means the end was reached. With mMaxDocs 21, 15 rows marks
        // loading done; 21 rows means more may exist, so scrolling keeps asking for more.
        mFilenameAdapter.setDoneLoading(mFilenameAdapter.getItems().size() < mMaxDocs);

        if (mFilenameAdapter.getItems().isEmpty()) {
            if (mCurrentSearchString.isEmpty()) {
                setDisplayMode(DisplayMode.NO_SPREADSHEETS_FOUND);
            } else {
                setDisplayMode(DisplayMode.NO_SEARCH_RESULTS);
            }
        } else {
            setDisplayMode(DisplayMode.LIST);
        }
    }

    /**
     * Makes a request to Google Drive to download the selected file.
     *
     * @return The parsed {@link CSVUserList}, or an explanation of why the spreadsheet is
     * invalid.
     * @throws IOException if there was a problem communicating with Drive
     */
    private Either<CSVUserList, SpreadsheetError> driveDownloadFile() throws IOException {
        // The id and name come from settings, where onFileSelected stored them before this request
        // ran. The stream is closed by try-with-resources on every path. The two parse exceptions
        // become right values, while IOException propagates to the caller.
        String fileId = settings().getSpreadsheetId();
        try (InputStream is = mDriveWrapper.getSpreadsheetAsCSV(fileId)) {
            CSVUserList csvList = new CSVUserList(is, settings().getSpreadsheetName(),
                    settings().getCartModelEnabled(), this);
            return Either.left(csvList);
        } catch (CSVUserList.NoUsersException e) {
            return Either.right(SpreadsheetError.NO_USERS);
        } catch (CSVUserList.NotEnoughColumnsException e) {
            return Either.right(SpreadsheetError.NOT_ENOUGH_COLUMNS);
        }
    }

    /**
     * On success the parsed list is kept in mCsvList for modifyIntent and the parse screen starts.
     * On failure the stored spreadsheet name is cleared and a dialog explains why; its OK button
     * reloads the file list.
     */
    private void driveDisplayFile(Either<CSVUserList, SpreadsheetError> result) {
        if (result.hasLeft()) {
            mCsvList = result.getLeft();
            startNextActivity(SpreadSheetParseActivity.class);
        } else {
            // Explain why the spreadsheet could not be used
            settings().setSpreadsheetName("");
            String reason;
            String title;
            switch (result.getRight()) {
                case NO_USERS:
                    title = getString(R.string.error_title_contains_no_users);
                    reason = getString(R.string.error_contains_no_users);
                    break;
                case NOT_ENOUGH_COLUMNS:
                    Resources resources = getResources();
                    boolean isCartModel = settings().getCartModelEnabled();
                    // The minimum column count depends on cart mode. It is passed twice to
                    // getQuantityString: once to pick the plural form and once as a format
                    // argument, followed by the help link for the current mode.
                    int numRequiredColumns = CSVUserList.getMinimumColumnCount(isCartModel);
                    title = getString(R.string.error_title_not_enough_columns);
                    String productUrl = isCartModel ? "https://support.google.com/edu/android/answer/6012728"
                            : "https://support.google.com/edu/android/answer/6012729";
                    reason = resources.getQuantityString(R.plurals.error_not_enough_columns,
                            numRequiredColumns, numRequiredColumns, productUrl);
                    break;
                default:
                    // Unreachable while SpreadsheetError has only the two handled values. A new
                    // error value must get its own case here.
                    throw new IllegalStateException("Unexpected spreadsheet error type");
            }
            new ProgrammerDialogBuilder(this)
                    .setTitle(title)
                    .setMessage(reason)
                    .setPositiveButton(R.string.msg_ok, getOkListener())
                    .show();
        }
    }

    /**
     * The id and name are written to settings before the download starts because driveDownloadFile
     * reads them back from there, not from the adapter.
     */
    public void onFileSelected(int pos) {
        // We've selected a file from the list, now request a download
        List<FileNameIdPair> items = mFilenameAdapter.getItems();
        settings().setSpreadsheetId(items.get(pos).fileId);
        settings().setSpreadsheetName(items.get(pos).fileName);
        // Download the spreadsheet and display the second page.
        setDisplayMode(DisplayMode.GETTING_FILE);
        makeDriveRequest(mDriveDownloadFile);
    }

    private void performSearch(String searchString) {
        // An empty query is ignored, leaving the list and mode unchanged. To return to the full
        // list, use the hide or clear actions.
        if (!searchString.isEmpty()) {
            this.mCurrentSearchString = searchString;
            setDisplayMode(DisplayMode.SEARCHING);
            makeDriveRequest(mDriveRequestFiles);
        }
    }

    @Override
    protected void modifyIntent(Intent intent) {
        intent.putExtra(KEY_CSV_CONTENTS, mCsvList);
    }

    /**
     * The search string is cleared before the request is issued so driveRequestFileList fetches
     * the unfiltered list.
     */
    private void clearSearchAndRefreshResults() {
        clearSearchString();
        setDisplayMode(DisplayMode.GETTING_LIST);
        makeDriveRequest(mDriveRequestFiles);
    }

    private void clearResults() {
        setDisplayMode(DisplayMode.EMPTY_RESULTS);
    }

    /**
     * Setting the field's text to empty also triggers onTextChanged, which hides the clear button.
     */
    private void clearSearchString() {
        mCurrentSearchString = "";
        mSearchEditText.setText("");
    }

    /**
     * Doubles the request size and refetches without changing mode, so no loading dialog appears
     * during paging; the announcement tells accessibility users more rows are loading. For
     * example, 21 rows become a request for 42.
     */
    public void loadMore() {
        increaseMaxDocs();
        makeDriveRequest(mDriveRequestFiles);
        mSpreadsheetListView.announceForAccessibility(getString(R.string.loading_spreadsheets));
    }

    public void increaseMaxDocs() {
        // Grows geometrically: 21, 42, 84, 168 and so on, until an account change or a
        // failed-download retry path resets it.
        mMaxDocs = mMaxDocs * 2;
    }

    /**
     * The View parameter is unused. It opens the single-user entry flow instead of a spreadsheet.
     */
    public void onButtonClick(View button) {
        startNextActivity(UserInfoSingleFlowActivity.class);
    }

    /**
     * Reasons driveDownloadFile can reject a downloaded sheet; driveDisplayFile turns each into a
     * title and message.
     */
    private enum SpreadsheetError {
        NO_USERS,
        NOT_ENOUGH_COLUMNS,
    }

    /**
     * Persisted by ordinal in onSaveInstanceState, so insert new values only at the end to keep
     * saved states readable.
     */
    private enum DisplayMode {
        LIST,
        GETTING_LIST,
        GETTING_FILE,
        SEARCHING,
        NO_SEARCH_RESULTS,
        EMPTY_RESULTS,
        NO_SPREADSHEETS_FOUND
    }

    /**
     * A list row pairing a Drive file's title with its id. toString returns only the title. It is
     * Parcelable so the list can be saved in the instance bundle.
     */
    public static class FileNameIdPair implements Parcelable {

        public final String fileName;

        public final String fileId;

        public FileNameIdPair(String fileName, String id) {
            this.fileName = fileName;
            this.fileId = id;
        }

        /**
         * Reads fields in the same order writeToParcel writes them (name, then id). Changing one
         * order without the other would swap the fields on restore.
         */
        public FileNameIdPair(Parcel in) {
            this.fileName = in.readString();
            this.fileId = in.readString();
        }

        @Override
        public String toString() {
            return fileName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fileName);
            dest.writeString(fileId);
        }

        /**
         * Required by Parcelable so getParcelableArrayList in onCreate can rebuild the saved rows.
         */
        public static final Parcelable.Creator<FileNameIdPair> CREATOR = new Parcelable.Creator<FileNameIdPair>() {
            @Override
            public FileNameIdPair createFromParcel(Parcel source) {
                return new FileNameIdPair(source);
            }

            @Override
            public FileNameIdPair[] newArray(int size) {
                return new FileNameIdPair[size];
            }
        };
    }
}
