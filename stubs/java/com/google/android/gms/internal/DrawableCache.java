// Stands in for a Play services client class: the cache of default drawables, keyed by resource
// id and processing flags (DrawableCache.Key).
package com.google.android.gms.internal;

import android.graphics.drawable.Drawable;

import java.util.Objects;

public class DrawableCache extends LeastRecentlyUsedCache<DrawableCache.Key, Drawable> {
    public DrawableCache() {
        super(10);
    }

    public static final class Key {
        private final int mResId;
        private final int mFlags;

        public Key(int resId, int flags) {
            mResId = resId;
            mFlags = flags;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && ((Key) o).mResId == mResId && ((Key) o).mFlags == mFlags;
        }

        @Override
        public int hashCode() {
            return Objects.hash(mResId, mFlags);
        }
    }
}
