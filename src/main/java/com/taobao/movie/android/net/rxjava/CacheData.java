/*
 * Pairs a cached value with whether the cache was hit; both fields stay public and writable.
 */
package com.taobao.movie.android.net.rxjava;

public class CacheData<Model> {
    public Model cacheData;
    public boolean hit;

    public CacheData(Model cacheData, boolean hit) {
        this.cacheData = cacheData;
        this.hit = hit;
    }

    public Model getCacheData() {
        return cacheData;
    }
}
