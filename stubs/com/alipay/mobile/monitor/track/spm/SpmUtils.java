// Stand-in for the user-behaviour tracking SDK (no package registry serves it): pages and clicks are held as plain data; nothing is reported.
package com.alipay.mobile.monitor.track.spm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpmUtils {

    /** The key of a page object: its class and identity. */
    public static String getViewKey(Object page) {
        return page == null ? null : page.getClass().getName() + "@" + System.identityHashCode(page);
    }

    /** A chinfo is a JSON object. */
    public static boolean checkChinfo(String chinfo) {
        return parseJsonToMap(chinfo) != null;
    }

    public static Map<String, String> parseJsonToMap(String json) {
        try {
            JSONObject object = JSON.parseObject(json);
            if (object == null) {
                return null;
            }
            Map<String, String> map = new HashMap<>();
            for (String key : object.keySet()) {
                map.put(key, object.getString(key));
            }
            return map;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The previous chinfo with the new one's fields laid over it. */
    public static String refreshParam(String newChinfo, String preChinfo) {
        Map<String, String> merged = parseJsonToMap(preChinfo);
        Map<String, String> fresh = parseJsonToMap(newChinfo);
        if (merged == null) {
            return newChinfo;
        }
        if (fresh != null) {
            merged.putAll(fresh);
        }
        return JSON.toJSONString(merged);
    }
}
