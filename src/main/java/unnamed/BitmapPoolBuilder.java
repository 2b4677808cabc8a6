/*
 * Supplies one BitmapPool under a lock. A pool given through with() before the first build() wins.
 * Otherwise the first build() reuses the memory cache, but only when that cache is itself a
 * BitmapPool.
 */
package unnamed;

import com.taobao.pexode.Pexode;
import com.taobao.phenix.bitmap.BitmapPool;
import com.taobao.phenix.builder.Builder;
import com.taobao.phenix.cache.LruCache;

public class BitmapPoolBuilder implements Builder<BitmapPool> {
    private boolean built;
    private BitmapPool pool;

    @Override
    public synchronized BitmapPool build() {
        LruCache<String, CachedImage> lrucacheB;
        Pexode.g();
        // After a build, a non-null pool is returned unchanged. A pool that stayed null is looked
        // up again on each later call.
        if (this.built && this.pool != null) {
            return this.pool;
        }
        this.built = true;
        if (this.pool == null && (lrucacheB = PhenixConfig.instance().memCacheBuilder().b()) != null && (lrucacheB instanceof BitmapPool)) {
            BitmapPool bitmapPool = (BitmapPool) lrucacheB;
            this.pool = bitmapPool;
            // The pool cap is a quarter of the cache's maxSize() using integer division, so a
            // maxSize of 42 gives a cap of 10.
            bitmapPool.maxPoolSize(lrucacheB.maxSize() / 4);
        }
        return this.pool;
    }

    @Override
    public Builder with(BitmapPool bitmapPool) {
        com.alibaba.ut.abtest.internal.util.b.k(!this.built, "BitmapPoolBuilder has been built, not allow with() now");
        this.pool = bitmapPool;
        return this;
    }
}
