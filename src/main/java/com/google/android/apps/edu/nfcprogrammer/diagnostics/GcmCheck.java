/*
 * Opens a TCP connection to mtalk.google.com on each GCM port in turn and warns on the first port
 * that cannot be reached. The debug info names the host, the port and the exception message. The
 * wifi check is its dependency, and its results are cacheable.
 */
package com.google.android.apps.edu.nfcprogrammer.diagnostics;

import android.content.Context;

import com.google.android.apps.edu.nfcprogrammer.R;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

/** Checks that the GCM ports can be reached. */
class GcmCheck extends DiagnosticsCheck {
  /**
   * Tried in this order; the first failure ends the check without trying the rest.
   */
  private static final int[] GCM_PORTS = new int[] {
    5228, 5229, 5230
  };
  /**
   * 10 seconds converts to 10000 ms per connect, so a slow run can take about 30 seconds.
   */
  private static final int TIMEOUT = (int) TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS);

  GcmCheck(WifiCheck wifiCheck) {
    super(9, wifiCheck);
  }

  @Override
  DiagnosticsResult run(Context context, boolean skipCache) throws InterruptedException {
    for (int port : GCM_PORTS) {
      // try-with-resources closes each socket right after connecting, because only reachability
      // matters.
      try (Socket socket = new Socket()) {
        InetSocketAddress address = new InetSocketAddress("mtalk.google.com", port);
        socket.connect(address, TIMEOUT);
      } catch (IOException e) {
        String debugInfo = context.getString(R.string.diagnostics_gcm_debug, "mtalk.google.com",
            port, e.getLocalizedMessage());
        return DiagnosticsResult.warning(this, debugInfo, context, R.string.diagnostics_gcm,
            R.string.diagnostics_gcm_details, 18);
      }
    }
    return DiagnosticsResult.success(this);
  }

  @Override
  boolean isCacheable() {
    return true;
  }
}
