/*
 * A least-recently-used map bounded by entry count, with every access to the map made while
 * holding the instance lock. An access-ordered LinkedHashMap keeps the least recently read or
 * written entry first, and trimToSize removes entries from that end until the count fits. The size
 * field must equal the number of entries, and each mutation keeps that true. put trims after
 * releasing its lock. keys and snapshot return copies, and the hit, miss, put and eviction
 * counters feed toString.
 */
package unnamed;

import com.alibaba.ut.abtest.internal.util.function.Predicate;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class LruCache2<K, V > {
    private final LinkedHashMap<K, V> map;

    private int putCount;
    private int evictionCount;
    private int hitCount;
    private int missCount;
    /**
     * Entry count, with each entry counting as one; trimToSize throws if this drifts from the map
     * contents.
     */
    private int size;
    private int maxSize;

    public LruCache2 (int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;

        // The third argument true selects access order, so get and put move an entry to the end
        // and iteration starts at the least recently used one.
        this.map = new LinkedHashMap<K, V>(0, 0.75f, true);
    }

    public final V get(K key) {
        Objects.requireNonNull(key, "key == null");
            V mapValue;
            synchronized (this) {
                mapValue = map.get(key);
                if (mapValue != null) {
                    hitCount++;
                    return mapValue;
                }
                // A miss is only counted and nothing is loaded; callers must put the value
                // themselves.
                missCount++;
            }
            return null;
    }

    public synchronized final Set<K> keys() {
        return new LinkedHashSet<>(map.keySet());
    }

    public final V put(K key, V value) {

        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }
        V previous;
        synchronized (this) {
            putCount++;
            // size is raised first and lowered back when the key already existed, so replacing a
            // value leaves the count unchanged.
            size++;
            previous = map.put(key, value);
            if (previous != null) {
                size--;
            }
        }

        // Trimming runs outside the put lock, and trimToSize takes the lock once per eviction, so
        // other threads can interleave between removals.
        trimToSize(maxSize);
        return previous;
    }

    public final V remove(K key) {
        Objects.requireNonNull(key, "key == null");
        synchronized (this) {
            V previous = map.remove(key);
            if (previous != null) {
                size--;
            }
            return previous;
        }
    }

    public final boolean removeIf(Predicate<Map.Entry<K,V>> predicate) {
        synchronized (this) {
            Iterator<Map.Entry<K, V>> it =
                    map.entrySet().iterator();
            boolean removed = false;
            while (it.hasNext()) {
                if(predicate.test(it.next())) {
                    // Removing through the iterator avoids modifying the map during iteration;
                    // size drops by one for each removed entry.
                    it.remove();
                    size--;
                    removed = true;
                }
            }
            return removed;
        }
    }

    public synchronized final Map<K, V> snapshot() {
        return new LinkedHashMap<K, V>(map);
    }

    /**
     * Evicts from the head of access order: with maxSize 2, put a, put b, get a, then put c leaves
     * size 3, and b is evicted because a was read after it.
     */
    public void trimToSize(int maxSize) {
        while (true) {
            K key;
            V value;
            synchronized (this) {
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    throw new IllegalStateException(LruCache2.class.getName()
                            + ".sizeOf() is reporting inconsistent results!");
                }

                if (size <= maxSize || map.isEmpty()) {
                    break;
                }

                Map.Entry<K, V> toEvict = map.entrySet().iterator().next();
                if (toEvict == null) {
                    break;
                }
                key = toEvict.getKey();
                value = toEvict.getValue();
                map.remove(key);
                size--;
                evictionCount++;
            }
        }
    }

    @Override
    public synchronized final String toString() {
        int accesses = hitCount + missCount;
        // Integer division truncates: 2 hits out of 3 accesses gives 66.
        int hitPercent = accesses != 0 ? (100 * hitCount / accesses) : 0;
        return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]",
                maxSize, hitCount, missCount, hitPercent);
    }
}
