package com.alipay.mobile.base.config;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

/**
 * Switch values handed out by the server, found under this class's name. A key with no value
 * gives null.
 */
public abstract class ConfigService {

    public interface ConfigChangeListener {
        List<String> getKeys();

        void onConfigChange(String key, String value);
    }

    public interface SyncReceiverListener {
        List<String> getKeys();

        void onSyncReceiver(String key, String content);
    }

    public abstract String getConfig(String key);

    public abstract String getConfigForAB(String key, String defaultValue);

    /** The value of the key read as a JSON array, or null. */
    public JSONArray getConfigJSONArray(String key) {
        String value = getConfig(key);
        if (value == null || value.length() == 0) {
            return null;
        }
        try {
            return JSONArray.parseArray(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public abstract void loadConfig();

    public abstract void addConfigChangeListener(ConfigChangeListener listener);

    public abstract void removeConfigChangeListener(ConfigChangeListener listener);

    public abstract void registerSyncReceiverListener(SyncReceiverListener listener);

    public abstract void unregisterSyncReceiverListener(SyncReceiverListener listener);
}
