/*
 * Plain data holder for one sync server configuration. It carries the connection target (host,
 * port, ssl), identity values, and the business ids to register per device and per user.
 * JsonParseHelper fills instances through the setters, and SyncConfigManager selects one as
 * current and reads its business lists. Two methods turn the business arrays into lookup maps.
 */
package com.taobao.movie.android.common.sync.config;

import com.pnf.dex2jar0;

import java.util.HashMap;
import java.util.Map;

public class SyncConfig {
    /**
     * Set from the top-level JSON key; SyncConfigManager persists and matches configs by this
     * value.
     */
    private String configKey = "";   //配置key
    private String configName = ""; //配置名
    /**
     * Defaults to true, so a config that omits isDebug has debug logging on.
     */
    private boolean debug = true;   //DEBUG日志
    private String appName = "";            //appName
    private String host = "";               //指定的服务地址(ip或域名)
    /**
     * Stays 0 until a port is parsed from the config.
     */
    private int port = 0;                   //指定的服务端口
    private boolean ssl = false;            //指定是否用加密连接
    /**
     * The four business arrays stay null when their JSON field is missing or empty. Callers must
     * check for null, as the map builders below and SyncConfigManager.getCurrentBizs do.
     */
    private String[] devicedBasedBizs;      //该设备需要注册的业务类别
    private String[] userBasedBizs;         //该用户需要注册的业务类别
    private String[] defaultDevicedBasedBizs;//默认的该设备需要注册的业务类别
    private String[] defaultUserBasedBizs;  //默认的该用户需要注册的业务类别
    private String productId = "";          //产品线ID
    private String productVersion = "";     //产品线版本ID
    private String userId = "";             //用户userId
    private String sessionId = "";          //用户sessionId
    private String deviceId = "";           //设备deviceId
    private String tId = "";                //设备tId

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

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this config.
     */
    public String[] getDevicedBasedBizs() {
        return devicedBasedBizs;
    }

    public void setDevicedBasedBizs(String[] devicedBasedBizs) {
        this.devicedBasedBizs = devicedBasedBizs;
    }

    public String[] getUserBasedBizs() {
        return userBasedBizs;
    }

    public void setUserBasedBizs(String[] userBasedBizs) {
        this.userBasedBizs = userBasedBizs;
    }

    public String[] getDefaultDevicedBasedBizs() {
        return defaultDevicedBasedBizs;
    }

    public void setDefaultDevicedBasedBizs(String[] defaultDevicedBasedBizs) {
        this.defaultDevicedBasedBizs = defaultDevicedBasedBizs;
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

    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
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
     * Builds a set-like map with each biz as both key and value, so membership can be tested with
     * containsKey. Duplicates collapse, e.g. [a, b, a] gives {a=a, b=b}. A null array gives an
     * empty map, never null.
     */
    public Map<String, String> getDevicedBasedBizMap(){
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        Map<String, String> map = new HashMap<String, String>();
        if(devicedBasedBizs == null){
            return map;
        }
        for(String biz : devicedBasedBizs){
            map.put(biz, biz);
        }
        return map;
    }

    /**
     * Same construction as getDevicedBasedBizMap, applied to the user-based list.
     */
    public Map<String, String> getUserBasedBizMap(){
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        Map<String, String> map = new HashMap<String, String>();
        if(userBasedBizs == null){
            return map;
        }
        for(String biz : userBasedBizs){
            map.put(biz, biz);
        }
        return map;
    }
}
