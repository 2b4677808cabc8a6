/*
 * Links Shawshank requests to the key-value ShawshankCache. loadFromCache turns a stored JSON
 * string back into an MtopResponse and grades it by age, and saveToCache stores a response's raw
 * bytes together with the current synced time. Both are driven by the request's
 * shawshankCacheProperty: key, cache option, read and save flags, and valid time. The single
 * instance is created lazily and keeps the cache passed to the first getInstance call.
 */
package com.taobao.movie.shawshank;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.cache.ShawshankCache;
import com.taobao.movie.shawshank.time.TimeSyncer;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import mtopsdk.mtop.domain.MtopResponse;

public class ShawshankCacheWrapper {
    private static ShawshankCacheWrapper instance = null;

    private ShawshankCache cache;

    private ShawshankCacheWrapper(@NonNull ShawshankCache cache) {
        this.cache = cache;
    }

    /**
     * Later calls ignore their argument and return the instance built on the first call.
     */
    public static ShawshankCacheWrapper getInstance(@NonNull ShawshankCache cache) {
        if (instance == null) {
            instance = new ShawshankCacheWrapper(cache);
        }
        return instance;
    }

    /**
     * 从缓存中读取
     */
    @NonNull
    public ShawshankResponse loadFromCache(@NonNull ShawshankRequest request) {
        ShawshankResponse response = new ShawshankResponse();
        // Result codes: 16 when reading is off, the key is empty or the stored value is empty; 32
        // for a fresh entry; 48 for a stale one; 64 on an exception. A stored response that is not
        // an API success keeps 16 but still carries its mtopResponse.
        response.code = 16;

        if (request.shawshankCacheProperty != null && request.shawshankCacheProperty.readCache
                && !TextUtils.isEmpty(request.shawshankCacheProperty.key)) {
            try {
                String cacheString = cache.get(request.shawshankCacheProperty.key, request.shawshankCacheProperty.cacheOption);
                ShawshankLog.logDebug("SSK.ShawshankCacheWrapper", "get key:" + request.shawshankCacheProperty.key + ", value:" + cacheString);
                if (TextUtils.isEmpty(cacheString)) {
                    return response;
                }
                MtopResponse mtopResponse = new MtopResponse();
                mtopResponse.setBytedata(cacheString.getBytes());
                mtopResponse.parseJsonByte();
                response.mtopResponse = mtopResponse;

                if (mtopResponse.isApiSuccess()) {
                    // Age is the current synced time minus the stored time, compared strictly.
                    // With validTime 60000, an age of 59999 gives 32 and an age of 60000 gives 48,
                    // in whatever unit TimeSyncer and the stored time share.
                    long packageTime = TimeSyncer.getCurrentTime() - cache.getCachedTime(request.shawshankCacheProperty.key);
                    if (packageTime < request.shawshankCacheProperty.validTime) {
                        response.code = 32;
                    } else {
                        response.code = 48;
                    }
                }
            } catch (Exception e) {
                ShawshankLog.logError("SSK.ShawshankCacheWrapper", e);
                response.code = 64;
            }
        }
        return response;
    }

    /**
     * 存储缓存
     */
    public void saveToCache(@NonNull ShawshankRequest request, @NonNull ShawshankResponse response) {
        // Saving needs a response with byte data, shouldSave set and a non-empty key. Otherwise
        // the method returns silently.
        if (response.mtopResponse == null) {
            return;
        }
        if (response.mtopResponse.getBytedata() == null) {
            return;
        }
        if (request.shawshankCacheProperty == null || !request.shawshankCacheProperty.shouldSave) {
            return;
        }
        if (TextUtils.isEmpty(request.shawshankCacheProperty.key)) {
            return;
        }
        try {
            byte[] bytedata = response.mtopResponse.getBytedata();

            // This and getBytes() in loadFromCache both use the platform default charset.
            String cacheValue = new String(bytedata);
            ShawshankLog.logDebug("SSK.ShawshankCacheWrapper", "save key:" + request.shawshankCacheProperty.key + ", value:" + cacheValue);

            cache.put(request.shawshankCacheProperty.key,cacheValue, request.shawshankCacheProperty.cacheOption);

            // The timestamp is written after the value, and loadFromCache measures the entry's age
            // from it.
            cache.updateCachedTime(request.shawshankCacheProperty.key, TimeSyncer.getCurrentTime());
        } catch (Exception e) {
            ShawshankLog.logError("SSK.ShawshankCacheWrapper", e);
        }
    }
}
