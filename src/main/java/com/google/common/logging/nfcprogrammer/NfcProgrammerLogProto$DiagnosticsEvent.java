package com.google.common.logging.nfcprogrammer;

/** The outcome of one diagnostics check. Fields: see NfcProgrammerLogEvent. */
public final class NfcProgrammerLogProto$DiagnosticsEvent extends NfcProgrammerLogMessage {
  public NfcProgrammerLogProto$DiagnosticsEvent() {
    super(4);
  }

  public NfcProgrammerLogProto$DiagnosticsEvent setDiagnosticsCheck(int value) {
    set(1, value);
    return this;
  }

  public NfcProgrammerLogProto$DiagnosticsEvent setDiagnosticsStatus(int value) {
    set(2, value);
    return this;
  }

  public NfcProgrammerLogProto$DiagnosticsEvent setDiagnosticsError(int value) {
    set(3, value);
    return this;
  }

  public NfcProgrammerLogProto$DiagnosticsEvent setDiagnosticsDuration(long value) {
    set(4, value);
    return this;
  }
}
