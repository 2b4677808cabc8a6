/*
 * Converts loosely typed values to long or String, returning the caller's default instead of
 * throwing.
 */
package com.taobao.monitor.impl.util;

import android.text.TextUtils;

/**
 * 安全类型转换工具
 */

public class SafeUtils {

    public static long getLong(Object value, long def) {
        if (value instanceof Long) {
            return (long) value;
        }

        try {
            // Non-Long values are parsed from their toString(); null becomes the text of def, and
            // a value like "12a" makes parseLong throw, which falls back to def.
            String str = getString(value, String.valueOf(def));
            if (!TextUtils.isEmpty(str)) {
                return Long.parseLong(str);
            }
        } catch (Exception e) {
        }
        return def;
    }

    public static String getString(Object value, String def) {
        if (value instanceof String) {
            return (String) value;
        }

        if (value != null) {
            return value.toString();
        }
        return def;
    }

}
