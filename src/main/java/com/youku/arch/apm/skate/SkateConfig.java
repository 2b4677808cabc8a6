/*
 * Supplies the setting keys read for skate and declares a DateSource lookup taking a key and a
 * default value.
 */
package com.youku.arch.apm.skate;

public class SkateConfig {

    public static String[] getSkateKeys() {
        return new String[]{
                "closeSkate",
                "skateHit",
        };
    }

    public interface DateSource {
        String get(String key, String defaultValue);
    }

    public static void refresh() {
        throw null;
    }

}
