/*
 * Carries the parameters for the receipt call: a group name, a config version, a token, a gid and
 * error text, all sent against a fixed API name and version. Unlike the other input objects here,
 * API_NAME and VERSION are final and have no setters, so every instance targets the same API. Each
 * accessor first calls H5DownloadPluginTrace.trace.
 */
package com.taobao.wswitch.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ConfigReceiptInputDO implements IMTOPDataObject {

    /**
     * API名字（同一模块各个函数）
     */
    private final String API_NAME = "mtop.auks.mc.receipt";
    /**
     * 版本
     */
    private final String VERSION = "1.0";
    /**
     * 项目名
     */
    private String gname;
    /**
     * 配置版本号
     */
    private String cversion;
    /**
     * Auth token
     */
    private String token;
    /**
     * gid
     */
    private String gid;
    /**
     * 错误信息
     */
    private String err;

    /**
     * Leaves all five parameters null until their setters are called.
     */
    public ConfigReceiptInputDO() {
        super();
    }

    /**
     * The argument order is gname, cversion, token, gid, err. All five are Strings, so swapping
     * two of them still compiles and sends the values under the wrong names.
     */
    public ConfigReceiptInputDO(String gname, String cversion, String token,
            String gid, String err) {
        super();
        this.gname = gname;
        this.cversion = cversion;
        this.token = token;
        this.gid = gid;
        this.err = err;
    }

    public String getGid() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return gid;
    }

    public void setGid(String gid) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.gid = gid;
    }

    public String getErr() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return err;
    }

    public void setErr(String err) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.err = err;
    }

    public String getGname() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return gname;
    }

    public void setGname(String gname) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.gname = gname;
    }

    public String getCversion() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return cversion;
    }

    public void setCversion(String cversion) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.cversion = cversion;
    }

    public String getToken() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return token;
    }

    public void setToken(String token) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.token = token;
    }

    /**
     * Returns a final field set inline, so the value cannot change after construction.
     */
    public String getAPI_NAME() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return API_NAME;
    }

    public String getVERSION() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return VERSION;
    }

}
