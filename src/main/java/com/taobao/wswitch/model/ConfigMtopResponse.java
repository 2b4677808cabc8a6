/*
 * Holds a response whose payload is kept as a raw String. getData overrides the BaseOutDo method
 * and returns that same String typed as Object, while getDataString returns it typed as String.
 */
package com.taobao.wswitch.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.BaseOutDo;

public class ConfigMtopResponse extends BaseOutDo {

    private String data;

    @Override
    public Object getData() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return getDataString();
    }

    public String getDataString() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return data;
    }

    public void setData(String data) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.data = data;
    }
}
