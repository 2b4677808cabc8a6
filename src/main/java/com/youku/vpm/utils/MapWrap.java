/*
 * Wraps a string-keyed map of loosely typed values and reads them back as int, double, boolean or
 * String, falling back to a caller default. Instances come only from the two parse factories. One
 * copies a JSON object's entries as strings; the other copies a raw Map as-is.
 */
package com.youku.vpm.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class MapWrap {
    private final Map<String, Object> mMap = new HashMap<>();

    private MapWrap() {
    }

    public static MapWrap parse(JSONObject jsonObject) {
        MapWrap mapWrap = new MapWrap();
        if (jsonObject != null) {
            // Each value is read with getString and stored as a String, and keys whose text is
            // empty are dropped.
            for (String key : jsonObject.keySet()) {
                String value = jsonObject.getString(key);
                if (!TextUtils.isEmpty(value)) {
                    mapWrap.mMap.put(key, value);
                }
            }
        }
        return mapWrap;
    }

    public static MapWrap parse(Object object) {
        MapWrap mapWrap = new MapWrap();
        try {
            // An argument that is not a Map throws here; the error is logged and an empty wrap is
            // returned.
            Map map = (Map) object;
            mapWrap.mMap.putAll(map);
        } catch (Throwable e) {
            TLogUtil.loge("MapWrap", Log.getStackTraceString(e));
        }
        return mapWrap;
    }

    public int get(String name, int defaultValue) {
        int value = defaultValue;
        Object obj = mMap.get(name);
        if (obj != null) {
            try {
                // The cast unboxes only an Integer; any other stored type, such as a Long or
                // String, throws and is caught, so the default is returned.
                return (int)obj;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public double get(String name, double defaultValue) {
        double value = defaultValue;
        Object obj = mMap.get(name);
        if (obj != null) {
            try {
                return (double)obj;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public boolean get(String name, boolean defaultValue) {
        boolean value = defaultValue;

        Object obj = mMap.get(name);
        if (obj != null) {
            try {
                return (boolean)obj;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return value;
    }

    public String get(String name, String defaultValue) {
        String value = defaultValue;
        Object obj = mMap.get(name);
        if (obj != null) {
            try {
                // Any non-null value is converted to text, so a stored 3 yields "3"; the default
                // is used only when the key is absent or maps to null.
                return String.valueOf(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return value;
    }
}
