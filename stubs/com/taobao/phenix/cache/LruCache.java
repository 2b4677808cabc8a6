// Stand-in for the image pipeline's memory cache (com.taobao.phenix.cache): a plain LRU map.
package com.taobao.phenix.cache;

public class LruCache<K, V> {
    private final android.util.LruCache<K, V> cache;

    public LruCache(int maxEntries) {
        cache = new android.util.LruCache<>(Math.max(1, maxEntries));
    }

    public V get(K key) {
        return cache.get(key);
    }

    public V put(K key, V value) {
        return cache.put(key, value);
    }

    public V remove(K key) {
        return cache.remove(key);
    }

    public void clear() {
        cache.evictAll();
    }
}
