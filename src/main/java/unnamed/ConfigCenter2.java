package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.protocol.ICloudConfig;
import com.alibaba.pictures.cornerstone.proxy.CloudConfigProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's remote config, as the callers read it: text values with defaults (from the default
 * group or a named one), numbers, checks against an expected value, JSON objects, and group
 * update listeners. The values come from the cloud config client (CloudConfigProxy); the local
 * preferences where config values are kept are here too.
 */
public class ConfigCenter2 {

    private static final ConfigCenter2 INSTANCE = new ConfigCenter2();
    private static final Logger LOGGER = new Logger();
    private static final JsonParser JSON_PARSER = new JsonParser();
    private static final String PREFS_NAME = "config_center";

    /** Keys asked to be fetched first (high priority), as given at start. */
    private final Set<String> highPriorityKeys = new LinkedHashSet<>();
    /** Listeners per group; one forwarding listener per group is registered with the client. */
    private final Map<String, List<ICloudConfig.OnGroupUpdateListener>> groupListeners = new HashMap<>();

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

    /** The group that getString(key, default) and the other one-group reads use. */
    public void setDefaultNotifyGroup(String groupName) {
        CloudConfigProxy.INSTANCE.setDefaultGroupName(groupName);
    }

    public String getString(String key, String defaultValue) {
        return CloudConfigProxy.INSTANCE.getString(key, defaultValue);
    }

    /** A value of a named config group, or defaultValue when the group or key is not set. */
    public String getString(String group, String key, String defaultValue) {
        return CloudConfigProxy.INSTANCE.getString(group, key, defaultValue);
    }

    /** The same as getString(group, key, defaultValue). */
    public String getConfig(String group, String key, String defaultValue) {
        return getString(group, key, defaultValue);
    }

    /** Whether the value of key equals expectedValue; defaultValue when the key is not set. */
    public boolean isExpected(String key, String expectedValue, boolean defaultValue) {
        String value = getString(key, null);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        return value.equals(expectedValue);
    }

    /** The value as a whole number; defaultValue when it is not set or not a number. */
    public int getInt(String key, int defaultValue) {
        return toInt(getString(key, null), defaultValue);
    }

    public int getInt(String group, String key, int defaultValue) {
        return toInt(getString(group, key, null), defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        String value = getString(key, null);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static int toInt(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The JSON value of key read as clazz; the default text is read when the key is not set. */
    public <T> T getConfigObj(String key, Class<T> clazz, String defaultValue) {
        String value = getString(key, defaultValue);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return JSON.parseObject(value, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * All values of a group. The config client gives values one key at a time, so this is the
     * empty map.
     */
    public Map<String, String> getAllConfig(String group) {
        return new HashMap<>();
    }

    /** Marks keys to be fetched first; they are read like any other key. */
    public void setHighPriorityKeys(String[] keys) {
        addOrangeKeySets(keys);
    }

    public void addOrangeKeySets(String[] keys) {
        if (keys == null) {
            return;
        }
        synchronized (highPriorityKeys) {
            highPriorityKeys.addAll(Arrays.asList(keys));
        }
    }

    /** Tells listener of every update of group. notifyNow is not used: the client tells on update. */
    public void registerGroupConfigUpdateListener(final String group, ICloudConfig.OnGroupUpdateListener listener, boolean notifyNow) {
        boolean first;
        synchronized (groupListeners) {
            List<ICloudConfig.OnGroupUpdateListener> list = groupListeners.get(group);
            first = list == null;
            if (first) {
                list = new ArrayList<>();
                groupListeners.put(group, list);
            }
            list.add(listener);
        }
        if (first) {
            CloudConfigProxy.INSTANCE.registerGroupConfigUpdateListener(group, new ICloudConfig.OnGroupUpdateListener() {
                @Override
                public void onUpdate(String groupName, Map<String, String> configs) {
                    List<ICloudConfig.OnGroupUpdateListener> copy;
                    synchronized (groupListeners) {
                        List<ICloudConfig.OnGroupUpdateListener> list = groupListeners.get(group);
                        copy = list == null ? null : new ArrayList<>(list);
                    }
                    if (copy != null) {
                        for (ICloudConfig.OnGroupUpdateListener l : copy) {
                            l.onUpdate(groupName, configs);
                        }
                    }
                }
            });
        }
    }

    /** Drops all listeners of group. */
    public void unRegisterGroupConfigUpdateListener(String group) {
        synchronized (groupListeners) {
            List<ICloudConfig.OnGroupUpdateListener> list = groupListeners.get(group);
            if (list != null) {
                list.clear();
            }
        }
    }

    public void startCheckAndUpdateCacheableKV() {
        CloudConfigProxy.INSTANCE.startCheckAndUpdateCacheableKV();
    }

    public void stopCheckAndUpdateCacheableKV() {
        CloudConfigProxy.INSTANCE.stopCheckAndUpdateCacheableKV();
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
