/*
 * Fallback ApmConfig that answers every string lookup with the caller's default and ignores the
 * key, unless the hook under key "1" takes over.
 */
package com.youku.arch.apm.core;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 默认配置,直接返回默认值
 */
public class DefaultConfig implements ApmConfig{
    private static transient ISurgeon $surgeonFlag;

    @Override
    public String getStringConf(String configKey, String defVal) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this, configKey, defVal});
        }
        return defVal;
    }

}
