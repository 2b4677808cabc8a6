package unnamed;

import com.taobao.movie.shawshank.ShawshankCacheProperty;

/**
 * How a request's response is cached: the cache key, how long an entry stays valid, whether an
 * expired entry may still be used, whether to refresh after a hit, and the cache option.
 */
public class CacheProperty extends ShawshankCacheProperty {

    public CacheProperty(String key, long validTime, boolean allowExpiredCache, boolean refreshAfterHit) {
        super(key, validTime, allowExpiredCache, refreshAfterHit);
    }

    public CacheProperty(String key, long validTime, boolean allowExpiredCache, boolean refreshAfterHit,
            boolean cacheOption) {
        super(key, validTime, allowExpiredCache, refreshAfterHit, cacheOption);
    }
}
