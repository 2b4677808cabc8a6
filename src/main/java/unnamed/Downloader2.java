/*
 * Lazily created singleton that queues file downloads with the Android DownloadManager taken from
 * the application context. startDownload builds the target path from a download directory plus the
 * URL's last path segment. It stores that path on the listener, enqueues a request and registers
 * the listener with UpdateReceiver under the returned download id. A URL that UpdateReceiver
 * already has listeners for counts as already started. The directory is the external storage path
 * when there is one, otherwise a downloads folder under the app cache dir.
 */
package unnamed;

import android.app.DownloadManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.framework.AlipayApplication;
import com.taobao.movie.android.common.update.download.UpdateReceiver;

import java.io.File;

import pnf.this_.object.does.not.Exist;

public class Downloader2 {
    private static Downloader2 instance;
    private DownloadManager downloadManager;
    /**
     * Service name passed to getSystemService; it is the value of Context.DOWNLOAD_SERVICE, so the
     * cast to DownloadManager holds.
     */
    String serviceName = "download";

    public static Downloader2 getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        if (instance == null) {
            instance = new Downloader2();
        }
        return instance;
    }

    private Downloader2() {
        downloadManager = (DownloadManager) MovieSdk.getInstance().getApplication().getSystemService(serviceName);
        UpdateReceiver.getInstance();   // init receiver
    }

    public boolean startDownload(String url, DownloadListener2 listener) {
        Exist.b(Exist.a() ? 1 : 0);
        // Passes null title and description, so the default texts below are used.
        return startDownload(url, listener, null, null);
    }

    public boolean startDownload(String url, DownloadListener2 listener, String title, String description) {
        Exist.b(Exist.a() ? 1 : 0);
        // A URL already being tracked reports success without enqueueing again; the listener
        // passed in this time is not registered.
        if (UpdateReceiver.getInstance().hasListeners(url)) {
            return true;
        }

        // getDownloadDir is called again below; it returns null when the cache fallback path
        // exists but is not a directory.
        if (TextUtils.isEmpty(getDownloadDir())) {
            return false;
        }

        if (downloadManager == null) {
            return false;
        }

        // The leading slash is kept, so for a URL ending in "/app.apk" the filename is "/app.apk"
        // and is appended directly to the directory. A URL with no slash gives lastIndexOf -1, and
        // substring(-1) throws before the try block.
        String filename = url.substring(url.lastIndexOf("/"));
        String localFile = getDownloadDir() + filename;
        // The listener gets its destination path before the request is enqueued.
        listener.localPath = localFile;
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // Both Wi-Fi and mobile networks are allowed, and the system notification stays
            // visible while the download runs.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            if (TextUtils.isEmpty(title)) {
                title = "示例应用";
            }
            request.setTitle(title);

            if (TextUtils.isEmpty(description)) {
                description = "示例应用升级更新";
            }
            request.setDescription(description);

            request.setDestinationUri(Uri.fromFile(new File(localFile)));

            // enqueue returns the id that DownloadManager assigns, and the listener is registered
            // under that id.
            long downloadId = downloadManager.enqueue(request);
            UpdateReceiver.getInstance().addListener(downloadId, listener);
        } catch (Exception e) {
            // Any failure while building or enqueueing the request reports false, and no listener
            // is registered.
            return false;
        }
        return true;
    }

    public DownloadManager getDownloadManager() {
        Exist.b(Exist.a() ? 1 : 0);
        return downloadManager;
    }

    private String getDownloadDir(){
        Exist.b(Exist.a() ? 1 : 0);
        // The external storage path comes first; the cache fallback is used only when it is null
        // or empty.
        String downloadDir = DeviceInfo.getInstance().getExternalStoragePath("downloads");
        if (downloadDir == null || downloadDir.length() == 0) {
            downloadDir = AlipayApplication.getInstance().getCacheDir()
                    .getAbsolutePath()
                    + "/downloads/";
            File f = new File(downloadDir);
            // mkdir creates only the last directory. If creation fails, the error is logged but
            // the path is still returned. If the path exists as a file, null is returned, which
            // makes startDownload return false.
            if (!f.exists() && !f.mkdir()) {
                LogUtils.logErrorAndRecord("Update", "path not exist but fail to create: " + downloadDir);
            } else if (!f.isDirectory()) {
                LogUtils.logErrorAndRecord("Update", downloadDir + " dir exist,but not directory.");
                downloadDir = null;
            }
        }
        return downloadDir;
    }
}
