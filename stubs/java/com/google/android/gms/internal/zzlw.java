// Stands in for the Play services client class internal.zzlw: the cache of default drawables,
// keyed by resource id and processing flags (zzlw.zza).
package com.google.android.gms.internal;

import android.graphics.drawable.Drawable;

import java.util.Objects;

public class zzlw extends zzmh<zzlw.zza, Drawable> {
    public zzlw() {
        super(10);
    }

    public static final class zza {
        private final int mResId;
        private final int mFlags;

        public zza(int resId, int flags) {
            mResId = resId;
            mFlags = flags;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof zza && ((zza) o).mResId == mResId && ((zza) o).mFlags == mFlags;
        }

        @Override
        public int hashCode() {
            return Objects.hash(mResId, mFlags);
        }
    }
}
