// Stands in for the Play services client class common.internal.zzu: equality and hash helpers.
package com.google.android.gms.common.internal;

import java.util.Arrays;
import java.util.Objects;

public final class zzu {
    private zzu() {}

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }
}
