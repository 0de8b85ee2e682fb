// Stands in for the Play services client class internal.zzabf: the protobuf nano output buffer
// (CodedOutputByteBufferNano) under its other name, writing through one (varints, zigzag sint64,
// length-delimited strings, bytes and messages), with the matching static size helpers.
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class zzabf {
    private final CodedOutputByteBufferNano mOutput;

    zzabf(byte[] buffer) {
        mOutput = CodedOutputByteBufferNano.newInstance(buffer);
    }

    int remaining() {
        return mOutput.spaceLeft();
    }

    // Sizes.

    public static int zzax(long value) {
        return CodedOutputByteBufferNano.computeRawVarint64Size(value);
    }

    /** An int32 is sign-extended, so a negative one takes ten bytes. */
    public static int zzqT(int value) {
        return zzax(value);
    }

    public static int zzR(int field, int value) {
        return CodedOutputByteBufferNano.computeInt64Size(field, value);
    }

    public static int zzi(int field, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(field, value);
    }

    public static int zzk(int field, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(field, zigZag(value));
    }

    public static int zze(int field, boolean value) {
        return CodedOutputByteBufferNano.computeInt64Size(field, value ? 1 : 0);
    }

    public static int zziu(String value) {
        return zzM(value.getBytes(StandardCharsets.UTF_8));
    }

    public static int zzm(int field, String value) {
        return CodedOutputByteBufferNano.computeStringSize(field, value);
    }

    public static int zzM(byte[] value) {
        return zzax(value.length) + value.length;
    }

    public static int zzb(int field, byte[] value) {
        return CodedOutputByteBufferNano.computeLengthDelimitedSize(field, value.length);
    }

    public static int zzc(int field, zzabn message) {
        return CodedOutputByteBufferNano.computeLengthDelimitedSize(field,
                message.getSerializedSize());
    }

    // Writes.

    private static long zigZag(long value) {
        return value << 1 ^ value >> 63;
    }

    public void zzP(int field, int value) throws IOException {
        mOutput.writeInt64(field, value);
    }

    public void zzb(int field, long value) throws IOException {
        mOutput.writeInt64(field, value);
    }

    public void zzh(int field, long value) throws IOException {
        mOutput.writeInt64(field, zigZag(value));
    }

    public void zzd(int field, boolean value) throws IOException {
        mOutput.writeInt64(field, value ? 1 : 0);
    }

    public void zzb(int field, String value) throws IOException {
        mOutput.writeString(field, value);
    }

    public void zza(int field, byte[] value) throws IOException {
        mOutput.writeBytes(field, value);
    }

    public void zza(int field, zzabn message) throws IOException {
        mOutput.writeTag(field, CodedOutputByteBufferNano.WIRETYPE_LENGTH_DELIMITED);
        mOutput.writeRawVarint64(message.zzbUt >= 0 ? message.zzbUt : message.getSerializedSize());
        message.writeTo(this);
    }
}
