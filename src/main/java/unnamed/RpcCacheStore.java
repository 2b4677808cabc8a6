/*
 * Contract for storing and reading RpcCache entries by key and cacheKey.
 */
package unnamed;

import anetwork.network.cache.RpcCache;

public interface RpcCacheStore {
    boolean putCache(String key, String cacheKey, RpcCache cache);

    RpcCache getCache(String key, String cacheKey);
}
