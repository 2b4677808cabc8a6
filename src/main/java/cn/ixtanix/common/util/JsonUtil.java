package cn.ixtanix.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * JSON helpers (fastjson) that do not throw: a value that cannot be converted gives null.
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static String toJson(Object obj) {
        try {
            return JSON.toJSONString(obj);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJsonString(Object obj) {
        return toJson(obj);
    }

    public static String objToJson(Object obj) {
        return toJson(obj);
    }

    public static <T> T jsonToObj(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /** The value as an object of cls: JSON text is parsed, any other value is converted. */
    public static <T> T parseObject(Object value, Class<T> cls) {
        if (value == null) {
            return null;
        }
        try {
            if (value instanceof String) {
                return JSON.parseObject((String) value, cls);
            }
            return JSON.parseObject(JSON.toJSONString(value), cls);
        } catch (Exception e) {
            return null;
        }
    }

    /** The value as a JSON object: JSON text is parsed, any other value is converted. */
    public static JSONObject toJSONObject(Object value) {
        if (value == null) {
            return null;
        }
        try {
            if (value instanceof JSONObject) {
                return (JSONObject) value;
            }
            if (value instanceof String) {
                return JSON.parseObject((String) value);
            }
            return (JSONObject) JSON.toJSON(value);
        } catch (Exception e) {
            return null;
        }
    }
}
