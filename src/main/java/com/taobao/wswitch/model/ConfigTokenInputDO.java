/*
 * Carries the parameters for the register call: a settable API name and version plus the client
 * app version. It has only the implicit constructor, and each accessor first calls
 * H5DownloadPluginTrace.trace.
 */
package com.taobao.wswitch.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ConfigTokenInputDO implements IMTOPDataObject {
    /**
     * API名字（同一模块各个函数）
     */
    private String API_NAME = "mtop.auks.mc.register";
    /**
     * 版本
     */
    private String VERSION = "1.0";

    /**
     * 客户端版本号
     */
    private String appVersion = "";

    /**
     * appVersion starts as an empty string rather than null, so this returns "" until
     * setAppVersion is called. Passing null to the setter later replaces it with null.
     */
    public String getAppVersion() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.appVersion = appVersion;
    }

    public String getAPI_NAME() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return API_NAME;
    }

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
        // Appends each field in quotes. With the default appVersion the output ends with
        // appVersion='' rather than null.
        final StringBuilder sb = new StringBuilder("ConfigTokenInputDO{");
        sb.append("API_NAME='").append(API_NAME).append('\'');
        sb.append(", VERSION='").append(VERSION).append('\'');
        sb.append(", appVersion='").append(appVersion).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
