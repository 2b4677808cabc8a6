// Stand-in for the UI-toolkit page-router library's route options (com.idlefish.flutterboost): a page name and its arguments.
package com.idlefish.flutterboost;

import java.util.HashMap;
import java.util.Map;

/**
 * Only a page name and arguments are held here; the library's route options also carry a request
 * code, a unique id and an opaque flag.
 */
public class FlutterBoostRouteOptions {
    private final String pageName;
    private final Map<String, Object> arguments;

    private FlutterBoostRouteOptions(Builder builder) {
        this.pageName = builder.pageName;
        this.arguments = builder.arguments;
    }

    public String pageName() {
        return pageName;
    }

    public Map<String, Object> arguments() {
        return arguments;
    }

    public static class Builder {
        private String pageName;
        private Map<String, Object> arguments = new HashMap<>();

        /** Sets the page name. */
        public Builder i(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder arguments(Map<String, Object> arguments) {
            this.arguments = arguments;
            return this;
        }

        public FlutterBoostRouteOptions build() {
            return new FlutterBoostRouteOptions(this);
        }
    }
}
