package com.google.android.apps.edu.nfcprogrammer.util;

import android.nfc.NfcEvent;

/**
 * This class wraps a probably existing version of the NfcEvent. If the NfcEvent is new enough, it
 * will produce the correct value for peerLlcpVersion.
 */
public class NfcEventBridge {

  /**
   * Probed once by reflection, so this class still loads on platforms whose NfcEvent lacks the
   * LLCP fields.
   */
  private static final boolean LLCP_SUPPORTED;
  static {
    // Probe whether this platform's NfcEvent exposes the LLCP version fields.
    boolean supported;
    try {
      NfcEvent.class.getField("peerLlcpMajorVersion");
      NfcEvent.class.getField("peerLlcpMinorVersion");
      supported = true;
    } catch (NoSuchFieldException e) {
      supported = false;
    }
    LLCP_SUPPORTED = supported;
  }

  private final byte mPeerLlcpVersion;

  public NfcEventBridge(NfcEvent event) {
    if (LLCP_SUPPORTED) {
      // Major goes in the high nibble and minor in the low one, e.g. major 1 and minor 2 give
      // 0x12.
      mPeerLlcpVersion = (byte) ((event.peerLlcpMajorVersion << 4) + event.peerLlcpMinorVersion);
    } else {
      mPeerLlcpVersion = (byte) 0x11;
    }
  }

  /**
   * Without LLCP support the given version is ignored and the same fixed value as above is stored.
   */
  public NfcEventBridge(byte peerLlcpVersion) {
    if (LLCP_SUPPORTED) {
      mPeerLlcpVersion = peerLlcpVersion;
    } else {
      mPeerLlcpVersion = (byte) 0x11;
    }
  }

  public byte getPeerLlcpVersion() {
    return mPeerLlcpVersion;
  }

  public static boolean isLlcpVersionSupported() {
    return LLCP_SUPPORTED;
  }
}
