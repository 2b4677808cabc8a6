/*
 * CacheErrorLogger that ignores every reported error. It is shared as one lazily created instance
 * and is CacheConfig's fallback when no error logger is set.
 */
package unnamed;

import com.facebook.cache.common.CacheErrorLogger;

public class SilentCacheErrorLogger implements CacheErrorLogger {
    private static SilentCacheErrorLogger instance = null;	// 单例

    private SilentCacheErrorLogger() {
    }

    /**
     * synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized SilentCacheErrorLogger getInstance() {
        if (instance == null) {
            instance = new SilentCacheErrorLogger();
        }

        return instance;
    }

    /** Cache errors are dropped. */
    @Override
    public void logError(CacheErrorCategory category, Class<?> clazz, String message, Throwable throwable) {
    }
}
