package com.google.android.apps.edu.nfcprogrammer.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.common.annotations.VisibleForTesting;

/**
 * Verifies that wifi is enabled and connected.
 */
public class WifiConnectionCheckerImpl implements WifiConnectionChecker{

    /**
     * Status codes passed from the background check to runView; runView's switch ignores any other
     * value.
     */
    @VisibleForTesting static final int WIFI_DISABLED = 0;
    @VisibleForTesting static final int WIFI_NOT_CONNECTED = 1;
    @VisibleForTesting static final int WIFI_SUCCESS = 2;

    /**
     * Required; the constructor rejects null, so view calls never need a null check.
     */
    private final WifiConnectionView mWifiCheckerView;
    private Handler mHandler;

    /**
     * Constructs the WifiConnectionCheckerImpl with the associated view.
     *
     * @param wifiCheckerView
     */
    public WifiConnectionCheckerImpl(WifiConnectionView wifiCheckerView){
        if(wifiCheckerView == null){
            throw new NullPointerException();
        }
        mWifiCheckerView = wifiCheckerView;
        // Bound to the main looper so the fail checker and the removal in the receiver run on the
        // UI thread, whatever thread builds this object.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void checkWifiConnection(final Context context, final Runnable successAction,
                    final Runnable failureAction) {
        // The system-service queries run off the UI thread; only onPostExecute touches the view.
        AsyncTask<Void, Void, Integer> task = new AsyncTask<Void, Void, Integer>(){
            @Override
            protected Integer doInBackground(Void... params) {
                return checkWifiStatus(context);
            }

            @Override
            protected void onPostExecute(Integer wifiStatus) {
                runView(context, wifiStatus, successAction, failureAction);
            }
        };
        task.execute();
    }

    /**
     * Checks wifi status. Should be called from a background thread.
     *
     * @param context
     * @return the status of wifi. One of WIFI_DISABLED, WIFI_NOT_CONNECTED, or WIFI_SUCCESS
     */
    @VisibleForTesting
    Integer checkWifiStatus(Context context){
        // Order matters: a disabled radio is reported as WIFI_DISABLED, never as not connected, so
        // the user is offered to turn wifi on first.
        if(!isWifiEnabled(context)){
            return WIFI_DISABLED;
        } else if(!isWifiConnected(context)){
            return WIFI_NOT_CONNECTED;
        } else{
            return WIFI_SUCCESS;
        }
    }

    /**
     * Enable Wifi. Should be called from a background thread.
     *
     * @param context
     * @return true if wifi was successfully enabled, false otherwise.
     */
    @VisibleForTesting
    boolean enableWifi(Context context){
        return getWifiManager(context).setWifiEnabled(true);
    }

    /**
     * Gets the WifiManager associated with the context.
     *
     * @param context
     * @return The WifiManager
     */
    @VisibleForTesting
    WifiManager getWifiManager(Context context) {
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager;
    }

    /**
     * Checks if the context is connected to a wifi network.
     *
     * @param context
     * @return true if wifi is connected, false otherwise.
     */
    @VisibleForTesting
    boolean isWifiConnected(Context context){
        ConnectivityManager conman = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifiState = wifiNetwork.getState();
        // Counts CONNECTING as connected, and a COMPLETED supplicant state also passes even when
        // the network info lags behind.
        SupplicantState supState = getWifiManager(context).getConnectionInfo().getSupplicantState();

        return wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING
                        || supState == SupplicantState.COMPLETED;
    }

    /**
     * Checks if wifi was enabled.
     *
     * @param context
     * @return true if wifi is enabled, false otherwise.
     */
    @VisibleForTesting
    boolean isWifiEnabled(Context context){
        WifiManager mainWifiObj = getWifiManager(context);
        return mainWifiObj.isWifiEnabled();
    }

    /**
     * Registers a BroadcastReceiver that fires when wifi state changes to check if an authorized
     * network has been connected to.
     *
     * @param context
     * @param successAction The action to be called on success.
     */
    BroadcastReceiver registerCheckingReceiver(final Context context, final Runnable successAction){
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Other actions are ignored even though the filter registers only this one.
                if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                    // On success the receiver unregisters itself and clears every pending handler
                    // message, so the delayed fail checker cannot fire afterwards.
                    if(isWifiEnabled(context) && isWifiConnected(context)) {
                        context.unregisterReceiver(this);
                        mWifiCheckerView.hideProgressBar();
                        mHandler.removeCallbacksAndMessages(null);
                        successAction.run();
                    }
                    // Re-queries state after a possible success branch; once success has run, a
                    // still-enabled connected radio skips this, so the message only updates while
                    // waiting.
                    if(isWifiEnabled(context) && !isWifiConnected(context)){
                        mWifiCheckerView.updateProgressBarMessage(
                                        context.getString(R.string.wifi_connecting));
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);

        return receiver;
    }

    /**
     * Gets the checker to be called when a connection failure occured.
     *
     * @param context
     * @param receiver
     * @param failureAction to be called on failure.
     * @return the provided failure checker.
     */
    Runnable getFailChecker(final Context context, final BroadcastReceiver receiver,
                    final Runnable failureAction){
        // Posted with a delay; if the receiver already unregistered itself, unregisterReceiver
        // throws and the catch swallows it, leaving the progress bar as the receiver left it.
        return new Runnable() {
            public void run() {
                try {
                    context.unregisterReceiver(receiver);
                    mWifiCheckerView.hideProgressBar();
                } catch (Exception e) {
                    // receiver is already unregistered so do nothing
                }
                // When both checks pass at timeout, neither dialog is shown and neither action
                // runs.
                if(!isWifiEnabled(context)){
                    mWifiCheckerView.enableWifiFailed(context, failureAction);
                } else if(!isWifiConnected(context)){
                    mWifiCheckerView.askToConnectToWifiNetwork(context, failureAction);
                }
            }
        };
    }

    /**
     * Runs the steps to enable Wifi and notifies the user with different alert boxes depending
     * on the status of wifi.
     *
     * @param context
     * @param successAction The action run on success.
     * @param failureAction
     */
    @VisibleForTesting
    void runEnableWifi(final Context context, final Runnable successAction,
                    final Runnable failureAction){

        AsyncTask<Void, Void, Integer> task = new AsyncTask<Void, Void, Integer>(){
            @Override
            protected Integer doInBackground(Void... params) {
                // A refused enable request maps to WIFI_DISABLED; the result is not used by
                // onPostExecute, which always waits on the receiver.
                if(!enableWifi(context)){
                    return WIFI_DISABLED;
                }
                return checkWifiStatus(context);
            }

            @Override
            protected void onPostExecute(Integer wifiStatus) {
                // Receiver, progress bar and timeout are set up together: whichever of success
                // broadcast or the 6000 ms checker comes first tears down the other.
                BroadcastReceiver receiver = registerCheckingReceiver(context, successAction);
                mWifiCheckerView.showProgressBar(context);
                // Gives the radio 6000 ms (6 seconds) to connect before the fail checker decides
                // which dialog to show.
                mHandler.postDelayed(getFailChecker(context, receiver, failureAction), 6000);
            }
        };
        task.execute();
    }

    /**
     * Shows the user it's wifi status with different alert boxes depending on the status of wifi.
     *
     * @param context
     * @param wifiStatus
     * @param successAction
     * @param failureAction
     */
    @VisibleForTesting
    void runView(final Context context, Integer wifiStatus, final Runnable successAction,
                    final Runnable failureAction){
        switch(wifiStatus){
            case WIFI_SUCCESS:
                successAction.run();
                break;
            case WIFI_DISABLED:
                // Deferred so the enable attempt only starts after the user accepts the dialog.
                final Runnable enableWifiAction = new Runnable(){
                    public void run(){
                        runEnableWifi(context, successAction, failureAction);
                    }
                };
                mWifiCheckerView.askToEnableWifi(context, enableWifiAction, failureAction);
                break;
            case WIFI_NOT_CONNECTED:
                mWifiCheckerView.askToConnectToWifiNetwork(context, failureAction);
                break;
            // Any unknown status does nothing, so neither action runs.
            default:
                break;
        }
    }
}
