/*
 * Runs one file upload as a Runnable on the SDK's default thread pool and reports start, progress,
 * finish and errors to a DefaultFileUploadListenerWrapper. upload() validates and submits the
 * task. run() fetches an upload token, normalises its retry count and part length, and sends a
 * first upload. If that does not finish, patchFileUntilFinish resumes part by part from an offset.
 * When a step fails, headFileOffsetUntilFinish polls the server's resume offset and hands it back
 * through the shared resumedOffset field. Success and error paths report through onFinish or
 * onError and commit a UT record, while cancellation checks just return.
 */
package mtopsdk.mtop.upload;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.common.util.UTAdapter;
import mtopsdk.mtop.upload.domain.FileBaseInfo;
import mtopsdk.mtop.upload.domain.UploadFileInfo;
import mtopsdk.mtop.upload.domain.UploadResult;
import mtopsdk.mtop.upload.domain.UploadToken;
import mtopsdk.mtop.upload.service.AnonymousUploadFileSeviceImpl;
import mtopsdk.mtop.upload.service.UploadFileService;
import mtopsdk.mtop.upload.service.UploadFileServiceImpl;
import mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory;
import mtopsdk.mtop.util.Result;

/**
 * 文件上传连接类
 */
public class FileUploadConnection implements Runnable {

    private static final String TAG = "mtopsdk.FileUploadConnection";

    private static final String SEPERATOR = "|";

    private boolean              needLogin = true;
    private UploadFileInfo       fileInfo;
    private DefaultFileUploadListenerWrapper listener;
    // Offset left by the last headFileOffsetUntilFinish call.
    private long                 resumedOffset;

    /**
     * needLogin keeps its default of true, so run() uses UploadFileServiceImpl.
     */
    public FileUploadConnection(UploadFileInfo fileInfo, DefaultFileUploadListenerWrapper listener) {
        this.fileInfo = fileInfo;
        this.listener = listener;
    }

    /**
     * Passing needLogin false makes run() use AnonymousUploadFileSeviceImpl instead.
     */
    public FileUploadConnection(UploadFileInfo fileInfo, DefaultFileUploadListenerWrapper listener,
                                boolean needLogin) {
        this.fileInfo = fileInfo;
        this.listener = listener;
        this.needLogin = needLogin;
    }

    public void upload() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // With a null listener there is nobody to notify, so invalid input is only logged and no
        // callback or task removal happens.
        if (fileInfo == null || !fileInfo.isValid() || listener == null) {
            TBSdkLog.e(TAG, "fileInfo or listener is invalid");
            return;
        }
        try {
            // submit returns at once and run() executes on a pool thread, so every listener
            // callback arrives off the caller's thread.
            MtopSDKThreadPoolExecutorFactory.getDefaulThreadPoolExecutor().submit(this);
            TBSdkLog.d(TAG, "add FileUploadConnection to taskExecutorPool succeed.");
        } catch (Exception e) {
            TBSdkLog.e(TAG, "add FileUploadConnection to taskExecutorPool error", e);
            listener.onError("OTHER_UPLOAD_ERROR", "ANDROID_SYS_FILE_ADD_TASK_FAIL", "添加文件上传任务失败");
            // A task that could not be scheduled is removed from FileUploadMgr right after the
            // error callback.
            FileUploadMgr.getInstance().removeTask(fileInfo);
        }

    }

    @Override
    public void run() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // 0.判断开关状态
        if (isCancelled()) {
            return;
        }

        // 1. push文件开始上传消息
        listener.onStart();
        // needLogin picks the logged-in or the anonymous service, and every later request in this
        // run goes through that same instance.
        UploadFileService fileUploadService = getUploadFileServiceInstance();
        // 2.获取文件上传token
        Result<UploadToken> tokenResult = fileUploadService.getUploadToken(fileInfo);
        UploadToken uploadToken = tokenResult.getModel();
        // A failed token request ends the run with the service's own error fields, a UT record and
        // task removal.
        if (!tokenResult.isSuccess()) {
            listener.onError(tokenResult.getErrType(), tokenResult.getErrCode(),
                tokenResult.getErrInfo());
            commitUTRecord(fileInfo.getBizCode(), tokenResult.getErrType(),
                tokenResult.getErrCode(), uploadToken);
            FileUploadMgr.getInstance().removeTask(fileInfo);
            return;
        }
        // 3.校验uploadToken参数
        checkUploadToken(uploadToken);

        // fileSize comes from the token's FileBaseInfo and is the denominator for every progress
        // percentage.
        long fileSize = uploadToken.getFileBaseInfo().fileSize;
        // 4. 判断上传开关
        if (isCancelled()) {
            return;
        }

        // 5. 文件上传
        Result<UploadResult> uploadResult = fileUploadService.fileUpload(uploadToken);
        // 文件上传完成,上传一次完成即返回,或者支持push消息
        if (uploadResult.isSuccess() && uploadResult.getModel().isFinish()) {
            // 更新进度
            notifyProgress(fileSize, fileSize);
            // notify finish msg
            listener.onFinish(fileInfo, uploadResult.getModel().getTfsLocation());
            commitUTRecord(fileInfo.getBizCode(), "SUCCESS", null, uploadToken);
            FileUploadMgr.getInstance().removeTask(fileInfo);
            return;
        } else {
            // 上传未完成
            long uploadOffset = uploadToken.getMaxBodyLength();
            // A successful but unfinished first upload is taken to have sent one part, so
            // uploadOffset starts at maxBodyLength. For example, with 131072 and a 300000 size,
            // resuming begins at 131072.
            if (isCancelled()) {
                return;
            }
            // 上传失败后判断是否成功,如果成功继续上传,如果失败则是否继续重试
            if (uploadResult.isSuccess()) {
                // 需要修正长度值
                patchFileUntilFinish(uploadToken, listener, fileUploadService, uploadOffset);
                return;
            } else {
                // Network errors stop here; isConitueRetry has already sent onError and the UT
                // record. Any other error goes on to the resume loop.
                if (!isConitueRetry(uploadResult.getErrType(), uploadResult.getErrCode(),
                    uploadToken)) {
                    return;
                }
                // Polls getResumeOffset until it succeeds, then resumes from the server's offset,
                // or until the token becomes invalid, which breaks out to the generic failure
                // below.
                while (true) {
                    // 重试获取偏移大小
                    Result<Long> resumeResult = fileUploadService.getResumeOffset(uploadToken);
                    if (resumeResult.isSuccess()) {
                        uploadOffset = resumeResult.getModel();
                        // 调用patchFile进行重试上传,并传入checkPoint
                        patchFileUntilFinish(uploadToken, listener, fileUploadService, uploadOffset);
                        return;
                    } else if (!uploadToken.isValid()) {
                        break;
                    }
                }
            }
        }

        // Reached only when the resume loop above ends because the token became invalid.
        listener.onError("OTHER_UPLOAD_ERROR", "ANDROID_SYS_FILE_UPLOAD_FAIL", "文件上传失败");
        commitUTRecord(fileInfo.getBizCode(), "OTHER_UPLOAD_ERROR", "ANDROID_SYS_FILE_UPLOAD_FAIL",
            uploadToken);
        // remove file upload task info
        FileUploadMgr.getInstance().removeTask(fileInfo);
    }

    /**
     * 进度计算
     * 
     * @param offset
     *            偏移量
     * @param len
     *            文件大小
     */
    private void notifyProgress(long offset, long len) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The ratio is rounded, made non-negative and capped at 100. For example, 300/1000 gives
        // 30 and 1100/1000 gives 110, capped to 100. A len of 0 or less sends nothing.
        if (listener != null && len > 0) {
            // 计算进度
            int percentage = Math
                .min(Math.abs((int) Math.round((float) offset / (float) len * 100.0f)), 100);
            listener.onProgress(percentage);
        }
    }

    /**
     * 补充一次文件上传
     * 
     * @param uploadToken
     *            文件上传token
     * @param callback
     *            回调
     * @param fileUploadService
     *            文件上传服务类
     * @param checkPoint
     *            续传起始偏移量
     */
    private void patchFileUntilFinish(UploadToken uploadToken, FileUploadBaseListener callback,
                                      UploadFileService fileUploadService, long checkPoint) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Without a callback or service nothing can be reported, so it returns silently.
        if (callback == null || fileUploadService == null) {
            return;
        }
        if (uploadToken == null || !uploadToken.isValid()) {
            callback.onError("OTHER_UPLOAD_ERROR", "ANDROID_SYS_INVALID_UPLOAD_TOKEN", "上传token为空或者token已失效");
            commitUTRecord(fileInfo.getBizCode(), "OTHER_UPLOAD_ERROR", "ANDROID_SYS_INVALID_UPLOAD_TOKEN", uploadToken);
            return;
        }
        // Each successful unfinished part advances the offset by partSize. A failed part replaces
        // the offset with the server's resume offset.
        long fileSize = uploadToken.getFileBaseInfo().fileSize;
        long partSize = uploadToken.getMaxBodyLength();
        long uploadOffset = checkPoint;
        // 补齐之前进度
        notifyProgress(uploadOffset, fileSize);
        // Keeps the error code of the last failed part so the final onError can report it; it
        // stays null if no part failed.
        String errCode = null;
        while (true) {
            if (isCancelled()) {
                return;
            }
            // 上传文件剩余部分
            Result<UploadResult> patchResult = fileUploadService.resumeUpload(uploadToken,
                uploadOffset);
            // Success ends the loop with 100% progress, onFinish, a SUCCESS UT record and task
            // removal.
            if (patchResult.isSuccess() && patchResult.getModel().isFinish()) {
                // 更新进度为100%
                notifyProgress(fileSize, fileSize);
                // notify finish msg
                callback.onFinish(fileInfo, patchResult.getModel().getTfsLocation());
                commitUTRecord(fileInfo.getBizCode(), "SUCCESS", null, uploadToken);
                FileUploadMgr.getInstance().removeTask(fileInfo);
                return;
            } else {
                if (patchResult.isSuccess()) {
                    // notify upload process
                    uploadOffset += partSize;
                    notifyProgress(uploadOffset, fileSize);
                } else {
                    // 重试获取偏移大小
                    errCode = patchResult.getErrCode();
                    // headFileOffsetUntilFinish cannot change the local uploadOffset, since Java
                    // passes long by value, so it leaves the result in resumedOffset, which the
                    // next line reads.
                    headFileOffsetUntilFinish(fileUploadService, uploadToken, uploadOffset);
                    uploadOffset = resumedOffset;
                }
            }
            // The token's validity is the only exit besides success and cancellation, so failed
            // parts keep being retried for as long as it stays valid.
            if (!uploadToken.isValid()) {
                break;
            }
        }
        // Falls back to ANDROID_SYS_FILE_UPLOAD_FAIL when no failed part left a code.
        if (StringUtils.isBlank(errCode)) {
            errCode = "ANDROID_SYS_FILE_UPLOAD_FAIL";
        }
        // 失败结束
        callback.onError("OTHER_UPLOAD_ERROR", errCode,
            "文件上传失败");
        commitUTRecord(fileInfo.getBizCode(), "OTHER_UPLOAD_ERROR", errCode,
            uploadToken);
        FileUploadMgr.getInstance().removeTask(fileInfo);
    }

    /**
     * 判断错误类型是否需要继续重试
     * 
     * @param errType
     *            错误类型
     * @param errCode
     *            错误码
     * @param token
     *            文件上传token
     * @return 网络错误时返回false,否则返回true
     */
    private boolean isConitueRetry(String errType, String errCode, UploadToken token) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Returns false only when errType equals NETWORK_ERROR, ignoring case, and errCode is not
        // blank. In that case the network error is reported and recorded here, and run() stops.
        if (!StringUtils.isBlank(errType) && !StringUtils.isBlank(errCode)
                && "NETWORK_ERROR".equalsIgnoreCase(errType)) {
            listener.onError("NETWORK_ERROR", "ANDROID_SYS_NETWORK_ERROR", "网络错误");
            commitUTRecord(fileInfo.getBizCode(), "NETWORK_ERROR",
                "ANDROID_SYS_NETWORK_ERROR", token);
            return false;
        }
        return true;
    }

    /**
     * 获取文件偏移量,一直到获取成功为止,有上限
     * 
     * @param fileUploadService
     *            文件上传服务
     * @param uploadToken
     *            上传token
     * @param uploadOffset
     *            上传偏移
     */
    private void headFileOffsetUntilFinish(UploadFileService fileUploadService,
                                           UploadToken uploadToken, long uploadOffset) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The loop ends on cancellation, on a successful offset read, or once the token is no
        // longer valid. Only a success replaces the passed-in offset.
        boolean breakFlag = false;
        while (true) {
            if (isCancelled()) {
                break;
            }
            Result<Long> resumeResult = fileUploadService.getResumeOffset(uploadToken);
            if (resumeResult.isSuccess()) {
                uploadOffset = resumeResult.getModel();
                break;
            }
            if (!uploadToken.isValid()) {
                breakFlag = true;
            }
            if (breakFlag) {
                break;
            }
        }
        // If the poll was cancelled or the token expired, the caller gets back the offset it
        // passed in.
        resumedOffset = uploadOffset;
    }

    private boolean isCancelled() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The cancel flag is owned by the listener wrapper. Checks at each stage return without
        // callbacks, UT records or task removal.
        if (listener.isCancelled()) {
            TBSdkLog.d(TAG, "File Upload Task is cancelled");
            return true;
        }
        return false;
    }

    /**
     * 检查uploadToken参数的合法性
     * 
     * @param uploadToken
     *            文件上传token
     */
    private void checkUploadToken(UploadToken uploadToken) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        long retryCount = uploadToken.getRetryCount();
        // A retry count outside 0..10 is forced to 10, for example -1 or 15 becomes 10.
        if (retryCount < 0 || retryCount > 10) {
            uploadToken.setRetryCount(10);
        }
        long maxBodyLength = uploadToken.getMaxBodyLength();
        // A part length of 0 or less becomes 128 * 1024 = 131072, so offsets always advance.
        if (maxBodyLength <= 0) {
            uploadToken.setMaxBodyLength(128 * 1024);
        }
    }

    /**
     * 记录UT日志
     * 
     * @param bizCode
     *            业务码
     * @param finish
     *            结果类型
     * @param errorCode
     *            错误码
     * @param uploadToken
     *            文件上传token
     */
    private void commitUTRecord(String bizCode, String finish, String errorCode,
                                UploadToken uploadToken) {
        try {
            // 提交UT记录
            String utPageName = "mtop.fileupload";
            int utEventId = 64303;
            // arg2 is the result alone or result|errorCode, for example
            // OTHER_UPLOAD_ERROR|ANDROID_SYS_FILE_UPLOAD_FAIL.
            StringBuilder arg2 = new StringBuilder(finish);
            if (StringUtils.isNotBlank(errorCode)) {
                arg2.append(SEPERATOR).append(errorCode);
            }

            // arg3 joins the wrapper's total upload time and the token's retry time. ext joins the
            // file type and size, both with "|".
            StringBuilder arg3 = new StringBuilder(String.valueOf(listener.getUploadTotalTime()));
            arg3.append(SEPERATOR).append(uploadToken.getRetryTime());
            FileBaseInfo fileBaseInfo = uploadToken.getFileBaseInfo();
            StringBuilder ext = new StringBuilder(fileBaseInfo.fileType);
            ext.append(SEPERATOR).append(fileBaseInfo.fileSize);

            UTAdapter.commit(utPageName, utEventId, bizCode, arg2.toString(), arg3.toString(),
                ext.toString());
            if (TBSdkLog.isPrintLog()) {
                StringBuilder sb = new StringBuilder("[commitUTRecord] ");
                sb.append("pageName=").append(utPageName).append(",eventId=").append(utEventId)
                    .append(",arg1=").append(bizCode).append(",arg2=").append(arg2.toString())
                    .append(",arg3=").append(arg3.toString()).append(",ext=").append(ext.toString());
                TBSdkLog.d(TAG, sb.toString());
            }
        } catch (Exception e) {
            // Any exception while building or sending the record is only logged, so UT reporting
            // never interrupts the upload flow or its callbacks.
            TBSdkLog.e(TAG, "[commitUTRecord] print UT record error.---" + e.toString());
        }
    }

    private UploadFileService getUploadFileServiceInstance() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // A new service instance is made for each call; run() calls this once per upload.
        return needLogin ? new UploadFileServiceImpl() : new AnonymousUploadFileSeviceImpl();
    }
}
