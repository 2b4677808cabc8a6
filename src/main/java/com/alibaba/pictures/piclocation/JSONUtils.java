package com.alibaba.pictures.piclocation;

import com.alibaba.fastjson.JSON;

/** JSON reading and writing for stored locations; a text that can't be read gives null. */
public final class JSONUtils {

    private JSONUtils() {
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}
