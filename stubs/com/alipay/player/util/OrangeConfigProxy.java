// Stand-in for the media player kit's remote-config proxy (com.alipay.player.util): asks the worker the app sets, else answers the default.
package com.alipay.player.util;

public final class OrangeConfigProxy {
    private static final OrangeConfigProxy INSTANCE = new OrangeConfigProxy();
    private volatile ConfigWorker proxy;

    public static OrangeConfigProxy getInstance() {
        return INSTANCE;
    }

    public void setProxy(ConfigWorker proxy) {
        this.proxy = proxy;
    }

    public String getConfig(String namespace, String key, String defaultValue) {
        ConfigWorker w = proxy;
        return w != null ? w.getConfig(namespace, key, defaultValue) : defaultValue;
    }

    public interface ConfigWorker {
        String getConfig(String namespace, String key, String defaultValue);
    }
}
