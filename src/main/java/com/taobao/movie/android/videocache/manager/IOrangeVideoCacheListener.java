/*
 * Configuration callbacks read by VideoCacheManager: its cache switch gates proxying, and its
 * request-optimization flag is passed to the server builder.
 */
package com.taobao.movie.android.videocache.manager;

public interface IOrangeVideoCacheListener {

    public int getPreloadSize();

    public boolean isShouldUseVideoCahe();

    public boolean isShouldUseVideoPreload();

    public boolean isShouldUseVideoPreloadIn4G();

    public boolean isOptimizeRequest();

    public boolean isCacheM3u8();
}
