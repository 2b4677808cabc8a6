/*
 * Pluggable cache that is checked for availability, initialized, then read and written by cache id
 * and key.
 */
package com.taobao.abtest;

import android.content.Context;

public interface ABTestCacheAdapter {

    boolean isAvailable();

    void initialize(String dbName, Context context);

    boolean writeCache(String cacheId, String cacheKey, Object cacheValue);

    Object readCache(String cacheId, String cacheKey);
}
