// Stand-in for the web/mini-app container: "flash" mini-apps (none is listed, no feature is on here).
package com.alipay.mobile.nebula.util;

public final class H5FlashTinyUtils {
    private H5FlashTinyUtils() {
    }

    public static boolean isInWhiteList(String appId) {
        return false;
    }

    public static boolean isFeatureOn(String feature, boolean defaultValue) {
        return defaultValue;
    }
}
