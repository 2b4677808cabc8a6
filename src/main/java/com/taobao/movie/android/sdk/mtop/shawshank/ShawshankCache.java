/*
 * Defines how request results are cached, and supplies the default process-wide implementation
 * backed by a SimpleCache. saveCache stores the raw response bytes under the request's cache key,
 * encrypted when asked, and records the server time of saving. getCache reads the value back,
 * decrypts it if needed and parses it into an MtopResponse. It then grades freshness by comparing
 * the current server time with the saved time against the request's expiry. The result code tells
 * the caller the outcome: 16 for nothing usable, 32 for fresh, 48 for expired and 64 when reading
 * fails.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.sdk.mtop.cache.CacheManager;
import com.taobao.movie.android.sdk.mtop.cache.SimpleCache;
import com.taobao.movie.android.sdk.mtop.shawshank.time.ServerTime;

import mtopsdk.mtop.domain.MtopResponse;

import unnamed.DataEncryptor2;
import unnamed.AppLogger;

public interface ShawshankCache {
    public void saveCache(ShawshankRequest request, ShawshankResponse result);

    public ShawshankResponse getCache(ShawshankRequest request);

    public class ShawshankDefaultCache implements ShawshankCache {
        private static final String TAG = ShawshankDefaultCache.class
                .getSimpleName();

        private SimpleCache simpleCache;   //缓存
        /**
         * Needed for encryption and decryption.
         */
        private Context context;
        /**
         * Created by the first getInstance call and reused afterwards, so later calls keep the
         * context from that first call.
         */
        private static ShawshankDefaultCache sInstance;

        public static ShawshankDefaultCache getInstance(Context context) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            if (sInstance == null) {
                sInstance = new ShawshankDefaultCache(context);
            }
            return sInstance;
        }

        private ShawshankDefaultCache(Context context) {
            this.context = context;
            simpleCache = CacheManager.getSimpleCache(context);
        }

        @Override
        public void saveCache(ShawshankRequest request,
                              ShawshankResponse result) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            // Nothing is saved without byte data, a cache property and a non-empty cache key.
            if (result.response != null && result.response.getBytedata() != null && request.shawshankCacheProperty !=
                    null
                    && !TextUtils
                    .isEmpty(request.shawshankCacheProperty.cacheKey)) {
                try {
                    //存储缓存
                    String response = new String(result.response.getBytedata());
                    // 加密存储
                    if (request.shawshankCacheProperty.needEncrypt) {
                        // The stored string is the encrypted form, so reading must use the same
                        // needEncrypt setting.
                        response = DataEncryptor2
                                .encrypt(context, response);
                    }
                    // An empty string is never stored.
                    if (!TextUtils.isEmpty(response)) {
                        AppLogger.d(TAG, "save key:" + request.shawshankCacheProperty.cacheKey + ", value:" + response);
                        simpleCache.put(request.shawshankCacheProperty.cacheKey,
                                response);
                        // The save time uses server time, the same clock getCache compares
                        // against.
                        simpleCache.updateCachedTime(request.shawshankCacheProperty.cacheKey,
                                ServerTime.getCurrentServerTime());
                    }
                } catch (Exception e) {
                    // Exceptions are logged and not rethrown, so a failed save never fails the
                    // request.
                    AppLogger.e(TAG, e);
                }
            }
        }

        /**
         * 从缓存中获取数据
         */
        @Override
        public ShawshankResponse getCache(ShawshankRequest request) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            ShawshankResponse result = new ShawshankResponse();
            // Stays 16 when there is no key, no stored value, or a stored response that is not an
            // API success.
            result.resultCode = 16;
            if (request.shawshankCacheProperty != null && !TextUtils
                    .isEmpty(request.shawshankCacheProperty.cacheKey)) {
                try {
                    String response = simpleCache
                            .get(request.shawshankCacheProperty.cacheKey);
                    AppLogger.d(TAG, "get key:" + request.shawshankCacheProperty.cacheKey + ", value:" + response);
                    if (!TextUtils.isEmpty(response)) {
                        // 解密获取数据
                        if (request.shawshankCacheProperty.needEncrypt) {
                            response = DataEncryptor2
                                    .decrypt(context, response);
                        }
                        MtopResponse mtopResponse = new MtopResponse();
                        mtopResponse.setBytedata(response.getBytes());
                        // Parses the stored JSON so that the API success flag and the data object
                        // can be read later.
                        mtopResponse.parseJsonByte();
                        result.response = mtopResponse;
                        //请求成功，才是成功结果
                        if (result.response.isApiSuccess()) {
                            long current = ServerTime.getCurrentServerTime();
                            long cacheTime = simpleCache.getCachedTime(request.shawshankCacheProperty.cacheKey);
                            // Example: with an expiry of 600 and an entry saved 500 earlier the
                            // result is 32; an entry saved 600 or more earlier gives 48, because
                            // the test is strictly less than.
                            result.resultCode = (current - cacheTime <
                                    request.shawshankCacheProperty.getExpiredTime()) ? 32 :
                                    48;
                        }
                    }
                } catch (Exception e) {
                    AppLogger.e(TAG, e);
                    // Any exception, such as a failed decrypt or parse, yields 64, and
                    // result.response may already be set.
                    result.resultCode = 64;
                }
            }
            return result;
        }
    }
}
