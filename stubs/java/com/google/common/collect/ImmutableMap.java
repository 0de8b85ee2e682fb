// Stand-in for Guava's ImmutableMap: a null-hostile map that keeps insertion order, built with
// of(...) or ImmutableMap.Builder (a repeated key is an IllegalArgumentException).
package com.google.common.collect;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class ImmutableMap<K, V> implements Map<K, V>, Serializable {
    private final Map<K, V> mMap;
    private final ImmutableSet<Map.Entry<K, V>> mEntrySet;

    ImmutableMap(Map<K, V> map, List<Map.Entry<K, V>> entries) {
        mMap = Collections.unmodifiableMap(map);
        mEntrySet = ImmutableSet.copy(entries);
    }

    public static <K, V> ImmutableMap<K, V> of(K k1, V v1, K k2, V v2) {
        return new Builder<K, V>().put(k1, v1).put(k2, v2).build();
    }

    public static <K, V> Builder<K, V> builder() {
        return new Builder<K, V>();
    }

    /** Collects entries in order; build() makes the map. */
    public static class Builder<K, V> {
        private final List<Map.Entry<K, V>> mEntries = new ArrayList<Map.Entry<K, V>>();

        public Builder() {}

        public Builder<K, V> put(K key, V value) {
            if (key == null || value == null) {
                throw new NullPointerException("null key or value in ImmutableMap: "
                        + key + "=" + value);
            }
            mEntries.add(new AbstractMap.SimpleImmutableEntry<K, V>(key, value));
            return this;
        }

        public ImmutableMap<K, V> build() {
            Map<K, V> map = new LinkedHashMap<K, V>();
            for (Map.Entry<K, V> entry : mEntries) {
                if (map.put(entry.getKey(), entry.getValue()) != null) {
                    throw new IllegalArgumentException("Multiple entries with same key: "
                            + entry.getKey());
                }
            }
            return new ImmutableMap<K, V>(map, new ArrayList<Map.Entry<K, V>>(mEntries)) {};
        }
    }

    @Override public int size() { return mMap.size(); }
    @Override public boolean isEmpty() { return mMap.isEmpty(); }
    @Override public boolean containsKey(Object key) { return mMap.containsKey(key); }
    @Override public boolean containsValue(Object value) { return mMap.containsValue(value); }
    @Override public V get(Object key) { return mMap.get(key); }
    @Override public V put(K key, V value) { return mMap.put(key, value); }
    @Override public V remove(Object key) { return mMap.remove(key); }
    @Override public void putAll(Map<? extends K, ? extends V> map) { mMap.putAll(map); }
    @Override public void clear() { mMap.clear(); }
    @Override public ImmutableSet<Map.Entry<K, V>> entrySet() { return mEntrySet; }
    @Override public ImmutableSet<K> keySet() { return ImmutableSet.copy(mMap.keySet()); }
    @Override public ImmutableCollection<V> values() {
        return ImmutableCollection.view(mMap.values());
    }
    @Override public boolean equals(Object o) { return o == this || mMap.equals(o); }
    @Override public int hashCode() { return mMap.hashCode(); }
    @Override public String toString() { return mMap.toString(); }
}
