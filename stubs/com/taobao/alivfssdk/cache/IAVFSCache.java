package com.taobao.alivfssdk.cache;

/** Stand-in for the alivfs storage SDK's key-object cache. */
public interface IAVFSCache {
    Object objectForKey(String key);

    boolean setObjectForKey(String key, Object object);
}
