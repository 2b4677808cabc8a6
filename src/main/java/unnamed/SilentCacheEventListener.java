/*
 * CacheEventListener whose callbacks all do nothing, shared as a single lazily created instance.
 * CacheConfig uses it when the builder leaves eventListener null, so cache code can call the
 * listener without a null check.
 */
package unnamed;

import com.facebook.cache.common.CacheEventListener;
import com.facebook.cache.common.CacheEvent;

public class SilentCacheEventListener implements CacheEventListener {
    private static SilentCacheEventListener instance = null;	// 单例

    private SilentCacheEventListener() {
    }

    /**
     * synchronized lazy creation, so every caller gets the same instance even when the first calls
     * race.
     */
    public static synchronized SilentCacheEventListener getInstance() {
        if (instance == null) {
            instance = new SilentCacheEventListener();
        }

        return instance;
    }

    // Cache events are dropped.
    @Override
    public void onHit(CacheEvent cacheEvent) {
    }

    @Override
    public void onMiss(CacheEvent cacheEvent) {
    }

    @Override
    public void onWriteAttempt(CacheEvent cacheEvent) {
    }

    @Override
    public void onWriteSuccess(CacheEvent cacheEvent) {
    }

    @Override
    public void onReadException(CacheEvent cacheEvent) {
    }

    @Override
    public void onWriteException(CacheEvent cacheEvent) {
    }

    @Override
    public void onEviction(CacheEvent cacheEvent) {
    }

    /**
     * Unlike the other callbacks it receives no CacheEvent, and it is also ignored.
     */
    @Override
    public void onCleared() {
    }
}
