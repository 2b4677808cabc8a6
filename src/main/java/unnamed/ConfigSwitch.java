package unnamed;

/**
 * On/off switches of the remote config: a switch is on when its value (or, unset, the given
 * default) is "1".
 */
public class ConfigSwitch {

    public static boolean isEnabled(String namespace, String key, String defaultValue) {
        return "1".equals(ConfigCenter2.getInstance().getString(namespace, key, defaultValue));
    }

    public static boolean isSwitchOn(String namespace, String key, String defaultValue) {
        return isEnabled(namespace, key, defaultValue);
    }

    public static boolean getBoolean(String namespace, String key, String defaultValue) {
        return isEnabled(namespace, key, defaultValue);
    }
}
