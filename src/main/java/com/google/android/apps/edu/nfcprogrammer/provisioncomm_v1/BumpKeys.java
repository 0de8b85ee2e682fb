/*
 * Holds the string keys of the key-value pairs passed when a device is bumped, covering owner and
 * student details, lock PIN, RPC settings, Wi-Fi and proxy settings, Bluetooth handling, time zone
 * and locale, cart-model setup and which setup screens show. Every value here is distinct, so no
 * two constants address the same pair.
 */
package com.google.android.apps.edu.nfcprogrammer.provisioncomm_v1;

/**
 * Class defining constants for keys of the key-value pairs passed when bumping a device.
 */
public final class BumpKeys {

  /**
   * Throwing here, rather than only making the constructor private, also stops instantiation
   * through reflection; the class exists only to hold constants.
   */
  private BumpKeys() {
    throw new UnsupportedOperationException();
  }

  public static final String OWNER_INFO =
      "ownerInfo";

  public static final String STUDENT_INFO =
      "studentInfo";

  /**
   * Constant names do not always match their strings: LOCKPIN is "ownerPin", WIFI_CONFIG is
   * "wifiSsid" and CART_MODEL_SWITCH is "activateCartModel". The string is the key, so renaming a
   * constant is harmless while changing a string changes what is written and looked up.
   */
  public static final String LOCKPIN =
      "ownerPin";

  public static final String RPC_URL =
      "rpcUrl";

  public static final String RPC_DELAY_MS_KEY =
      "rpcDelayMs";

  public static final String TIMEOUT_KEY =
      "timeout";

  public static final String TOGGLE_WIFI_KEY =
      "toggleWifi";

  public static final String RECONNECT_WIFI_KEY =
      "reconnectWifi";

  public static final String CLOSE_BLUETOOTH_KEY =
      "closeBluetooth";

  public static final String KEEP_BLUETOOTH_KEY =
      "keepBluetooth";

  public static final String DONT_WAIT_WIFI_KEY =
      "dontWaitWifi";

  public static final String WAIT_WIFI_DELAY_KEY =
      "waitWifiDelay";

  public static final String TASK_RETRY_KEY =
      "taskRetries";

  public static final String STUDENT_NAME_KEY =
      "studentName";

  public static final String STUDENT_PIN_KEY =
      "studentPin";

  public static final String BLUETOOTH_RETRY_KEY =
      "bluetoothRetries";

  public static final String WIFI_CONFIG =
      "wifiSsid";

  public static final String WIFI_PASSWORD =
      "wifiPassword";

  public static final String WIFI_SECURITY_TYPE =
      "wifiSecurityType";

  public static final String WIFI_HIDDEN =
      "wifiHidden";

  public static final String TIME_ZONE =
      "timeZone";

  public static final String LOCAL_TIME =
      "localTime";

  /**
   * LOCALE and this constant are separate keys, "locale" and "languageTag", so a value stored
   * under one is not found under the other.
   */
  public static final String LOCALE_LANGUAGE_TAG_KEY =
      "languageTag";

  public static final String INSTITUTION_NAME_KEY =
      "institutionName";

  public static final String LOCALE =
      "locale";

  public static final String REQUIRE_ENTER_LOCK_PIN =
      "requireLockPin";

  public static final String REQUIRE_TAKE_SELFIE =
      "requireSelfie";

  /**
   * DOMAIN_LIST_KEY and DOMAIN map to different strings, "domainList" and "domain", and so name
   * two separate pairs.
   */
  public static final String DOMAIN_LIST_KEY =
      "domainList";

  public static final String DOMAIN =
      "domain";

  public static final String INIT_SECONDARY_USERS =
      "initSecondaryUsers";

  public static final String STUDENT_PRIMARY_PROPERTY_KEY =
      "studentPrimary";

  public static final String STUDENT_ACCOUNT_PROPERTY_KEY =
      "studentAccount";

  public static final String STUDENT_PASSWORD_PROPERTY_KEY =
      "studentPassword";

  public static final String WIFI_PROXY_HOST_PROPERTY_KEY =
      "wifiProxyHost";

  public static final String WIFI_PROXY_PORT_PROPERTY_KEY =
      "wifiProxyPort";

  public static final String WIFI_PAC_URL_KEY =
      "wifiPacUrl";

  public static final String WIFI_PROXY_BYPASS_PROPERTY_KEY =
      "wifiProxyBypassHosts";

  public static final String DONT_SET_PROVISIONED =
      "dontSetProvisioned";

  public static final String ALLOW_QUICK_RETRY =
      "allowQuickRetry";

  public static final String QUICK_RETRY_BUTTON =
      "quickRetryButton";

  public static final String QUICK_RETRY_TEXT =
      "quickRetryText";

  public static final String SHOW_SELFIE_SCREEN =
      "showSelfie";

  public static final String SHOW_LOCK_PIN_SCREEN =
      "showLockPin";

  public static final String CART_MODEL_SWITCH =
      "activateCartModel";

  public static final String CART_MODEL_USERS_TO_ADD =
      "numUsersToAdd";

  public static final String CART_MODEL_SET_ADMIN_PIN =
      "setAdminPin";

  public static final String KEY_BT_ON_DEMAND =
      "btOnDemand";

  public static final String DONT_SET_PROFILE_ICON =
      "dontSetProfileIcon";

  public static final String PRIMARY_USER_IS_ADMIN =
      "primaryUserAdmin";

  public static final String KEY_UUID =
      "uuid";

  public static final String KEY_MAC_ADDRESS =
      "macAddress";

  /**
   * The string "accountPoller" bears no relation to the constant's name, so search for the
   * constant rather than the string when tracing where this key is used.
   */
  public static final String START_SERVICE_WITHOUT_BROADCAST = "accountPoller";
  public static final String STUDENT_DEVICE_IDENTIFIER =
      "studentDeviceIdentifier";

}
