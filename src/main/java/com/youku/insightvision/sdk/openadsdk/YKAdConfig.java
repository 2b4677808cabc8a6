/*
 * Holds read-only SDK settings: an app id, a debug flag and a JsonSerializer controller. They are
 * set only through the nested Builder, because the constructor is private. Builder setters return
 * the builder for chaining. Each build copies the builder's current values into a new config, so
 * later setter calls leave configs already built unchanged. @Keep stops the class from being
 * stripped or renamed by code shrinking.
 */
package com.youku.insightvision.sdk.openadsdk;

import androidx.annotation.Keep;

import unnamed.JsonSerializer;

@Keep
public class YKAdConfig {
    private String appId;
    private String appName;
    private boolean debug;
    private JsonSerializer controller;
    private ICustomProxy proxy;

    private YKAdConfig() {

    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public JsonSerializer getController() {
        return controller;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {
        private String appId;
        private JsonSerializer controller;
        private boolean debug;

        public Builder() {
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Each call makes a fresh instance; fields never set on the builder keep their defaults,
         * for example appId null and debug false.
         */
        public YKAdConfig build() {
            YKAdConfig yKAConfig = new YKAdConfig();
            yKAConfig.appId = this.appId;
            yKAConfig.appName = null;
            yKAConfig.debug = this.debug;
            yKAConfig.controller = this.controller;
            yKAConfig.proxy = null;
            return yKAConfig;
        }

        public Builder setController(JsonSerializer controller) {
            this.controller = controller;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }
    }

    public ICustomProxy getCustomProxy(){
        return null;
    }
}
