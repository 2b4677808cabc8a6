package com.alipay.mobile.beehive.video.h5;

import com.alipay.mobile.beehive.urltransform.ConfigUtils;
import com.alipay.player.util.OrangeConfigProxy;

/** Stand-in for the Beehive video library's config hook for the player: reads the client config. */
public class YoukuOrangeProxy implements OrangeConfigProxy.ConfigWorker {
    @Override
    public String getConfig(String namespace, String key, String defaultValue) {
        String value = ConfigUtils.getConfig(key);
        return value != null ? value : defaultValue;
    }
}
