package com.google.android.apps.edu.nfcprogrammer.common;

/**
 * Gservices values used by this app. Configurable properties unique to this app should be in
 * this class.
 */
public final class G {
  public static final GservicesValue<String> PROVISION_DEVICE_URL =
      GservicesValue.value("android_edu:provisioning_rpc_url",
          "https://play.google.com/edu/provision_device");
  public static final GservicesValue<String> VERIFY_ADMIN_URL =
      GservicesValue.value("android_edu:verifyadmin_rpc_url",
      "https://play.google.com/edu/verify_admin");
  public static final GservicesValue<String> VERIFY_USER_URL =
      GservicesValue.value("android_edu:verifyuser_rpc_url",
      "https://play.google.com/edu/verify_user");
  public static final GservicesValue<String> NOTIFY_BUMP_URL =
      GservicesValue.value("android_edu:notifybump_rpc_url",
      "https://play.google.com/edu/rpc/device_bump");
  /**
   * When the key is unset, the default of false leaves Clearcut logging enabled.
   */
  public static final GservicesValue<Boolean> CLEARCUT_DISABLED =
      GservicesValue.value("android_edu:disable_clearcut", false);
  public static final GservicesValue<Boolean> VERIFY_PASSWORDS =
      GservicesValue.value("android_edu:verify_passwords", true);
  /**
   * The PIN defaults to the empty string when no value has been configured.
   */
  public static final GservicesValue<String> RESTRICTIONS_PIN =
      GservicesValue.value("android_edu:restrictions_pin", "");

  /** Private constructor for this class since it has only static members. */
  private G() {}
}
