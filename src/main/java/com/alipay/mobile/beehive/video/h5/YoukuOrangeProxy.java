package com.alipay.mobile.beehive.video.h5;

import com.alipay.mobile.beehive.urltransform.ConfigUtils;
import com.alipay.player.util.OrangeConfigProxy;

/** The player's config hook: a key is read from the client config; an empty or missing value gives the default. */
public class YoukuOrangeProxy implements OrangeConfigProxy.ConfigWorker {
    @Override
    public String getConfig(String namespace, String key, String defaultValue) {
        return ConfigUtils.getConfigWithDefaultValue(key, defaultValue);
    }
}
