/*
 * Holds the payload of a hot-patch reply: a useSupport flag string and one HotPatchListItem.
 * HotPatchBusiness uses the item only when useSupport equals exactly "true".
 */
package com.taobao.updatecenter.query;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class HotPatchResultData implements IMTOPDataObject {

    private HotPatchListItem updateInfo;

    /**
     * Kept as a String, so null or any text other than "true" counts as unsupported.
     */
    private String           useSupport;

    public String getUseSupport() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return useSupport;
    }

    public void setUseSupport(String useSupport) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.useSupport = useSupport;
    }

    /**
     * May be null; HotPatchBusiness then logs and returns without notifying.
     */
    public HotPatchListItem getUpdateInfo() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        return updateInfo;
    }

    public void setUpdateInfo(HotPatchListItem updateInfo) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isActive() ? 1 : 0);
        this.updateInfo = updateInfo;
    }

}
