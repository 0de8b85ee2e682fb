// Stands in for the Play services client class common.internal.zzv: Preconditions under its
// other names.
package com.google.android.gms.common.internal;

public final class zzv {
    private zzv() {}

    public static <T> T zzy(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T zzb(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static String zzcf(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static String zzd(String string, Object message) {
        return Preconditions.checkNotEmpty(string, message);
    }
}
