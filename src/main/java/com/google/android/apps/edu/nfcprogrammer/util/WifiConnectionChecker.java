package com.google.android.apps.edu.nfcprogrammer.util;

import android.content.Context;

/**
 * Implementations report the outcome through the callbacks rather than through a return value.
 */
public interface WifiConnectionChecker {
  /**
   * Checks the Wi-Fi connection.
   * @param context is application's context
   * @param successCallback will be executed on successful connection
   * @param failureCallback will be executed if connection attempt fails
   */
  void checkWifiConnection(Context context,
      Runnable successCallback, Runnable failureCallback);
}
