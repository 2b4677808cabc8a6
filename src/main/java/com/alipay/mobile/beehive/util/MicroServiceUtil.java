package com.alipay.mobile.beehive.util;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Finds framework services by the class they are registered under; null when none is.
 */
public final class MicroServiceUtil {
    private MicroServiceUtil() {
    }

    public static <T> T getMicroService(Class<T> clazz) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(clazz.getName());
    }

    public static <T> T getExtServiceByInterface(Class<T> clazz) {
        return getMicroService(clazz);
    }
}
