/*
 * Reads settings through the H5 config provider and turns the raw values into booleans or longs.
 * Any missing provider, missing key or unparsable value falls back to the caller's default.
 */
package com.alipay.mobile.beehive.poiselect.util;

import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Utils;

public class PoiConfigUtils {

    private static final String TRUE_INT_STRING = "1";
    private static final String FALSE_INT_STRING = "0";

    /**
     * 获取JSONObject配置：先取subEventId的值，没有则取"default"的值；1返回true，其他值返回false，都没有时返回defaultValue
     */
    public static boolean getConfigBooleanOfJSONObject(String eventId, String subEventId, boolean defaultValue) {
        // -1 marks "not found", so a setting configured as -1 is treated as absent.
        int value = -1;
        JSONObject jsonObject = PoiConfigUtils.getConfigJSONObject(eventId);
        if (null != jsonObject) {
            if (!TextUtils.isEmpty(subEventId)) {
                value = JSONUtils.getInt(jsonObject, subEventId, -1);
            }
            if (-1 == value) {
                // Example for {"a":1,"default":0}: key "a" gives true, key "b" falls to "default"
                // and gives false, and a value of 2 gives false.
                value = JSONUtils.getInt(jsonObject, "default", -1);
            }
        }

        if (-1 != value) {
            defaultValue = (1 == value);
        }

        return defaultValue;
    }

    /**
     * 获取唯一配置IntString:配置名称=[0, 1]
     */
    public static boolean getConfigBooleanOfIntString(String configName, boolean defaultValue) {
        String config = PoiConfigUtils.getConfig(configName);
        if (null != config) {
            // The default decides how strict the check is. With true, anything but "0" (e.g.
            // "yes") stays true. With false, only "1" turns it true.
            if (defaultValue) {
                defaultValue = !FALSE_INT_STRING.equals(config);// 不等于0返回true,否则返回false
            } else {
                defaultValue = TRUE_INT_STRING.equals(config);// 等于1返回true,否则返回false
            }
        }
        return defaultValue;
    }

    /**
     * 获取配置项目，并转换为long类型，if fail, return the defaultValue
     */
    public static long getConfigLong(String configName, long defaultValue) {
        String startTimeStr = PoiConfigUtils.getConfig(configName);
        if (null != startTimeStr) {
            try {
                // A value that does not parse, such as "abc", is ignored and the default is
                // returned.
                defaultValue = Long.parseLong(startTimeStr);
            } catch (Exception e) {
            }
        }
        return defaultValue;
    }

    public static JSONObject getConfigJSONObject(String name) {
        H5ConfigProvider provider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        return provider == null ? null : provider.getConfigJSONObject(name);
    }

    public static String getConfig(String name) {
        H5ConfigProvider provider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        // This reads through the provider's per-process cache, while getConfigJSONObject uses the
        // provider's plain lookup.
        return provider == null ? null : provider.getConfigWithProcessCache(name);
    }

}
