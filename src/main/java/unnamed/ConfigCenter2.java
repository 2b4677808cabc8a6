package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.orange.OrangeConfig;

import java.util.List;

/**
 * The app's remote config: text values with defaults (from the app's group through ConfigUtil, or
 * from a named group), checks against an expected value, and the local preferences where config
 * values are kept.
 */
public class ConfigCenter2 {

    private static final ConfigCenter2 INSTANCE = new ConfigCenter2();
    private static final Logger LOGGER = new Logger();
    private static final JsonParser JSON_PARSER = new JsonParser();
    private static final String PREFS_NAME = "config_center";

    public static ConfigCenter2 getInstance() {
        return INSTANCE;
    }

    public static Logger logger() {
        return LOGGER;
    }

    /** The config values (this same object). */
    public static ConfigCenter2 getConfig() {
        return INSTANCE;
    }

    public static JsonParser getJsonParser() {
        return JSON_PARSER;
    }

    public static SharedPreferences getPreferences() {
        return AppContext2.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return ConfigUtil.getConfigCenterString(key, defaultValue);
    }

    /** A value of a named config group, or defaultValue when the group or key is not set. */
    public String getString(String group, String key, String defaultValue) {
        return OrangeConfig.getInstance().getConfig(group, key, defaultValue);
    }

    /** Whether the value of key equals expectedValue; defaultValue when the key is not set. */
    public boolean isExpected(String key, String expectedValue, boolean defaultValue) {
        String value = ConfigUtil.getConfigCenterString(key, null);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value.equals(expectedValue);
    }

    /** Reads config values that hold JSON. */
    public static final class JsonParser {
        /** The JSON array text as a list of clazz; null for empty or unreadable text. */
        public <T> List<T> parseArrayList(String json, Class<T> clazz) {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            try {
                return JSON.parseArray(json, clazz);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /** Debug lines of the config users. */
    public static final class Logger {
        public void d(String tag, String msg) {
            Log.d(tag, msg);
        }
    }
}
