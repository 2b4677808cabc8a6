package com.youku.arch.apm.core;

/**
 * Where APM reads its switches and thresholds from.
 */
public interface ApmConfig {

    String getStringConf(String configKey, String defVal);
}
