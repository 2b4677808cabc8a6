/*
 * Keeps the biz type, engine config and runtime together for engine-side classes, filling them
 * from whatever the constructor gets. A null argument does not fail; it falls back to a config
 * built with the "default_bizType" name.
 */
package com.taobao.android.dinamicx;

import androidx.annotation.NonNull;

public class DXEngineConfigHolder {
    protected String bizType;
    protected DXEngineConfig config;
    protected DXEngineRuntime wrapper;

    /**
     * Given a runtime, config and bizType are read from it; given null, a new config and a runtime
     * wrapping it are built, so all three fields end up set.
     */
    public DXEngineConfigHolder(@NonNull DXEngineRuntime wrapper) {
        if (wrapper == null) {
            this.config = new DXEngineConfig("default_bizType");
            this.bizType = config.bizType;
            this.wrapper = new DXEngineRuntime(this.config);
        } else {
            this.wrapper = wrapper;
            this.config = wrapper.config;
            this.bizType = config.bizType;
        }
    }

    public String getBizType() {
        return bizType;
    }

    public DXEngineConfig getConfig() {
        return config;
    }

    /**
     * Unlike the public constructor, this one leaves wrapper null in both branches.
     */
    protected DXEngineConfigHolder(@NonNull DXEngineConfig config) {
        if (config == null) {
            this.config = new DXEngineConfig("default_bizType");
            this.bizType = this.config.bizType;
        } else {
            this.config = config;
            this.bizType = config.bizType;
        }
    }

}
