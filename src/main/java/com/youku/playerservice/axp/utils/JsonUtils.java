/*
 * Converts fastjson input into String-to-String maps, returning null for a null object and logging
 * errors instead of throwing them.
 */
package com.youku.playerservice.axp.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JsonUtils {

    /**
     * Each value goes through String.valueOf, so 3 becomes "3" and nested objects become their
     * string form. Keys with null values are dropped. If iteration throws, the entries copied so
     * far are returned.
     */
    public static Map<String, String> parseToMapString(JSONObject data) {
        if (data == null) {
            return null;
        }
        Map<String, String> map = null;
        try {
            map = new HashMap<String, String>();
            Set<String> set = data.keySet();
            for (String key : set) {
                Object raw = data.get(key);
                String value = raw == null ? null : String.valueOf(raw);
                if (value != null) {
                    map.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * A malformed string makes fastjson throw, which is caught and logged, so the method returns
     * null.
     */
    public static Map<String, String> parseToMapString(String data) {
        Map<String, String> map = null;
        try {
            TypeReference<Map<String, String>> type = new TypeReference<Map<String, String>>(){};
            map = JSON.parseObject(data, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
