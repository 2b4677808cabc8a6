package com.youku.middlewareservice.provider.info;

/**
 * What the app gives EnvUrlProviderProxy (found by name and made by reflection).
 */
public interface EnvUrlProvider {

    boolean isDaily();

    boolean isOnline();

    boolean isPre();
}
