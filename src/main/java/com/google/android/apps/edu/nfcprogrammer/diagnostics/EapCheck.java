/*
 * Looks up the saved configuration of the network the device is currently connected to. It warns
 * if that configuration allows WPA-EAP or 802.1X key management and succeeds otherwise. The wifi
 * check is passed in as a dependency, so this check is skipped when that check errored.
 */
package com.google.android.apps.edu.nfcprogrammer.diagnostics;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.common.base.Preconditions;

import java.util.BitSet;
import java.util.List;

/** Warns the user if the wifi network is EAP protected. Requires a previous wifi check. */
class EapCheck extends DiagnosticsCheck {
  EapCheck(WifiCheck wifiCheck) {
    super(12, wifiCheck);
  }

  /**
   * Synchronized, so concurrent runs on the same instance execute one at a time.
   */
  @Override
  synchronized DiagnosticsResult run(Context context, boolean skipCache) {
    final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    Preconditions.checkState(wifiManager != null);

    final WifiInfo info = wifiManager.getConnectionInfo();
    final List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
    // When connection info or the saved networks are unavailable, nothing can be compared and the
    // result is a pass.
    if (info == null || configurations == null) {
      return DiagnosticsResult.success(this);
    }

    final int network = info.getNetworkId();
    final BitSet eap = new BitSet();
    eap.set(WifiConfiguration.KeyMgmt.WPA_EAP);   // 2 = WPA-EAP
    eap.set(WifiConfiguration.KeyMgmt.IEEE8021X); // 3 = 802.1X
    for (final WifiConfiguration configuration : configurations) {
      // The connected network is matched by id, and one EAP bit in its allowed key management is
      // enough to warn.
      if (configuration.networkId == network && configuration.allowedKeyManagement.intersects(eap)) {
        return DiagnosticsResult.warning(this, null, context, R.string.diagnostics_eap,
            R.string.diagnostics_eap_details, 23);
      }
    }
    return DiagnosticsResult.success(this);
  }
}
