/*
 * Builds a WifiConfiguration from the saved SSID, security type, password and hidden flag, adds it
 * through WifiManager, and watches wifi broadcasts until the device reports a connection to that
 * SSID. connect() starts one attempt and registers a receiver and a 30-second timeout.
 * handleEvent() turns broadcasts into a success, an authentication failure or a network-changed
 * result. Every result goes through a notifyListener method, which calls stop() before the
 * Callback, so the receiver, the timeout and mConnecting are cleared before the caller hears of
 * it. The auth-fail flag in ProgrammerPreferences is set true on authentication failure and false
 * on success or on a switch to another network.
 */
package com.google.android.apps.edu.nfcprogrammer.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.apps.edu.nfcprogrammer.common.ProgrammerPreferences;
import com.google.android.apps.edu.nfcprogrammer.net.ErrorCode;

import java.util.Locale;

/**
 * Helper class for connecting to a new wifi network using the WifiManager.
 * Do not forget to call connect(). (This is a no-op if already connecting.)
 * Do not forget to call stop() to stop listening for wifi events and release
 * resources.
 */
public class WifiConnectionHelper {
    /**
     * Interface to a listener for wifi associate events.
     */
    public interface Callback {
        /**
         * Callback to be notified when the wifi connection has been established or of a failure.
         */
        void onSuccess();
        /**
         * Called after the helper has already stopped, so the caller may start a new attempt with
         * connect() from here.
         */
        void onError(ErrorCode errorCode);
    }

    /**
     * Non-null only while an attempt is listening, from a successful addNetwork until stop();
     * stop() checks it to know whether there is a receiver to unregister.
     */
    private BroadcastReceiver mReceiver;
    private final Context mContext;
    private final String mWifiSSID;
    private final String mWifiSecurity;
    private final String mWifiPassword;
    private final String mWifiHidden;
    private final IntentFilter mFilter;
    private final Handler mHandler;
    private final Callback mCallback;
    private final WifiManager mWifiManager;
    private final ProgrammerPreferences mProgrammerPreferences;
    /**
     * True from the start of connect() until stop(); it blocks a second connect() and tells the
     * timeout whether the attempt is still open.
     */
    private boolean mConnecting;
    /**
     * Kept so that stop() can remove the pending timeout from mHandler.
     */
    private Runnable mCheckForResult;

    public WifiConnectionHelper(Context context, ProgrammerPreferences programmerPreferences,
            Callback callback) {
        mContext = context;
        // The preferences are read once here, so later changes to them only take effect in a new
        // helper.
        mWifiSSID = programmerPreferences.getWifiSsid();
        mWifiSecurity = programmerPreferences.getWifiSecurity();
        mWifiPassword = programmerPreferences.getWifiPassword();
        mWifiHidden = programmerPreferences.getWifiHidden();
        mCallback = callback;
        mFilter = createIntentFilter();
        // Bound to the looper of the thread that constructs the helper, so the timeout runs on
        // that thread.
        mHandler = new Handler();
        mWifiManager = (WifiManager) context.getSystemService(
                Context.WIFI_SERVICE);
        mProgrammerPreferences = programmerPreferences;
    }

    /**
     * Generate a list of wifi events to listen to.
     */
    private IntentFilter createIntentFilter() {
        IntentFilter mFilter = new IntentFilter();

        // Six actions are registered, but handleEvent acts only on SUPPLICANT_STATE_CHANGED and
        // NETWORK_STATE_CHANGED; the others arrive and fall through with no effect.
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        mFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
        mFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);

        return mFilter;
    }

    private BroadcastReceiver createBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleEvent(intent);
            }
        };
    }

    /**
     * Add the wifi network to the device's WifiManager and connect to it.
     * Only runs once. After a stop() it may be run once more.
     */
    public void connect() {
        if (mConnecting) {
            return;
        }

        // Set before the early returns below; each of them goes through notifyListenerAboutError
        // and so through stop(), which clears it again.
        mConnecting = true;

        final WifiConfiguration wifiConf = new WifiConfiguration();
        wifiConf.SSID = mWifiSSID;

        WifiSecurity security;
        try {
            // An empty preference string maps to NONE; any other name that is not an enum
            // constant, ignoring case, ends the attempt with WIFI_UNKNOWN before anything is added
            // to WifiManager.
            security = WifiSecurity.fromPreferenceString(mWifiSecurity);
        } catch(IllegalArgumentException e) {
            ProgrammerLogger.logv("Activity started with an invalid security type");
            notifyListenerAboutError(ErrorCode.WIFI_UNKNOWN);
            return;
        }

        wifiConf.status = WifiConfiguration.Status.ENABLED;
        // parseBoolean yields true only for "true"; any other text, such as "yes" or "1", leaves
        // the network marked as not hidden.
        wifiConf.hiddenSSID = Boolean.parseBoolean(mWifiHidden.toLowerCase(Locale.US));

        switch (security) {
            // EAP parses but is refused here, still before addNetwork, so no network entry is
            // created.
            case EAP: {
                ProgrammerLogger.logv("Activity started with the unsupported EAP security type");
                notifyListenerAboutError(ErrorCode.WIFI_UNKNOWN);
                return;
            }
            case NONE:
                wifiConf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                wifiConf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                break;
            case WEP:
                updateForWEPConfiguration(wifiConf, mWifiPassword);
                break;
            case WPA:
                updateForWPAConfiguration(wifiConf, mWifiPassword);
                break;
        }

        // addNetwork returns a negative id when the configuration is rejected; that case is
        // reported as an authentication failure and sets the auth-fail flag.
        int id = mWifiManager.addNetwork(wifiConf);
        if (id >= 0) {
            mWifiManager.disableNetwork(id);
            // With true as the second argument, enableNetwork disables the other configured
            // networks so the device tries only this one; saveConfiguration then persists the
            // entry and reassociate starts the connection.
            mWifiManager.enableNetwork(id, true);
            mWifiManager.saveConfiguration();
            mWifiManager.reassociate();

            mReceiver = createBroadcastReceiver();
            // The receiver and the timeout are set up only on this path; both failure paths leave
            // mReceiver null.
            mContext.registerReceiver(mReceiver, mFilter);
            registerErrorTimeout();
        } else {
            handleAuthError();
        }
    }

    /**
     * Stop listening to wifi network events.
     */
    public void stop() {
        mConnecting = false;

        // The null check lets stop() run again, or after an early failure, without unregistering a
        // receiver twice.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }

        unregisterErrorTimeout();
    }

    private WifiConfiguration updateForWPAConfiguration(WifiConfiguration wifiConf, String wifiPassword) {
        // Security option is WPA
        // Set the appropriate wpa_supplicant configuration keys.
        wifiConf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wifiConf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);

        wifiConf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        wifiConf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);

        wifiConf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        wifiConf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);

        wifiConf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wifiConf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

        if (!TextUtils.isEmpty(wifiPassword)) {
            // The passphrase is wrapped in double quotes, the form WifiConfiguration takes for
            // text keys; with an empty or null password, preSharedKey stays unset.
            wifiConf.preSharedKey = "\"" + wifiPassword + "\"";
        }

        return wifiConf;
    }

    private WifiConfiguration updateForWEPConfiguration(WifiConfiguration wifiConf, String password) {
        // Security option is WEP
        // Set the appropriate wpa_supplicant configuration keys.
        wifiConf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        wifiConf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        wifiConf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);

        wifiConf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
        wifiConf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
        wifiConf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wifiConf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

        // Example: a key of 26 hex digits is stored unquoted as a hex key, while "secret" (6
        // characters), or a 10-character key with a non-hex letter, is quoted and so treated as
        // text.
        int length = password.length();
        // WEP-40, WEP-104, and 256-bit WEP (WEP-232?)
        if ((length == 10 || length == 26 || length == 58) &&
                        password.matches("[0-9A-Fa-f]*")) {
            wifiConf.wepKeys[0] = password;
        } else {
            wifiConf.wepKeys[0] = "\"" + password + "\"";
        }

        // Only slot 0 is filled, so transmit key index 0 points at it.
        wifiConf.wepTxKeyIndex = 0;

        return wifiConf;
    }

    /**
     * Handler for wifi events broadcast while listening for wifi association.
     *
     * @param intent
     *            the received broadcast of a wifi event
     */
    private void handleEvent(Intent intent) {
        String action = intent.getAction();

        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
            // Any supplicant error extra counts as an authentication failure, whatever its value.
            if (intent.hasExtra(WifiManager.EXTRA_SUPPLICANT_ERROR)) {
                handleAuthError();
            } else if (intent.hasExtra(WifiManager.EXTRA_NEW_STATE)
                    && intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE)
                            .equals(SupplicantState.COMPLETED)) {
                // Make sure the user is on the correct wifi network.
                if (!mWifiManager.getConnectionInfo().getSSID().equals(mWifiSSID)) {
                    mProgrammerPreferences.setAuthFail(false);
                    notifyListenerAboutError(ErrorCode.WIFI_CHANGED);
                }
            }

        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            if (intent.hasExtra(WifiManager.EXTRA_NETWORK_INFO)) {
                NetworkInfo n = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Only CONNECTED counts; CONNECTING and other states are ignored, as is a
                // CONNECTED broadcast for a different SSID, which leaves the timeout to end the
                // attempt.
                if (n.getState().equals(NetworkInfo.State.CONNECTED)) {
                    // Make sure the SSID is the what was passed in.
                    if (mWifiManager.getConnectionInfo().getSSID().equals(mWifiSSID)) {
                        mProgrammerPreferences.setAuthFail(false);
                        notifyListenerAboutSuccess();
                    }
                }
            }
        }
    }

    private void registerErrorTimeout() {
        mCheckForResult = new Runnable() {
            @Override
            public void run() {
                // If the attempt is still open after 30 seconds, it ends with WIFI_UNKNOWN, which
                // also stops the helper.
                if (mConnecting) {
                    notifyListenerAboutError(ErrorCode.WIFI_UNKNOWN);
                }
            }
        };

        mHandler.postDelayed(mCheckForResult, 30000);
    }

    private void unregisterErrorTimeout() {
        mHandler.removeCallbacks(mCheckForResult);
    }

    private void handleAuthError() {
        mProgrammerPreferences.setAuthFail(true);
        notifyListenerAboutError(ErrorCode.WIFI_AUTH_FAILURE);
    }

    private void notifyListenerAboutError(ErrorCode errorCode) {
        // stop() runs before the callback so the listener can call connect() again at once; in the
        // reverse order, stop() would unregister the new attempt's receiver.
        stop();
        mCallback.onError(errorCode);
    }

    private void notifyListenerAboutSuccess() {
        stop();
        mCallback.onSuccess();
    }
}
