/*
 * Holds the cache settings a ShawshankRequest carries in its shawshankCacheProperty field: a key,
 * an expiry value and several flags. All fields are public, so callers may read or set them
 * directly; only four of them have getters.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

public class ShawshankCacheProperty {
   public String cacheKey;
   public long expiredTime;
   public boolean showExpiredCache;
   public boolean needRefresh;
   public boolean needEncrypt;
   /**
    * No constructor sets this, so it stays false unless assigned directly.
    */
   public boolean notUseCache;
   /**
    * Leaves needEncrypt and notUseCache at false.
    */
   public ShawshankCacheProperty(String cacheKey, long expiredTime, boolean showExpiredCache, boolean needRefresh) {
      this.cacheKey = cacheKey;
      this.expiredTime = expiredTime;
      this.showExpiredCache = showExpiredCache;
      this.needRefresh = needRefresh;
   }

   /**
    * Same as the four-argument form plus needEncrypt; notUseCache still stays false.
    */
   public ShawshankCacheProperty(String cacheKey, long expiredTime, boolean showExpiredCache, boolean needRefresh, boolean needEncrypt) {
      this.cacheKey = cacheKey;
      this.expiredTime = expiredTime;
      this.showExpiredCache = showExpiredCache;
      this.needRefresh = needRefresh;
      this.needEncrypt = needEncrypt;
   }

   public String getCacheKey() {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      return cacheKey;
   }

   public long getExpiredTime() {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      return expiredTime;
   }

   public boolean isShowExpiredCache() {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      return showExpiredCache;
   }

   public boolean isNeedRefresh() {
      H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
      return needRefresh;
   }
}
