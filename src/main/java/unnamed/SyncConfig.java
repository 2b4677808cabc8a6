/*
 * Mutable holder for one sync connection setup: a key and name, a debug flag, host, port and SSL,
 * device-based and user-based business ids with their defaults to register, and login parameters.
 * Strings default to empty, port to 0, ssl to false and debug to true, while the array fields
 * start as null. SyncConfigParser fills these objects, and SyncController reads them to configure
 * the sync service.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 同步配置
 * 
 */
public class SyncConfig {
    // 配置key
    private String configKey = "";
    // 配置名字
    private String configName = "";
    // 是否开debug
    private boolean debug = true;
    /**
     * Passed as-is to SyncServiceManager.setAppName.
     */
    private String appName = "";
    // 地址
    private String host = "";
    /**
     * Stays 0 unless a port value is parsed; it is passed together with host and ssl to
     * setHostAddr.
     */
    private int port = 0;
    private boolean ssl = false;
    // 业务
    private String[] devicedBasedBizs;
    /**
     * Null until set; getUserBasedBizMap treats null as no ids.
     */
    private String[] userBasedBizs;
    // 默认需要注册的业务
    private String[] defaultDevicedBasedBizs;
    /**
     * May stay null; SyncController passes it unchanged, with the device-based defaults, to
     * setDefaultRegisterDeviceAndUserbasedbiz.
     */
    private String[] defaultUserBasedBizs;
    //productId
    private String productId = "";
    //productVersion
    private String productVersion = "";
    //userId
    private String userId = "";
    //sessionId
    private String sessionId = "";
    //deviceId
    private String deviceId = "";
    //tId
    private String tid = "";

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    /**
     * Because debug defaults to true, a config without an isDebug entry runs in debug mode.
     */
    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String[] getDevicedBasedBizs() {
        return devicedBasedBizs;
    }

    /**
     * Stores the caller's array reference; later changes to that array show through this config.
     */
    public void setDevicedBasedBizs(String[] devicedBasedBizsList) {
        this.devicedBasedBizs = devicedBasedBizsList;
    }

    public String[] getUserBasedBizs() {
        return userBasedBizs;
    }

    public void setUserBasedBizs(String[] userBasedBizsList) {
        this.userBasedBizs = userBasedBizsList;
    }

    /**
     * Reads defaultDevicedBasedBizs even though the accessor name drops the word Based.
     */
    public String[] getDefaultDevicedBizs() {
        return defaultDevicedBasedBizs;
    }

    public void setDefaultDevicedBizs(String[] defaultBizs) {
        this.defaultDevicedBasedBizs = defaultBizs;
    }

    public String[] getDefaultUserBasedBizs() {
        return defaultUserBasedBizs;
    }

    public void setDefaultUserBasedBizs(String[] defaultUserBasedBizs) {
        this.defaultUserBasedBizs = defaultUserBasedBizs;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean isSsl() {
        return ssl;
    }

    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Builds a fresh map on every call, mapping each id to itself. A null array gives an empty
     * map, and duplicates collapse: {"a","b","a"} becomes {a=a, b=b}.
     */
    public Map<String, String> getDevicedBasedBizMap() {
        final Map<String, String> mapRet = new HashMap<String, String>();
        if (devicedBasedBizs != null) {
            for (String biz : devicedBasedBizs) {
                mapRet.put(biz, biz);
            }
        }
        return mapRet;
    }

    /**
     * Same conversion as the device-based map, applied to userBasedBizs.
     */
    public Map<String, String> getUserBasedBizMap() {
        final Map<String, String> mapRet = new HashMap<String, String>();
        if (userBasedBizs != null) {
            for (String biz : userBasedBizs) {
                mapRet.put(biz, biz);
            }
        }
        return mapRet;
    }
}
