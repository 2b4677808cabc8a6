package com.ali.user.mobile.util;

import java.lang.reflect.Method;

/**
 * Reads the device's system properties ("ro.product.board", "ro.secure", ...) for the sign-in
 * SDK's device data; "" when a property is unset or cannot be read.
 */
public class DeviceProperties {

    public static String getProperties(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
