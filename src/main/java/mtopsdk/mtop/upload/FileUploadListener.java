/*
 * Callback contract through which an upload reports its start, progress, finish or error back to
 * the caller.
 */
package mtopsdk.mtop.upload;

import mtopsdk.mtop.upload.domain.UploadFileInfo;

/**
 * 文件上传通知listener
 */
@Deprecated
public interface FileUploadListener {

    void onStart();
    void onProgress(int progress);
    void onFinish(String retData);
    @Deprecated
    void onError(String errorCode,String retData);

    void onFinish(UploadFileInfo fileInfo, String retData);
}
