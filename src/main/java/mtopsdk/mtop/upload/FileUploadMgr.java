package mtopsdk.mtop.upload;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

/**
 * Stand-in for the gateway's file upload manager (its upload services are not part of this build,
 * and no upload server is reachable): it keeps the tasks that are added until they are removed;
 * each valid task starts and ends at once with the upload error FileUploadConnection reports when
 * an upload fails.
 */
public class FileUploadMgr {
    private static final String TAG = "mtopsdk.FileUploadMgr";
    private static final FileUploadMgr INSTANCE = new FileUploadMgr();

    private final Map<UploadFileInfo, FileUploadBaseListener> tasks = new ConcurrentHashMap<>();

    private FileUploadMgr() {
    }

    public static FileUploadMgr getInstance() {
        return INSTANCE;
    }

    public void addTask(UploadFileInfo fileInfo, FileUploadBaseListener listener) {
        if (fileInfo == null || !fileInfo.isValid() || listener == null) {
            TBSdkLog.e(TAG, "fileInfo or listener is invalid");
            return;
        }
        tasks.put(fileInfo, listener);
        listener.onStart();
        listener.onError("OTHER_UPLOAD_ERROR", "ANDROID_SYS_FILE_UPLOAD_FAIL", "文件上传失败");
        removeTask(fileInfo);
    }

    public void removeTask(UploadFileInfo fileInfo) {
        if (fileInfo != null) {
            tasks.remove(fileInfo);
        }
    }
}
