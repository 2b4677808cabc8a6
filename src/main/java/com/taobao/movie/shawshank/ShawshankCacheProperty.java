package com.taobao.movie.shawshank;

/**
 * Cache settings of one request: the key, how long an entry stays fresh, whether an expired entry
 * may still be shown and whether the network is asked after a cache hit.
 */
public class ShawshankCacheProperty {
    public String key;
    /** How long an entry is fresh, in the units of TimeSyncer.getCurrentTime(). */
    public long validTime;
    public boolean allowExpiredCache;
    public boolean refreshAfterHit;
    /** Passed to the cache with each read and write. */
    public boolean cacheOption;
    /** Skip the cache and ask the network at once. */
    public boolean forceRefresh;
    public boolean readCacheFirst;
    /** Whether the cache is read for this request at all. */
    public boolean readCache = true;
    /** Whether a network reply is written to the cache. */
    public boolean shouldSave = true;

    public ShawshankCacheProperty(String key, long validTime, boolean allowExpiredCache, boolean refreshAfterHit) {
        this.key = key;
        this.validTime = validTime;
        this.allowExpiredCache = allowExpiredCache;
        this.refreshAfterHit = refreshAfterHit;
    }

    public ShawshankCacheProperty(String key, long validTime, boolean allowExpiredCache, boolean refreshAfterHit,
            boolean cacheOption) {
        this(key, validTime, allowExpiredCache, refreshAfterHit);
        this.cacheOption = cacheOption;
    }

    public void setReadCacheFirst(boolean readCacheFirst) {
        this.readCacheFirst = readCacheFirst;
    }
}
