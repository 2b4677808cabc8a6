package mtopsdk.mtop.upload;

import mtopsdk.mtop.upload.domain.UploadFileInfo;

public interface FileUploadBaseListener extends FileUploadListener {

    /**
     * Error callback that also carries an error type, such as OTHER_UPLOAD_ERROR or NETWORK_ERROR.
     */
    void onError(String errType, String errCode, String errInfo);

    /**
     * 文件上传完成
     *
     * @param fileInfo 上传文件信息
     * @param fileUrl 文件上传tfs返回的fileUrl
     */
    @Override
    void onFinish(UploadFileInfo fileInfo, String fileUrl);

    /**
     * 文件上传进度回调
     *
     * @param percentage 上传进度百分比
     */
    @Override
    void onProgress(int percentage);

    /**
     * 文件开始上传
     */
    @Override
    void onStart();

}
