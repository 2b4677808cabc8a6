package com.taobao.movie.android.utils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;

/**
 * JSON parsing over fastjson.
 */
public class JsonUtils {

    /** Null when the text is empty or cannot be parsed as the class. */
    @Nullable
    public static <T> T fromJson(@Nullable String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            LogUtil.logError("JsonUtils", String.valueOf(e));
            return null;
        }
    }

    public static String toJsonString(@Nullable Object object) {
        return JSON.toJSONString(object);
    }
}
