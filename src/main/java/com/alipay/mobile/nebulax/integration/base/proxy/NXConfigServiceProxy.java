/*
 * Implements the config service on top of an H5ConfigProvider that is looked up once and then
 * cached. Each getter times its lookup and logs the cost in a finally block, so early returns are
 * logged too. Empty or missing values fall back to the caller's default, while the JSON getters
 * return null. A local map is consulted only by getConfigWithProcessCache and filled only by
 * putConfigCache.
 */
package com.alipay.mobile.nebulax.integration.base.proxy;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NXConfigServiceProxy implements RVConfigService {

    /**
     * ConcurrentHashMap rejects null keys and values, so putConfigCache needs both non-null or it
     * throws NullPointerException.
     */
    private Map<String, String> cache = new ConcurrentHashMap<>();
    /**
     * Stays null until getConfigService finds a provider; a failed lookup is retried on the next
     * call.
     */
    private H5ConfigProvider configProvider;

    @Override
    public String getConfigWithProcessCache(String key, String defaultVal) {
        long start = SystemClock.elapsedRealtime();
        try {
            // The empty-key check also keeps a null key away from the map, whose get would throw
            // on null.
            if (TextUtils.isEmpty(key)) {
                return defaultVal;
            }
            // A locally put value wins over the provider, and since only null is treated as a
            // miss, an empty string put there is returned as is.
            String cachedVal = cache.get(key);
            if (cachedVal != null) {
                return cachedVal;
            }
            H5ConfigProvider configService = getConfigService();
            if (configService == null) {
                return defaultVal;
            }
            // The provider's value is returned without being stored in the local map.
            String val = configService.getConfigWithProcessCache(key);
            if (TextUtils.isEmpty(val)) {
                return defaultVal;
            }
            return val;
        } finally {
            // Runs on every exit path, so cache hits and default returns are timed as well.
            RVLogger.debug("NebulaX.AriverInt:ConfigService", "getConfig " + key + " cost: " + (SystemClock.elapsedRealtime() - start));
        }
    }

    @Override
    public void clearProcessCache() {
        // The local map is cleared first; the provider's own cache is cleared only if a provider
        // can be found.
        cache.clear();
        H5ConfigProvider configService = getConfigService();
        if (configService != null) {
            configService.clearProcessCache();
        }
    }

    @Override
    public void putConfigCache(String key, String value) {
        cache.put(key, value);
    }

    @Override
    public String getConfig(String key, String defaultValue) {
        long start = SystemClock.elapsedRealtime();
        try {
            H5ConfigProvider configService = getConfigService();
            if (configService == null) {
                return defaultValue;
            }

            String result = configService.getConfig(key);
            if (TextUtils.isEmpty(result)) {
                return defaultValue;
            }
            return result;
        } finally {
            RVLogger.debug("NebulaX.AriverInt:ConfigService", "getConfig " + key + " cost: " + (SystemClock.elapsedRealtime() - start));
        }
    }

    @Override
    public String getConfig(String key, String defaultValue, final OnConfigChangeListener listener) {
        long start = SystemClock.elapsedRealtime();
        try {
            H5ConfigProvider configService = getConfigService();
            if (configService == null) {
                return defaultValue;
            }

            // The wrapper calls the caller's listener on each change; a null listener fails only
            // when a change is delivered.
            String result = configService.getConfigWithNotifyChange(key,
                    new H5ConfigProvider.OnConfigChangeListener() {
                        @Override
                        public void onChange(String content) {
                            listener.onChange(content);
                        }
                    });
            if (TextUtils.isEmpty(result)) {
                return defaultValue;
            }
            return result;
        } finally {
            RVLogger.debug("NebulaX.AriverInt:ConfigService", "getConfig " + key + " cost: " + (SystemClock.elapsedRealtime() - start));
        }
    }

    @Override
    public boolean getConfigBoolean(String key, boolean defaultValue) {
        long start = SystemClock.elapsedRealtime();
        try {
            H5ConfigProvider configService = getConfigService();
            if (configService == null) {
                return defaultValue;
            }

            String result = configService.getConfig(key);
            if (TextUtils.isEmpty(result)) {
                return defaultValue;
            }
            // Parsing is case-insensitive for "true"; any other non-empty text, such as "1" or
            // "yes", gives false rather than the default.
            return Boolean.parseBoolean(result);
        } finally {
            RVLogger.debug("NebulaX.AriverInt:ConfigService", "getConfig " + key + " cost: " + (SystemClock.elapsedRealtime() - start));
        }
    }

    @Override
    public JSONObject getConfigJSONObject(String key) {
        long start = SystemClock.elapsedRealtime();
        try {
            H5ConfigProvider configService = getConfigService();
            if (configService == null) {
                return null;
            }

            String configValue = configService.getConfig(key);
            // Only null yields null here; an empty string is still handed to the JSON parser.
            if (configValue == null) {
                return null;
            }

            return JSONUtils.parseObject(configValue);
        } finally {
            RVLogger.debug("NebulaX.AriverInt:ConfigService", "getConfig " + key + " cost: " + (SystemClock.elapsedRealtime() - start));
        }
    }

    @Override
    public JSONArray getConfigJSONArray(String key) {
        long start = SystemClock.elapsedRealtime();
        try {
            H5ConfigProvider configService = getConfigService();
            if (configService == null) {
                return null;
            }

            String configValue = configService.getConfig(key);
            if (configValue == null) {
                return null;
            }

            return JSONUtils.parseArray(configValue);
        } finally {
            RVLogger.debug("NebulaX.AriverInt:ConfigService", "getConfig " + key + " cost: " + (SystemClock.elapsedRealtime() - start));
        }
    }

    protected H5ConfigProvider getConfigService() {
        if (configProvider == null) {
            // The provider is found by class name; a null result is not cached, so the lookup
            // repeats until one is found.
            configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        }
        return configProvider;
    }
}
