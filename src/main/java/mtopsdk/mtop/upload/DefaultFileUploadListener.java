/*
 * Logs each upload callback through TBSdkLog and does nothing else. The newer
 * onFinish(UploadFileInfo, String) and three-argument onError forward to the deprecated overloads,
 * so a subclass that overrides only a deprecated method is still called when the connection uses
 * the newer signatures.
 */
package mtopsdk.mtop.upload;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

/**
 * 文件上传监听器默认实现
 */
public class DefaultFileUploadListener implements FileUploadBaseListener {

    private static final String TAG = "mtopsdk.DefaultFileUploadListener";

    @Override
    public void onStart() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        TBSdkLog.d(TAG, "onStart");
    }

    @Override
    public void onProgress(int percentage) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        TBSdkLog.d(TAG, "onProgress (percentage=" + percentage + ")");
    }

    @Override
    public void onFinish(UploadFileInfo fileInfo, String fileUrl) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Forwards to the deprecated one-argument onFinish and drops fileInfo, so only the URL
        // reaches the log or an override of that overload.
        onFinish(fileUrl);
    }

    @Override
    public void onError(String errType, String errCode, String errInfo) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Forwards to the deprecated two-argument onError and drops errType.
        onError(errCode, errInfo);
    }

    /**
     * @deprecated
     *             </p>
     *             该方法已经废弃,如需使用onError方法,请使用onError(String errType, String errCode, String errInfo)
     */
    @Override
    @Deprecated
    public void onError(String errCode, String errMsg) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        TBSdkLog.d(TAG, "onError errCode=" + errCode + ";errMsg=" + errMsg);
    }

    /**
     * @deprecated
     *             </p>
     *             该方法已经废弃,如需使用onFinish方法,请使用onFinish(UploadFileInfo fileInfo, String fileUrl)
     */
    @Override
    @Deprecated
    public void onFinish(String fileUrl) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        TBSdkLog.d(TAG, "onFinish url=" + fileUrl);
    }
}
