/*
 * Shared base that gives subclasses an engine config, its business type and, when built from a
 * context, that context. A null argument falls back to a config built with "default_bizType".
 */
package com.taobao.android.dinamicx;

import androidx.annotation.NonNull;

public class DXBaseClass {


    protected DXEngineConfig config;
    protected DXEngineContext context;
    protected String bizType;

    public DXBaseClass(@NonNull DXEngineContext context) {
        // Although marked @NonNull, a null context is handled by building a default config and a
        // new context around it.
        if (context == null) {
            this.config = new DXEngineConfig("default_bizType");
            this.bizType = this.config.bizType;
            this.context = new DXEngineContext(this.config);
        } else {
            this.context = context;
            this.config = this.context.config;
            this.bizType = this.config.bizType;

        }
    }

    public String getBizType() {
        return bizType;
    }

    public DXEngineConfig getConfig() {
        return config;
    }


    /**
     * In both branches this constructor sets only config and bizType, so context stays null.
     */
    protected DXBaseClass(@NonNull DXEngineConfig config) {
        if (config == null) {
            this.config = new DXEngineConfig("default_bizType");
            this.bizType = this.config.bizType;
        } else {
            this.config = config;
            this.bizType = this.config.bizType;
        }
    }

}
