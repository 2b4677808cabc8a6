/*
 * Serves configuration values for the resource layer from an in-memory map backed by a persistent
 * ConfigStorage. The first init call on any instance loads the "h5_nbmngconfig" JSON and registers
 * a listener so each later change is applied too. applyConfig parses on the IO executor and sets
 * the static switch from the "switch" field. When the switch is "yes", it copies the "config"
 * object into both the cache and storage, renaming short keys through mapKey. getConfig calls
 * init, then tries the cache, then storage, then the caller's default; putConfig writes to both.
 */
package com.alipay.mobile.nebulax.resource.biz.config;

import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.resource.api.NXResourceConfigProxy;
import com.alipay.mobile.nebulax.resource.api.util.NXResourceUtils;
import com.alipay.mobile.nebulax.resource.storage.dbdao.ConfigStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public class ResourceConfigProxyImpl implements NXResourceConfigProxy {

    private static final String TAG = "NebulaX.AriverRes:Config";

    /**
     * Static, so only the first init across all instances loads and registers; later instances
     * skip loading.
     */
    private static AtomicBoolean hasInit = new AtomicBoolean(false);

    /**
     * Written only by applyConfig from the "switch" field and read through enableNewConfig.
     * Because parsing runs asynchronously, it stays false until the first config has been parsed
     * on the IO thread.
     */
    static boolean canUseClientConfig = false;

    /**
     * Concurrent map because applyConfigInternal writes from the IO executor while getConfig and
     * putConfig run on caller threads.
     */
    private final Map<String, String> memoryCache = new ConcurrentHashMap<>();

    private ConfigStorage configDao = new ConfigStorage();


    public static boolean enableNewConfig() {
        return canUseClientConfig;
    }

    /**
     * A null or empty JSON string is ignored, so the previous switch and cached values stay in
     * effect.
     */
    final void applyConfig(final String configJson) {
        if (!TextUtils.isEmpty(configJson)) {
            ExecutorUtils.execute(ExecutorType.IO, new Runnable() {
                @Override
                public void run() {
                    JSONObject config = JSONUtils.parseObject(configJson);
                    if (config != null) {

                        RVLogger.d(TAG, "applyConfig: " + configJson);

                        // A missing field or any value other than "yes" (case ignored) turns the
                        // switch off, but values already in the cache and storage are not cleared.
                        canUseClientConfig = "yes".equalsIgnoreCase(JSONUtils.getString(config, "switch", null));
                        if (canUseClientConfig) {
                            JSONObject configMap = JSONUtils.getJSONObject(config, "config", null);
                            if (configMap != null) {
                                applyConfigInternal(configMap);
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Each entry is cached under its mapped key, so {"al":"5"} becomes appPoolLimit -> "5". All
     * pairs are then persisted in one batch call after the loop.
     */
    final void applyConfigInternal(JSONObject configMap) {
        Set<String> keys = configMap.keySet();
        List<Pair<String, String>> values = new ArrayList<>();
        for (String oriKey : keys) {
            String value = configMap.getString(oriKey);
            String key = mapKey(oriKey);
            memoryCache.put(key, value);
            values.add(new Pair<>(key, value));
        }

        configDao.saveConfigValues(values);
    }

    /**
     * Keys that match none of the short names are returned unchanged, so full-length keys pass
     * through as they are.
     */
    private static String mapKey(String key) {
        String ret = key;



        if ("al".equals(key)) {
            ret = "appPoolLimit";
        } else if ("lr".equals(key)) {
            ret = "limitReqRate";
        } else if ("ur".equals(key)) {
            ret = "updateReqRate";
        } else if ("fpr".equals(key)) {
            ret = "forcePreReqRate";
        } else if ("pr".equals(key)) {
            ret = "preReqRate";
        } else if ("ar".equals(key)) {
            ret = "asyncReqRate";
        } else if ("et".equals(key)) {
            ret = "expireTime";
        } else if ("rmt".equals(key)) {
            ret = "resMainDocInvalidTime";
        }



        return ret;
    }

    @Override
    public void init() {
        if (!hasInit.getAndSet(true)) {
            // The value returned for "h5_nbmngconfig" is applied at once, and the listener
            // reapplies the JSON on each later change.
            applyConfig(NXResourceUtils.getConfig("h5_nbmngconfig", new RVConfigService.OnConfigChangeListener() {
                @Override
                public void onChange(String configJson) {
                    applyConfig(configJson);
                }
            }));
        }
    }

    @Override
    public @Nullable String getConfig(String key, String defaultValue) {
        // init only starts loading; since parsing is asynchronous, early lookups may miss the
        // cache and be served from storage or the default.
        init();
        String value;
        if (memoryCache.containsKey(key)) {
            value = memoryCache.get(key);
        } else {
            value = configDao.getConfigValue(key, null);
            // Only non-empty stored values are cached. A missing or empty value yields
            // defaultValue and is read from storage again on the next call.
            if (!TextUtils.isEmpty(value)) {
                memoryCache.put(key, value);
            } else {
                value = defaultValue;
            }
        }


        return value;
    }

    @Override
    public void putConfig(String key, String value) {
        // Empty keys are ignored. The value goes into both cache and storage, so a later getConfig
        // returns it without reading storage.
        if (!TextUtils.isEmpty(key)) {
            memoryCache.put(key, value);
            configDao.saveConfigValue(key, value);
        }
    }
}
