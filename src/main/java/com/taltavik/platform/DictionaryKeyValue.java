package com.taltavik.platform;

import java.util.LinkedHashMap;

/**
 * A key to value map that keeps its keys in insertion order. Shared with the loading thread, so
 * every method is synchronized.
 */
public class DictionaryKeyValue<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>();

    public synchronized V get(Object key) {
        return map.get(key);
    }

    public synchronized void put(K key, V value) {
        map.put(key, value);
    }

    public synchronized boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public synchronized V remove(Object key) {
        return map.remove(key);
    }

    public synchronized void clear() {
        map.clear();
    }

    public synchronized Object[] keys() {
        return map.keySet().toArray();
    }

    public synchronized Object[] values() {
        return map.values().toArray();
    }
}
