/*
 * Describes one downloadable patch package returned by the update service, plus client-side fields
 * such as download progress and plugin state. HotPatchBusiness reads only packageUrl and size from
 * it before handing the whole object to its listener; every other field is a plain getter and
 * setter pair. Each accessor calls H5DownloadPluginTrace.mark with 1 or 0, taken from isActive(),
 * before touching its field. clone and copy both produce a shallow field-by-field copy through
 * Object.clone.
 */
package com.taobao.updatecenter.query;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Implements Cloneable, so the super.clone call in copy succeeds instead of throwing
 * CloneNotSupportedException.
 */
public class HotPatchListItem implements Cloneable, IMTOPDataObject {

    private String  categoryId;

    /**
     * Kept as text. HotPatchBusiness parses it with Integer.parseInt and requires a result above
     * 0, so "1024" is accepted, "" or "0" is rejected, and "1.5" throws.
     */
    private String  size;
    /**
     * Starts as DEFAULT (0). setApkPluginState stores any int, not only the three constants
     * declared below.
     */
    private int     apkPluginState = DEFAULT;
    private String  md5;

    private String  title;
    /**
     * Must be non-empty for HotPatchBusiness to notify its listener with this item.
     */
    private String  packageUrl;
    private String  packageName;
    private String  version;
    private String  serviceId;

    private String  url;
    private String  icon;
    private String  presetIcon;
    private String  info;            // 简介
    /**
     * isDownloading and dlPercent start at false and 0, and nothing in the query path sets them.
     */
    private boolean isDownloading  = false;
    /**
     * No range is enforced; setDlPercent stores any int as given.
     */
    private int     dlPercent;

    /**
     * Among these constants, only DEFAULT is assigned inside this class, as the initial
     * apkPluginState.
     */
    public static final int DEFAULT       = 0;
    public static final int CAN_UPDATE    = 1;
    public static final int CAN_DOWNLOAD  = 2;

    private String  recommend;
    private int     sort;            // 排序
    private String  name;
    private String  pri;
    /**
     * patchUrl and patchSize are separate from packageUrl and size; the query path checks only
     * packageUrl and size.
     */
    private String  patchUrl;
    private String  patchSize;
    private String  locVersion;
    
    
    private String type;
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        // Delegates to copy, so it returns null rather than throwing if cloning fails, despite the
        // throws clause.
        return copy();
    }

    public String getPresetIcon() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return presetIcon;
    }

    public void setPresetIcon(String presetIcon) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.presetIcon = presetIcon;
    }

    public String getPackageUrl() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.packageUrl = packageUrl;
    }

    public String getPackageName() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return packageName;
    }

    public void setPackageName(String packageName) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.packageName = packageName;
    }

    public String getServiceId() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.serviceId = serviceId;
    }

    public String getCategoryId() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.categoryId = categoryId;
    }

    public int getApkPluginState() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return apkPluginState;
    }

    /**
     * Stored unchecked; callers decide which of DEFAULT, CAN_UPDATE or CAN_DOWNLOAD applies.
     */
    public void setApkPluginState(int apkPluginState) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.apkPluginState = apkPluginState;
    }

    public String getTitle() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return title;
    }

    public void setTitle(String title) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.title = title;
    }

    public String getIcon() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return icon;
    }

    public void setIcon(String icon) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.icon = icon;
    }

    public int getDlPercent() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return dlPercent;
    }

    public void setDlPercent(int dlPercent) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.dlPercent = dlPercent;
    }

    public void setRecommend(String recommend) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.recommend = recommend;
    }

    public String getRecommend() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return recommend;
    }

    public int getSort() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return sort;
    }

    public void setSort(int sort) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.sort = sort;
    }

    public String getPri() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return pri;
    }

    public void setPri(String pri) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.pri = pri;
    }

    public String getMd5() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return md5;
    }

    public void setMd5(String md5) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.md5 = md5;
    }

    public String getPatchUrl() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return patchUrl;
    }

    public void setPatchUrl(String patchUrl) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.patchUrl = patchUrl;
    }

    public String getPatchSize() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return patchSize;
    }

    public void setPatchSize(String patchSize) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.patchSize = patchSize;
    }

    public String getInfo() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return info;
    }

    public void setInfo(String info) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.info = info;
    }

    public String getName() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return name;
    }

    public void setName(String name) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.name = name;
    }

    /**
     * Returns the raw string as received; callers must parse and validate it themselves.
     */
    public String getSize() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return size;
    }

    public void setSize(String size) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.size = size;
    }

    public String getType() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return type;
    }

    public void setType(String type) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.type = type;
    }

    public String getUrl() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return url;
    }

    public void setUrl(String url) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.url = url;
    }

    public String getVersion() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return version;
    }

    public void setVersion(String version) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.version = version;
    }

    public boolean isDownloading() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return isDownloading;
    }

    public void setDownloading(boolean isDownloading) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.isDownloading = isDownloading;
    }

    public String getLocVersion() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return locVersion;
    }

    public void setLocVersion(String locVersion) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.locVersion = locVersion;
    }

    /**
     * Returns a shallow copy. Primitive fields are copied by value, and both objects share the
     * same String references, which cannot change because Strings are immutable.
     */
    public HotPatchListItem copy() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        Object obj = null;
        try {
            // Object.clone copies every field. The empty catch leaves obj null, so copy returns
            // null if cloning is ever refused.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        // Calling super.clone on a HotPatchListItem yields a HotPatchListItem, so this cast
        // succeeds whenever cloning did.
        if (obj != null && obj instanceof HotPatchListItem) {
            return (HotPatchListItem) obj;
        }
        return null;
    }
}
