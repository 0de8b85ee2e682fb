package com.google.common.logging.nfcprogrammer;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * The app's usage log messages, as sent to Clearcut. The fields of the log messages (number, name,
 * type):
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
public final class NfcProgrammerLogProto {
  /**
   * Only holds the message classes; no instances.
   */
  private NfcProgrammerLogProto() {}

  /** One usage event of the app: a header and one of the three events. */
  public static final class NfcProgrammerLogEvent extends NfcProgrammerLogMessage {
    /**
     * These are copied into the field slots each time size or bytes are computed, so a change
     * takes effect on the next write and null leaves the field out.
     */
    public ActivitySummary activitySummary;
    public DeviceProvisioningEvent deviceProvisioningEvent;
    public DiagnosticsEvent diagnosticsEvent;

    public NfcProgrammerLogEvent() {
      // Seven field numbers, 1 to 7, as in the table above.
      super(7);
    }

    /**
     * The long is boxed to Long and written as int64.
     */
    public NfcProgrammerLogEvent setAppInstanceId(long value) {
      set(4, value);
      return this;
    }

    public NfcProgrammerLogEvent setProgrammerVersion(String value) {
      set(5, value);
      return this;
    }

    public NfcProgrammerLogEvent setUserDomain(String value) {
      set(6, value);
      return this;
    }

    public NfcProgrammerLogEvent setProgrammerDeviceFingerprint(String value) {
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
      // Must run before the base size, or the messages assigned to the public fields are not
      // counted.
      setMessageFields();
      return super.computeSerializedSize();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Copied again, so the bytes carry the same messages as the size just computed, unless a
      // field changed in between.
      setMessageFields();
      super.writeTo(output);
    }
  }

  /** How long the admin spent on one screen. */
  public static final class ActivitySummary extends NfcProgrammerLogMessage {
    public ActivitySummary() {
      // Two field numbers: name and duration.
      super(2);
    }

    public ActivitySummary setActivityName(String value) {
      set(1, value);
      return this;
    }

    public ActivitySummary setActivityDurationMillis(long value) {
      set(2, value);
      return this;
    }
  }

  /** The outcome of provisioning one device. */
  public static final class DeviceProvisioningEvent extends NfcProgrammerLogMessage {
    public DeviceProvisioningEvent() {
      // Six field numbers, 1 to 6.
      super(6);
    }

    /**
     * The int is boxed to Integer and written as int64, so a negative value takes 10 bytes.
     */
    public DeviceProvisioningEvent setProvisioningId(int value) {
      set(1, value);
      return this;
    }

    public DeviceProvisioningEvent setErrorCategory(int value) {
      set(2, value);
      return this;
    }

    public DeviceProvisioningEvent setProgrammerDeviceErrorCode(int value) {
      set(3, value);
      return this;
    }

    public DeviceProvisioningEvent setProvisioningModel(int value) {
      set(4, value);
      return this;
    }

    public DeviceProvisioningEvent setNumberOfStudentsPerDevice(int value) {
      set(5, value);
      return this;
    }

    public DeviceProvisioningEvent setTotalProvisioningDurationMillis(long value) {
      set(6, value);
      return this;
    }
  }

  /** The outcome of one diagnostics check. */
  public static final class DiagnosticsEvent extends NfcProgrammerLogMessage {
    public DiagnosticsEvent() {
      // Four field numbers, 1 to 4.
      super(4);
    }

    /**
     * Each setter returns this, so calls can be chained.
     */
    public DiagnosticsEvent setDiagnosticsCheck(int value) {
      set(1, value);
      return this;
    }

    public DiagnosticsEvent setDiagnosticsStatus(int value) {
      set(2, value);
      return this;
    }

    public DiagnosticsEvent setDiagnosticsError(int value) {
      set(3, value);
      return this;
    }

    public DiagnosticsEvent setDiagnosticsDuration(long value) {
      set(4, value);
      return this;
    }
  }
}
