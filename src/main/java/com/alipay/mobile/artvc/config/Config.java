package com.alipay.mobile.artvc.config;

/**
 * A source of RTC configuration. It hands its value, now and on each change, to the listener set
 * here (ConfigManager.setConfig registers the manager).
 */
public abstract class Config {
    public abstract void setListener(ConfigInterface configInterface);
}
