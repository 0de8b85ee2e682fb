/*
 * Drives the screen for provisioning a single user's device, showing that user's name and a status
 * line the teacher can tap. A user update sets NFC readiness from the current user's validity,
 * then on the UI thread refreshes the display; if the user is in error, it switches the status to
 * the error title and opens a retry dialog. Retry clears the bumped state and re-arms the NFC
 * manager, while cancel leaves the error showing, and tapping the status reopens the dialog. The
 * click listener is built once in onCreate and reattached whenever a configuration change inflates
 * the layout again.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.model.User;
import com.google.android.apps.edu.nfcprogrammer.net.ErrorCode;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerDialogBuilder;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;

/**
 * Class responsible for displaying the UI during the single user provisioning
 * flow. Most of the heavy lifting is done by the super class.
 */
public class ProgrammingSingleFlowActivity extends ProgrammingActivity {

    private TextView mDeviceStateView;
    private View.OnClickListener mDeviceStateClickListener;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ProgrammerLogger.logd("Configuration Changed");
        // The layout is inflated again for the new configuration, and its drawer and state view
        // are set up as in onCreate, before the display is refreshed with the current user.
        setContentView(R.layout.bump_page_single_account);
        setupNavDrawer(NavDrawerActivity.AccountSelectionState.DISABLED);
        mDeviceStateView = (TextView) findView(R.id.singleflow_state);
        mDeviceStateView.setClickable(true);
        // Reuses the listener created in onCreate, since the newly inflated view has none.
        mDeviceStateView.setOnClickListener(mDeviceStateClickListener);
        updateUserDisplay();
    }

    private void resetStateForRetry() {
        final User currentUser = getUserList().getCurrentUser();
        if (currentUser != null) {
            // Clearing the bumped flag, marking the user current again and taking the NFC manager
            // out of the between-bumps state let the next bump provision the same user again.
            currentUser.clearBumped();
            currentUser.setCurrent(true);
            getNfcManager().setBetweenBumps(false);
            // Readiness follows isCurrentUserValid, so a user who is not valid stays not ready
            // even after a retry.
            getNfcManager().setStudentReady(isCurrentUserValid());
            updateUserDisplay();
        }
    }

    private void showErrorAndAskForRetry(final User currentUser) {
        final ErrorCode errorCode = currentUser.getErrorCode();
        // Only the retry button changes state; cancel just closes the dialog and leaves the status
        // on the error title, where a tap opens this dialog again.
        showErrorDialog(new ProgrammerDialogBuilder(this).setTitle(errorCode.getTitle(this))
                .setMessage(errorCode.getMessage(this, currentUser))
                .setPositiveButton(R.string.btn_retry, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resetStateForRetry();
                    }
                }).setNegativeButton(R.string.msg_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }

                }));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bump_page_single_account);
        setupNavDrawer(NavDrawerActivity.AccountSelectionState.DISABLED);
        mDeviceStateView = (TextView) findView(R.id.singleflow_state);
        mDeviceStateView.setClickable(true);
        mDeviceStateClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final User currentUser = getUserList().getCurrentUser();
                // The dialog opens only when the view shows the error title set in
                // userUpdateProvisioning and the user is still in error; taps in any other state
                // do nothing.
                if (mDeviceStateView.getText().equals(getString(R.string.title_singleflow_error)) && currentUser.isInErrorState()) {
                    showErrorAndAskForRetry(currentUser);
                }
            }

        };
        mDeviceStateView.setOnClickListener(mDeviceStateClickListener);
        // Shows the ready status until the first user update arrives.
        setDeviceState(R.string.status_ready);
    }

    @Override
    public void userUpdated() {
        // Readiness is set on the calling thread before the display work is posted to the UI
        // thread.
        getNfcManager().setStudentReady(isCurrentUserValid());
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                userUpdateProvisioning();
            }

        });
    }

    @Override
    protected void doBackPressed() {
        User currentUser = getUserList().getCurrentUser();
        // A user who has not bumped yet is set back to not bumped and current before the base back
        // handling runs.
        if (currentUser != null && !currentUser.hasBumped()) {
            currentUser.setBumped(false);
            currentUser.setCurrent(true);
        }
        super.doBackPressed();
    }

    private void userUpdateProvisioning() {
        final User currentUser = getUserList().getCurrentUser();
        if (currentUser == null) {
            return;
        }
        // This already runs on the UI thread, so the runnable posted by updateUserDisplay runs at
        // once, and the error title set next replaces the status it writes.
        updateUserDisplay();
        if (currentUser.isInErrorState()) {
            setDeviceState(R.string.title_singleflow_error);
            showErrorAndAskForRetry(currentUser);
        }
    }

    @Override
    /* default */void updateUserDisplay() {
        final User currentUser = getUserList().getCurrentUser();
        if (currentUser == null) {
            return;
        }
        ProgrammerLogger.logd("received user display");
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // currentUser was captured before posting, so the runnable shows the user who was
                // current when updateUserDisplay was called.
                setTextViewText(R.id.singleflow_username_label, currentUser.username);
                setDeviceState(currentUser.getStatusResourceId());
            }

        });
    }

    private void setDeviceState(int resourceId) {
        String newState = getString(resourceId);
        String oldState = mDeviceStateView.getText().toString();
        mDeviceStateView.setText(newState);
        // The case-insensitive compare skips the announcement when the text has not changed, for
        // example ready followed by ready again.
        if (!newState.equalsIgnoreCase(oldState)) {
            String announcement = getString(R.string.device_status_change_announcement, newState);
            mDeviceStateView.announceForAccessibility(announcement);
        }
    }
}
