/*
 * Keeps cleared StringBuilders for reuse through a lazily made singleton: obtain hands out a
 * pooled builder or a new one of capacity 2048, and recycle clears a builder and pools it. A set
 * of identity hashes keeps one builder from being pooled twice.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public class StringBuilderPool {
    /**
     * Volatile so the double-checked creation below publishes a fully built pool.
     */
    private static volatile StringBuilderPool instance;
    private ConcurrentLinkedQueue<StringBuilder> builderPool = new ConcurrentLinkedQueue<>();
    private Set<Integer> identityHashes = new HashSet();

    private StringBuilderPool() {
    }

    public static StringBuilderPool getInstance() {
        if (instance == null) {
            synchronized (StringBuilderPool.class) {
                if (instance == null) {
                    instance = new StringBuilderPool();
                }
            }
        }
        return instance;
    }

    public void recycle(StringBuilder sb) {
        // Builders over 65536 chars are not kept; the size check runs outside the lock, so the
        // pool can grow past 11 under concurrent recycles.
        if (sb.length() <= 65536 && this.builderPool.size() <= 10) {
            sb.setLength(0);
            synchronized (this) {
                int identityHashCode = System.identityHashCode(sb);
                // The same builder recycled twice is pooled only once; obtain removes its hash so
                // it can come back later.
                if (!this.identityHashes.contains(Integer.valueOf(identityHashCode))) {
                    this.identityHashes.add(Integer.valueOf(identityHashCode));
                    this.builderPool.offer(sb);
                }
            }
        }
    }

    public synchronized StringBuilder obtain() {
        StringBuilder poll = this.builderPool.poll();
        if (poll != null) {
            this.identityHashes.remove(Integer.valueOf(System.identityHashCode(poll)));
        } else {
            poll = new StringBuilder(2048);
        }
        return poll;
    }
}
