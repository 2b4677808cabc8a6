package com.alipay.playerservice;

import com.alipay.playerservice.util.concurrent.Callable;

/* Stand-in for the wallet video SDK's player service (the Youku-based player engine, not shipped here). */
public class PlayerConfig {
    private boolean hwDecode;

    public PlayerConfig setCCode(String ccode) { return this; }
    public PlayerConfig setSdkVersion(String version) { return this; }
    public PlayerConfig setUserAgent(String userAgent) { return this; }
    public PlayerConfig setAppVersion(String version) { return this; }
    public PlayerConfig setUserInfoCallable(Callable<String> callable) { return this; }
    public PlayerConfig setUpsDomain(String domain) { return this; }
    public PlayerConfig setUpsHost(String host) { return this; }
    public PlayerConfig setUpsIp(String ip) { return this; }
    public PlayerConfig enableLooping() { return this; }

    public PlayerConfig setHWDecodeEnabled(boolean enabled) {
        hwDecode = enabled;
        return this;
    }

    public boolean isHWDecodeEnabled() {
        return hwDecode;
    }
}
