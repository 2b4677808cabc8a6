/*
 * Holds a static map of named configuration overrides that plugins read with typed getters,
 * falling back to the caller's default. updateOverrides lets an optional interceptor rewrite each
 * incoming batch before merging it, so later batches overwrite earlier keys but never remove any.
 */
package com.taobao.monitor.olympic.common;

import java.util.HashMap;
import java.util.Map;

import unnamed.ErrorLogger;

public class Switcher {

    public interface Interceptor {
        Map<String, Object> intercept(Map<String, Object> configs);
    }

    /**
     * When set, sees each batch first and may return a replaced map, or null to drop the batch.
     */
    public static Interceptor interceptor;

    private static Map<String, Object> overrides = new HashMap<>();

    public static void updateOverrides(Map<String, Object> overrides) {
        if (interceptor != null) {
            // Reassigns the parameter, not the static field of the same name.
            overrides = interceptor.intercept(overrides);
        }
        if (overrides == null) {
            return;
        }
        Switcher.overrides.putAll(overrides);
    }

    public static float getFloat(String name, float defaultValue) {
        // Only a boxed Float or a String is used: "1.5" gives 1.5f, a Double falls through to the
        // default, and an unparsable String is logged before the default is returned.
        Object override = overrides.get(name);
        if (override != null) {
            try {
                if (override instanceof Float) {
                    return (Float) override;
                } else if (override instanceof String) {
                    return Float.valueOf((String) override);
                }
            } catch (Exception e) {
                ErrorLogger.e(e);
            }
        }
        return defaultValue;
    }

    public static int getInt(String name, int defaultValue) {
        Object override = overrides.get(name);
        if (override != null) {
            try {
                if (override instanceof Integer) {
                    return (Integer) override;
                } else if (override instanceof String) {
                    return Integer.valueOf((String) override);
                }
            } catch (Exception e) {
                ErrorLogger.e(e);
            }
        }
        return defaultValue;
    }

    public static boolean getBoolean(String name, boolean defaultValue) {
        Object override = overrides.get(name);

        if (override != null) {
            try {
                if (override instanceof Boolean) {
                    return (Boolean) override;
                } else if (override instanceof String) {
                    return Boolean.valueOf((String) override);
                }
            } catch (Exception e) {
                ErrorLogger.e(e);
            }
        }
        return defaultValue;
    }

}
