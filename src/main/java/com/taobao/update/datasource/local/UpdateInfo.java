package com.taobao.update.datasource.local;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * What the update client last learned from the update service: the app version it answered for and
 * one entry per update kind ("main" = the app package, "cmd" = commands, ...).
 */
public class UpdateInfo {
    public String appVersion;
    public Map<String, UpdateData> updateList = new HashMap<>();

    /** One update kind's answer: its payload and whether it still applies. */
    public static class UpdateData {
        public JSONObject value;
        public boolean valid;
    }
}
