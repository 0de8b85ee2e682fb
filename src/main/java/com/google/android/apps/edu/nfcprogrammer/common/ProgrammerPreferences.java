package com.google.android.apps.edu.nfcprogrammer.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The app's stored settings, in the "NfcProgrammer" preferences file that the settings screen
 * writes too. Account settings belong to the admin account in use; session settings are what one
 * set-up session chooses. Strings read back as "" when unset (storing null removes the value),
 * except the active account, which is null when none was chosen.
 */
public class ProgrammerPreferences {
  /**
   * These are the names stored on disk. Renaming one loses what was saved under it.
   */
  private static final String KEY_ACTIVE_ACCOUNT = "active_account";
  private static final String KEY_ACCOUNT_VALIDATED = "account_validated";
  private static final String KEY_CUSTOMER_DOMAINS = "customer_domains";
  /**
   * The Wi-Fi password is an account setting: clearing the session keeps it, and clearing the
   * account removes it.
   */
  private static final String KEY_WIFI_PASSWORD = "wifi_password";
  private static final String KEY_CURRENT_MODE = "current_mode";
  private static final String KEY_CART_MODEL_ENABLED = "cart_model_enabled";
  private static final String KEY_ADDITIONAL_USERS = "additional_users";
  private static final String KEY_SPREADSHEET_ID = "spreadsheet_id";
  private static final String KEY_SPREADSHEET_NAME = "spreadsheet_name";
  private static final String KEY_PROVISIONING_START_TIME = "provisioning_start_time";
  private static final String KEY_WIFI_CONFIGURED = "wifi_configured";
  private static final String KEY_AUTH_FAIL = "auth_fail";
  private static final String KEY_WIFI_SSID = "wifi_ssid";
  private static final String KEY_WIFI_HIDDEN = "wifi_hidden";
  private static final String KEY_WIFI_SECURITY = "wifi_security";
  private static final String KEY_WIFI_PROXY_HOST = "wifi_proxy_host";
  private static final String KEY_PROXY_PORT_NUMBER = "wifi_proxy_port";
  private static final String KEY_WIFI_PROXY_BYPASS = "wifi_proxy_bypass";
  private static final String KEY_PAC_FILE_URL = "wifi_pac_file_url";
  /** Written by the settings screen (xml/settings_preferences). */
  private static final String KEY_BUMP_POST_LMP = "bump_post_lmp_student_devices";
  private static final String KEY_SKIP_PASSWORD_CHECK = "skip_password_check";

  /** What one set-up session chooses: mode, devices, class list, Wi-Fi network, start time. */
  private static final String[] SESSION_KEYS = {KEY_CURRENT_MODE, KEY_CART_MODEL_ENABLED,
      KEY_ADDITIONAL_USERS, KEY_SPREADSHEET_ID, KEY_SPREADSHEET_NAME, KEY_PROVISIONING_START_TIME,
      KEY_WIFI_CONFIGURED, KEY_AUTH_FAIL, KEY_WIFI_SSID, KEY_WIFI_HIDDEN, KEY_WIFI_SECURITY,
      KEY_WIFI_PROXY_HOST, KEY_PROXY_PORT_NUMBER, KEY_WIFI_PROXY_BYPASS, KEY_PAC_FILE_URL};
  /** What belongs to the admin account; the session is cleared with it. */
  private static final String[] ACCOUNT_KEYS = {KEY_ACTIVE_ACCOUNT, KEY_ACCOUNT_VALIDATED,
      KEY_CUSTOMER_DOMAINS, KEY_WIFI_PASSWORD};

  private final SharedPreferences mPreferences;

  public ProgrammerPreferences(Context context) {
    // This file is shared with the settings screen, so keys written there, such as
    // KEY_BUMP_POST_LMP, are read here.
    mPreferences = context.getSharedPreferences("NfcProgrammer", Context.MODE_PRIVATE);
  }

  /** Starts a fresh set-up session. */
  public void clearSessionSettings() {
    remove(SESSION_KEYS);
  }

  /** Forgets the admin account and everything tied to it, the session included. */
  public void clearAccountSettings() {
    remove(ACCOUNT_KEYS);
    remove(SESSION_KEYS);
  }

  public void clearWifiPasswords() {
    remove(KEY_WIFI_PASSWORD);
  }

  private void remove(String... keys) {
    SharedPreferences.Editor editor = mPreferences.edit();
    for (String key : keys) {
      editor.remove(key);
    }
    // A single apply removes all the keys in one write.
    editor.apply();
  }

  private String getString(String key) {
    // An unset key reads as "", never null.
    return mPreferences.getString(key, "");
  }

  private void putString(String key, String value) {
    // Putting null removes the key. Afterwards getString reads "" and getActiveAccount reads null.
    mPreferences.edit().putString(key, value).apply();
  }

  private void putBoolean(String key, boolean value) {
    mPreferences.edit().putBoolean(key, value).apply();
  }

  /** @return the admin account's name, or null if none was chosen. */
  public String getActiveAccount() {
    // Unlike the other strings, the default is null, so callers can tell that no account was
    // chosen.
    return mPreferences.getString(KEY_ACTIVE_ACCOUNT, null);
  }

  public void setActiveAccount(String accountName) {
    putString(KEY_ACTIVE_ACCOUNT, accountName);
  }

  public void setAccountValidated(boolean validated) {
    putBoolean(KEY_ACCOUNT_VALIDATED, validated);
  }

  public void setCustomerDomains(Set<String> domains) {
    mPreferences.edit().putStringSet(KEY_CUSTOMER_DOMAINS, domains).apply();
  }

  /** @return the active account's domain, if there is one, and the stored customer domains. */
  public List<String> getCompleteCustomerDomainList() {
    // The set is copied: the one returned by getStringSet must not be modified.
    List<String> domains = new ArrayList<>(
        mPreferences.getStringSet(KEY_CUSTOMER_DOMAINS, Collections.<String>emptySet()));
    String account = getActiveAccount();
    // With no active account, only the stored domains are returned, possibly none.
    if (account != null) {
      String domain = AccountVerificationUtil.getAccountDomain(account);
      if (!domains.contains(domain)) {
        // The account's own domain goes first and is not duplicated. For example, with {x} stored
        // and an account whose domain is y, the list is [y, x]. The stored domains keep the set's
        // unspecified order.
        domains.add(0, domain);
      }
    }
    return domains;
  }

  /** @return -1 (none chosen yet), 0 (devices without accounts), 1 (class list), 2 (one user). */
  public int getCurrentMode() {
    // -1 when unset, so "not chosen" is distinct from mode 0.
    return mPreferences.getInt(KEY_CURRENT_MODE, -1);
  }

  public void setCurrentMode(int mode) {
    mPreferences.edit().putInt(KEY_CURRENT_MODE, mode).apply();
  }

  public boolean getCartModelEnabled() {
    return mPreferences.getBoolean(KEY_CART_MODEL_ENABLED, false);
  }

  public void setCartModelEnabled(boolean enabled) {
    putBoolean(KEY_CART_MODEL_ENABLED, enabled);
  }

  /** @return the number of students sharing one device, 1 to 5. */
  public int getAdditionalUsers() {
    // Reads 1 when unset; nothing here limits the stored value.
    return mPreferences.getInt(KEY_ADDITIONAL_USERS, 1);
  }

  public void setAdditionalUsers(int additionalUsers) {
    mPreferences.edit().putInt(KEY_ADDITIONAL_USERS, additionalUsers).apply();
  }

  public String getSpreadsheetId() {
    return getString(KEY_SPREADSHEET_ID);
  }

  public void setSpreadsheetId(String id) {
    putString(KEY_SPREADSHEET_ID, id);
  }

  public String getSpreadsheetName() {
    return getString(KEY_SPREADSHEET_NAME);
  }

  public void setSpreadsheetName(String name) {
    putString(KEY_SPREADSHEET_NAME, name);
  }

  /** @return when provisioning started (System.currentTimeMillis()), or 0 if it did not. */
  public long getProvisioningStartTime() {
    // 0 means unset; any real start time is larger.
    return mPreferences.getLong(KEY_PROVISIONING_START_TIME, 0);
  }

  public void setProvisioningStartTime(long timeMillis) {
    mPreferences.edit().putLong(KEY_PROVISIONING_START_TIME, timeMillis).apply();
  }

  public boolean isBumpPostLmpStudentDevicesSelected() {
    return mPreferences.getBoolean(KEY_BUMP_POST_LMP, false);
  }

  public boolean isSkipPasswordCheck() {
    return mPreferences.getBoolean(KEY_SKIP_PASSWORD_CHECK, false);
  }

  public boolean getWifiConfigured() {
    return mPreferences.getBoolean(KEY_WIFI_CONFIGURED, false);
  }

  public void setWifiConfigured(boolean configured) {
    putBoolean(KEY_WIFI_CONFIGURED, configured);
  }

  public boolean getAuthFail() {
    return mPreferences.getBoolean(KEY_AUTH_FAIL, false);
  }

  public void setAuthFail(boolean authFail) {
    putBoolean(KEY_AUTH_FAIL, authFail);
  }

  /** @return the SSID as WifiConfiguration.SSID holds it (quoted). */
  public String getWifiSsid() {
    return getString(KEY_WIFI_SSID);
  }

  public void setWifiSsid(String ssid) {
    putString(KEY_WIFI_SSID, ssid);
  }

  public String getWifiPassword() {
    return getString(KEY_WIFI_PASSWORD);
  }

  public void setWifiPassword(String password) {
    putString(KEY_WIFI_PASSWORD, password);
  }

  /** @return "true" or "false", or "" if unset. */
  public String getWifiHidden() {
    // Stored as a string, not a boolean, so "unset" stays distinct from "false".
    return getString(KEY_WIFI_HIDDEN);
  }

  public void setWifiHidden(String hidden) {
    putString(KEY_WIFI_HIDDEN, hidden);
  }

  /** @return a WifiSecurity name, or "" if unset. */
  public String getWifiSecurity() {
    return getString(KEY_WIFI_SECURITY);
  }

  public void setWifiSecurity(String security) {
    putString(KEY_WIFI_SECURITY, security);
  }

  public String getWifiProxyHost() {
    return getString(KEY_WIFI_PROXY_HOST);
  }

  public void setWifiProxyHost(String host) {
    putString(KEY_WIFI_PROXY_HOST, host);
  }

  public String getProxyPortNumber() {
    return getString(KEY_PROXY_PORT_NUMBER);
  }

  public void setProxyPortNumber(String port) {
    // Stored as text and not parsed here; "" means unset.
    putString(KEY_PROXY_PORT_NUMBER, port);
  }

  /** @return the comma-separated hosts that bypass the proxy. */
  public String getWifiProxyBypass() {
    return getString(KEY_WIFI_PROXY_BYPASS);
  }

  public void setWifiProxyBypass(String bypass) {
    putString(KEY_WIFI_PROXY_BYPASS, bypass);
  }

  public String getPacFileUrl() {
    return getString(KEY_PAC_FILE_URL);
  }

  public void setPacFileUrl(String url) {
    putString(KEY_PAC_FILE_URL, url);
  }
}
