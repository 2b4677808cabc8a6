/*
 * Hands back the disk cache store supplied through with, and initializes it on the first build
 * only.
 */
package unnamed;

import com.taobao.phenix.builder.Builder;
import com.taobao.phenix.cache.disk.DiskCacheKeyValueStore;

/**
 * help to build disk cache key-value store
 */
public class DiskCacheStoreBuilder implements Builder<DiskCacheKeyValueStore> {
    private boolean built = false;
    private DiskCacheKeyValueStore store;

    @Override
    public DiskCacheKeyValueStore build() {
        // Later builds return the current reference without calling init, even if with has since
        // put in a different store.
        if (built) {
            return store;
        }
        built = true;
        if (store != null) {
            store.init();
        }
        return store;
    }

    @Override
    public Builder with(Object container) {
        this.store = (DiskCacheKeyValueStore) container;
        return this;
    }
}
