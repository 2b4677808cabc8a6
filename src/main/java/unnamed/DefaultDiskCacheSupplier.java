/*
 * Hands out disk caches by integer type, building one NoOpDiskCache per supported type on first
 * request and reusing it afterwards. Only types listed in supportedTypes (just 17 here) are
 * served; get returns null for any other type.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.taobao.phenix.cache.disk.DiskCache;
import com.taobao.phenix.cache.disk.DiskCacheSupplier;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DefaultDiskCacheSupplier implements DiskCacheSupplier {

    @SuppressLint("UseSparseArrays")
    private Map<Integer, DiskCache> caches = new HashMap<>();
    // disk cache types served by this supplier
    private final int[] supportedTypes = {17};

    /**
     * Both public methods go through here, and the synchronized locks on this instance keep two
     * threads from creating separate caches for the same type.
     */
    private synchronized DiskCache getOrCreateCache(int type) {
        DiskCache cache = caches.get(type);
        if (null == cache) {
            // create specified disk cache if needed
            cache = new NoOpDiskCache(type);
            caches.put(type, cache);
        }
        return cache;
    }

    @Override
    public synchronized DiskCache get(int type) {
        for (int supportedType : supportedTypes) {
            if (supportedType == type) {
                return getOrCreateCache(type);
            }
        }
        return null;
    }

    @Override
    public synchronized Collection<DiskCache> getAll() {
        // create all disk cache if needed
        for (int type : supportedTypes) {
            getOrCreateCache(type);
        }
        return caches.values();
    }

}
