package com.google.android.apps.edu.nfcprogrammer.util;

import android.content.Context;

/**
 * Provides the UI for {@link WifiConnectionCheckerImpl}.
 */
public interface WifiConnectionView {
    /**
     * Shows the user a message to enable wifi and runs an action on decline.
     *
     * @param context
     * @param positiveAction - runs on the YES answer
     * @param negativeAction - runs on the NO answer
     */
    void askToEnableWifi(Context context, Runnable positiveAction, Runnable negativeAction);

    /**
     * Shows the user a failure message and runs an action on acceptance.
     * @param context
     * @param action
     */
    void enableWifiFailed(Context context, Runnable action);

    /**
     * Shows the user a message with a button to move to the device's wifi
     * settings.
     *
     * @param context
     * @param negativeAction runs if the user declines and for cancel.
     */
    void askToConnectToWifiNetwork(Context context, Runnable negativeAction);

    /**
     * Shows a progress bar with an initial message.
     *
     * @param context
     */
    void showProgressBar(Context context);

    /**
     * Hides the initialized progress bar.
     */
    void hideProgressBar();

    /**
     * Updates the text in the ProgressDialog to the given message
     *
     * @param message the new text.
     */
    void updateProgressBarMessage(String message);
}
