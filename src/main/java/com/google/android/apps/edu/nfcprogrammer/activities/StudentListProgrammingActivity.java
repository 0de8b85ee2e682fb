/*
 * Drives the multiple-devices programming screen, where users from the loaded list are programmed
 * one after another. On creation it builds the list, sets labels for cart or student mode, starts
 * a Wi-Fi check and selects the first user. Selecting a user either shows the error dialog for
 * that user or starts account verification on a shared background executor. The result is applied
 * back on the UI thread and the NFC manager is told whether the current user is ready. Advancing
 * or updating a user triggers verification of the new current user.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.model.User;
import com.google.android.apps.edu.nfcprogrammer.model.UserList;
import com.google.android.apps.edu.nfcprogrammer.net.ErrorCode;
import com.google.android.apps.edu.nfcprogrammer.util.AsyncUtil;
import com.google.android.apps.edu.nfcprogrammer.util.EduStudentAccountVerifier;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerDialogBuilder;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;
import com.google.android.apps.edu.nfcprogrammer.util.WifiConnectionChecker;
import com.google.android.apps.edu.nfcprogrammer.util.WifiConnectionCheckerImpl;
import com.google.android.apps.edu.nfcprogrammer.util.WifiConnectionView;
import com.google.android.apps.edu.nfcprogrammer.util.WifiConnectionViewImpl;

/**
 * The "multiple devices" NFC Programmer mode Activity. Presents a list of users to the user to
 * program.
 */
public class StudentListProgrammingActivity extends ProgrammingListActivity {
    private WifiConnectionChecker mWifiChecker;
    private FinishNotification mNotificationStatus = FinishNotification.NONE;
    private EduStudentAccountVerifier mStudentVerifier;

    /**
     * A tri-state notification to tell the user that their program has either errored,
     * succeeded, or not finished all devices.
     */
    private enum FinishNotification {
        NONE, ERRORS, SUCCESS;
    }

    public StudentListProgrammingActivity() {
        ProgrammerLogger.logd("Creating StudentListProgrammingActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bump_page_multiple_accounts);
        setupNavDrawer(AccountSelectionState.DISABLED);

        setupListView();

        TextView typeLabel = (TextView) findView(R.id.device_type_label);
        if (settings().getCartModelEnabled()) {
            typeLabel.setText(R.string.label_accounts);
            setTitle(R.string.title_activity_parse_spreadsheet_device);
        } else {
            typeLabel.setText(R.string.label_students);
            setTitle(R.string.title_activity_parse_spreadsheet_user);
        }

        WifiConnectionView checkerView = new WifiConnectionViewImpl();
        mWifiChecker = new WifiConnectionCheckerImpl(checkerView);
        // The first callback does nothing. The second leaves the screen through doBackPressed.
        mWifiChecker.checkWifiConnection(
                this,
                new Runnable() {
                    @Override
                    public void run() {
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        doBackPressed();
                    }
                });

        // The verifier must exist before selectUser below, because that call can start
        // verifyUserAsync, which uses it.
        mStudentVerifier = EduStudentAccountVerifier.getAccountVerifier(this);
        selectUser(0, false);
    }

    @Override
    void updateUserDisplay() {
        // Posting to the UI thread lets this be called from any thread. The progress counter is
        // refreshed before the parent redraws the user list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateStatusDisplay(getUserList());
                StudentListProgrammingActivity.super.updateUserDisplay();
            }
        });
    }

    /**
     * Update display of the progress.
     *
     * @param userList Users to be programmed
     */
    void updateStatusDisplay(UserList userList) {
        int completed = userList.getBumpedCount();

        TextView progressCounter = (TextView) findView(R.id.txt_progress);
        String progress = getResources().getString(R.string.num_activated_with_total);
        // The bumped count is passed first and the list size second, so 3 of 10 users programmed
        // formats with (3, 10). The content description uses the same pair.
        progressCounter.setText(String.format(progress, completed, userList.size()));
        String progressDescription = getResources().getString(
            R.string.num_activated_with_total_description);
        progressCounter.setContentDescription(String.format(progressDescription, completed,
            userList.size()));
    }

    public void checkError(User user) {
        ErrorCode error = user.getErrorCode();
        // A user with NO_ERROR gets no dialog at all.
        if (error != ErrorCode.NO_ERROR) {
            AlertDialog.Builder builder = new ProgrammerDialogBuilder(this, false)
            .setTitle(error.getTitle(this))
            .setMessage(error.getMessage(this, user));
            // A Retry button appears only for errors that allow retrying. It re-runs verification
            // with refresh set to true.
            if (error.shouldRetry()) {
                builder.setPositiveButton(R.string.btn_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        verifyUserAsync(true);
                        mUserAdapter.notifyDataSetChanged();
                    }
                });
            }
            builder.setNegativeButton(R.string.btn_skip, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Skip moves on without marking this user as bumped.
                    nextUser(false);
                }
            });
            // A null listener means Cancel only closes the dialog.
            builder.setNeutralButton(R.string.msg_cancel, null);
            showErrorDialog(builder);
        }
    }

    @Override
    public void selectUser(int position, boolean reset) {
        User user = getUserList().get(position);
        // Nothing happens, not even a display update, if the list gives no user for this position.
        if (user == null) {
            return;
        }

        if (reset) {
            user.reset();
        }
        // An already bumped user is not re-verified and the list position is left as it was; only
        // the display is refreshed.
        if (!user.hasBumped()) {
            // Verify if this user has not been programmed before.
            getUserList().setPosition(position);
            // A user already in an error state gets the error dialog instead of a new
            // verification.
            if (user.isInErrorState()) {
                checkError(user);
            } else {
                verifyUserAsync(reset);
            }
        }
        updateUserDisplay();
    }

    @Override
    protected void updateUser(boolean bumped) {
        super.updateUser(bumped);
        // The parent may change the current user, so verification runs for whichever user is
        // current afterwards.
        verifyUserAsync(false);
    }

    public void verifyUserAsync(final boolean refresh) {
        final User user = getUserList().getCurrentUser();
        // If there is no user or verification is not needed, NFC readiness is set from
        // isReadyForBump, or false when there is no user.
        if (user == null || !user.isReadyForVerification()) {
            getNfcManager().setStudentReady(user != null ? user.isReadyForBump() : false);
            return;
        }
        // The user is marked as verifying before the background task is submitted.
        user.setVerifying();
        AsyncUtil.STUDENT_ACCOUNT_VERIFICATION_EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                // The verification runs on the executor thread, off the UI thread. It gets the
                // cart-model flag and the refresh flag.
                final ErrorCode result = mStudentVerifier.verify(
                    getApplicationContext(), user, settings().getCartModelEnabled(), refresh);
                // The result is applied and userUpdated is called on the UI thread, because both
                // touch the user and the views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        user.finishedVerifying(result);
                        userUpdated();
                    }
                });
            }
        });
    }

    @Override
    protected void nextUser(boolean bumped) {
        super.nextUser(bumped);
        // After the parent advances, checkIfShouldWait runs before the display is refreshed.
        checkIfShouldWait();
        updateUserDisplay();
    }
}
