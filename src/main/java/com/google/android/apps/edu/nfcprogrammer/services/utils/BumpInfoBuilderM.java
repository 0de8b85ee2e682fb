/*
 * Lays provisioning data out as two levels of Properties. The top level holds Wi-Fi, time, locale
 * and admin component keys. An inner admin-extras set holds the account, domains, RPC URL,
 * ClearcutWrapper tracking values and optional cart-model settings. buildBumpInfoProperties fills
 * both sets, then serializes the inner one to text and stores it under a single top-level key, and
 * the base class serializes the result again into the NFC record.
 */
package com.google.android.apps.edu.nfcprogrammer.services.utils;

import android.text.TextUtils;

import com.google.android.apps.edu.nfcprogrammer.clearcut.ClearcutWrapper;
import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

/**
 * Builds bump information exclusively for M, using the new Extras format.
 */
public class BumpInfoBuilderM extends BumpInfoBuilderBase {

  @Override
  protected String getNdefRecordMimeType() {
    return "application/com.android.managedprovisioning.v2";
  }

  @Override
  protected Properties buildBumpInfoProperties(BumpPacket packet) {
    Properties topLevelProp = new Properties();
    // Entries here are escaped twice, once when written into the bundle string and again when the
    // outer set is stored, so the receiver must parse that value as a second Properties text.
    Properties adminExtrasProp = new Properties();

    addWifiBumpInfo(topLevelProp, packet);
    addOtherTopLevelBumpInfo(topLevelProp);

    addStudentBumpInfo(adminExtrasProp, packet);
    addOtherAdminExtrasBumpInfo(adminExtrasProp, packet);
    // Cart-model keys appear only when the factory enabled cart model, which takes both the
    // preference and a non-null user.
    if (packet.edu.cartModelEnabled) {
      addCartModelSettings(adminExtrasProp, packet);
    }
    return createNfcProvisioningProperties(topLevelProp, adminExtrasProp);
  }

  /**
   * Adds the account and domain info.
   */
  private void addStudentBumpInfo(Properties prop, BumpPacket packet) {
    // The domain list is written even when empty. Email and password are added together only when
    // a username exists, and the password must then be non-null, since Properties rejects null
    // values.
    prop.put("android.app.extra.PROVISIONING_DOMAIN_LIST", packet.edu.domainList);
    if (!TextUtils.isEmpty(packet.account.username)) {
      prop.put("android.app.extra.PROVISIONING_EMAIL_ADDRESS", packet.account.username);
      prop.put("android.app.extra.PROVISIONING_STUDENT_PASSWORD", packet.account.password);
    }
  }

  /**
   * Wi-Fi keys are written only when an SSID is set, and each one is then dropped on its own if
   * empty; for example, an open network with no password yields no PROVISIONING_WIFI_PASSWORD key.
   */
  private void addWifiBumpInfo(Properties prop, BumpPacket packet) {
    if (!TextUtils.isEmpty(packet.wifi.ssid)) {
      put(prop, "android.app.extra.PROVISIONING_WIFI_SSID", packet.wifi.ssid);
      put(prop, "android.app.extra.PROVISIONING_WIFI_SECURITY_TYPE", packet.wifi.securityType);
      put(prop, "android.app.extra.PROVISIONING_WIFI_PASSWORD", packet.wifi.password);
      put(prop, "android.app.extra.PROVISIONING_WIFI_HIDDEN", packet.wifi.hidden);
      put(prop, "android.app.extra.PROVISIONING_WIFI_PROXY_HOST", packet.wifi.proxyHost);
      put(prop, "android.app.extra.PROVISIONING_WIFI_PROXY_PORT", packet.wifi.proxyPortNumber);
      put(
          prop,
          "android.app.extra.PROVISIONING_WIFI_PROXY_BYPASS",
          packet.wifi.proxyExclusionList);
      put(prop, "android.app.extra.PROVISIONING_WIFI_PAC_URL", packet.wifi.pacFileUrl);
    }
  }

  private void addOtherTopLevelBumpInfo(Properties prop) {
    prop.put(
        "android.app.extra.PROVISIONING_DEVICE_INITIALIZER_COMPONENT_NAME",
        "com.google.android.nfcprovision/com.google.android.nfcprovision.AdminReceiver");
    prop.put(
        "android.app.extra.PROVISIONING_DEVICE_ADMIN_COMPONENT_NAME",
        "com.google.android.apps.enterprise.dmagent/com.google.android.apps.enterprise.dmagent.DeviceAdminReceiver");

    // Time, zone and locale are read from this programmer device when the message is built; local
    // time is epoch milliseconds as a decimal string.
    String localTime =  Long.toString(Calendar.getInstance().getTimeInMillis());
    prop.put("android.app.extra.PROVISIONING_TIME_ZONE", 
        TimeZone.getDefault().getID());
    prop.put("android.app.extra.PROVISIONING_LOCAL_TIME",
        localTime);
    prop.put("android.app.extra.PROVISIONING_LOCALE",
        Locale.getDefault().toString());
    // These flags and the two component names are fixed strings, identical in every message.
    prop.put("android.app.extra.PROVISIONING_SKIP_ENCRYPTION", "true");
    prop.put("android.app.extra.PROVISIONING_LEAVE_ALL_SYSTEM_APPS_ENABLED", "true");
  }

  private void addOtherAdminExtrasBumpInfo(Properties prop, BumpPacket packet) {
    prop.put("android.app.extra.PROVISIONING_RPC_URL", packet.edu.provisionDeviceUrl);

    // Tracking values come from the ClearcutWrapper singleton, and numeric ones are turned into
    // decimal strings because Properties.store expects String values.
    ClearcutWrapper clearcut = ClearcutWrapper.getInstance();
    prop.put("android.app.extra.ADMIN_USER_DOMAIN", clearcut.getUserDomain());
    prop.put("android.app.extra.PROGRAMMER_FINGERPRINT",
    		clearcut.getProgrammerFingerprint());
    prop.put("android.app.extra.PROGRAMMER_INSTANCE_ID",
    		Long.toString(clearcut.getProgrammerInstanceId()));
    prop.put("android.app.extra.PROGRAMMER_SESSION_ID",
    		Integer.toString(clearcut.getProgrammerSessionId()));
    prop.put("android.app.extra.PROGRAMMER_VERSION",
            clearcut.getProgrammerVersion());
    // Passes the username, which is empty when the current mode sends no account.
    prop.put("android.app.extra.PROVISIONING_ID",
            Integer.toString(clearcut.getProvisioningId(packet.account.username)));
    prop.put("android.app.extra.PROVISIONING_MODEL",
    	    Integer.toString(clearcut.getProvisioningModel()));
  }

  private Properties createNfcProvisioningProperties(
      Properties topLevelProperties,
      Properties adminExtrasProperties) {

    // Clones the top-level set so that adding the bundle key leaves the caller's object unchanged.
    Properties nfcProvisioningProperties = (Properties) topLevelProperties.clone();
    String admin_extras_prop_string = serializePropertiesToString(
        adminExtrasProperties,
        "Admin Extras Bundle");

    nfcProvisioningProperties.setProperty(
        "android.app.extra.PROVISIONING_ADMIN_EXTRAS_BUNDLE",
        admin_extras_prop_string);
    return nfcProvisioningProperties;
  }

  /**
   * Writes the comment as a '#' line, then a date line, then one escaped key=value line per entry;
   * because the target is an in-memory StringWriter, an IOException is unexpected and is rethrown
   * unchecked.
   */
  public static String serializePropertiesToString(Properties properties, String comment) {
    try {
      StringWriter writer = new StringWriter();
      properties.store(writer, comment);
      return writer.toString();
    } catch (IOException e) {
      ProgrammerLogger.loge("Error while storing admin extras bundle", e);
      // this should never happen because we're writing to an in memory string
      throw new RuntimeException(e);
    }
  }

  /**
   * Called only when cart model is on; the PIN is the tapping user's pin, which the factory reads
   * only when a user exists.
   */
  private void addCartModelSettings(Properties props, BumpPacket packet) {
    props.put("android.app.extra.PROVISIONING_CART_MODEL_USERS_TO_ADD",
        Integer.toString(packet.edu.additionalUsers));
    props.put("android.app.extra.PROVISIONING_LOCK_PIN", packet.edu.primaryUserPin);
  }
}
