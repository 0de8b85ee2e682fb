package com.google.android.apps.edu.nfcprogrammer.clearcut;

import com.google.android.apps.edu.nfcprogrammer.util.ProgrammerLogger;
import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.common.logging.nfcprogrammer.NfcProgrammerLogProto.NfcProgrammerLogEvent;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * A class that implements methods to serialize the log entry for it to send to Clearcut. In the
 * case of the NFC Programmer app, the protocol buffers are the minimum unit of data we send.
 */
public class LogEventProducer implements ClearcutLogger.MessageProducer {
  /**
   * Log Message proto that is represented by this LogEventProducer instance.
   */
  NfcProgrammerLogEvent mLogEvent;

  /**
   * Constructs a LogEventProducer using a log message proto.
   */
  public LogEventProducer(NfcProgrammerLogEvent proto) {
    mLogEvent = proto;
  }

  /**
   * Serialize the underlying NfcProgrammerLogEvent into a byte array to send to Google Play
   * Services.
   * @return a byte array representing the log message.
   */
  @Override
  public byte[] toProtoBytes() {
    // Initialize the buffer we would like our protobuf to be serialized into.
    byte[] bytes = new byte[mLogEvent.getSerializedSize()];
    // The buffer is sized exactly to getSerializedSize(), so the proto must not change between
    // sizing and writing.
    final CodedOutputByteBufferNano codedByteBuffer = CodedOutputByteBufferNano.newInstance(bytes);

    // If writing fails, the array is returned anyway. It may then be partly filled, with zero
    // bytes after the failure point.
    try {
      // Serialize the protobuf into the buffer.
      mLogEvent.writeTo(codedByteBuffer);
    } catch (IOException e) {
      // Log the failure and return the buffer as it is.
      ProgrammerLogger.loge("Failed to serialize log message proto", e);
    }
    return bytes;
  }
}
