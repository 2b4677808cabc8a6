package com.alipay.mobile.nebula.provider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Switch values for the web container, set by the app under this interface's name. A key with no
 * value gives null; the other lookups are read from {@link #getConfig}.
 */
public interface H5ConfigProvider {

    interface OnConfigChangeListener {
        void onChange(String value);
    }

    String getConfig(String key);

    boolean permitLocation(String url);

    boolean isAliDomains(String url);

    default String getConfigWithProcessCache(String key) {
        return getConfig(key);
    }

    /** Drops the process cache of config values; values here are read afresh each time, so there is none. */
    default void clearProcessCache() {
    }

    /** The listener is called when the value changes; the values here do not change. */
    default String getConfigWithNotifyChange(String key, OnConfigChangeListener listener) {
        return getConfig(key);
    }

    default JSONObject getConfigJSONObject(String key) {
        String value = getConfig(key);
        if (value == null || value.length() == 0) {
            return null;
        }
        try {
            return JSON.parseObject(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    default JSONArray getConfigJSONArray(String key) {
        String value = getConfig(key);
        if (value == null || value.length() == 0) {
            return null;
        }
        try {
            return JSON.parseArray(value);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
