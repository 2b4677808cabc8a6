package cn.ixtanix.common;

import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;

/**
 * Reads the damai switches from the remote config (Orange), by group and key.
 */
public class OrangeConfigCenter {

    private static final OrangeConfigCenter INSTANCE = new OrangeConfigCenter();

    public static OrangeConfigCenter getInstance() {
        return INSTANCE;
    }

    /** The value as an int; a missing or non-numeric value gives {@code defaultValue}. */
    public int getInt(String group, String key, int defaultValue) {
        String value = OrangeConfig.getInstance().getConfig(group, key, null);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
