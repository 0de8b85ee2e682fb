// Stand-in for the protobuf nano runtime's message base class: a message computes its serialized
// size once and keeps it, so that an enclosing message can write the length before the message.
package com.google.protobuf.nano;

import java.io.IOException;

public abstract class MessageNano {
    private int mCachedSize = -1;

    /** Computes the size of the message in the wire format and keeps it. */
    public int getSerializedSize() {
        mCachedSize = computeSerializedSize();
        return mCachedSize;
    }

    /** The size kept by the last getSerializedSize(), which is called if there was none. */
    public int getCachedSize() {
        return mCachedSize < 0 ? getSerializedSize() : mCachedSize;
    }

    protected abstract int computeSerializedSize();

    public abstract void writeTo(CodedOutputByteBufferNano output) throws IOException;
}
