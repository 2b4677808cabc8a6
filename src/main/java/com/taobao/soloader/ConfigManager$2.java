/*
 * Parses the captured JSON into a map of so sources with the manager's parser, then passes that
 * map to updateSources. Both steps run on whichever thread executes this Runnable.
 */
package com.taobao.soloader;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class ConfigManager$2 implements Runnable {
    final ConfigManager2 configManager;
    final JSONObject jsonObject;

    ConfigManager$2(ConfigManager2 configManager, JSONObject jSONObject) {
        this.configManager = configManager;
        this.jsonObject = jSONObject;
    }

    @Override
    public void run() {
        Map<String, SoSource> parse = this.configManager.parser.parse(this.jsonObject);
        this.configManager.updateSources(parse);
    }
}
