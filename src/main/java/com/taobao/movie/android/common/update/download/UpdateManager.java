/*
 * Queues update downloads through the Android DownloadManager and registers each caller's callback
 * with UpdateReceiver under the id the system assigns. A single lazily built instance holds the
 * DownloadManager. startDownload picks a target directory, builds the destination path from the
 * URL's last segment, stores it in the callback's filePath, enqueues the request and registers the
 * callback. Each method first checks the ISurgeon flag, and when InstrumentAPI supports that
 * method's key, it returns the dispatcher's result instead of running its own body.
 */
package com.taobao.movie.android.common.update.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.FileUtil;
import com.taobao.movie.android.utils.authority60.StoragePermission;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.File;

public class UpdateManager {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The name of the download system service.
     */
    String downloadServiceName = "download";

    private DownloadManager downloadManager;
    private static UpdateManager instance;

    private UpdateManager() {
        downloadManager = (DownloadManager) MovieAppInfo
                .getInstance().getContext().getSystemService(downloadServiceName);
        UpdateReceiver.getInstance();
    }

    /**
     * Returns the download folder: the FileUtil path when storage permission is granted and that
     * path is non-empty, otherwise a folder under the external cache dir that is created on
     * demand. Returns null when it cannot be created or is not a directory.
     */
    private String getDownloadDirectory() {
        ISurgeon iSurgeon = $surgeonFlag;
        if(InstrumentAPI.support(iSurgeon,"5")) {
            return (String)iSurgeon.surgeon$dispatch("5",new Object[]{this});
        }
        String storagePath = null;
        Context context = MovieAppInfo.getInstance().getContext();
            if (StoragePermission.hasPermission(context)) {
                //说明拥有存储卡权限
            storagePath = FileUtil.getDirectoryPath("downloads");
        }
        if (!TextUtils.isEmpty(storagePath)) {
            return storagePath;
        }
        //应用私有目录
        storagePath =
                context.getExternalCacheDir() + "/downloads/";
        File rootDir = new File(storagePath);
        if (!rootDir.exists()) {
            // mkdir creates only the last level, so the cache dir itself must already exist.
            if (!rootDir.mkdir()) {
                return null;
            }
        }
        if (!rootDir.isDirectory()) {
            return null;
        }

        return storagePath;

    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static UpdateManager getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if(InstrumentAPI.support(iSurgeon,"1")) {
            return (UpdateManager)iSurgeon.surgeon$dispatch("1",new Object[0]);
        }

        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Start download boolean.
     *
     * @param downloadUrl the download url
     * @param callBack    the call back
     * @return the boolean
     */
    public boolean startDownload(String downloadUrl, DownLoadCallBack callBack) {
        ISurgeon iSurgeon = $surgeonFlag;
        if(InstrumentAPI.support(iSurgeon,"2")) {
            return (boolean)iSurgeon.surgeon$dispatch("2",new Object[]{this,downloadUrl,callBack});
        }

        if(InstrumentAPI.support(iSurgeon,"3")) {
            return (boolean)iSurgeon.surgeon$dispatch("3",new Object[]{this,
                    downloadUrl, callBack, null, null});
        }

        String title = null;
        String description = null;

        // A URL already in progress counts as success, but this callBack is not registered and its
        // filePath is not set.
        if (UpdateReceiver.getInstance().isDownloading(downloadUrl)) {
            return true; //仍旧返回true,认为下载成功
        } else {
            // This call may create the folder as a side effect; it runs again on the next line to
            // build the path.
            if (TextUtils.isEmpty(getDownloadDirectory()) || downloadManager == null) {
                return false;
            }
            String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
            String filePath = getDownloadDirectory() + fileName;
            callBack.filePath = filePath;
            try {
                DownloadManager.Request request =
                        new DownloadManager.Request(Uri.parse(downloadUrl));
                //设置在什么网络情况下进行下载,WIFI和移动网络下都可以下载
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                        | DownloadManager.Request.NETWORK_MOBILE);
                //通知栏显示下载进度
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                // title and description are always null here, so the default texts are used.
                request.setTitle(TextUtils.isEmpty(title) ? "影院通" : title);
                request.setDescription(
                        TextUtils.isEmpty(description) ? "影院通升级更新" : description);
                Uri destUri = Uri.fromFile(new File(filePath));
                request.setDestinationUri(destUri);
                // The id returned by enqueue is the key the callback is stored under, so later
                // events for this id can find it.
                long downloadId = downloadManager.enqueue(request);
                UpdateReceiver.getInstance().addCallback(downloadId, callBack);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Gets download manager.
     *
     * @return the download manager
     */
    public DownloadManager getDownloadManager() {
        ISurgeon iSurgeon = $surgeonFlag;
        if(InstrumentAPI.support(iSurgeon,"4")) {
            return (DownloadManager)iSurgeon.surgeon$dispatch("4",new Object[]{this});
        }

        return downloadManager;
    }
}
