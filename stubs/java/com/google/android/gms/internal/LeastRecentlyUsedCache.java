// Stands in for a Play services client class: a least-recently-used cache whose entries have a
// size (sizeOf) and are reported when removed (entryRemoved). A maximum size of 0 or less sets no
// limit: such a cache is emptied only by evictAll (android.util.LruCache refuses such a size, and
// the image manager's bitmap cache has it).
package com.google.android.gms.internal;

import java.util.LinkedHashMap;
import java.util.Map;

public class LeastRecentlyUsedCache<K, V> {
    private final LinkedHashMap<K, V> mMap = new LinkedHashMap<>(0, 0.75f, true);
    private final int mMaxSize;
    private int mSize;

    public LeastRecentlyUsedCache(int maxSize) {
        mMaxSize = maxSize;
    }

    public final synchronized V get(K key) {
        return mMap.get(key);
    }

    public final V put(K key, V value) {
        V previous;
        synchronized (this) {
            mSize += sizeOf(key, value);
            previous = mMap.put(key, value);
            if (previous != null) {
                mSize -= sizeOf(key, previous);
            }
        }
        if (previous != null) {
            entryRemoved(false, key, previous, value);
        }
        trimToSize(mMaxSize > 0 ? mMaxSize : Integer.MAX_VALUE);
        return previous;
    }

    public final void evictAll() {
        trimToSize(-1);
    }

    private void trimToSize(int maxSize) {
        while (true) {
            Map.Entry<K, V> eldest;
            synchronized (this) {
                if (mSize <= maxSize || mMap.isEmpty()) {
                    return;
                }
                eldest = mMap.entrySet().iterator().next();
                mMap.remove(eldest.getKey());
                mSize -= sizeOf(eldest.getKey(), eldest.getValue());
            }
            entryRemoved(true, eldest.getKey(), eldest.getValue(), null);
        }
    }

    protected int sizeOf(K key, V value) {
        return 1;
    }

    protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
    }
}
