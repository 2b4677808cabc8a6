/*
 * Cache entry holding a key, a string value and its creation time in milliseconds; entries sort by
 * that time, oldest first.
 */
package com.taobao.movie.android.sdk.mtop.cache;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class CacheObject implements Comparable {

    public String key;
    public String value;
    public long cacheTime;

    @Override
    public int compareTo(Object o) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The cast makes this call resolve to the CacheObject overload, so it does not recurse; an
        // argument that is not a CacheObject throws ClassCastException.
        return this.compareTo((CacheObject) o);
    }

    protected CacheObject(String key, String value) {
        this.key = key;
        this.value = value;
        this.cacheTime = System.currentTimeMillis();
    }

    public int compareTo(CacheObject obj) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (this.cacheTime > obj.cacheTime) {
            return 1;
        } else if (this.cacheTime < obj.cacheTime) {
            return -1;
        }
        return 0;
    }

}
