/*
 * Keeps one process-wide map of string settings that putAll2 fills, with later puts overwriting
 * earlier keys. Typed getters read it back and fall back to the caller's default when a key is
 * missing or its text cannot be parsed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore3 {
   private static final Map<String, String> values = new HashMap<>();

   public static void putAll2(Map<String, String> map) {
      values.putAll(map);
   }

   public static int getInt(String key, int defaultValue) {
      String value = values.get(key);
      if (value != null) {
         try {
            return Integer.valueOf(value);
         } catch (Exception e) {
         }
      }

      return defaultValue;
   }

   public static String getString(String key, String defaultValue) {
      String value = values.get(key);
      if (value != null) {
         defaultValue = value;
      }

      return defaultValue;
   }

   public static boolean getBoolean(String key, boolean defaultValue) {
      String value = values.get(key);
      if (value != null) {
         try {
            // Boolean.valueOf gives true only for "true" in any case, so a stored "yes" yields
            // false rather than the default.
            defaultValue = Boolean.valueOf(value);
         } catch (Exception e) {
         }
      }

      return defaultValue;
   }
}
