/*
 * Callback reporting how much of the cache file for a URL is available, as a percentage.
 */
package com.taobao.movie.android.videocache;

import java.io.File;

/**
 * Listener for cache availability.
 */
public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
