/*
 * Map that holds at most cacheSize entries and drops the least recently accessed one when a put
 * pushes it past that size, unless shouldEvict declines.
 */
package anet.channel.util;

import java.util.LinkedHashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class LruCache<K, V> extends LinkedHashMap<K, V> {
    private static final long serialVersionUID = -4331642331292721006L;
    private int cacheSize;

    public LruCache(int cacheSize) {
        // True selects access order, so get moves an entry to the youngest end; with cacheSize 2,
        // a third put makes size 3 and evicts the entry touched longest ago.
        super(cacheSize + 1, 1.0f, true);
        this.cacheSize = cacheSize;
    }

    @Override   // java.util.LinkedHashMap
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        Exist.record(Exist.check() ? 1 : 0);
        if (size() > this.cacheSize) {
            return shouldEvict(eldest);
        }
        return false;
    }

    // Hook for subclasses: decides whether the eldest entry is dropped once the cache is full.
    public boolean shouldEvict(Map.Entry<K, V> entry) {
        Exist.record(Exist.check() ? 1 : 0);
        return true;
    }
}
