package com.google.common.logging.nfcprogrammer;

/** How long the admin spent on one screen. Fields: see NfcProgrammerLogEvent. */
public final class NfcProgrammerLogProto$ActivitySummary extends NfcProgrammerLogMessage {
  public NfcProgrammerLogProto$ActivitySummary() {
    super(2);
  }

  public NfcProgrammerLogProto$ActivitySummary setActivityName(String value) {
    set(1, value);
    return this;
  }

  public NfcProgrammerLogProto$ActivitySummary setActivityDurationMillis(long value) {
    set(2, value);
    return this;
  }
}
