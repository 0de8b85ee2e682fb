// Stands in for the Play services client class SafeParcelReader: reads the format SafeParcelWriter
// writes. A field of size 0 reads as null.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

public class SafeParcelReader {
    /** A parcel that does not hold the object being read, or a field read past its object. */
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel p) {
            super(message + " Parcel: pos=" + p.dataPosition() + " size=" + p.dataSize());
        }
    }

    public static class OverreadException extends ParseException {
        public OverreadException(String message, Parcel p) { super(message, p); }
    }

    private static int size(Parcel p, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? p.readInt() : header >>> 16;
    }

    private static void expect(Parcel p, int header, int expected) {
        int size = size(p, header);
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size, p);
        }
    }

    private static <T> T read(Parcel p, int header, Function<Parcel, T> body) {
        int size = size(p, header);
        if (size == 0) return null;
        int start = p.dataPosition();
        T v = body.apply(p);
        p.setDataPosition(start + size);
        return v;
    }

    private static <T> T readElement(Parcel p, Parcelable.Creator<T> creator) {
        return p.readInt() == 0 ? null : creator.createFromParcel(p);
    }

    public static int validateObjectHeader(Parcel p) {
        int header = readHeader(p);
        if (getFieldId(header) != SafeParcelWriter.OBJECT_ID) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), p);
        }
        int size = size(p, header);
        int end = p.dataPosition() + size;
        if (size < 0 || end > p.dataSize()) {
            throw new ParseException("Size read is invalid end=" + end, p);
        }
        return end;
    }

    public static int readHeader(Parcel p) { return p.readInt(); }
    public static int getFieldId(int header) { return header & 0xFFFF; }

    public static void skipUnknownField(Parcel p, int header) {
        int size = size(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    public static int readInt(Parcel p, int header) { expect(p, header, 4); return p.readInt(); }
    public static boolean readBoolean(Parcel p, int header) { return readInt(p, header) != 0; }
    public static long readLong(Parcel p, int header) { expect(p, header, 8); return p.readLong(); }
    public static double readDouble(Parcel p, int header) { expect(p, header, 8); return p.readDouble(); }
    public static String createString(Parcel p, int header) { return read(p, header, Parcel::readString); }
    public static byte[] createByteArray(Parcel p, int header) { return read(p, header, Parcel::createByteArray); }
    public static int[] createIntArray(Parcel p, int header) { return read(p, header, Parcel::createIntArray); }

    public static ArrayList<String> createStringList(Parcel p, int header) {
        return read(p, header, Parcel::createStringArrayList);
    }

    public static <T> T createParcelable(Parcel p, int header, Parcelable.Creator<T> creator) {
        return read(p, header, creator::createFromParcel);
    }

    public static <T> ArrayList<T> createTypedList(Parcel p, int header, Parcelable.Creator<T> creator) {
        return read(p, header, q -> {
            int n = q.readInt();
            ArrayList<T> list = new ArrayList<>(n);
            for (int i = 0; i < n; i++) list.add(readElement(q, creator));
            return list;
        });
    }

    public static float readFloat(Parcel p, int header) { expect(p, header, 4); return p.readFloat(); }

    public static Long readLongObject(Parcel p, int header) {
        int size = size(p, header);
        if (size == 0) return null;
        if (size != 8) throw new ParseException("Expected size 8 got " + size, p);
        return p.readLong();
    }

    public static IBinder readIBinder(Parcel p, int header) { return read(p, header, Parcel::readStrongBinder); }
    public static Bundle createBundle(Parcel p, int header) { return read(p, header, Parcel::readBundle); }
    public static String[] createStringArray(Parcel p, int header) { return read(p, header, Parcel::createStringArray); }

    public static ArrayList<Integer> createIntegerList(Parcel p, int header) {
        return read(p, header, q -> {
            int n = q.readInt();
            ArrayList<Integer> list = new ArrayList<>(n);
            for (int i = 0; i < n; i++) list.add(q.readInt());
            return list;
        });
    }

    /** The field's bytes copied into a new parcel, positioned at its start. */
    public static Parcel createParcel(Parcel p, int header) {
        int size = size(p, header);
        if (size == 0) return null;
        int start = p.dataPosition();
        Parcel copy = Parcel.obtain();
        copy.appendFrom(p, start, size);
        copy.setDataPosition(0);
        p.setDataPosition(start + size);
        return copy;
    }

    public static <T> T[] createTypedArray(Parcel p, int header, Parcelable.Creator<T> creator) {
        return read(p, header, q -> {
            T[] array = creator.newArray(q.readInt());
            for (int i = 0; i < array.length; i++) array[i] = readElement(q, creator);
            return array;
        });
    }
}
