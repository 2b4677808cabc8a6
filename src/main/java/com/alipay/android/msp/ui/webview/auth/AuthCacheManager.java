/*
 * Holds one process-wide CacheWrap, the last session pair and its timeStamp, which the auto-login
 * flow reads and replaces. Age is measured from timeStamp: after 300 s a cookie refresh is
 * advised, and under 600 s the cache counts as valid only for the same session id.
 */
package com.alipay.android.msp.ui.webview.auth;

import android.text.TextUtils;

public class AuthCacheManager {

    private static final long REFRESH_COOKIE_INTERVAL = 300000; //300秒
    private static final long EXPIRED_INTERVAL = 600000;        // 600秒

    private static AuthCacheManager sIns;

    private CacheWrap mCache;

    public static AuthCacheManager inst() {
        if (sIns == null) {
            synchronized (AuthCacheManager.class) {
                if (sIns == null) {
                    sIns = new AuthCacheManager();
                }
            }
        }
        return sIns;
    }

    public void setCache(CacheWrap cache) {
        mCache = cache;
    }

    public CacheWrap getCache() {
        return mCache;
    }

    /**
     * 是否需要刷新Cookie
     * @return
     */
    public boolean shouldRefreshCookie() {
        //缓存是否存在and时间是否过期;
        if (mCache == null) {
            return false;
        }
        if (System.currentTimeMillis() - mCache.timeStamp > REFRESH_COOKIE_INTERVAL) {
            return true;
        }
        return false;
    }

    /**
     * 是否缓存有效
     * @return
     */
    public boolean isCacheValid(String taobaoSid) {
        //缓存是否存在and时间是否过期;
        if (mCache == null) {
            return false;
        }
        // With timeStamp at t, the cache stays valid for the same session id until just before t +
        // 600 s, since at exactly 600000 ms the strict < fails; shouldRefreshCookie turns true
        // after t + 300 s.
        if (TextUtils.equals(mCache.taobaoSid, taobaoSid) && System.currentTimeMillis() - mCache.timeStamp < EXPIRED_INTERVAL) {
            return true;
        }
        return false;
    }

    private AuthCacheManager() {
    }
}
