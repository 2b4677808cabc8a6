package android.taobao.windvane.jsbridge;

import java.util.HashMap;
import java.util.Map;

/**
 * The jsapi plugins by name, and aliases that send an object's method to a plugin's action.
 */
public class WVPluginManager {

    private static final Map<String, Class<?>> PLUGINS = new HashMap<>();

    private static final Map<String, String> ALIASES = new HashMap<>();

    /** Registers a plugin class under a name (a later one replaces an earlier one). */
    public static synchronized void d(String name, Class<?> pluginClass, boolean singleton) {
        if (name != null && pluginClass != null) {
            PLUGINS.put(name, pluginClass);
        }
    }

    /** Sends aliasName.aliasMethod calls to pluginName.actionName. */
    public static synchronized void c(String aliasName, String aliasMethod, String pluginName, String actionName) {
        ALIASES.put(aliasName + "::" + aliasMethod, pluginName + "::" + actionName);
    }
}
