package com.taobao.alivfssdk.cache;

/**
 * Stand-in for the alivfs storage SDK's module cache: it has no file cache (getFileCache is null).
 */
public class AVFSCache {
    public AVFSCache setClassLoader(ClassLoader classLoader) {
        return this;
    }

    public AVFSCache moduleConfig(AVFSCacheConfig config) {
        return this;
    }

    public IAVFSCache getFileCache() {
        return null;
    }
}
