/*
 * Reads application settings from a JSON object held by one shared instance, falling back to each
 * key's default string when a value is missing or not a boolean.
 */
package com.yunos.tvhelper.utils.cfg;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import unnamed.Check;

public class AppCfgs {

    // @formatter:off
    // *******************************************
    // public interface methods/interfaces
    // *******************************************
    // @formatter:on

    public static AppCfgs getInstance() {
        // getInstance only checks that the instance exists; it never creates one.
        Check.check(null != instance);
        return instance;
    }

    public boolean getBoolean(AppCfgKey key) {
        Boolean result = null;

        // fastjson returns null for an absent key and throws JSONException for a value it cannot
        // turn into a Boolean, and both cases reach the default. For example, with
        // DLNA_DISCOVER_BY_SSDP missing, its default "true" parses to true.
        try {
            result = this.values.getBoolean(key.name());

        } catch (JSONException e) {
            // not a boolean value, fall back to the default below
        }

        if (null == result) {
            result = Boolean.parseBoolean(key.mDefValue);
        }

        return result;
    }

    public boolean isDevMode() {
        return getBoolean(AppCfgKey.DEV_MODE);
    }

    // @formatter:off
    // *******************************************
    // inner interfaces
    // *******************************************
    // @formatter:on

    public static enum AppCfgKey {
        DEV_MODE("false"),

        TEST_DEV_IP(""),

        DLNA_DISCOVER_BY_SSDP("true"),

        DLNA_DISCOVER_BY_RECENT("true"),

        FORCE_USE_MP4("false"),

        ;

        public final String mDefValue;

        private AppCfgKey(String defValue) {
            this.mDefValue = defValue;
        }
    }

    // @formatter:off
    // *******************************************
    // private variables
    // *******************************************
    // @formatter:on

    private static AppCfgs instance;

    private JSONObject values;
}
