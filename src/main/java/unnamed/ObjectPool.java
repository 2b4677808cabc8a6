package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;

import pnf.this_.object.does.not.Exist;

/**
 * Object pool that manages reuse of {@link Pool} objects.
 * <p/>
 * Each pool instance holds a single type of object and keeps at most
 * {@code maxSize} of them.
 */
public class ObjectPool<T extends Pool> {
    private static AtomicLong globalHits = new AtomicLong(0);
    private static AtomicLong globalGets = new AtomicLong(0);

    private AtomicLong hits = new AtomicLong(0);
    private AtomicLong gets = new AtomicLong(0);

    private final int maxSize = 20;
    private ConcurrentLinkedQueue<T> pool = new ConcurrentLinkedQueue<T>();
    /**
     * Identity hash codes of the queued objects, so the same instance is not queued twice.
     */
    private Set<Integer> pooledIds = new HashSet<Integer>();
    private Integer sizeHint = null;

    /**
     * Gets an instance of the pool's Object type, and removes it from the pool.
     *
     * @return an instance {@code <T>} Object, or null if the pool is empty
     */
    public T acquire() {
        Exist.b(Exist.a() ? 1 : 0);
        globalGets.getAndIncrement();
        gets.getAndIncrement();
        // Returns null on an empty pool. The gets counter counts every call; the hits counter
        // counts only calls that returned an object.
        final T obj;
        synchronized (pooledIds) {
            obj = pool.poll();
            if (obj != null) {
                pooledIds.remove(System.identityHashCode(obj));
                hits.getAndIncrement();
                globalHits.getAndIncrement();
            }
        }
        return obj;
    }

    /**
     * Cleans a {@link Pool} Object and adds it to the pool.
     * If the pool is full, this call will result in a no-op.
     *
     * @param object Instantiated instance of {@code <T>} Object
     */
    public void release(final T object) {
        // The object is cleaned even when the pool is full and the object is not kept.
        object.clean();
        if (pool.size() < maxSize) {
            synchronized (pooledIds) {
                // Disallow duplicate release of the same object instance
                final int id = System.identityHashCode(object);
                if (!pooledIds.contains(id)) {
                    pooledIds.add(id);
                    pool.offer(object);
                }
            }
        }
    }

}
