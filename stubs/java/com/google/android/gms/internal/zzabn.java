// Stands in for the Play services client class internal.zzabn: the base of the nano protocol
// buffer messages, which sizes a message and encodes it (zzf).
package com.google.android.gms.internal;

import java.io.IOException;

public abstract class zzabn {
    /** The size from the last getSerializedSize, -1 before. */
    protected int zzbUt = -1;

    protected int computeSerializedSize() {
        return 0;
    }

    public void writeTo(zzabf output) throws IOException {
    }

    public int getSerializedSize() {
        zzbUt = computeSerializedSize();
        return zzbUt;
    }

    /** The message in the protocol buffer wire format. */
    public static byte[] zzf(zzabn message) {
        byte[] bytes = new byte[message.getSerializedSize()];
        zzabf output = new zzabf(bytes);
        try {
            message.writeTo(output);
        } catch (IOException e) {
            throw new IllegalStateException("Serialized size does not match the output", e);
        }
        if (output.remaining() != 0) {
            throw new IllegalStateException("Serialized size does not match the output");
        }
        return bytes;
    }
}
