// Stands in for a Play services client class: the keys of the bound service connections being
// tracked, at most a number of them and each for a time.
package com.google.android.gms.common.stats;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackedKeys {
    private final long mTimeoutMillis;
    private final LinkedHashMap<String, Long> mKeys;

    public TrackedKeys(final int maxKeys, long timeoutMillis) {
        mTimeoutMillis = timeoutMillis;
        mKeys = new LinkedHashMap<String, Long>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Long> eldest) {
                return size() > maxKeys;
            }
        };
    }

    /** Tracks the key from now. */
    public synchronized void track(String key) {
        mKeys.put(key, SystemClock.elapsedRealtime());
    }

    /** Stops tracking the key; whether it was tracked and had not timed out. */
    public synchronized boolean untrack(String key) {
        Long since = mKeys.remove(key);
        return since != null && SystemClock.elapsedRealtime() - since <= mTimeoutMillis;
    }
}
