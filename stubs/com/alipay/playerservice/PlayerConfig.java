/*
 * Holds the player settings the app chains together, and each setter returns this. The SDK version
 * and user-info callable setters ignore their argument. Several getters give fixed values: null
 * profile key, OS version and MAC address, H.265 off, and ups type 0.
 */
package com.alipay.playerservice;

import com.alipay.playerservice.util.concurrent.Callable;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for the wallet video SDK's player settings (the Youku-based player engine, not shipped here): it keeps them. */
public class PlayerConfig {
    /** The SDK's stored switches: none stored, so each read gives its default. */
    public static class Preferences {
        public String getString(String key, String defaultValue) {
            return defaultValue;
        }
    }

    private final Map<String, Object> extraInfo = new HashMap<String, Object>();
    private final Preferences preferences = new Preferences();
    private boolean hwDecode;
    private boolean looping;
    private String ccode;
    private String userAgent;
    private String appVersion;
    private String upsDomain;
    private String upsHost;
    private String upsIp;

    public PlayerConfig setCCode(String ccode) { this.ccode = ccode; return this; }
    public PlayerConfig setSdkVersion(String version) { return this; }
    public PlayerConfig setUserAgent(String userAgent) { this.userAgent = userAgent; return this; }
    public PlayerConfig setAppVersion(String version) { this.appVersion = version; return this; }
    public PlayerConfig setUserInfoCallable(Callable<String> callable) { return this; }
    public PlayerConfig setUpsDomain(String domain) { this.upsDomain = domain; return this; }
    public PlayerConfig setUpsHost(String host) { this.upsHost = host; return this; }
    public PlayerConfig setUpsIp(String ip) { this.upsIp = ip; return this; }
    public PlayerConfig enableLooping() { looping = true; return this; }

    public PlayerConfig setHWDecodeEnabled(boolean enabled) {
        hwDecode = enabled;
        return this;
    }

    public boolean isHWDecodeEnabled() { return hwDecode; }
    public boolean isHardwareDecodeEnabled() { return hwDecode; }

    /** 3 asks the player to loop, 0 nothing. */
    public int getPlayFlags() { return looping ? 3 : 0; }

    public String getProfileKey() { return null; }
    public Preferences getPreferences() { return preferences; }
    public Map<String, Object> getExtraInfo() { return extraInfo; }
    public String getCcode() { return ccode; }
    public String getUserAgent() { return userAgent; }
    public String getAppVersion() { return appVersion; }
    public String getOsVersion() { return null; }
    public String getMacAddress() { return null; }
    public boolean isH265Enabled() { return false; }
    public String getUpsDomain() { return upsDomain; }
    public String getReqHost() { return upsHost; }
    public String getReqIp() { return upsIp; }
    public int getUpsType() { return 0; }
}
