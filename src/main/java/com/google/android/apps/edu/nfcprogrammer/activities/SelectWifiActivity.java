/*
 * Shows the Wi-Fi network the device is connected to, with its name, connection status, proxy
 * settings and security type, and collects a password when the security is WEP or WPA. Each
 * onResume refreshes this through updateCurrentNetwork and registers a receiver that repeats the
 * refresh on Wi-Fi broadcasts. updateCurrentNetwork wraps the detected configuration in a
 * WifiNetwork, and updateLayout then picks one of three layouts. On Next, the input is validated
 * and the SSID, security, proxy fields and password are saved to settings(). The next activity
 * then starts at once, or the user confirms a warning and a WifiConnectionHelper tests the network
 * and reports to WifiConnectionCallbackHandler, with mDisableNetworkUpdates holding off refreshes
 * in the meantime.
 */
package com.google.android.apps.edu.nfcprogrammer.activities;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ProxyInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.net.ErrorCode;
import com.google.android.apps.edu.nfcprogrammer.util.FrameworkUtil;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerDialogBuilder;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;
import com.google.android.apps.edu.nfcprogrammer.util.WifiConnectionHelper;
import com.google.android.apps.edu.nfcprogrammer.util.WifiSecurity;
import com.google.android.common.base.Preconditions;
import com.google.android.common.base.StringUtil;
import com.google.android.provisioncomm.util.ReflectionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Overrides the InfoEnteringActivity input hooks but leaves storeUserInput and
 * loadInfoFromPreferences empty; the values come from the detected network and from settings()
 * instead.
 */
public class SelectWifiActivity extends InfoEnteringActivity {

    /** Additional optional WiFi network configurations. */
    private String mProxyHostName; // May be null.
    /**
     * Kept as text: Integer.toString of the port on the API 21+ path, or toString of the reflected
     * getPort result on the older path.
     */
    private String mProxyPortNumber; // May be null.
    private String mProxyExclusionList; // May be null.
    /**
     * When this is non-empty, getProxyInfo sets the three manual proxy fields to null, so a PAC
     * URL and a manual host are never saved together.
     */
    private String mPacFileUrl; // May be null.

    /** Used to lookup, monitor and update WiFi. */
    protected ConnectivityManager mConnectivityManager; // Lookup the current network.
    protected WifiManager mWifiManager;
    /**
     * A new receiver is created and registered in each onResume and unregistered in onPause, so
     * broadcasts refresh the screen only while it is resumed.
     */
    private BroadcastReceiver mReceiver; // Listen for connected network

    /** Used to remember the network that is now connected. */
    private WifiNetwork mConnectedWifiNetwork; // Detected WifiConfiguration
    /**
     * Each newly detected SSID is compared with this one, and a change clears the stored Wi-Fi
     * passwords so a password saved for one network is not offered for another.
     */
    private String mLastConnectedWifiSsid; // Detected Wifi Ssid
    /**
     * Assigned only in updateLayoutForSecurityType, so it stays null until a connected network has
     * been shown. While it is null, validateInput fails and getPassword returns an empty string.
     */
    private WifiSecurity mWifiSecurity; // Store detected security protocol

    /** Used to connect to a WiFi network. */
    private WifiConnectionHelper mWifiHelper;
    /**
     * Non-null only while the connection progress dialog is up; the null checks make a second show
     * or dismiss do nothing.
     */
    private ProgressDialog mProgress;

    /**
     * True from connectToNetwork until a helper callback fires. While it is set,
     * updateCurrentNetwork returns at once, so broadcasts caused by the connection attempt neither
     * redraw the layout nor replace mConnectedWifiNetwork.
     */
    private boolean mDisableNetworkUpdates = false;

    /** User interface elements. */
    private TextView mStatusTextView;
    private TextView mNetworkNameTextView;
    private TextView mProxyTextView;
    private EditText mPasswordEditor;
    private LinearLayout mEnterPassword;
    private Button mNextButton;
    private CheckBox mShowPasswordCheckbox;

    private TextView mPageTitle;
    private TextView mIntroText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_wifi_activity);
        setupNavDrawer(NavDrawerActivity.AccountSelectionState.ENABLED);

        mPasswordEditor = (EditText) findView(R.id.password);
        mPasswordEditor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard acts like tapping Next; returning false leaves the action
                // unconsumed, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onNextClicked(v);
                }
                return false;
            }
        });
        mPasswordEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               //Prevent enabling the next button if a WPA password is below 8 characters.
                int pw_length = getPassword().length();

                boolean next_enabled;
                if (pw_length == 0) {
                    next_enabled = false;
                } else {
                    // Only WPA has a minimum length here. A WPA passphrase needs at least 8
                    // characters, while WEP, EAP, NONE or no detected network need only a
                    // non-empty value.
                    next_enabled = mConnectedWifiNetwork == null ||
                            mConnectedWifiNetwork.getSecurity() != WifiSecurity.WPA
                            || pw_length >= 8;
                }
                mNextButton.setEnabled(next_enabled);

                //Hide the "Show password" Checkbox while a stored password is used.
                if (s.length() == 0 && pw_length != 0 ) {
                    mShowPasswordCheckbox.setVisibility(View.INVISIBLE);
                } else {
                    mShowPasswordCheckbox.setVisibility(View.VISIBLE);
                }
            }
        });

        mPageTitle = (TextView) findView(R.id.title_activity_wifi_info);
        mIntroText = (TextView) findView(R.id.wifi_info_text);
        mEnterPassword = (LinearLayout) findView(R.id.enter_password);
        mNextButton = (Button) findView(R.id.next_button);
        mShowPasswordCheckbox = (CheckBox) findView(R.id.cb_show_password);
        mShowPasswordCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPasswordEditor.setTransformationMethod(isChecked
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text once the transformation has changed.
                mPasswordEditor.setSelection(mPasswordEditor.length());
            }
        });
        mStatusTextView = (TextView) findView(R.id.wifi_network_status);
        mProxyTextView = (TextView) findView(R.id.wifi_network_proxy);
        mNetworkNameTextView = (TextView) findView(R.id.wifi_network_name);

        mWifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        settings().clearWifiPasswords();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any connection attempt that is still running and drops the helper, as the
        // callbacks also do when they finish.
        if (mWifiHelper != null) {
            mWifiHelper.stop();
            mWifiHelper = null;
        }
    }

    /**
     * Re-reads the connected Wi-Fi configuration and redraws the screen. It runs from onResume,
     * from every broadcast the receiver gets and after a connection attempt ends.
     */
    protected void updateCurrentNetwork() {
        if (mDisableNetworkUpdates) {
            return;
        }

        // While the auth-fail flag is set, the previous network is kept, so it can still be shown
        // when Wi-Fi is not connected to it. The flag is cleared below once a connected
        // configuration is found.
        if(!settings().getAuthFail()) {
            mConnectedWifiNetwork = null;
        }

        if (mWifiManager.isWifiEnabled()) {
            NetworkInfo netInfo = mConnectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI);

            if (netInfo.isConnected()){
                WifiConfiguration connectedConfig = getConnectedNetwork(mWifiManager);

                // When the result is null, mConnectedWifiNetwork keeps whatever value the
                // auth-fail check above left it.
                if (connectedConfig != null) {
                    settings().setAuthFail(false);
                    mConnectedWifiNetwork = new WifiNetwork(connectedConfig);
                    String newSsid = mConnectedWifiNetwork.getSsid();
                    // The first detection after creation always clears the passwords, since
                    // mLastConnectedWifiSsid starts as null and equals(null) is false.
                    if (!newSsid.equals(mLastConnectedWifiSsid)) {
                        settings().clearWifiPasswords();
                        mLastConnectedWifiSsid = newSsid;
                    }
                }
            }
        } else {
            ProgrammerLogger.logd("Wifi is not enabled");
        }

        updateLayout();
    }

    /**
     * A disabled Wi-Fi takes priority over a remembered network, so a network kept after an auth
     * failure is shown only while Wi-Fi is enabled.
     */
    private void updateLayout() {
        if (!mWifiManager.isWifiEnabled()) {
            showWifiDisabledLayout();
        } else if (mConnectedWifiNetwork == null) {
            showWifiNotConnectedLayout();
        } else { // WiFi is enabled and we're connected
            showNetworkInfoLayout();
        }
    }

    private void showWifiDisabledLayout() {
        mEnterPassword.setVisibility(View.GONE);
        mProxyTextView.setVisibility(View.GONE);
        mStatusTextView.setVisibility(View.GONE);

        // Disable next button until Wi-Fi is enabled and we're connected to a network
        mNextButton.setEnabled(false);

        mPageTitle.setText(R.string.heading_activity_wifi_info);
        mIntroText.setText(R.string.wifi_disabled_header);
        mNetworkNameTextView.setText(R.string.wifi_disabled);
    }

    /**
     * Matches the disabled layout apart from the header and network-name strings; Next stays
     * disabled here as well.
     */
    private void showWifiNotConnectedLayout() {
        mEnterPassword.setVisibility(View.GONE);
        mProxyTextView.setVisibility(View.GONE);
        mStatusTextView.setVisibility(View.GONE);

        mNextButton.setEnabled(false);

        mPageTitle.setText(R.string.heading_activity_wifi_info);
        mIntroText.setText(R.string.wifi_not_connected_header);
        mNetworkNameTextView.setText(R.string.wifi_not_connected);
    }

    private void showNetworkInfoLayout() {
        Preconditions.checkNotNull(mConnectedWifiNetwork);
        // Show selected network information
        String ssid = trimQuotes(mConnectedWifiNetwork.getSsid());
        if (!StringUtil.isEmpty(ssid)) {
            mNetworkNameTextView.setText(ssid);
        } else {
            mNetworkNameTextView.setText(R.string.wifi_network_not_found);
        }

        mStatusTextView.setVisibility(View.VISIBLE);
        NetworkInfo netInfo = mConnectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI);
        // A network kept after an auth failure can be shown while Wi-Fi is not connected, and in
        // that case the status reads disconnected.
        if (netInfo.isConnected()) {
            mStatusTextView.setText(R.string.wifi_status_connected);
        } else {
            mStatusTextView.setText(R.string.wifi_status_disconnected);
        }
        // Proxy fields are refreshed on every redraw of a connected network, before the text
        // shows them and storeInfoInPreferences can save them.
        getProxyInfo();
        mProxyTextView.setVisibility(View.VISIBLE);
        mProxyTextView.setText(getProxyInfoText());

        mIntroText.setText(R.string.wifi_info_text);
        updateLayoutForSecurityType();
    }

    /**
     * Removes a single pair of surrounding quotes, and only when both ends have one; null and
     * unquoted values are returned unchanged.
     */
    private String trimQuotes(String ssid) {
        if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    private void updateLayoutForSecurityType() {
        Preconditions.checkNotNull(mConnectedWifiNetwork);
        // The value read here becomes mWifiSecurity, which getPassword, validateInput,
        // storeInfoInPreferences and onNextClicked then rely on.
        mWifiSecurity = mConnectedWifiNetwork.getSecurity();
        switch (mWifiSecurity) {
            case EAP:
                mPageTitle.setText(R.string.heading_activity_wifi_info);
                mIntroText.setText(R.string.wifi_eap_header);
                mEnterPassword.setVisibility(View.GONE);
                // An EAP network gets no password field and Next stays disabled, so this screen
                // offers no way forward for it.
                mNextButton.setEnabled(false);
                return;

            case WEP:
            case WPA:
                mPageTitle.setText(R.string.heading_activity_wifi_enter_password);
                mEnterPassword.setVisibility(View.VISIBLE);
                // With a stored password, Next can be enabled while the field is empty, because
                // getPassword falls back to that password. The checkbox is hidden since there is
                // no typed text to reveal.
                if (!settings().getWifiPassword().isEmpty()) {
                    mPasswordEditor.setHint(R.string.hint_using_stored_password);
                    mNextButton.setEnabled(true);
                    mShowPasswordCheckbox.setVisibility(View.INVISIBLE);
                } else {
                    mPasswordEditor.setHint(R.string.hint_verify_wifi_password);
                    mNextButton.setEnabled(false);
                    mShowPasswordCheckbox.setVisibility(View.VISIBLE);
                }
                break;

            case NONE:
                mPageTitle.setText(R.string.heading_activity_wifi_info);
                mEnterPassword.setVisibility(View.GONE);
                // Open networks need no password, so Next is enabled at once.
                mNextButton.setEnabled(true);
                break;
        }
    }

    @Override
    protected void storeUserInput() {
    }

    /**
     * Example: for WPA with an empty field and a stored "abcdefgh", this returns "abcdefgh". Any
     * typed text is returned in preference to the stored value.
     */
    private String getPassword() {
        if (mWifiSecurity != WifiSecurity.WEP && mWifiSecurity != WifiSecurity.WPA) {
            return "";
        }
        String password = mPasswordEditor.getText().toString();
        if (password.isEmpty()) {
            password = settings().getWifiPassword();
        }
        return password;
    }

    /**
     * Picks the source of the four proxy fields: the saved settings when no network is held,
     * getHttpProxy through ReflectionHelper on API 21 and later, or the LinkProperties classes
     * read by reflection before that.
     */
    private void getProxyInfo() {
        if (mConnectedWifiNetwork == null) {
            // Use existing proxy info if we don't have a WiFi connection
            mProxyHostName = settings().getWifiProxyHost();
            mProxyPortNumber = settings().getProxyPortNumber();
            mProxyExclusionList = settings().getWifiProxyBypass();
            mPacFileUrl = settings().getPacFileUrl();
            ProgrammerLogger.logd("No connected wifi");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ProgrammerLogger.logd("Storing proxy with post L flow");
            storeProxyInfoPostL(mConnectedWifiNetwork.getConfig());
        } else {
            ProgrammerLogger.logd("Storing proxy with pre L flow");
            storeProxyInfoPreL();
        }

        ProgrammerLogger.logd(
            String.format("mProxyHostName:%s, mProxyPortNumber:%s, " +
                            "mProxyExclusionList:%s, mPacFileUrl:%s",
                    mProxyHostName, mProxyPortNumber, mProxyExclusionList, mPacFileUrl));
        // PAC option should be enabled exclusively and if PAC is set none of the other proxy
        // elements can be set.
        if (!TextUtils.isEmpty(mPacFileUrl)) {
            mProxyHostName = null;
            mProxyPortNumber = null;
            mProxyExclusionList = null;
        }
    }

    private void storeProxyInfoPreL() {
        // Reads WifiConfiguration.linkProperties and its HTTP proxy by reflection. A missing
        // class, field or method is logged, and any value not yet read stays null, which is also
        // the result when no proxy is set.
        Preconditions.checkNotNull(mConnectedWifiNetwork);
        // For SDK < 21, WifiConfiguration does not expose proxy info directly. Use reflection.
        String proxyHost = null;
        String proxyPort = null;
        String exclusionList = null;
        String pacFileUrl = null;
        try {
            Class<?> linkPropertiesClass = Class.forName("android.net.LinkProperties");
            Field linkPropertiesField = WifiConfiguration.class.getField("linkProperties");
            Object linkPropertiesObject = linkPropertiesField.get(mConnectedWifiNetwork.getConfig());
            Method getHttpProxyMethod = linkPropertiesClass.getMethod("getHttpProxy");
            Object proxyPropertiesObject = getHttpProxyMethod.invoke(linkPropertiesObject);

            if (proxyPropertiesObject != null) {
                Class<?> proxyPropertiesClass = Class.forName("android.net.ProxyProperties");

                Method getHostMethod = proxyPropertiesClass.getMethod("getHost");
                Method getPortMethod = proxyPropertiesClass.getMethod("getPort");
                Method getExclusionListMethod = proxyPropertiesClass.getMethod("getExclusionList");
                Method getPacFileUrl = proxyPropertiesClass.getMethod("getPacFileUrl");

                proxyHost = (String) getHostMethod.invoke(proxyPropertiesObject);
                // Unlike the other values, the port is converted with toString instead of being
                // cast.
                proxyPort = getPortMethod.invoke(proxyPropertiesObject).toString();
                exclusionList = (String) getExclusionListMethod.invoke(proxyPropertiesObject);
                pacFileUrl = (String) getPacFileUrl.invoke(proxyPropertiesObject);
            }
        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException |
                IllegalAccessException | InvocationTargetException e) {
            ProgrammerLogger.logd("Failed to get proxy info for the wireless configuration.", e);
        }
        mProxyHostName = proxyHost;
        mProxyPortNumber = proxyPort;
        mProxyExclusionList = exclusionList;
        mPacFileUrl = pacFileUrl;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void storeProxyInfoPostL(WifiConfiguration wifiConfig) {
        ProxyInfo proxyInfo = null;
        // If the reflective call throws IllegalArgumentException, the error is logged and
        // proxyInfo stays null, which clears all four fields below.
        try {
            proxyInfo = (ProxyInfo)
                    ReflectionHelper.forClass(WifiConfiguration.class)
                            .callMethod("getHttpProxy", wifiConfig);
        } catch (IllegalArgumentException e) {
            ProgrammerLogger.loge("Failed to get proxy info for the wireless configuration.", e);
        }
        if (proxyInfo != null) {
            mProxyHostName = proxyInfo.getHost();
            // Example: port 8080 becomes "8080", and an exclusion list of a.com and b.com is
            // joined as "a.com,b.com".
            mProxyPortNumber = Integer.toString(proxyInfo.getPort());
            mProxyExclusionList = TextUtils.join(",", proxyInfo.getExclusionList());
            Uri pacFileUri = proxyInfo.getPacFileUrl();
            mPacFileUrl = (pacFileUri == null) ? null : pacFileUri.toString();
        } else {
            mProxyHostName = null;
            mProxyPortNumber = null;
            mProxyExclusionList = null;
            mPacFileUrl = null;
        }
    }

    @Override
    public void onNextClicked(View clicked_view) {
        // As InfoEnteringActivity.onNextClicked, but invalid input (validateInput says why) stops.
        storeUserInput();
        if (!validateInput()) {
            return;
        }
        storeInfoInPreferences();
        // Open networks always skip verification. Secured ones skip it only when
        // FrameworkUtil.isMncOrHigher returns true; otherwise the user confirms a warning and the
        // helper tries the network before the screen moves on.
        boolean shouldSkipPasswordVerification = true;
        if (mWifiSecurity != WifiSecurity.NONE) {
            shouldSkipPasswordVerification = FrameworkUtil.isMncOrHigher();
        }

        if (mWifiSecurity == null) {
            ProgrammerLogger.loge("getNextActivity called with null Wi-Fi security");
        } else if (shouldSkipPasswordVerification) {
            startNextActivity(getNextActivity());
        } else {
            new AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setIcon(R.drawable.ic_warning_grey600_24dp)
                    .setTitle(R.string.wifi_warning_title)
                    .setMessage(R.string.wifi_warning_message)
                    .setPositiveButton(R.string.msg_ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // The progress dialog is shown before the attempt starts;
                                    // WifiConnectionCallbackHandler dismisses it on either
                                    // outcome.
                                    showProgressDialog();
                                    connectToNetwork();
                                }
                            })
                    .setNegativeButton(R.string.msg_cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            })
                    .show();
        }
    }

    @Override
    protected boolean validateInput() {
        // Ensure that the user entered a password if the detected Wi-Fi security is WPA or WEP
        if (mWifiSecurity == null) {
            ProgrammerLogger.logd("validateInput called with null Wi-Fi security");
            return false;
        }

        // Only an empty password is rejected here; the 8-character WPA minimum is applied through
        // the Next button state in the text watcher.
        if ((mWifiSecurity == WifiSecurity.WEP || mWifiSecurity == WifiSecurity.WPA)
                && getPassword().isEmpty()) {
            new ProgrammerDialogBuilder(this)
                    .setTitle(R.string.error_title_enter_password)
                    .setMessage(R.string.error_enter_password)
                    .show();
            return false;
        }

        return true;
    }

    @Override
    protected void loadInfoFromPreferences() {
    }

    @Override
    protected void storeInfoInPreferences() {
        // Network and proxy values are written only when a network is held, but the password is
        // always written: an empty string for open, EAP or unknown security.
        if (mConnectedWifiNetwork != null) {
            settings().setWifiSsid(mConnectedWifiNetwork.getSsid());
            settings().setWifiHidden(mConnectedWifiNetwork.getHiddenString());
            settings().setWifiSecurity(mWifiSecurity.toString());
            // Store values that may be empty/null.
            settings().setWifiProxyHost(mProxyHostName);
            settings().setProxyPortNumber(mProxyPortNumber);
            settings().setWifiProxyBypass(mProxyExclusionList);
            settings().setPacFileUrl(mPacFileUrl);
        }
        settings().setWifiPassword(getPassword());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The bad-password flag is handled before the layout is rebuilt, so
        // updateLayoutForSecurityType sees the cleared stored password and shows the verify hint.
        clearBadWifiPassword(); // Arrived here because our credentials failed
        // Clearing the field fires the text watcher. updateCurrentNetwork runs afterwards, so the
        // Next state set by the layout replaces the one the watcher chose.
        mPasswordEditor.setText("");
        updateCurrentNetwork();

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction("android.net.wifi.NETWORK_IDS_CHANGED");
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // All four broadcasts just trigger updateCurrentNetwork; nothing in the intent is read.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateCurrentNetwork();
            }
        };
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(mReceiver);
    }

    private void clearBadWifiPassword() {
        // The extra stays on the intent until a successful connection removes it, so every
        // onResume until then clears the stored password again.
        if (getIntent().getBooleanExtra("badPassword", false)) {
            settings().setWifiPassword("");
        }
    }

    public String getProxyInfoText() {
        // A manual host is checked before a PAC URL; with neither set, the no-proxy text is shown.
        if (!TextUtils.isEmpty(mProxyHostName)) {
            return getString(
                    R.string.wifi_manual_proxy_info, mProxyHostName, mProxyPortNumber, mProxyExclusionList);
        } else if (!TextUtils.isEmpty(mPacFileUrl)) {
            return getString(R.string.wifi_pac_proxy_info, mPacFileUrl);
        } else {
            return getString(R.string.wifi_no_proxy_info);
        }
    }

    private void showProgressDialog() {
        if (mProgress == null) {
            mProgress = ProgressDialog.show(this,
                    getString(R.string.wifi_progress_title),
                    getString(R.string.wifi_progress_message));
        }
    }

    private void dismissProgressDialog() {
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
    }

    private void connectToNetwork() {
        // Only one attempt runs at a time: a non-null helper means one is already in progress, and
        // the call does nothing. Updates are paused before connect() so broadcasts during the
        // attempt are ignored.
        if (mWifiHelper == null) {
            mWifiHelper = new WifiConnectionHelper(this, settings(),
                    new WifiConnectionCallbackHandler());
            mDisableNetworkUpdates = true;
            mWifiHelper.connect();
        }
    }

    /**
     * Gets the next activity based on the current mode.
     */
    private Class<? extends BaseActivity> getNextActivity() {
        Class<? extends BaseActivity> nextActivity;
        // Mode 1 leads to ChooseSpreadsheetActivity; every other mode is mapped by
        // ProgrammingActivity.getNextProgrammingActivity.
        if (settings().getCurrentMode() == 1) {
            nextActivity = ChooseSpreadsheetActivity.class;
        } else {
            nextActivity = ProgrammingActivity.getNextProgrammingActivity(settings().getCurrentMode());
        }

        return nextActivity;
    }

    @Override
    protected void startNextActivity(Class<? extends BaseActivity> nextActivity) {
        // Marks Wi-Fi as configured before leaving; onBackPressed sets the flag back to false.
        settings().setWifiConfigured(true);
        super.startNextActivity(nextActivity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so leaving this screen backwards records Wi-Fi as not
        // configured.
        settings().setWifiConfigured(false);
    }

    public void onWifiSettingsClick(View view) {
        view.announceForAccessibility(getString(R.string.wifi_settings_click_instructions));
        // On return from the system Wi-Fi settings, onResume runs and reads the network the user
        // picked.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    /**
     * Wraps a WifiConfiguration and derives the SSID, the hidden-flag text and a WifiSecurity
     * value from it.
     */
    private class WifiNetwork {

        private WifiConfiguration mConfig;

        WifiNetwork(WifiConfiguration config) {
            mConfig = config;
        }

        private WifiConfiguration getConfig() {
            return mConfig;
        }

        public String getSsid() {
            return mConfig.SSID;
        }

        @Override
        public String toString() {
            return getSsid();
        }

        WifiSecurity getSecurity() {
            // The checks run in order, so a configuration that allows both WPA_PSK and WPA_EAP
            // counts as WPA. WEP is chosen only when neither WPA kind applies and the first WEP
            // key slot is set; anything else is NONE.
            if (mConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
                return WifiSecurity.WPA;
            } else if (mConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                    || mConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
                return WifiSecurity.EAP;
            } else if (mConfig.wepKeys[0] != null) {
                return WifiSecurity.WEP;
            } else {
                return WifiSecurity.NONE;
            }
        }

        String getHiddenString() {
            // Gives the text "true" or "false" that storeInfoInPreferences passes to
            // setWifiHidden.
            return mConfig.hiddenSSID ? "true" : "false";
        }
    }

    /**
     * Both outcomes clear the helper and re-enable network updates before anything else, so a
     * later Next can start a new attempt.
     */
    private class WifiConnectionCallbackHandler implements WifiConnectionHelper.Callback {

        @Override
        public void onSuccess() {
            mWifiHelper = null;
            mDisableNetworkUpdates = false;
            dismissProgressDialog();
            hideSoftKeyBoard();
            // Runs the same transition as a skipped verification; the password saved by
            // storeInfoInPreferences before the attempt stays in settings.
            startNextActivity(getNextActivity());
            getIntent().removeExtra("badPassword"); // the password in settings worked
        }

        @Override
        public void onError(ErrorCode errorCode) {
            mWifiHelper = null;
            mDisableNetworkUpdates = false;
            dismissProgressDialog();
            new ProgrammerDialogBuilder(SelectWifiActivity.this)
                    .setTitle(errorCode.getErrorTitleId())
                    .setMessage(errorCode.getErrorMessageId())
                    .show();
            if (errorCode == ErrorCode.WIFI_AUTH_FAILURE) {
                // The refused password is marked bad and dropped, typed and stored, as onResume
                // does, so the stored-password layout does not offer it again.
                getIntent().putExtra("badPassword", true);
                clearBadWifiPassword();
                mPasswordEditor.setText("");
            }
            // Refreshes once at the end, because broadcasts that arrived during the attempt were
            // ignored while updates were paused.
            updateCurrentNetwork();
        }
    }
}
