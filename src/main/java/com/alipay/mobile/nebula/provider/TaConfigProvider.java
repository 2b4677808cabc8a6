package com.alipay.mobile.nebula.provider;

/**
 * Per tiny app switch values, set by the app under this interface's name.
 */
public interface TaConfigProvider {
    void loadTinyAppConfig(String appId);

    String getTinyAppConfig(String appId, String key);

    void releaseTinyAppConfig(String appId);
}
