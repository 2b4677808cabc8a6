/*
 * Turns page requests into APK downloads and reports their progress back to the page. APK links
 * the page tries to load and explicit startDownload calls both go through downloadApk. It hands
 * the URL to the app's update download manager and tracks it in two per-plugin collections keyed
 * by the raw URL. The download callbacks update and clear that state, and getDownloadInfo reads
 * it. When the manager refuses the start or reports an error, the URL is passed to the system to
 * open instead.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.pnf.dex2jar2;
import com.taobao.movie.android.common.update.download.DownLoadCallBack;
import com.taobao.movie.android.common.update.download.UpdateManager;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.appinfo.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieDownloadPlugin extends H5SimplePlugin {

    /**
     * URLs with a download in progress; a repeat request for one of them shows a notice instead of
     * starting again. Entries are removed on finish, on error and when the start is refused.
     */
    List<String> downloadingUrls = new ArrayList<String>();
    /**
     * Last progress value per URL, seeded with 0 when a download starts; it is added and removed
     * together with downloadingUrls, so a key exists exactly while the URL is tracked there.
     */
    Map<String, Integer> downloadProgress = new HashMap<String, Integer>();

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("startDownload");
        filter.addAction("getDownloadInfo");// 获取下载进度
        filter.addAction("h5PageDoLoadUrl");
        filter.addAction("h5PageDownload");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if ("h5PageDoLoadUrl".equals(event.getAction())) {
            String url = H5Utils.getString(event.getParam(), "url");
            // The check trims and lowercases, so " Setup.APK " matches, but downloadApk reads the
            // raw url again. Returning true keeps the page from loading the link itself.
            if (!TextUtils.isEmpty(url) && url.trim().toLowerCase().endsWith(".apk")) {
                this.downloadApk(event);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext bridgeContext) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        boolean isHandled = false;
        final String action = event.getAction();
        // Replies success as soon as the download is requested, even when the URL is empty or the
        // start falls back to the system.
        if ("startDownload".equals(action)) {
            downloadApk(event);
            final JSONObject data = new JSONObject();
            data.put("success", true);
            bridgeContext.sendBridgeResult(data);
            isHandled = true;
        } else if ("getDownloadInfo".equals(action)) {
            String url = H5Utils.getString(event.getParam(), "url");
            JSONObject data = new JSONObject();
            // A missing or untracked url gives status "none"; a tracked one reports the last value
            // stored by onProgress, which is 0 until the first progress callback.
            if (downloadProgress.containsKey(url)) {
                int progress = downloadProgress.get(url);
                data.put("status", "downloading");
                data.put("progress", progress);
                data.put("url", url);
            } else {
                data.put("status", "none");
                data.put("url", url);
            }
            bridgeContext.sendBridgeResult(data);
            isHandled = true;
        }
        return isHandled;
    }

    private void downloadApk(final H5Event event) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        final String url = H5Utils.getString(event.getParam(), "url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The file name is the text after the last slash, e.g. "a/b/app.apk" gives "app.apk"; a
        // URL without a slash is used whole. The same name titles the download task.
        final String fileName = url.substring(url.lastIndexOf("/") + 1).replaceFirst("/", "");
        if (downloadingUrls.contains(url)) {
            ToastUtil.showToast(fileName + "\n已经开始下载");
        } else {
            DownLoadCallBack downLoadCallBack = new DownLoadCallBack() {
                @Override
                public void onFinish(String filePath) {
                    dex2jar2.b(dex2jar2.a() ? 1 : 0);
                    downloadingUrls.remove(url);
                    downloadProgress.remove(url);
                    // Only a finished file whose path ends in .apk is handed to the package
                    // installer through a file URI; the new-task flag is required because the
                    // activity is started from the application context. A failure to start it is
                    // ignored.
                    if (!TextUtils.isEmpty(filePath) && filePath.trim().toLowerCase().endsWith(".apk")) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.parse("file://" + filePath),
                                "application/vnd.android.package-archive");
                        try {
                            MovieBaseApplication.getInstance().getApplicationContext()
                                    .startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onProgress(int status) {
                    dex2jar2.b(dex2jar2.a() ? 1 : 0);
                    // Stores the reported value unchanged for getDownloadInfo to return.
                    downloadProgress.put(url, status);
                }

                @Override
                public void onError(int code, String msg) {
                    dex2jar2.b(dex2jar2.a() ? 1 : 0);
                    openWithSystem(event, url);
                }
            };
            ToastUtil.showToast("开始下载\n" + fileName);
            // Tracking state is set before the start is attempted; a refused start clears it again
            // through openWithSystem.
            downloadingUrls.add(url);
            downloadProgress.put(url, 0);
            boolean startSuccess = UpdateManager.getInstance().startDownload(url, downLoadCallBack, fileName, fileName + "下载");
            if (!startSuccess) {
                openWithSystem(event, url);
            }
        }
    }

    /**
     * 交给系统打开下载地址
     */
    final void openWithSystem(H5Event event, String url) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        try {
            // Clears tracking first so a later request for the same URL starts afresh; the view
            // intent lets the system choose a handler, and any failure to start it is swallowed.
            downloadingUrls.remove(url);
            downloadProgress.remove(url);
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            event.getActivity().startActivity(intent);
        } catch (Exception e) {
        }
    }
}
