/*
 * Reads string, int and boolean values from a fastjson object, answering the caller's default for
 * a null object, a missing key or a value that fails to convert.
 */
package com.youku.arch.v3.util;

import com.alibaba.fastjson.JSONObject;

/**
 * Reads json values, answering the default when the key is missing or the value does not convert.
 */
public class ParserJsonHelper {

    public static String getSafeString(JSONObject json, String key, String defaultValue) {
        try {
            // A key that is present with a null value also gives the default.
            String value = json == null ? null : json.getString(key);
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getSafeIntValue(JSONObject json, String key, int defaultValue) {
        try {
            // containsKey is checked first because getIntValue answers 0, not the default, for a
            // missing key; a present null still gives 0.
            return json != null && json.containsKey(key) ? json.getIntValue(key) : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean getSafeBooleanValue(JSONObject json, String key, boolean defaultValue) {
        try {
            // As with ints, getBooleanValue would answer false for a missing key, so the default
            // is chosen before it.
            return json != null && json.containsKey(key) ? json.getBooleanValue(key) : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
