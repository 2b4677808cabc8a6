package com.alibaba.analytics.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** Map helpers of the analytics SDK. */
public class MapUtils {
    /** The properties as a map of strings (each key and value by String.valueOf). */
    public static Map<String, String> a(Properties properties) {
        Map<String, String> map = new HashMap<>();
        if (properties != null) {
            for (Map.Entry<Object, Object> entry : properties.entrySet()) {
                map.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        return map;
    }
}
