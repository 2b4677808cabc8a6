package com.taobao.orange;

import org.json.JSONObject;

/**
 * The config client's center as the web debug tool sees it (stand-in: there is no config server in
 * this build, so OrangeConfig holds no configs and every lookup answers its default).
 */
public class ConfigCenter {
    private static final ConfigCenter INSTANCE = new ConfigCenter();

    public static ConfigCenter o() {
        return INSTANCE;
    }

    /** All configs held, by namespace: none. */
    public JSONObject n() {
        return new JSONObject();
    }
}
