/*
 * Converts loosely typed values into numbers and falls back to the caller's default instead of
 * throwing. The Object overload handles String values by delegating to the String overload and
 * unboxes Integer values directly; any other type yields the default.
 */
package com.youku.playerservice.axp.utils;

import android.text.TextUtils;

public class NumberUtils {
    public static int parseInt(Object str, int defaultValue) {
        int result = defaultValue;
        try {
            if (str instanceof String) {
                // String.valueOf has static type String here, so this call resolves to the String
                // overload rather than recursing into this one.
                result = parseInt(String.valueOf(str), defaultValue);
            } else if (str instanceof Integer) {
                result = ((Integer) str).intValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int parseInt(String str, int defaultValue) {
        int result = defaultValue;
        try {
            // The digit-only check rejects signs, so "-5" returns the default. An all-digit value
            // beyond int range makes parseInt throw, and that too yields the default.
            if (!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str)) {
                result = Integer.parseInt(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static long parseLong(String str, long defaultValue) {
        long result = defaultValue;
        try {
            // There is no digit check here, so a signed value such as "-5" parses to -5.
            if (!TextUtils.isEmpty(str)) {
                result = Long.parseLong(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
