package com.youku.middlewareservice.provider.support;

/**
 * What the app gives PackageValueProviderProxy (found by name and made by reflection).
 */
public interface PackageValueProvider {

    <T> T get(String key, T def);
}
