/*
 * Declares one method returning a String, named getNetCacheUrl.
 */
package com.taobao.movie.android.integration.common.interfaces;

public interface NetCacheAble {
    String getNetCacheUrl();
}
