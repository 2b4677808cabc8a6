/*
 * Text is parsed only in parseObject and parseArray, which log fastjson's exceptions and return
 * null. Every typed getter reads through getValue, so a null object, null key, missing key or
 * stored null all give the caller's default. Each getter then coerces by runtime type, parsing
 * strings as well, so a value sent as the text "5" or "{...}" reads the same as the native value.
 * getJSONObject and getJSONArray reuse the parse methods for string values, and the result is not
 * stored back, so each call parses again.
 */
package com.alibaba.ariver.kernel.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Null-safe reads of fastjson objects: a missing key, a value of another type or a parse failure
 * gives the default.
 */
public final class JSONUtils {

    private JSONUtils() {
    }

    public static JSONObject parseObject(String text) {
        // Empty text returns null at once, with nothing logged.
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(text);
        } catch (Exception e) {
            RVLogger.e("JSONUtils", "parseObject", e);
            return null;
        }
    }

    public static JSONObject parseObject(byte[] bytes) {
        // Decoded as UTF-8; an empty array becomes "" and so gives null.
        return bytes == null ? null : parseObject(new String(bytes, java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The bytes (UTF-8 JSON) as an object of the class; null when empty or unreadable. */
    public static <T> T parseObject(byte[] bytes, Class<T> clazz) {
        // A zero-length array returns null without parsing or logging.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        try {
            return JSON.parseObject(new String(bytes, java.nio.charset.StandardCharsets.UTF_8), clazz);
        } catch (Exception e) {
            RVLogger.e("JSONUtils", "parseObject", e);
            return null;
        }
    }

    public static JSONArray parseArray(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseArray(text);
        } catch (Exception e) {
            RVLogger.e("JSONUtils", "parseArray", e);
            return null;
        }
    }

    public static boolean contains(JSONObject json, String key) {
        return json != null && key != null && json.containsKey(key);
    }

    public static Object getValue(JSONObject json, String key, Object defaultValue) {
        // A key present with a null value is treated like a missing key, so the default wins in
        // both cases.
        Object value = json == null || key == null ? null : json.get(key);
        return value != null ? value : defaultValue;
    }

    public static String getString(JSONObject json, String key) {
        return getString(json, key, null);
    }

    public static String getString(JSONObject json, String key, String defaultValue) {
        Object value = getValue(json, key, null);
        if (value == null) {
            return defaultValue;
        }
        // Other values are turned into text: an Integer 5 gives "5", and a nested object gives its
        // JSON text.
        return value instanceof String ? (String) value : value.toString();
    }

    public static int getInt(JSONObject json, String key) {
        return getInt(json, key, 0);
    }

    public static int getInt(JSONObject json, String key, int defaultValue) {
        Object value = getValue(json, key, null);
        if (value instanceof Number) {
            // Narrowed by intValue: 3.7 gives 3.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // "3.7" is not an int here and gives the default.
                return Integer.parseInt((String) value);
            } catch (NumberFormatException ignored) {
                // default below
            }
        }
        return defaultValue;
    }

    public static long getLong(JSONObject json, String key, long defaultValue) {
        Object value = getValue(json, key, null);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException ignored) {
                // default below
            }
        }
        return defaultValue;
    }

    public static float getFloat(JSONObject json, String key) {
        return getFloat(json, key, 0f);
    }

    public static float getFloat(JSONObject json, String key, float defaultValue) {
        Object value = getValue(json, key, null);
        if (value instanceof Number) {
            // A stored Double is narrowed to float and may lose precision.
            return ((Number) value).floatValue();
        }
        if (value instanceof String) {
            try {
                return Float.parseFloat((String) value);
            } catch (NumberFormatException ignored) {
                // default below
            }
        }
        return defaultValue;
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
        Object value = getValue(json, key, null);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // Any string other than "true", in any case, gives false rather than the default:
            // "yes" gives false. This differs from BundleUtils.getBoolean.
            return "true".equalsIgnoreCase((String) value);
        }
        return defaultValue;
    }

    public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defaultValue) {
        Object value = getValue(json, key, null);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            // A string that holds JSON, e.g. "{\"a\":1}", is parsed; empty or unparseable text
            // gives the default.
            JSONObject parsed = parseObject((String) value);
            return parsed != null ? parsed : defaultValue;
        }
        return defaultValue;
    }

    public static JSONArray getJSONArray(JSONObject json, String key, JSONArray defaultValue) {
        Object value = getValue(json, key, null);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value instanceof String) {
            // Same as getJSONObject: "[1,2]" is parsed, and bad text gives the default.
            JSONArray parsed = parseArray((String) value);
            return parsed != null ? parsed : defaultValue;
        }
        return defaultValue;
    }

    public static String[] toStringArray(JSONArray array) {
        if (array == null) {
            return null;
        }
        String[] result = new String[array.size()];
        for (int i = 0; i < result.length; i++) {
            // Each element goes through fastjson's getString, so a number 1 becomes "1".
            result[i] = array.getString(i);
        }
        return result;
    }

    public static String toString(Object object) {
        // Null gives null, not the text "null".
        return object == null ? null : JSON.toJSONString(object);
    }
}
