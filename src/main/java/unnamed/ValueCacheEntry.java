/*
 * Plain holder for a key, a policy and a loader, all stored as Object; the no-arg constructor
 * leaves all three null.
 */
package unnamed;

import java.util.concurrent.Callable;

public class ValueCacheEntry<V>{
    public Object  key;
    public Object  policy;
    public Object  loader;

    public ValueCacheEntry(String key, Object policy, Callable<V> loader) {
        this.key = key;
        this.policy = policy;
        this.loader = loader;
    }

    public ValueCacheEntry() {
    }
}
