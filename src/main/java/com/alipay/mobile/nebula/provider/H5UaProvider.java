package com.alipay.mobile.nebula.provider;

/**
 * Builds the user agent of the web container from the engine's default one.
 */
public interface H5UaProvider {
    String getUa(String defaultUa);
}
