/*
 * Carries the request parameters for the config sync call: the API name and version it targets,
 * the client's groups, an auth token, a receipt and the app version. The constructor fills only
 * groups and atoken, so receipt and appVersion stay null until their setters run. Each accessor
 * first calls H5DownloadPluginTrace.trace.
 */
package com.taobao.wswitch.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ConfigDetailInputDO implements IMTOPDataObject {
    /**
     * Only groups and atoken are taken here. API_NAME and VERSION keep their field initializers,
     * which run before this body.
     */
    public ConfigDetailInputDO(String groups, String atoken) {
        this.groups = groups;
        this.atoken = atoken;
    }

    /**
     * API名字（同一模块各个函数）
     */
    private String API_NAME = "mtop.auks.mc.synconfig";
    /**
     * 版本
     */
    private String VERSION = "1.0";
    /**
     * 客户端所有组
     */
    private String groups;
    /**
     * Auth token
     */
    private String atoken;
    /**
     * 配置数据回执
     */
    private String receipt;
    /**
     * 客户端版本号
     */
    private String appVersion;

    public String getReceipt() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return receipt;
    }

    public void setReceipt(String receipt) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.receipt = receipt;
    }

    public String getAppVersion() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.appVersion = appVersion;
    }

    public String getGroups() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return groups;
    }

    public void setGroups(String groups) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.groups = groups;
    }

    public String getAtoken() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return atoken;
    }

    public void setAtoken(String atoken) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.atoken = atoken;
    }

    public String getAPI_NAME() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return API_NAME;
    }

    /**
     * API_NAME is not final, so this setter can point the request at a different API name.
     * toString reports whatever value was set last.
     */
    public void setAPI_NAME(String API_NAME) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.VERSION = VERSION;
    }

    @Override
    public String toString() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // Builds a one-line dump of all six fields in declaration order, quoting each value. Unset
        // fields appear as null inside the quotes.
        final StringBuilder sb = new StringBuilder("ConfigDetailInputDO{");
        sb.append("API_NAME='").append(API_NAME).append('\'');
        sb.append(", VERSION='").append(VERSION).append('\'');
        sb.append(", groups='").append(groups).append('\'');
        sb.append(", atoken='").append(atoken).append('\'');
        sb.append(", receipt='").append(receipt).append('\'');
        sb.append(", appVersion='").append(appVersion).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
