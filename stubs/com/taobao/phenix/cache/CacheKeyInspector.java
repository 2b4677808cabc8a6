// Stand-in for the image pipeline's cache-key hook (com.taobao.phenix.cache): a = memory-cache key, b = disk-cache key.
package com.taobao.phenix.cache;

public abstract class CacheKeyInspector {
    public abstract String a(String schema, String key);

    public abstract String b(String schema, String key);
}
