/*
 * Reads and writes objects by key in the "taolive" module's file cache. Each call builds the cache
 * from the manager with the context's class loader and a new default AVFSCacheConfig. Any
 * exception is logged and swallowed, so neither method throws.
 */
package com.taobao.taolive.utils;

import android.content.Context;
import android.util.Log;

import com.taobao.alivfssdk.cache.AVFSCacheConfig;
import com.taobao.alivfssdk.cache.AVFSCacheManager;
import com.taobao.alivfssdk.cache.IAVFSCache;

public class CommonUtils {
    public static Object readFileCache(Context context, String key) {
        Object ret = null;
        try {
            IAVFSCache cache = AVFSCacheManager.getInstance().cacheForModule("taolive")
                                                             .setClassLoader(context.getClassLoader())
                                                             .moduleConfig(new AVFSCacheConfig())
                                                             .getFileCache();
            // A null cache leaves ret null, the same result as a missing key or a failed read.
            if (cache != null) {
                ret = cache.objectForKey(key);
            }
        } catch (Exception e) {
            Log.e("CommonUtils", "readObjectFromFileCache", e);
        }
        return ret;
    }

    public static void writeFileCache(Context context, String key, Object object) {
        try {
            IAVFSCache cache = AVFSCacheManager.getInstance().cacheForModule("taolive")
                                                             .setClassLoader(context.getClassLoader())
                                                             .moduleConfig(new AVFSCacheConfig())
                                                             .getFileCache();
            // A failed write is only logged, so callers get no signal that the object was not
            // stored.
            cache.setObjectForKey(key, object);
        } catch (Exception e) {
            Log.e("CommonUtils", "writeObjectToFileCache", e);
        }
    }
}
