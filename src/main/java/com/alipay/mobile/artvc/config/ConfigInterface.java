package com.alipay.mobile.artvc.config;

/**
 * Receives the RTC configuration pushed down at runtime, as one JSON text.
 */
public interface ConfigInterface {
    void updateConfig(String configs);
}
