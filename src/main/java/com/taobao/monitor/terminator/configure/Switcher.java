/*
 * Holds string-valued feature switches and reads them back as booleans with a fallback.
 */
package com.taobao.monitor.terminator.configure;

import java.util.HashMap;
import java.util.Map;

/**
 * 用来给一些功能模块设置的
 */
public class Switcher {


    private static final Map<String, String> switches = new HashMap<>();

    /**
     * The default is used only when the key is absent. Boolean.valueOf is true only for "true" in
     * any case, so a stored "yes" or "1" gives false, not the default.
     */
    public static boolean getSwitchValue(String key, boolean defaultValue) {
        String value = switches.get(key);
        if (value != null) {
            try {
                return Boolean.valueOf(value);
            } catch (Exception e) {

            }
        }
        return defaultValue;
    }

}
