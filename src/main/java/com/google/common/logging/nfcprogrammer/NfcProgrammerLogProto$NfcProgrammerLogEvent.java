package com.google.common.logging.nfcprogrammer;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * One usage event of the app, as sent to Clearcut: a header and one of the three events. The
 * fields of the log messages (number, name, type):
 * <pre>
 * NfcProgrammerLogEvent: 1 activity_summary ActivitySummary, 2 device_provisioning_event
 *     DeviceProvisioningEvent, 3 diagnostics_event DiagnosticsEvent, 4 app_instance_id int64,
 *     5 programmer_version string, 6 user_domain string, 7 programmer_device_fingerprint string
 * ActivitySummary: 1 activity_name string, 2 activity_duration_millis int64
 * DeviceProvisioningEvent: 1 provisioning_id int32, 2 error_category int32,
 *     3 programmer_device_error_code int32, 4 provisioning_model int32,
 *     5 number_of_students_per_device int32, 6 total_provisioning_duration_millis int64
 * DiagnosticsEvent: 1 diagnostics_check int32, 2 diagnostics_status int32,
 *     3 diagnostics_error int32, 4 diagnostics_duration int64
 * </pre>
 */
public final class NfcProgrammerLogProto$NfcProgrammerLogEvent extends NfcProgrammerLogMessage {
  public NfcProgrammerLogProto$ActivitySummary activitySummary;
  public NfcProgrammerLogProto$DeviceProvisioningEvent deviceProvisioningEvent;
  public NfcProgrammerLogProto$DiagnosticsEvent diagnosticsEvent;

  public NfcProgrammerLogProto$NfcProgrammerLogEvent() {
    super(7);
  }

  public NfcProgrammerLogProto$NfcProgrammerLogEvent setAppInstanceId(long value) {
    set(4, value);
    return this;
  }

  public NfcProgrammerLogProto$NfcProgrammerLogEvent setProgrammerVersion(String value) {
    set(5, value);
    return this;
  }

  public NfcProgrammerLogProto$NfcProgrammerLogEvent setUserDomain(String value) {
    set(6, value);
    return this;
  }

  public NfcProgrammerLogProto$NfcProgrammerLogEvent setProgrammerDeviceFingerprint(String value) {
    set(7, value);
    return this;
  }

  /** Takes the message fields, which are assigned directly. */
  private void setMessageFields() {
    set(1, activitySummary);
    set(2, deviceProvisioningEvent);
    set(3, diagnosticsEvent);
  }

  @Override
  protected int computeSerializedSize() {
    setMessageFields();
    return super.computeSerializedSize();
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    setMessageFields();
    super.writeTo(output);
  }
}
