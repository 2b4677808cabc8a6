package com.youku.middlewareservice.provider;

/**
 * What the app gives NavProviderProxy (found by name and made by reflection).
 */
public interface NavProvider {

}
