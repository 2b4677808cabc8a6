// Stand-in for the image pipeline's disk key-value store (com.taobao.phenix.cache.disk).
package com.taobao.phenix.cache.disk;

public interface DiskCacheKeyValueStore {
    void init();
}
