package com.alipay.mobile.nebula.provider;

/**
 * A string store for the web container, set by the app under this interface's name.
 */
public interface H5CacheProvider {
    void set(String key, String value);

    String get(String key);

    /** Removes the key and gives the value it had. */
    String remove(String key);

    boolean has(String key);
}
