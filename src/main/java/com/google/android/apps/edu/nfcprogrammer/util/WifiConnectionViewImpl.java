/*
 * Supplies the dialogs and the progress indicator that WifiConnectionCheckerImpl drives: a
 * question to turn wifi on, a failure notice, a prompt to open the wifi settings and a progress
 * dialog. Each alert is non-cancelable and returns the user's choice only by running one of the
 * Runnables passed in. The progress dialog is held in a single field, so showProgressBar must come
 * before hideProgressBar or updateProgressBarMessage, and showing it again replaces the reference
 * to the earlier dialog.
 */
package com.google.android.apps.edu.nfcprogrammer.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.ContextThemeWrapper;

import com.google.android.apps.edu.nfcprogrammer.R;

/**
 * Provides the UI for {@link WifiConnectionCheckerImpl}.
 */
public class WifiConnectionViewImpl implements WifiConnectionView {

    /**
     * Set only by showProgressBar and null until then.
     */
    private ProgressDialog mProgress;

    @Override
    public void showProgressBar(Context context) {
        // The ContextThemeWrapper gives the dialog the light device-default theme whatever the
        // caller's theme is; the title and message are string resources read from the caller's
        // context.
        mProgress = ProgressDialog.show(
                new ContextThemeWrapper(context,
                                        android.R.style.Theme_DeviceDefault_Light),
                context.getString(R.string.msg_loading),
                context.getString(R.string.wifi_enabling));
    }

    @Override
    public void hideProgressBar() {
        // Dismisses only the most recently shown dialog.
        mProgress.dismiss();
    }

    @Override
    public void updateProgressBarMessage(String message) {
        mProgress.setMessage(message);
    }

    @Override
    public void askToEnableWifi(Context context, final Runnable positiveAction,
                                final Runnable negativeAction) {
        ProgrammerDialogBuilder alert = new ProgrammerDialogBuilder(context);
        // setCancelable(false) stops the back key from dismissing the dialog; the cancel listener
        // still sends any cancel to negativeAction, the same path as the Cancel button.
        alert.setCancelable(false);
        alert.setTitle(R.string.title_error);
        alert.setMessage(R.string.wifi_disabled_description);
        alert.setPositiveButton(R.string.wifi_disabled_positive_option,
                        new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                positiveAction.run();
            }
        });
        alert.setNegativeButton(R.string.msg_cancel,
                        new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                negativeAction.run();
            }
        });
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                negativeAction.run();
            }
        });
        alert.show();
    }

    @Override
    public void enableWifiFailed(Context context, final Runnable action) {
        ProgrammerDialogBuilder alert = new ProgrammerDialogBuilder(context);
        alert.setCancelable(false);
        alert.setTitle(R.string.title_error);
        alert.setMessage(R.string.wifi_could_not_enable_description);
        // OK is the only button, so action runs when the user acknowledges the failure.
        alert.setPositiveButton(R.string.msg_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                action.run();
            }
        });
        alert.show();
    }

    @Override
    public void askToConnectToWifiNetwork(final Context context, final Runnable negativeAction) {
        ProgrammerDialogBuilder alert = new ProgrammerDialogBuilder(context);
        alert.setCancelable(false);
        alert.setTitle(R.string.title_error);
        alert.setMessage(R.string.wifi_not_connected_description);
        alert.setPositiveButton(R.string.wifi_not_connected_positive_option,
                        new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system wifi settings screen and runs neither Runnable, so the caller
                // gets no result from this choice.
                context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        alert.setNegativeButton(R.string.msg_cancel,
                        new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                negativeAction.run();
            }
        });
        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                negativeAction.run();
            }
        });
        alert.show();
    }
}
