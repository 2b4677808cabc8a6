// Stand-in for the mini-app container (resources): the kinds of app.
package com.alipay.mobile.nebulax.resource.api.appinfo;

public enum AppType {
    WEB_H5, WEB_MIX, WEB_TINY, NATIVE_TINY, NATIVE_CUBE;

    /** An unknown or empty name is a web page. */
    public static AppType parse(String name) {
        for (AppType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return WEB_H5;
    }

    public boolean isTiny() {
        return this == WEB_TINY || this == NATIVE_TINY;
    }

    public boolean isWeb() {
        return this == WEB_H5 || this == WEB_MIX || this == WEB_TINY;
    }
}
