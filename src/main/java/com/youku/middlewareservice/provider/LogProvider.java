package com.youku.middlewareservice.provider;

/**
 * What the app gives LogProviderProxy (found by name and made by reflection).
 */
public interface LogProvider {

    void loge(String key, String message);
}
