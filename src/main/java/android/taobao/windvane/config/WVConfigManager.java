package android.taobao.windvane.config;

/** The web container's remote config: no config server is asked, so an update request changes nothing. */
public class WVConfigManager {
    private static final WVConfigManager INSTANCE = new WVConfigManager();

    public enum WVConfigUpdateFromType {
        WVConfigUpdateFromTypeLaunch, WVConfigUpdateFromTypeActive, WVConfigUpdateFromTypeCustom
    }

    public static WVConfigManager j() {
        return INSTANCE;
    }

    /** Turns the config update on or off. */
    public void n(boolean enabled) {
    }

    /** Asks for a config update. */
    public void p(WVConfigUpdateFromType from) {
    }
}
