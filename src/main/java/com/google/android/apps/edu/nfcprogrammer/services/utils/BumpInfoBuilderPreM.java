package com.google.android.apps.edu.nfcprogrammer.services.utils;

import android.os.Build;
import android.text.TextUtils;

import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Random;
import java.util.TimeZone;

/**
 * Builds bump information for devices running versions of Android before M.
 */
public class BumpInfoBuilderPreM extends BumpInfoBuilderBase {

  @Override
  protected String getNdefRecordMimeType() {
    return  "application/vnd.com.google.android.nfcprovision";
  }

  @Override
  protected Properties buildBumpInfoProperties(BumpPacket packet) {
    Properties props = new Properties();
    // These keys are always sent, even when empty, unlike the optional keys written through put().
    props.put("macAddress", "");
    props.put("uuid", "");
    props.put("btOnDemand", "true");

    // Each field is put directly, so a null wifi field in a configured packet would throw here.
    if (!TextUtils.isEmpty(packet.wifi.ssid)){
      ProgrammerLogger.logd("Putting wifi information in bump. Ssid " + packet.wifi.ssid);

      props.put("wifiSsid", packet.wifi.ssid);
      props.put("wifiSecurityType", packet.wifi.securityType);
      props.put("wifiPassword", packet.wifi.password);
      props.put("wifiHidden", packet.wifi.hidden);
      props.put("wifiProxyHost", packet.wifi.proxyHost);
      props.put("wifiProxyPort", packet.wifi.proxyPortNumber);
      props.put("wifiProxyBypassHosts", packet.wifi.proxyExclusionList);
      props.put("wifiPacUrl", packet.wifi.pacFileUrl);
    }
    // "{0}" is a literal placeholder value and is sent unchanged.
    props.put("ownerInfo", "{0}");
    props.put("studentInfo", "{0}");
    props.put("ownerPin", packet.edu.restrictionsPin);
    // Bluetooth retries
    props.put("bluetoothRetries", generateBluetoothRetryIntervals());
    // Task retry intervals double from 1 to 32 and then stay at 32, thirteen entries in all.
    props.put("taskRetries", "1,2,4,8,16,32,32,32,32,32,32,32,32");

    props.put("domainList", packet.edu.domainList);
    if (!TextUtils.isEmpty(packet.account.username)){
      ProgrammerLogger.logd(
          "Sending Account "
              + packet.account.username);
      put(props, "studentAccount",
          packet.account.username);
      put(props, "studentPassword",
          packet.account.password);
    }

    put(props, "domain", packet.edu.primaryDomain);
    props.put("institutionName", packet.edu.primaryDomain);
    // 600000 milliseconds is 10 minutes.
    props.put("timeout", Long
        .toString(600000L));

    props.put("timeZone",
        TimeZone.getDefault().getID());
    props.put("localTime",
        Long.toString(Calendar.getInstance().getTimeInMillis()));

    props.put("studentDeviceIdentifier", "");

    // addCartModelSettings overwrites the "ownerPin" key set above with the student's PIN.
    if (packet.edu.cartModelEnabled) {
      ProgrammerLogger.logd("Sending bump with cart model enabled");
      addCartModelSettings(props, packet);
    }

    // For example, "true" when the cart model is on and "false" otherwise.
    props.put("primaryUserAdmin",
        Boolean.toString(packet.edu.cartModelEnabled));

    props.put("accountPoller", "true");

    props.put("studentPrimary", "true");
    props.put("rpcUrl", packet.edu.provisionDeviceUrl);

    Locale locale = Locale.getDefault();

    props.put("locale", locale.toString());

    // The language tag is only sent above KITKAT_WATCH (SDK level 20), where Locale.toLanguageTag
    // exists.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
      String languageTag = locale.toLanguageTag();
      props.put("languageTag", languageTag);
    }

    // these are feature flags that guide provisioning during bump.
    props.put("showSelfie",
        Boolean.toString(true));
    props.put("requireSelfie",
        Boolean.toString(false));
    props.put("showLockPin", Boolean.toString(true));
    props.put("requireLockPin", Boolean.toString(false));

    return props;
  }

  private void addCartModelSettings(Properties props, BumpPacket packet) {
    int additionalUsers = packet.edu.additionalUsers;
    ProgrammerLogger.logd(
        "Additional users to add: "
            + additionalUsers);
    // Marks the device to be provisioned as a cart model
    props.put("activateCartModel", Boolean.toString(true));
    // The number of additional users to be created.
    props.put("numUsersToAdd", Integer.toString(additionalUsers));
    // Store the pin of the student tapping the phone to set the lock screen pin.
    props.put("studentPin", packet.edu.primaryUserPin);
    // Set the admin pin to be the same as the student pin.
    props.put("setAdminPin", Boolean.toString(true));
    props.put("ownerPin", packet.edu.primaryUserPin);
  }

  /**
   * Generates some bluetooth retry intervals that vary from 5 seconds to 25 seconds. We pick these
   * at random to prevent different devices from trying to connect at the same interval. The repeated
   * collisions might eventually cause the Bluetooth connection to fail and requiring an unneccessary
   * set of retries.
   */
  private String generateBluetoothRetryIntervals() {
    // Not a SecureRandom; these values only spread out timing and are not secrets.
    Random random = new Random();
    List<Integer> retries = new ArrayList<>(40);

    for (int i = 0; i < 40; i++) {
      // nextInt(21) returns 0 to 20, so each interval falls from 5 to 25 inclusive, e.g.
      // "7,24,5,...", 40 values in all.
      retries.add(5 + random.nextInt(21));
    }
    return TextUtils.join(",", retries);
  }
}
