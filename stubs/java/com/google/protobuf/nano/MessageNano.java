// Stand-in for the protobuf nano runtime's message base class: a message computes its serialized
// size once and keeps it, so that an enclosing message can write the length before the message.
package com.google.protobuf.nano;

import java.io.IOException;

public abstract class MessageNano {
    /** The size from the last getSerializedSize, -1 before. */
    protected int cachedSize = -1;

    /** Computes the size of the message in the wire format and keeps it. */
    public int getSerializedSize() {
        cachedSize = computeSerializedSize();
        return cachedSize;
    }

    /** The size kept by the last getSerializedSize(), which is called if there was none. */
    public int getCachedSize() {
        return cachedSize < 0 ? getSerializedSize() : cachedSize;
    }

    /** The size of the message's fields; a message without fields has none. */
    protected int computeSerializedSize() {
        return 0;
    }

    /** Writes the message's fields; a message without fields writes nothing. */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    }

    /** The message in the protocol buffer wire format. */
    public static byte[] toByteArray(MessageNano message) {
        byte[] bytes = new byte[message.getSerializedSize()];
        CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(bytes);
        try {
            message.writeTo(output);
        } catch (IOException e) {
            throw new IllegalStateException("Serialized size does not match the output", e);
        }
        if (output.spaceLeft() != 0) {
            throw new IllegalStateException("Serialized size does not match the output");
        }
        return bytes;
    }
}
