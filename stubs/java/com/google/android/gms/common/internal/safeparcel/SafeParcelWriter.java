// Stands in for the Play services client class SafeParcelWriter. Format: a field header is an int,
// id in the low 16 bits and size in the high 16 bits; 0xFFFF there means the size follows as a
// second int. An object is a field with id 0xFFFF whose size is back-patched when it is finished.
// A null written with mayWriteNull is a field of size 0.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.Consumer;

public class SafeParcelWriter {
    /**
     * Objects here get the header id 0xFFFF, while the Play services writer begins them with id
     * 20293, which its reader checks for, so an object written by this stub fails that check
     * there.
     */
    static final int OBJECT_ID = 0xFFFF;

    private static int begin(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    private static void finish(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    private static void fixed(Parcel p, int id, int size) {
        p.writeInt(size << 16 | id);
    }

    private static void write(Parcel p, int id, Object v, boolean mayWriteNull, Consumer<Parcel> body) {
        if (v == null) {
            if (mayWriteNull) fixed(p, id, 0);
            return;
        }
        int start = begin(p, id);
        body.accept(p);
        finish(p, start);
    }

    /**
     * A present element is marked here with the int 1, while the Play services writer puts the
     * element's byte length in that slot, patched in after writeToParcel, so output that skips
     * elements by that length does not match this stub's.
     */
    private static void writeElement(Parcel p, Parcelable v, int flags) {
        p.writeInt(v == null ? 0 : 1);
        if (v != null) v.writeToParcel(p, flags);
    }

    public static int beginObjectHeader(Parcel p) { return begin(p, OBJECT_ID); }
    public static void finishObjectHeader(Parcel p, int start) { finish(p, start); }

    public static void writeInt(Parcel p, int id, int v) { fixed(p, id, 4); p.writeInt(v); }
    public static void writeBoolean(Parcel p, int id, boolean v) { writeInt(p, id, v ? 1 : 0); }
    public static void writeLong(Parcel p, int id, long v) { fixed(p, id, 8); p.writeLong(v); }
    public static void writeDouble(Parcel p, int id, double v) { fixed(p, id, 8); p.writeDouble(v); }

    public static void writeLongObject(Parcel p, int id, Long v, boolean mayWriteNull) {
        if (v != null) writeLong(p, id, v); else if (mayWriteNull) fixed(p, id, 0);
    }

    public static void writeString(Parcel p, int id, String v, boolean mayWriteNull) {
        write(p, id, v, mayWriteNull, q -> q.writeString(v));
    }

    public static void writeStringList(Parcel p, int id, List<String> v, boolean mayWriteNull) {
        write(p, id, v, mayWriteNull, q -> q.writeStringList(v));
    }

    public static void writeByteArray(Parcel p, int id, byte[] v, boolean mayWriteNull) {
        write(p, id, v, mayWriteNull, q -> q.writeByteArray(v));
    }

    public static void writeIntArray(Parcel p, int id, int[] v, boolean mayWriteNull) {
        write(p, id, v, mayWriteNull, q -> q.writeIntArray(v));
    }

    public static void writeParcelable(Parcel p, int id, Parcelable v, int flags, boolean mayWriteNull) {
        write(p, id, v, mayWriteNull, q -> v.writeToParcel(q, flags));
    }

    public static <T extends Parcelable> void writeTypedList(Parcel p, int id, List<T> v, boolean mayWriteNull) {
        write(p, id, v, mayWriteNull, q -> {
            q.writeInt(v.size());
            for (T t : v) writeElement(q, t, 0);
        });
    }

    public static void writeFloat(Parcel p, int id, float v) { fixed(p, id, 4); p.writeFloat(v); }

    public static void writeIBinder(Parcel p, int id, IBinder v, boolean mayWriteNull) {
        write(p, id, v, mayWriteNull, q -> q.writeStrongBinder(v));
    }

    public static void writeBundle(Parcel p, int id, Bundle v, boolean mayWriteNull) {
        write(p, id, v, mayWriteNull, q -> q.writeBundle(v));
    }

    public static void writeParcel(Parcel p, int id, Parcel v, boolean mayWriteNull) {
        write(p, id, v, mayWriteNull, q -> q.appendFrom(v, 0, v.dataSize()));
    }

    public static void writeStringArray(Parcel p, int id, String[] v, boolean mayWriteNull) {
        write(p, id, v, mayWriteNull, q -> q.writeStringArray(v));
    }

    public static void writeIntegerList(Parcel p, int id, List<Integer> v, boolean mayWriteNull) {
        write(p, id, v, mayWriteNull, q -> {
            q.writeInt(v.size());
            for (Integer i : v) q.writeInt(i);
        });
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel p, int id, T[] v, int flags, boolean mayWriteNull) {
        write(p, id, v, mayWriteNull, q -> {
            q.writeInt(v.length);
            for (T t : v) writeElement(q, t, flags);
        });
    }
}
