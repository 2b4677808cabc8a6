/*
 * Stores values through a CachePolicy, which owns storage and eviction. Every key first passes
 * through a KeyTransformer, so save and get reach the same stored key for equal inputs. After each
 * save, the policy is asked whether to trim.
 */
package com.alibaba.pictures.bricks.util.blur;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class MemoryCache<K, V> implements Cache<K, V> {
    private static transient ISurgeon $surgeonFlag;
    private CachePolicy<K, V> policy;
    private KeyTransformer transformer;

    /**
     * Neither argument is checked. A null one fails with NullPointerException at the first save,
     * get or clear that uses it.
     */
    public MemoryCache(CachePolicy cachePolicy, KeyTransformer keyTransformer) {
        this.policy = cachePolicy;
        this.transformer = keyTransformer;
    }

    @Override
    public void save(K k, V v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, k, v});
            return;
        }
        Object transformedKey = this.transformer.transform(k);
        this.policy.cacheValue((K) transformedKey, v);
        // The trim check runs after the insert, so the new entry already counts toward whatever
        // limit the policy checks.
        if (!this.policy.shouldTrim()) return;
        this.policy.trim();
    }

    @Override
    public V get(K k) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (V) surgeon.surgeon$dispatch("2", new Object[]{this, k});
        }
        Object transformedKey = this.transformer.transform(k);
        return this.policy.getValue((K) transformedKey);
    }

    @Override
    public void clear() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        this.policy.clear();
    }
}
