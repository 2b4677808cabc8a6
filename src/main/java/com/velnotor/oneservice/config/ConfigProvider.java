package com.velnotor.oneservice.config;

/**
 * Switches the host app sets for this module.
 */
public interface ConfigProvider {

    boolean isDMRecommendAvailability();
}
