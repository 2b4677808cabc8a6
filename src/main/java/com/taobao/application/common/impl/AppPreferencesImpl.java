/*
 * A single process-wide key-value store that keeps typed values in a concurrent map, reached
 * through getInstance. The put methods all funnel into one private put that ignores null keys and
 * values and rejects changing the type stored under a key. Each getter casts the stored object to
 * its own type and returns the caller's default when the key is absent.
 */
package com.taobao.application.common.impl;

import com.taobao.application.common.IAppPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppPreferencesImpl implements IAppPreferences {
    /**
     * ConcurrentHashMap rejects null keys and values, which is why put drops them before storing.
     */
    private final Map<String, Object> values;
    private static final AppPreferencesImpl instance = new AppPreferencesImpl();

    private AppPreferencesImpl() {
        values = new ConcurrentHashMap<>();
    }

    public static AppPreferencesImpl getInstance() {
        return instance;
    }

    /**
     * Primitives arrive boxed, so the type check compares wrapper classes: putInt("k", 1) followed
     * by putBoolean("k", true) finds Integer against Boolean and throws IllegalArgumentException,
     * while putInt("k", 2) passes.
     */
    private void put(String key, Object val) {

        if (key == null) {
            return;
        }
        if (val == null) {
            return;
        }
        Object oldValue = values.put(key, val);
        if (oldValue != null && oldValue.getClass() != val.getClass()) {
            throw new IllegalArgumentException(
                    String.format("new value type:%s != old value type:%s",
                            val.getClass(), oldValue.getClass()));
        }
    }
    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void remove(String key) {
        values.remove(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // A missing key yields the default; a key holding another type, such as an Integer read
        // here, throws ClassCastException from the cast.
        Boolean value = (Boolean) values.get(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        Float value = (Float) values.get(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        Integer value = (Integer) values.get(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        Long value = (Long) values.get(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public String getString(String key, String defaultValue) {
        String value = (String) values.get(key);
        return value != null ? value : defaultValue;
    }

}
