/*
 * H5 container plugin that downloads APK links for pages and reports their progress. A page can
 * call startDownload, or navigate to a link ending in .apk, which interceptEvent catches; both
 * paths go through startApkDownload. That method records the URL in downloadUrls and
 * downloadProgress and passes it to Downloader2 with an ApkDownloadCallback, which later updates
 * and clears those collections. If the download cannot start, or the callback reports a state
 * change, openWithSystemViewer clears the entry and asks the system to open the URL.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebulacore.util.H5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadPlugin extends H5SimplePlugin {

    /**
     * URLs with a download in progress, used to stop the same URL from starting twice. An entry is
     * removed on finish or when the URL falls back to the system viewer.
     */
    List<String> downloadUrls = new ArrayList<String>();
    /**
     * Last reported progress for each URL in progress, starting at 0. A key here is what makes
     * getDownloadInfo answer downloading.
     */
    Map<String, Integer> downloadProgress = new HashMap<String, Integer>();

    public DownloadPlugin() {

    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(H5_START_DOWNLOAD);
        filter.addAction(H5_GET_DOWNLOAD_INFO);
        filter.addAction(H5_DO_LOAD_URL);
        filter.addAction(H5_PAGE_DOWNLOAD);
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        // 监听download事件
        if (H5_DO_LOAD_URL.equals(event.getAction())) {
            String urlParam = H5Utils.getString(event.getParam(), "url");
            //auto download when .apk is link
            if (!TextUtils.isEmpty(urlParam) && urlParam.trim().toLowerCase()
                    .endsWith(".apk")) {
                startApkDownload(event);

                // Returning true marks this navigation as handled by this plugin.
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        if (H5_START_DOWNLOAD.equals(action)) {
            // auto download when .apk is link
            startApkDownload(event);
            JSONObject rst = new JSONObject();
            rst.put("success", true);
            // The reply always has success true, even when the URL was empty or already
            // downloading; it only confirms the call was received.
            bridgeContext.sendBridgeResult(rst);

            return true;
        } else if(H5_GET_DOWNLOAD_INFO.equals(action)) {
            String param = H5Utils.getString(event.getParam(), "url");
            // get download info
            JSONObject rst = new JSONObject();
            if (downloadProgress.containsKey(param)) {
                int progress = (int) downloadProgress.get(param);
                rst.put("status", "downloading");
                rst.put("progress", progress);
                rst.put("url", param);
            } else {
                // A URL that finished, fell back to the viewer, or was never started all get the
                // answer none.
                rst.put("status", "none");
                rst.put("url", param);
            }
            bridgeContext.sendBridgeResult(rst);
            return true;
        }

        return false;
    }

    private void startApkDownload(H5Event event) {
        String downloadUrl = H5Utils.getString(event.getParam(), "url");
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        String title = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1).replaceFirst("/", "");

        if (downloadUrls.contains(downloadUrl)) {
            ToastUtil.show(title + "\n已经开始下载");
        } else {
            ApkDownloadCallback callback = new ApkDownloadCallback(this, downloadUrl, event);
            ToastUtil.show("开始下载\n" + title);
            // Both collections are filled before the download starts, so a repeat call for this
            // URL while it runs only shows the already-started toast.
            downloadUrls.add(downloadUrl);
            downloadProgress.put(downloadUrl, 0);
            // A false return means the downloader did not take the job, so the URL goes to the
            // system viewer instead.
            if (!Downloader2.getInstance()
                    .startDownload(downloadUrl, callback, title, title + "下载")) {
                openWithSystemViewer(event, downloadUrl);
            }
        }
    }

    final void openWithSystemViewer(H5Event event, String url) {
        // system viewer
        try {
            // Clearing the URL first lets a later request start it again and makes getDownloadInfo
            // answer none. Any failure to start the viewer is swallowed by the empty catch.
            downloadUrls.remove(url);
            downloadProgress.remove(url);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            event.getActivity().startActivity(intent);
        } catch (Exception e) {
        }
    }

    private static final String H5_START_DOWNLOAD = "startDownload";
    private static final String H5_GET_DOWNLOAD_INFO = "getDownloadInfo";

    private static final String H5_PAGE_DOWNLOAD = "h5PageDownload";
    private static final String H5_DO_LOAD_URL = "h5PageDoLoadUrl";
}
