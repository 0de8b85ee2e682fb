/*
 * Runs the flow where devices are activated one after another by bump before any accounts exist.
 * The user list starts with one bump shell. Each finished bump records its result on the current
 * shell, appends a fresh shell and moves the position to the end, so the newest shell is the one
 * awaiting a bump. The bumped count drives a pluralised progress label, which is refreshed on the
 * UI thread together with the list display. Tapping a list entry only shows that entry's error, if
 * it has one.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import android.os.Bundle;
import android.view.View;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.model.User;
import com.google.android.apps.edu.nfcprogrammer.model.UserList;
import com.google.android.apps.edu.nfcprogrammer.net.ErrorCode;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerDialogBuilder;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;

/**
 * On this activity, there is one current device and the teacher can add any
 * number of devices that are awaiting accounts via bump.
 */

public class ProgrammingNoAccountsActivity extends ProgrammingListActivity {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bump_page_multiple_accounts);
        setupNavDrawer(NavDrawerActivity.AccountSelectionState.DISABLED);
        setupListView();
        setTextViewTextById(R.id.txt_source, R.string.label_activate_devices);
        setTextViewTextById(R.id.device_type_label, R.string.label_devices);
        View studentContainer = findViewById(R.id.student_list_outer_container);
        String studentListDescription = getString(R.string.bump_status_device_description);
        studentContainer.setContentDescription(studentListDescription);

        // The last entry is the shell added by generateUserList, so the position is pointed at it
        // before the wait check and the display refresh.
        updateDeviceCount();
        int currentPosition = getUserList().size() - 1;
        User currentUser = getUserList().get(currentPosition);
        if (currentUser != null) {
            getUserList().setPosition(currentPosition);
            checkIfShouldWait();
            updateUserDisplay();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setupProvisioning() {
        super.setupProvisioning();
        // Keeps the newest shell current after the base provisioning setup has run.
        getUserList().movePositionToEnd();
    }

    @Override
    protected UserList generateUserList() {
        final UserList ul = new UserList("Add Accounts Later List");
        // Seeds the list with one shell so that onCreate finds an entry at size minus one.
        ul.addBumpShell(this);
        return ul;
    }

    @Override
    protected void nextUser(boolean success) {
        dismissInstructions();
        final UserList ul = getUserList();
        // The finished shell keeps whether its bump succeeded, and a new shell is appended and
        // made current for the next device.
        ul.getCurrentUser().setBumped(success);
        ul.addBumpShell(this);
        ul.movePositionToEnd();
        checkIfShouldWait();
        updateUserDisplay();
    }

    @Override
    protected boolean isCurrentUserValid() {
        return getUserList().getCurrentUser() != null && getUserList().getCurrentUser().isReadyForBump();
    }

    public void checkError(User user) {
        ErrorCode errorCode = user.getErrorCode();
        // Entries whose code is NO_ERROR open no dialog.
        if (errorCode != ErrorCode.NO_ERROR) {
            showErrorDialog(new ProgrammerDialogBuilder(this).setTitle(errorCode.getTitle(this))
                    .setMessage(errorCode.getMessage(this, user)));
        }
    }
    @Override
    public void selectUser(int position, boolean valid) {
        // The valid flag is ignored here; a click only shows the clicked entry's error.
        User clickedUser = getUserList().get(position);
        if (clickedUser == null) {
            ProgrammerLogger.loge("Called selectUser() with null current user.");
            return;
        }
        checkError(clickedUser);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    /* default */ void updateUserDisplay() {
        runOnUiThread(new Runnable() {

            /**
             * Updates selected state of student list.
             */
            @Override
            public void run() {
                // The count label is refreshed first, then the base display update runs, both on
                // the UI thread.
                updateDeviceCount();
                ProgrammingNoAccountsActivity.super.updateUserDisplay();
            }

        });
    }

    final void updateDeviceCount() {
        // The count is both the plural selector and the format argument, so in English 1 picks the
        // singular form and 3 picks the plural form showing 3.
        int numActivated = getUserList().getBumpedCount();
        String text = getResources().getQuantityString(R.plurals.num_activated,
                numActivated, numActivated);
        setTextViewText(R.id.txt_progress, text);
    }
}
