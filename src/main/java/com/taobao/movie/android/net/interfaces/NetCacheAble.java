/*
 * Implementers expose a single URL string for network caching through getNetCacheUrl.
 */
package com.taobao.movie.android.net.interfaces;

public interface NetCacheAble {

    String getNetCacheUrl();
}
