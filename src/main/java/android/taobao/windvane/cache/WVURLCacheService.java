/*
 * Holds the process-wide URL cache implementation in a static field that callers set and read,
 * plus a static registry list that is exposed as is, with no synchronization.
 */
package android.taobao.windvane.cache;

import java.util.ArrayList;

public class WVURLCacheService {
    private static ArrayList<Object> registry = null;
    private static WVURLCacheInterface cacheImpl = null;

    public static WVURLCacheInterface getCacheImpl() {
        return cacheImpl;
    }

    public static void setCacheImpl(WVURLCacheInterface cacheImpl) {
        WVURLCacheService.cacheImpl = cacheImpl;
    }

    public static ArrayList<Object> getRegistry() {
        return registry;
    }
}
