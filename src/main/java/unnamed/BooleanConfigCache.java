/*
 * Reads boolean settings held as strings in a static map, with the caller's default for absent
 * keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class BooleanConfigCache {
    private static final Map<String, String> configs = new HashMap<>();

    public static boolean getBoolean(String key, boolean defaultValue) {
        String value = configs.get(key);
        if (value != null) {
            try {
                // Any stored text other than "true" (in any case) yields false, not the default.
                return Boolean.valueOf(value);
            } catch (Exception e) {
                SoPatchLogger.printException(e);
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
