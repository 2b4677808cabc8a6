/*
 * Carries the content of an xcmd message: the strings v and f and a list d of XcmdGroupEntity. The
 * constructor maps version to v, fileName to f and groups to d. Accessors record the trace flag
 * before each read or write.
 */
package com.taobao.wswitch.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.List;

/**
 * 用于描述xcmd协议内容实体对象
 * 
 */
public class XcmdContent {

    private String                  v;

    private String                  f;

    /**
     * The list is kept and handed out by reference without copying. It is null after the no-arg
     * constructor until setD is called.
     */
    private List<XcmdGroupEntity>   d;

    public XcmdContent() {
        super();
    }

    public XcmdContent(String version, String fileName,
                       List<XcmdGroupEntity> groups) {
        this.v = version;
        this.f = fileName;
        this.d = groups;
    }

    public String getV() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return v;
    }

    public void setV(String v) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.v = v;
    }

    public String getF() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return f;
    }

    public void setF(String f) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.f = f;
    }

    public List<XcmdGroupEntity> getD() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return d;
    }

    public void setD(List<XcmdGroupEntity> d) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.d = d;
    }

}
