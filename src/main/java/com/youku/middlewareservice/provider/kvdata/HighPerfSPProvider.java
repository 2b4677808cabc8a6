package com.youku.middlewareservice.provider.kvdata;

/**
 * What the app gives HighPerfSPProviderProxy (found by name and made by reflection).
 */
public interface HighPerfSPProvider {

    boolean getBoolean(String cate, String key, boolean def);

    int getInt(String cate, String key, int def);

    long getLong(String cate, String key, long def);

    String getString(String cate, String key);

    boolean putLong(String cate, String key, long value);
}
