/*
 * Checks that Wi-Fi is enabled and connected, and can try to bring it there. fix() and run()
 * synchronize on the same instance and share mReceiver. fix() registers a connectivity receiver,
 * and a later run() waits on the instance until that receiver sees Wi-Fi connect and calls
 * notifyAll, or until 30 seconds pass. run() then reports disabled Wi-Fi, waits out a CONNECTING
 * state, and returns success only for a connected Wi-Fi network.
 */
package com.google.android.apps.edu.nfcprogrammer.diagnostics;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.google.android.apps.edu.nfcprogrammer.R;
import com.google.android.apps.edu.nfcprogrammer.activities.DiagnosticsResultsActivity;

import java.util.concurrent.TimeUnit;

/**
 * Check for Wi-Fi connectivity.
 */
class WifiCheck extends DiagnosticsCheck {
  static final WifiCheck INSTANCE = new WifiCheck();

  /**
   * Non-null while a receiver registered by fix() is still waiting for a connection. run() uses it
   * to decide whether to wait.
   */
  private BroadcastReceiver mReceiver = null;

  WifiCheck() {
    super(5);
  }

  @Override
  @SuppressLint("NewApi")
  synchronized void fix(final DiagnosticsResultsActivity activity) {
    WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
    if (wifiManager == null) {
      DiagnosticsDialog.rerun(activity);
      return;
    }

    // At most one receiver is registered at a time. It is registered before Wi-Fi is switched on,
    // so the connect broadcast that follows is not missed.
    if (mReceiver == null) {
      mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          ConnectivityManager connectivity =
              (ConnectivityManager)
                  activity.getSystemService(Context.CONNECTIVITY_SERVICE);
          NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
          if (wifiInfo != null && wifiInfo.isConnected()) {
            // On the first connected event the receiver removes itself. It clears mReceiver only
            // if it is still the current receiver, then wakes any run() waiting on this instance.
            activity.unregisterTemporaryReceiver(this);
            synchronized (WifiCheck.this) {
              if (mReceiver == this) {
                mReceiver = null;
              }
              WifiCheck.this.notifyAll();
            }
          }
        }
      };
      activity.registerTemporaryReceiver(
          mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    // Disabled Wi-Fi is switched on directly, and enabled but unconnected Wi-Fi sends the user to
    // the Wi-Fi settings. In every other case the diagnostics are simply rerun.
    if (!wifiManager.isWifiEnabled()) {
      wifiManager.setWifiEnabled(true);
      DiagnosticsDialog.rerun(activity);
    } else {
      ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(
          Context.CONNECTIVITY_SERVICE);
      NetworkInfo wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      if (wifiInfo != null && !wifiInfo.isConnected()) {
        activity.startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
      } else {
        DiagnosticsDialog.rerun(activity);
      }
    }
  }

  @Override
  synchronized DiagnosticsResult run(Context context, boolean interactive)
      throws InterruptedException {

    WifiManager wifiManager =
        (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    if (wifiManager == null) {
      return DiagnosticsResult.error(this, null, context, R.string.diagnostics_wifi,
          R.string.diagnostics_see_supported_devices, 9);
    }

    // Give fix() time to take action
    if (mReceiver != null) {
      // wait releases the monitor, which lets the receiver's synchronized block run and notify.
      // The reference is then cleared whether the wait woke early or timed out, so the next run()
      // does not wait again.
      wait(TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS));
      mReceiver = null;
    }

    if (!wifiManager.isWifiEnabled()) {
      return DiagnosticsResult.errorWithFix(this, null, context,
          R.string.diagnostics_wifi_disabled, R.string.diagnostics_button_enable, 10);
    }
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
        Context.CONNECTIVITY_SERVICE);
    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    if (wifiInfo != null) {
      // While the state is CONNECTING, run() waits in one-second steps for up to 10 seconds,
      // fetching the network info again after each step.
      for (int i = 0; i < 10 && (wifiInfo.getState() == NetworkInfo.State.CONNECTING); ++i) {
        // This wait also releases the lock, so a connect event from the receiver can end a step
        // early. A null refresh keeps the previous info.
        wait(TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS));
        NetworkInfo latest = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (latest != null) {
          wifiInfo = latest;
        }
      }
      if (wifiInfo.isConnected()) {
        return DiagnosticsResult.success(this);
      }
    }
    return DiagnosticsResult.errorWithFix(this, context,
        R.string.diagnostics_network, R.string.diagnostics_network_detail,
        R.string.diagnostics_button_settings, 11);
  }

}
