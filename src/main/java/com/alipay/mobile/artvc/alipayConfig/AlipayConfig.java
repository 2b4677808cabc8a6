/*
 * Reads one remote configuration entry and hands its value to a single ConfigInterface listener.
 * The constructor looks up the ConfigService and registers a change listener for the key.
 * setListener stores the consumer and delivers the current value at once. Later changes to the
 * same key arrive through onConfigChange.
 */
package com.alipay.mobile.artvc.alipayConfig;

import com.alipay.mobile.artvc.config.Config;
import com.alipay.mobile.artvc.config.ConfigInterface;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;
import java.util.List;

public class AlipayConfig extends Config {
    private static final String TAG = "AlipayConfig";
    private static final String CONFIG_KEY = "APMULTIMEDIA_ANDROID_ARTVC";
    private ConfigService configService;
    ArrayList<String> keys = new ArrayList<>();
    ConfigInterface listener = null;

    public AlipayConfig() {
        configService = null;
        // The service comes from the launcher's micro-application context. The change listener
        // below is a field initializer, so it is already non-null when the next line registers it.
        configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                findServiceByInterface(ConfigService.class.getName());
        configService.addConfigChangeListener(configChangeListener);
        keys.add(CONFIG_KEY);
    }

    private ConfigService.ConfigChangeListener configChangeListener = new ConfigService.ConfigChangeListener() {
        @Override
        public List<String> getKeys() {
            return keys;
        }

        @Override
        public void onConfigChange(String key, String value) {
            Log.I(TAG, "onConfigChange, key = " + key + ", value = " + value);
            // Updates for other keys, and updates that arrive before setListener has run, are
            // logged and dropped.
            if (keys.contains(key) && listener != null) {
                listener.updateConfig(value);
            }
        }
    };

    private void getConfigs() {
        String value = configService.getConfig(CONFIG_KEY);
        Log.I(TAG, "getConfigs, key = " + CONFIG_KEY + ", value = " + value);
        listener.updateConfig(value);
    }

    @Override
    public void setListener(ConfigInterface configInterface) {
        listener = configInterface;
        getConfigs();
    }
}
