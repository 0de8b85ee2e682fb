package com.google.android.apps.edu.nfcprogrammer.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.model.CSVUserList;
import com.google.android.apps.edu.nfcprogrammer.model.User;
import com.google.android.apps.edu.nfcprogrammer.model.UserDataStore;
import com.google.android.apps.edu.nfcprogrammer.model.UserList;
import com.google.android.apps.edu.nfcprogrammer.util.MultiValueAdapter;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerDialogBuilder;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Parse Spreadsheet Activity interacts with the CSV parsing library to determine the columns
 * and user records from the CSV file previously loaded by the user.  It gives a preview of the
 * first 3 user records to the user, allows them to set the header row, and the columns mapped
 * to each of the data fields.
 */
public class SpreadSheetParseActivity extends NavDrawerActivity
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * Key for the CSVUserList in the intent extras.
     */
    private static final String KEY_CSV_CONTENTS = "KEY_CSV_CONTENTS";

    /**
     * The CSV user list to be used for parsing.
     */
    private CSVUserList mUserCsv;

    private TextView mNumUsers;
    private Spinner mUsernameSpinner;
    private Spinner mPasswordSpinner;
    private Spinner mPinSpinner;
    private ArrayAdapter<String> mSpinnerAdapter;
    private MultiValueAdapter mPreviewAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mUserCsv = (CSVUserList) bundle.get(KEY_CSV_CONTENTS);
        }
        // Without the CSV list nothing on this screen can be built, so the activity closes before
        // any layout is inflated.
        if (mUserCsv == null) {
            ProgrammerLogger.loge("Key " + KEY_CSV_CONTENTS + " must be present in the intent extras");
            finish();
            return;
        }

        setContentView(R.layout.parse_spreadsheet);
        setupNavDrawer(AccountSelectionState.DISABLED);

        final CheckBox hasHeaderButton = (CheckBox) findView(R.id.checkbox_header);
        hasHeaderButton.setOnCheckedChangeListener(this);

        // The preview adapter must exist before the header checkbox is set below, since setChecked
        // may fire onCheckedChanged, which refreshes the preview.
        initializeSampleList();

        mNumUsers = (TextView) findView(R.id.text_users_num);
        // Spinners are created before updateColumnDisplay so their shared adapter is in place when
        // selections are pushed.
        initializeSpinners();

        // Update the list of enabled and selected columns for the UI.
        hasHeaderButton.setChecked(mUserCsv.hasHeader());
        updateColumnDisplay();

        updateSpreadsheetName();
        updateLabels();
    }

    /**
     * Builds the view containing all the sample values from the CSV file.
     */
    private void initializeSampleList() {
        final ListView studentListView = (ListView) findView(android.R.id.list);
        final boolean cartModel = settings().getCartModelEnabled();
        final List<Integer> rowViews = new ArrayList<Integer>();
        final List<Integer> contentDescs = new ArrayList<Integer>();

        rowViews.add(R.id.sample_username);
        contentDescs.add(R.string.username_description);

        rowViews.add(R.id.sample_password);
        contentDescs.add(R.string.password_description);

        // The PIN view and its description are added only in cart mode, so rowViews stays in step
        // with the values from getSampleRow.
        if (cartModel) {
            rowViews.add(R.id.sample_pin);
            contentDescs.add(R.string.pin_description);
        }

        mPreviewAdapter = new MultiValueAdapter(this, R.layout.sample_user_item, rowViews,
                contentDescs) {

            @Override
            protected View modifyView(View view) {

                // Without the cart model only a username and password are shown.
                if (!cartModel) {
                    view.findViewById(R.id.sample_pin).setVisibility(View.GONE);
                }

                return view;
            }
        };
        studentListView.setAdapter(mPreviewAdapter);
        // The preview list is disabled so the sample rows cannot be tapped or selected.
        studentListView.setEnabled(false);
    }

    /**
     * Updates the view with the filename from the CSV file.
     */
    private void updateSpreadsheetName() {
        TextView fileNameSpinner = (TextView) findView(R.id.filename);
        fileNameSpinner.setText(settings().getSpreadsheetName());
    }

    /**
     * Updates the view labels depending on the current device mode.
     */
    private void updateLabels() {
        TextView typeLabel = (TextView) findView(R.id.label_student_count);
        TextView pageTitle = (TextView) findView(R.id.title_activity_parse);

        // Variations of label and title display based on device mode.
        if (settings().getCartModelEnabled()) {
            typeLabel.setText(R.string.label_account_count);
            pageTitle.setText(R.string.title_activity_parse_spreadsheet_device);
            setTitle(R.string.title_activity_parse_spreadsheet_device);
            findViewById(R.id.pin_column_header).setVisibility(View.VISIBLE);
        } else {
            typeLabel.setText(R.string.label_student_count);
            pageTitle.setText(R.string.title_activity_parse_spreadsheet_user);
            setTitle(R.string.title_activity_parse_spreadsheet_user);
            findViewById(R.id.pin_column_header).setVisibility(View.GONE);
        }
    }

    /**
     * Pushes the column selection from the CSV user list back to the UI.
     */
    private void updateColumnDisplay() {
        setSpinnerSelection(mUsernameSpinner, mUserCsv.getEmailColumn());
        setSpinnerSelection(mPasswordSpinner, mUserCsv.getPasswordColumn());
        setSpinnerSelection(mPinSpinner, mUserCsv.getPinColumn());

        updateUserList();
    }

    /**
     * Sets the selected entry in a spinner.
     *
     * @param spinner the spinner to update
     * @param position the position to select
     */
    private void setSpinnerSelection(Spinner spinner, int position) {
        // A stored column index past the current column list is ignored and the spinner keeps its
        // selection; this can happen after toggling the header changes the column names.
        if (position < mSpinnerAdapter.getCount()) {
            spinner.setSelection(position);
        }
    }

    /**
     * Gets the user list from the CSV user list, updates the count display with the number of user
     * records found and pushes the first 3 sample entries to the sample entry preview view.
     */
    private void updateUserList() {
         try {
            UserList users = mUserCsv.extractUsers();
            // The count comes from extractUsers, so it tracks the current header flag and column
            // mapping.
            mNumUsers.setText("" + users.size());
            mPreviewAdapter.clear(); // Resetting values to empty
            if (users.size() > 0) {
                // At most 3 rows are previewed; with 10 users only indices 0, 1 and 2 are shown.
                for (int i = 0; i < 3 && i < users.size(); i++) {
                    User user = users.get(i);
                    mPreviewAdapter.add(getSampleRow(user));
                }
            } else {
                // An empty list still gets one blank row so the preview keeps its layout.
                mPreviewAdapter.add(getSampleRow(null));
            }
         } catch (Exception e) {
             showParseError(e);
         }
    }

    /**
     * Shows the dialog for a CSV file whose users cannot be extracted, and logs why.
     */
    private void showParseError(Exception e) {
        new ProgrammerDialogBuilder(this)
            .setTitle(R.string.error_title_parse_spreadsheet)
            .setMessage(R.string.error_parse_spreadsheet)
            .show();
        ProgrammerLogger.loge("Error parsing CSV file.", e);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When the header checkbox is toggled, update the spinners and the values for the CSV
        // handler.
        mUserCsv.setHasHeader(isChecked);
        // Column names depend on the header flag, so the spinner contents are rebuilt before
        // selections are pushed back.
        updateSpinnersContent();
        updateColumnDisplay();
    }

    /**
     * Updates the list of columns after the header row is toggled.
     */
    private void updateSpinnersContent() {
        mSpinnerAdapter.clear();
        mSpinnerAdapter.addAll(mUserCsv.getColumnNames(this));
    }

    /**
     * Handles the button listener for the Change Button.  Exits this activity.
     *
     * @param v the view that triggered the listener
     */
    public void onChangeSpreadsheetClicked(View v) {
        finish();
    }

    /**
     * Handles the button listener for the Next Button.  Starts the appropriate activity to continue
     * depending on the current mode.
     *
     * @param v the view that triggered the listener
     */
    public void onNextClicked(View v) {
        UserList userList;
        try {
            userList = mUserCsv.extractUsers();
        } catch (Exception e) {
            showParseError(e);
            return;
        }
        int listSize = userList.size();
        // The list must hold between 1 and 500 users; 0 and 501 are both rejected before the next
        // screen starts.
        if (listSize < 1) {
            new ProgrammerDialogBuilder(this)
                .setTitle(R.string.error_empty_spreadsheet_title)
                .setMessage(R.string.error_empty_spreadsheet_label)
                .show();
        } else if (listSize > 500) {
            new ProgrammerDialogBuilder(this)
                .setTitle(R.string.error_title_too_many_users)
                .setMessage(R.string.error_too_many_users)
                .show();
        } else if (settings().getCartModelEnabled() && !mUserCsv.isPinColumnNumeric()) {
            // In Cart Mode, the PIN column must be numeric.
            new ProgrammerDialogBuilder(this, false)
                .setTitle(R.string.error_no_pin_column_title)
                .setMessage(R.string.error_no_pin_column)
                .setNeutralButton(R.string.btn_change_spreadsheet, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                .setNegativeButton(R.string.btn_ignore, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Ignore continues with the same extracted list even though the PIN
                            // column is not numeric.
                            startNextActivityWithUserList(userList);
                        }
                    })
                .setPositiveButton(R.string.msg_back, null)
                .show();
        } else {
            // Continue with the current user list.
            startNextActivityWithUserList(userList);
        }
    }

    private void startNextActivityWithUserList(UserList userList) {
        // The list is handed on through UserDataStore, not the intent, before the next activity
        // starts.
        UserDataStore.setUserList(userList);
        startNextActivity(ProgrammingActivity.getNextProgrammingActivity(
                settings().getCurrentMode()));
    }

    /**
     * Generates a sample user entry in text format to be displayed in the sample list view.
     *
     * @param user the user to display entries for
     * @return a list of strings converted from the user's values
     */
    private List<String> getSampleRow(User user) {
        List<String> rval = new ArrayList<>();
        if (user == null) {
            // A null user yields empty strings so the row count matches the preview's views.
            rval.add("");
            rval.add("");
        } else {
            rval.add(user.username);
            rval.add(user.password);
        }

        // The pin field is only necessary for cart model phones.
        if (settings().getCartModelEnabled()) {
            if (user == null) {
                rval.add("");
            } else {
                rval.add(user.pin);
            }
        }

        return rval;
    }

    /**
     * A helper method to initialize the column spinners.
     */
    private void initializeSpinners() {
        mUsernameSpinner = (Spinner) findView(R.id.spinner_username_col);
        mPasswordSpinner = (Spinner) findView(R.id.spinner_password_col);
        mPinSpinner = (Spinner) findView(R.id.spinner_pin_col);

        updateSpinnerAdaptersAndListeners();
        increaseSpinnerTouchAreas();
    }

    /**
     * Increases touch target size for spinners.
     */
    private void increaseSpinnerTouchAreas() {
        increaseSingleSpinnerTouchArea(findViewById(R.id.username_column_header),
                mUsernameSpinner);
        increaseSingleSpinnerTouchArea(findViewById(R.id.password_column_header),
                mPasswordSpinner);
        increaseSingleSpinnerTouchArea(findViewById(R.id.pin_column_header), mPinSpinner);
    }

    private void increaseSingleSpinnerTouchArea(View parentView, final Spinner spinner) {
        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinner.performClick();
            }
        });
    }

    /**
     * Update the column spinners with the appropriate column names.
     */
    private void updateSpinnerAdaptersAndListeners() {
        // Updates spinners with newly updated column names.
        mSpinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                new ArrayList<String>(Arrays.asList(mUserCsv.getColumnNames(this))));
        mSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> spinner, View view, int position, long id) {
                // All three spinners share one listener, so the source spinner decides which
                // column setter runs.
                if (spinner == mUsernameSpinner) {
                    mUserCsv.setEmailColumn(position);
                } else if (spinner == mPasswordSpinner) {
                    mUserCsv.setPasswordColumn(position);
                } else if (spinner == mPinSpinner) {
                    mUserCsv.setPinColumn(position);
                } else {
                    throw new IllegalStateException("Unexpected view clicked");
                }
                // Each selection re-runs extraction, so the count and preview follow the new
                // column mapping.
                updateColumnDisplay();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };

        assignSingleSpinnerAdapterAndListener(mUsernameSpinner, mSpinnerAdapter, listener);
        assignSingleSpinnerAdapterAndListener(mPasswordSpinner, mSpinnerAdapter, listener);
        assignSingleSpinnerAdapterAndListener(mPinSpinner, mSpinnerAdapter, listener);
    }

    private void assignSingleSpinnerAdapterAndListener(
            Spinner spinner, SpinnerAdapter adapter, AdapterView.OnItemSelectedListener listener) {
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(listener);
    }
}
