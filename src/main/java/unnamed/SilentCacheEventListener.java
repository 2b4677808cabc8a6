package unnamed;

import com.facebook.cache.common.CacheEventListener;

/**
 * Shared default that CacheConfig uses when no event listener is set.
 */
public class SilentCacheEventListener implements CacheEventListener {
    private static SilentCacheEventListener instance = null;	// 单例

    private SilentCacheEventListener() {
    }

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized SilentCacheEventListener getInstance() {
        if (instance == null) {
            instance = new SilentCacheEventListener();
        }

        return instance;
    }
}
