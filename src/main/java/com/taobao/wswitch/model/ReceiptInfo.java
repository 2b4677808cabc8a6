/*
 * Serializable holder for two strings and three Long values, filled either through the setters or
 * through the five-argument constructor. Every getter and setter first reports the current
 * H5DownloadPluginTrace enabled flag and then reads or writes its field.
 */
package com.taobao.wswitch.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.io.Serializable;

public class ReceiptInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay the same.
     * Changing it makes Java serialization reject earlier streams with InvalidClassException.
     */
    private static final long serialVersionUID = -4198816716389627477L;

    private String            e;

    private String            g;

    private Long              i;

    private Long              t;

    private Long              v;

    public ReceiptInfo() {
        super();
    }

    /**
     * Each argument goes through its setter, so construction also fires one trace record per
     * field: groupName into g, version into v, timestamp into t, itemId into i, and remark into e.
     */
    public ReceiptInfo(String groupName, Long version, Long timestamp,
                       Long itemId, String remark) {
        super();
        setG(groupName);
        setV(version);
        setT(timestamp);
        setI(itemId);
        setE(remark);
    }

    public String getG() {
        // The call records 1 when H5DownloadPluginTrace.isEnabled() is true and 0 otherwise. It
        // reflects only that flag, never the field value.
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return g;
    }

    public void setG(String g) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.g = g;
    }

    public Long getV() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return v;
    }

    public void setV(Long v) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.v = v;
    }

    public Long getT() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return t;
    }

    public void setT(Long t) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.t = t;
    }

    public Long getI() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return i;
    }

    public void setI(Long i) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.i = i;
    }

    public String getE() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return e;
    }

    public void setE(String e) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.e = e;
    }
}
