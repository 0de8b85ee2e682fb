// Stand-in for the protobuf nano runtime's base of messages that keep unknown fields.
// unknownFieldData would hold fields kept from parsing; this runtime only encodes, so it stays
// null.
package com.google.protobuf.nano;

import java.util.Objects;

public abstract class ExtendableMessageNano<M extends ExtendableMessageNano<M>>
        extends MessageNano {
    protected Object unknownFieldData;

    /** Whether the other message kept the same unknown fields. */
    protected final boolean unknownFieldDataEquals(M other) {
        return Objects.equals(unknownFieldData, other.unknownFieldData);
    }

    protected final int unknownFieldDataHashCode() {
        return Objects.hashCode(unknownFieldData);
    }
}
