/*
 * A fixed key and value pair offered through the Param interface. Both are set once in the
 * constructor, have no setters, and may be null since nothing checks them.
 */
package anetwork.channel.entity;

import anetwork.channel.Param;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class StringParam implements Param {

    private String key;
    private String value;

    @Override
    public String getKey() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return key;
    }

    @Override
    public String getValue() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return value;
    }

    public StringParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
