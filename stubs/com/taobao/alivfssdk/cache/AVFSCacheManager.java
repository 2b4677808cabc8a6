package com.taobao.alivfssdk.cache;

/**
 * Stand-in for the alivfs storage SDK's cache manager (per-module file caches on the device): it
 * hands out module caches that keep no files.
 */
public class AVFSCacheManager {
    private static final AVFSCacheManager INSTANCE = new AVFSCacheManager();

    public static AVFSCacheManager getInstance() {
        return INSTANCE;
    }

    public AVFSCache cacheForModule(String module) {
        return new AVFSCache();
    }
}
