/*
 * Response wrapper for the upload-token API whose payload is a single
 * MtopSysGetUploadTokenResponseData object, exposed through both the generic and the typed getter.
 */
package mtopsdk.mtop.upload.domain;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * internal
 */
public class MtopSysGetUploadTokenResponse extends BaseOutDo{

    private MtopSysGetUploadTokenResponseData data;

    /**
     * Overrides the base accessor by delegating to getResponseData, so both return the same
     * object, which is null until setData has run.
     */
    @Override
    public Object getData() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return this.getResponseData();
    }

    public MtopSysGetUploadTokenResponseData getResponseData() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return data;
    }

    public void setData(MtopSysGetUploadTokenResponseData data) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.data = data;
    }
}
