package com.google.common.logging.nfcprogrammer;

/** The outcome of provisioning one device. Fields: see NfcProgrammerLogEvent. */
public final class NfcProgrammerLogProto$DeviceProvisioningEvent extends NfcProgrammerLogMessage {
  public NfcProgrammerLogProto$DeviceProvisioningEvent() {
    super(6);
  }

  public NfcProgrammerLogProto$DeviceProvisioningEvent setProvisioningId(int value) {
    set(1, value);
    return this;
  }

  public NfcProgrammerLogProto$DeviceProvisioningEvent setErrorCategory(int value) {
    set(2, value);
    return this;
  }

  public NfcProgrammerLogProto$DeviceProvisioningEvent setProgrammerDeviceErrorCode(int value) {
    set(3, value);
    return this;
  }

  public NfcProgrammerLogProto$DeviceProvisioningEvent setProvisioningModel(int value) {
    set(4, value);
    return this;
  }

  public NfcProgrammerLogProto$DeviceProvisioningEvent setNumberOfStudentsPerDevice(int value) {
    set(5, value);
    return this;
  }

  public NfcProgrammerLogProto$DeviceProvisioningEvent setTotalProvisioningDurationMillis(
      long value) {
    set(6, value);
    return this;
  }
}
