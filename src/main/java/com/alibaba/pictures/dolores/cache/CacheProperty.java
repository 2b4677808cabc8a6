package com.alibaba.pictures.dolores.cache;

/** How a request's answer is cached: under which key, and for how long. */
public class CacheProperty {

    public String apiName;
    public String cacheKey;
    public long cacheTime;
    public boolean enableCache = true;
    /** An expired entry may still be shown. */
    public boolean allowExpiredCache;
    /** The network is still asked after a cache hit. */
    public boolean refreshAfterHit;
    public boolean cacheOption;
    public boolean readCacheFirst;
    public int cacheMode;
    /** Set by CinemaRequests.querySuitableCinemas from its changeStale argument; nothing here reads it yet. */
    public boolean changeStale;
    /** Edits the cached text before it is parsed; null keeps it as it is. */
    private ICacheDataFilter dataFilter;

    public CacheProperty() {
    }

    public CacheProperty(String cacheKey, long cacheTime) {
        this.cacheKey = cacheKey;
        this.cacheTime = cacheTime;
    }

    public static CacheProperty create(String apiName, String cacheKey, long cacheTime, boolean allowExpiredCache,
            boolean refreshAfterHit) {
        return create(apiName, cacheKey, cacheTime, allowExpiredCache, refreshAfterHit, false);
    }

    public static CacheProperty create(String apiName, String cacheKey, long cacheTime, boolean allowExpiredCache,
            boolean refreshAfterHit, boolean cacheOption) {
        CacheProperty property = new CacheProperty(cacheKey, cacheTime);
        property.apiName = apiName;
        property.allowExpiredCache = allowExpiredCache;
        property.refreshAfterHit = refreshAfterHit;
        property.cacheOption = cacheOption;
        return property;
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setUseCache(boolean useCache) {
        this.enableCache = useCache;
    }

    public void setReadCacheFirst(boolean readCacheFirst) {
        this.readCacheFirst = readCacheFirst;
    }

    public void setChangeStale(boolean changeStale) {
        this.changeStale = changeStale;
    }

    public ICacheDataFilter getDataFilter() {
        return dataFilter;
    }

    public void setDataFilter(ICacheDataFilter dataFilter) {
        this.dataFilter = dataFilter;
    }
}
