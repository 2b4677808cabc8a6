package unnamed;

import com.taobao.movie.android.integration.orange.ConfigUtil;

/**
 * Switches of the page monitor (see ConfigStore3) and text values of the app's remote config.
 */
public class ConfigStore {

    private static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    /** A monitor switch; defaultValue when it is not set. */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return ConfigStore3.getBoolean(key, defaultValue);
    }

    /** A value of the app's remote config; defaultValue when it is not set. */
    public String getString(String key, String defaultValue) {
        return ConfigUtil.getConfigCenterString(key, defaultValue);
    }
}
