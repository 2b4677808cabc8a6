/*
 * Reads strings from the Orange namespace android_movie_config and turns them into typed results.
 * getOrangeConfig fetches the raw string and getConfigOrDefault substitutes a caller default. The
 * getConfig methods and getStringArrayConfig parse the string as JSON, logging parse failures and
 * returning null; formatNumberedList reformats pipe-separated text.
 */
package com.taobao.movie.android.common.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.orange.OrangeConfig;

public class ConfigUtil {

    private static final String TAG = ConfigUtil.class.getSimpleName();

    public static <T> T getConfig(Class<T> clazz, String key) {
        return getConfigWithDefault(clazz, key, null);
    }

    /**
     * The default is a JSON string, not an object; an empty or missing value yields null without
     * parsing.
     */
    public static <T> T getConfigWithDefault(Class<T> clazz, String key, String defaultValue) {
        String value = getConfigOrDefault(key, defaultValue);
        T obj = null;
        try {
            if (!TextUtils.isEmpty(value)){
                obj = JSON.parseObject(value, clazz);
            }
        } catch (Exception e) {
            LogUtil.logException("ConfigUtil", e);
        }
        return obj;
    }

    /**
     * 获取配置的字符串配置信息
     */
    public static String getOrangeConfig(String name) {
        String none = "none";
        String result = OrangeConfig.getInstance().getConfig("android_movie_config", name, none);

        if (none.equals(result)) {
            return null;
        }
        return result;
    }


    public static String getConfigOrDefault(String key, String defaultValue) {
        String config = ConfigUtil.getOrangeConfig(key);
        if (config == null) {
            return defaultValue;
        } else {
            return config;
        }
    }

    /**
     * 将一个name对应的值解析成number-list格式
     */
    public static String formatNumberedList(String configName) {
        if (TextUtils.isEmpty(configName)) {
            return "";
        }
        configName = configName.trim();
        StringBuffer sb = new StringBuffer();
        // For example, "a|b" splits into two parts and becomes "1.\ta\n2.\tb\n"; text without a
        // pipe is returned trimmed but otherwise unchanged.
        String[] split = configName.split("\\|");
        int len = split.length;
        // Input made only of pipes, such as "||", splits to an empty array and gives an empty
        // string.
        if (len < 1) {
            return "";
        } else if (len == 1) {
            return configName;
        } else if (len > 1) {
            for (int i = 0; i < split.length; i++) {
                sb.append(String.valueOf(i + 1) + ".\t");
                sb.append(split[i]);
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * 同一个KEY的值需要是String数组
     */
    public static String[] getStringArrayConfig(String key) {
        // With "none" as the default, a value of "none" means the key is missing, since
        // getOrangeConfig maps "none" to null.
        String value = getConfigOrDefault(key, "none");

        if ("none".equals(value)) {
            return null;
        }

        String[] strings = null;
        try {
            strings = JSON.parseObject(value, new TypeReference<String[]>() {
            });
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }

        // An empty JSON array is treated like a missing key, so callers get either null or a
        // non-empty array.
        if (strings == null || strings.length <= 0) {
            return null;
        }
        LogUtil.logNotice(TAG, "ConfigCenterStrings:" + java.util.Arrays.toString(strings));
        return strings;
    }
}
