/*
 * A runnable that loads the local config and initializes the configs only if that config is valid.
 */
package com.taobao.soloader;

class ConfigManager$1 implements Runnable {
    final ConfigManager this$0;

    ConfigManager$1(ConfigManager configManager) {
        this.this$0 = configManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.this$0.loadLocalConfig();
        if (!this.this$0.isConfigValid()) {
            return;
        }
        this.this$0.initConfigs();
        new StringBuilder().append("init config ready :").append(this.this$0.configs.size()).toString();
    }
}
