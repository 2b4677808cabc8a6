/*
 * One group entry of an xcmd message. The constructor sets groupId into i, groupName into g, route
 * into r, value into v, sort into s and idList into oi. isOiContainsId decides whether a given id
 * is covered by oi. A null or non-positive id never matches, a blank oi matches any positive id,
 * and otherwise the decimal form of the id must equal one comma-separated element.
 */
package com.taobao.wswitch.model;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.wswitch.util.StringUtils;

/**
 * 用于描述xcmd分组配置实体内容
 * 
 */
public class XcmdGroupEntity {

    private long   i;

    private String g;

    private String r;

    private String v;

    private int    s;

    /**
     * oi is kept as raw comma-separated text and is parsed again on every isOiContainsId call.
     */
    private String oi;

    public XcmdGroupEntity() {
        super();
    }

    public XcmdGroupEntity(long groupId, String groupName,
                           String route, String value, int sort, String idList) {
        this.i = groupId;
        this.g = groupName;
        this.r = route;
        this.v = value;
        this.s = sort;
        this.oi = idList;
    }

    public long getI() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return i;
    }

    public void setI(long i) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.i = i;
    }

    public String getG() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return g;
    }

    public void setG(String g) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.g = g;
    }

    public String getR() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return r;
    }

    public void setR(String r) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.r = r;
    }

    public String getV() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return v;
    }

    public void setV(String v) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.v = v;
    }

    public int getS() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return s;
    }

    public void setS(int s) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.s = s;
    }

    public String getOi() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return oi;
    }

    public void setOi(String oi) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.oi = oi;
    }

    /**
     * <p>
     * 判断当前是否有满足的ID
     * </p>
     */
    public boolean isOiContainsId(Long id) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // Null, zero and negative ids are rejected before oi is consulted, so even a blank list
        // does not admit them.
        if (id == null || id <= 0) {
            return false;
        }

        // An empty id list restricts nothing
        if (StringUtils.isBlank(this.oi)) {
            return true;
        }

        // Elements are compared exactly as split, with no trimming or number parsing. For oi
        // "12,34", id 34 matches the second element. Id 3 matches nothing, because containment is
        // never tested. An element " 34" or "034" does not match 34.
        String[] array = oi.split(",");
        String sid = String.valueOf(id);

        for (String index : array) {
            // equalsIgnoreCase acts like equals here, since the decimal form of a Long contains
            // only digits.
            if (index.equalsIgnoreCase(sid)) {
                return true;
            }
        }

        return false;
    }

}
