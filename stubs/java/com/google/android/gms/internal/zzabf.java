// Stands in for the Play services client class internal.zzabf: protocol buffer output into a
// byte array (varints, zigzag sint64, length-delimited strings, bytes and messages), with the
// matching static size helpers.
package com.google.android.gms.internal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class zzabf {
    private static final int VARINT = 0, LENGTH_DELIMITED = 2;

    private final byte[] mBuffer;
    private int mPosition;

    zzabf(byte[] buffer) {
        mBuffer = buffer;
    }

    int remaining() {
        return mBuffer.length - mPosition;
    }

    // Sizes.

    public static int zzax(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** An int32 is sign-extended, so a negative one takes ten bytes. */
    public static int zzqT(int value) {
        return zzax(value);
    }

    private static int tagSize(int field) {
        return zzax(field << 3);
    }

    public static int zzR(int field, int value) {
        return tagSize(field) + zzqT(value);
    }

    public static int zzi(int field, long value) {
        return tagSize(field) + zzax(value);
    }

    public static int zzk(int field, long value) {
        return tagSize(field) + zzax(zigZag(value));
    }

    public static int zze(int field, boolean value) {
        return tagSize(field) + 1;
    }

    public static int zziu(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return zzax(length) + length;
    }

    public static int zzm(int field, String value) {
        return tagSize(field) + zziu(value);
    }

    public static int zzM(byte[] value) {
        return zzax(value.length) + value.length;
    }

    public static int zzb(int field, byte[] value) {
        return tagSize(field) + zzM(value);
    }

    public static int zzc(int field, zzabn message) {
        int size = message.getSerializedSize();
        return tagSize(field) + zzax(size) + size;
    }

    // Writes.

    private void writeByte(int b) throws IOException {
        if (mPosition == mBuffer.length) {
            throw new IOException("Out of space: position " + mPosition);
        }
        mBuffer[mPosition++] = (byte) b;
    }

    private void writeVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte((int) value);
    }

    private void writeTag(int field, int wireType) throws IOException {
        writeVarint(field << 3 | wireType);
    }

    private void writeBytes(byte[] value) throws IOException {
        writeVarint(value.length);
        for (byte b : value) {
            writeByte(b);
        }
    }

    private static long zigZag(long value) {
        return value << 1 ^ value >> 63;
    }

    public void zzP(int field, int value) throws IOException {
        writeTag(field, VARINT);
        writeVarint(value);
    }

    public void zzb(int field, long value) throws IOException {
        writeTag(field, VARINT);
        writeVarint(value);
    }

    public void zzh(int field, long value) throws IOException {
        writeTag(field, VARINT);
        writeVarint(zigZag(value));
    }

    public void zzd(int field, boolean value) throws IOException {
        writeTag(field, VARINT);
        writeByte(value ? 1 : 0);
    }

    public void zzb(int field, String value) throws IOException {
        zza(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public void zza(int field, byte[] value) throws IOException {
        writeTag(field, LENGTH_DELIMITED);
        writeBytes(value);
    }

    public void zza(int field, zzabn message) throws IOException {
        writeTag(field, LENGTH_DELIMITED);
        writeVarint(message.zzbUt >= 0 ? message.zzbUt : message.getSerializedSize());
        message.writeTo(this);
    }
}
