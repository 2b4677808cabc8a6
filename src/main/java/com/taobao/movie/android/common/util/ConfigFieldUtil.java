/*
 * Reads one string by key from the Orange config namespace android_movie_field_config, returning
 * null when the "none" fallback, or a stored "none", comes back.
 */
package com.taobao.movie.android.common.util;

import com.taobao.orange.OrangeConfig;

public class ConfigFieldUtil {

    private static final String TAG = ConfigFieldUtil.class.getSimpleName();;

    /**
     * 获取字段的配置
     */
    public static String getFieldConfig(String name) {
        String none = "none";
        String result = OrangeConfig.getInstance().getConfig("android_movie_field_config", name, none);

        if (none.equals(result)) {
            return null;
        }
        return result;
    }
}
