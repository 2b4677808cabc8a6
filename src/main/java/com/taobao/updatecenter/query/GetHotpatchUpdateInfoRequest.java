/*
 * Carries the query parameters for the hot-patch update lookup that
 * HotPatchBusiness.queryHotPatchUpdateInfo builds and passes to Mtop.instance(...).build. The
 * caller fills main version, API level, patch version, group, brand, model and network status
 * through the setters, while the API name, version and the two NEED_ flags are set at
 * construction. Each getter and setter first calls H5DownloadPluginTrace.mark, passing 1 when
 * isActive() returns true and 0 otherwise, and then reads or writes its field.
 */
package com.taobao.updatecenter.query;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GetHotpatchUpdateInfoRequest implements IMTOPDataObject{
    /**
     * Public and non-final, so any code holding the request can change the value getApiName
     * returns, although no setter exists for it.
     */
    public String API_NAME = "mtop.taobao.client.getHotPatchUpdate";
    
    public String VERSION = "2.0";

    /**
     * Default group only; queryHotPatchUpdateInfo always replaces it through setGroup with its own
     * argument, even when that argument is null.
     */
    public String group ="taobao_plugin";
    
    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = false;
    
    /**
     * mainVersion, apiLevel and brand are public while netStatus, model and patchVersion are
     * private; HotPatchBusiness fills all six through their setters either way.
     */
    public String mainVersion;
    public String apiLevel;
    /**
     * Holds "10" when getNetConnType saw a connected Wi-Fi network and "1" in every other case,
     * including when no connectivity service exists.
     */
    private String netStatus;
    public String brand;
    private String model;

    /**
     * Filled from the versionCode argument of queryHotPatchUpdateInfo.
     */
    private String patchVersion;

    public String getBrand() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return brand;
    }

    public void setBrand(String brand) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.brand = brand;
    }

    public String getModel() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return model;
    }

    public void setModel(String model) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.model = model;
    }

    public String getApiLevel() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return apiLevel;
    }

    public void setApiLevel(String apiLevel) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.apiLevel = apiLevel;
    }

    public String getNetStatus() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return netStatus;
    }

    public void setNetStatus(String netStatus) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.netStatus = netStatus;
    }

    public String getMainVersion() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return mainVersion;
    }

    public void setMainVersion(String mainVersion) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.mainVersion = mainVersion;
    }

    public String getGroup() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return group;
    }

    public void setGroup(String group) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.group = group;
    }

    public String getVersion() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return VERSION;
    }

    public String getApiName() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return API_NAME;
    }

    
    public String getPatchVersion() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return patchVersion;
    }

    
    public void setPatchVersion(String patchVersion) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.patchVersion = patchVersion;
    }
}
