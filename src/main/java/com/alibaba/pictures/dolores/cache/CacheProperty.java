package com.alibaba.pictures.dolores.cache;

/** How a request's answer is cached: under which key, and for how long. */
public class CacheProperty {

    public String cacheKey;
    public long cacheTime;
    public boolean enableCache = true;

    public CacheProperty() {
    }

    public CacheProperty(String cacheKey, long cacheTime) {
        this.cacheKey = cacheKey;
        this.cacheTime = cacheTime;
    }
}
