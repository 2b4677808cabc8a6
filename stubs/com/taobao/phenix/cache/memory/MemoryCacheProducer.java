// Stand-in for the image pipeline's memory-cache stage (com.taobao.phenix.cache.memory): holds the cache it reads from.
package com.taobao.phenix.cache.memory;

public class MemoryCacheProducer {
    private final Object memoryCache;

    public MemoryCacheProducer(Object memoryCache) {
        this.memoryCache = memoryCache;
    }
}
