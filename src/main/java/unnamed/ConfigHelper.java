package unnamed;

import com.taobao.movie.android.integration.orange.ConfigUtil;

/**
 * Text values of the app's remote config (see ConfigUtil).
 */
public class ConfigHelper {

    /** The value, or null when the key is not set. */
    public static String getConfig(String key) {
        return ConfigUtil.getConfigCenterString(key);
    }

    public static String getConfigString(String key, String defaultValue) {
        return ConfigUtil.getConfigCenterString(key, defaultValue);
    }
}
