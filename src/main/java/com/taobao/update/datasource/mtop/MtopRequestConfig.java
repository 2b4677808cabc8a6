/*
 * Holds the settings for one MTOP request: context, API name, version, secure flag and a params
 * string. The constructor is package-private, so code outside the package builds instances through
 * Builder2. Call create with a context, chain the setters, then call build.
 */
package com.taobao.update.datasource.mtop;

import android.content.Context;

public class MtopRequestConfig {
    public Context context;
    public String apiName;
    public String version;
    public boolean secure;
    public String params;

    /**
     * Stores each value as given, with no checks, so null strings pass through.
     */
    MtopRequestConfig(Context context, String apiName, String version, boolean secure, String params) {
        this.context = context;
        this.apiName = apiName;
        this.version = version;
        this.secure = secure;
        this.params = params;
    }

    public static class Builder2 {
        private String apiName;
        private String version;
        private boolean secure;
        private String params;
        private Context context;

        private Builder2(Context context) {
            this.context = context;
        }

        /**
         * The context is fixed here, and the builder has no setter for it.
         */
        public static Builder2 create(Context context) {
            return new Builder2(context);
        }


        /**
         * Fields never set keep their defaults: null strings and secure false. Each call makes a
         * new config from the builder's current values, so one builder can yield several configs.
         */
        public MtopRequestConfig build() {
            return new MtopRequestConfig(context, this.apiName, this.version, this.secure, this.params);
        }

        public Builder2 setParams(String params) {
            this.params = params;
            // Returning this lets setters chain, for example
            // create(ctx).setApiName(a).setVersion(v).build().
            return this;
        }

        public Builder2 setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder2 setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public Builder2 setApiName(String apiName) {
            this.apiName = apiName;
            return this;
        }
    }
}
