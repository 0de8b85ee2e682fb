package com.google.common.logging.nfcprogrammer;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Base of the log messages. Their fields are numbered from 1; each holds an int32 or int64
 * (Integer or Long), a string or a message, and only the fields that were set are written.
 */
abstract class NfcProgrammerLogMessage extends MessageNano {
  /** The value of each field by its number; null if the field is not set. */
  private final Object[] mFields;

  NfcProgrammerLogMessage(int fieldCount) {
    // One extra slot lets field numbers index the array directly; with 7 fields the length is 8,
    // slot 0 unused.
    mFields = new Object[fieldCount + 1];
  }

  /**
   * fieldNumber must be 1 to fieldCount, or the array store throws; a null value leaves the field
   * out.
   */
  final void set(int fieldNumber, Object value) {
    mFields[fieldNumber] = value;
  }

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    // Same order and same type tests as writeTo, so the size matches the bytes written.
    for (int i = 1; i < mFields.length; i++) {
      Object value = mFields[i];
      if (value instanceof Number) {
        // An int32 is sized as an int64, so a negative Integer takes 10 bytes; -1 in field 1 costs
        // 11.
        size += CodedOutputByteBufferNano.computeInt64Size(i, ((Number) value).longValue());
      } else if (value instanceof String) {
        size += CodedOutputByteBufferNano.computeStringSize(i, (String) value);
      } else if (value != null) {
        // Any other non-null value must be a MessageNano, or the cast throws.
        size += CodedOutputByteBufferNano.computeMessageSize(i, (MessageNano) value);
      }
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    for (int i = 1; i < mFields.length; i++) {
      Object value = mFields[i];
      if (value instanceof Number) {
        // An int32 is written as its sign-extended 64-bit value, as the wire format has it.
        output.writeInt64(i, ((Number) value).longValue());
      } else if (value instanceof String) {
        output.writeString(i, (String) value);
      } else if (value != null) {
        output.writeMessage(i, (MessageNano) value);
      }
    }
  }
}
