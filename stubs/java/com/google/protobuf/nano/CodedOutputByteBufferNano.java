// Stand-in for the protobuf nano runtime's output buffer: writes fields in the protocol buffer
// wire format (varint and length-delimited fields) into a byte array of fixed size. An int32 is
// written as an int64 (a negative value sign-extended, in ten bytes), as the format has it; an
// sint64 is zigzag encoded and a bool is written as 0 or 1.
package com.google.protobuf.nano;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class CodedOutputByteBufferNano {
    public static final int WIRETYPE_VARINT = 0;
    public static final int WIRETYPE_LENGTH_DELIMITED = 2;

    /** Thrown when the array is too small for what is written. */
    public static class OutOfSpaceException extends IOException {
        OutOfSpaceException(int position, int limit) {
            super("Out of space: position " + position + ", limit " + limit);
        }
    }

    private final byte[] mBuffer;
    private int mPosition;

    private CodedOutputByteBufferNano(byte[] buffer) {
        mBuffer = buffer;
    }

    /** Writes into the whole of the given array, from its start. */
    public static CodedOutputByteBufferNano newInstance(byte[] flatArray) {
        return new CodedOutputByteBufferNano(flatArray);
    }

    /** The bytes left in the array after what was written. */
    public int spaceLeft() {
        return mBuffer.length - mPosition;
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeInt64(fieldNumber, value);
    }

    public void writeInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, WIRETYPE_VARINT);
        writeRawVarint64(value);
    }

    public void writeSInt64(int fieldNumber, long value) throws IOException {
        writeInt64(fieldNumber, zigZag(value));
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        writeInt64(fieldNumber, value ? 1 : 0);
    }

    public void writeString(int fieldNumber, String value) throws IOException {
        writeBytes(fieldNumber, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBytes(int fieldNumber, byte[] value) throws IOException {
        writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
        writeRawVarint64(value.length);
        for (byte b : value) {
            writeRawByte(b);
        }
    }

    /** Writes the size the message computed last, then the message. */
    public void writeMessage(int fieldNumber, MessageNano value) throws IOException {
        writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
        writeRawVarint64(value.getCachedSize());
        value.writeTo(this);
    }

    /** An int32 is sign-extended, so a negative one takes ten bytes. */
    public static int computeInt32SizeNoTag(int value) {
        return computeRawVarint64Size(value);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeInt64Size(fieldNumber, value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeRawVarint64Size(makeTag(fieldNumber, WIRETYPE_VARINT))
                + computeRawVarint64Size(value);
    }

    public static int computeSInt64Size(int fieldNumber, long value) {
        return computeInt64Size(fieldNumber, zigZag(value));
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        return computeInt64Size(fieldNumber, value ? 1 : 0);
    }

    /** The length and the UTF-8 bytes, without a tag. */
    public static int computeStringSizeNoTag(String value) {
        return computeBytesSizeNoTag(value.getBytes(StandardCharsets.UTF_8));
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeLengthDelimitedSize(fieldNumber,
                value.getBytes(StandardCharsets.UTF_8).length);
    }

    /** The length and the bytes, without a tag. */
    public static int computeBytesSizeNoTag(byte[] value) {
        return computeRawVarint64Size(value.length) + value.length;
    }

    public static int computeBytesSize(int fieldNumber, byte[] value) {
        return computeLengthDelimitedSize(fieldNumber, value.length);
    }

    /** Computes the message's size, which writeMessage then writes. */
    public static int computeMessageSize(int fieldNumber, MessageNano value) {
        return computeLengthDelimitedSize(fieldNumber, value.getSerializedSize());
    }

    /** The tag, the length and that many bytes. */
    public static int computeLengthDelimitedSize(int fieldNumber, int length) {
        return computeRawVarint64Size(makeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED))
                + computeRawVarint64Size(length) + length;
    }

    private static long zigZag(long value) {
        return value << 1 ^ value >> 63;
    }

    private static int makeTag(int fieldNumber, int wireType) {
        return fieldNumber << 3 | wireType;
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeRawVarint64(makeTag(fieldNumber, wireType));
    }

    /** Seven bits a byte, low bits first; the high bit marks that more bytes follow. */
    public void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public static int computeRawVarint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    private void writeRawByte(int value) throws IOException {
        if (mPosition == mBuffer.length) {
            throw new OutOfSpaceException(mPosition, mBuffer.length);
        }
        mBuffer[mPosition++] = (byte) value;
    }
}
