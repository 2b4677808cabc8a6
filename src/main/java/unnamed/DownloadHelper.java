/*
 * Lazily builds a single helper around the system DownloadManager. The helper enqueues update
 * downloads into an app download directory and registers a completion callback with UpdateReceiver
 * under the returned download id. getDownloadDir picks the directory, download builds and enqueues
 * the request, and getDownloadManager exposes the manager. Each method first offers its id to the
 * ISurgeon in $surgeonFlag and returns that result when InstrumentAPI.support says the id is
 * handled.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.update.download.UpdateReceiver;
import com.taobao.movie.android.utils.FileUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.io.File;

public class DownloadHelper {
    private static transient ISurgeon $surgeonFlag;
    private static DownloadHelper instance;
    private DownloadManager downloadManager;

    private DownloadHelper() {
        // "download" is the Context.DOWNLOAD_SERVICE name; the result may be null, and download
        // checks for that before use.
        downloadManager = (DownloadManager) MovieAppInfo.getInstance().getApplication().getSystemService("download");

        // Called only for its effect; the returned instance is discarded.
        UpdateReceiver.getInstance();
    }

    private String getDownloadDir() {
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        String str = null;
        Context applicationContext = MovieAppInfo.getInstance().getApplication();
        // The directory from FileUtil is used only when external storage is available; a null or
        // empty result falls through to the cache path.
        if (ExternalStorageChecker.isAvailable(applicationContext)) {
            str = FileUtil.getStorageDir("downloads");
        }
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        // Fall back to the app's external cache directory
        String str2 = applicationContext.getExternalCacheDir() + "/downloads/";
        File file = new File(str2);
        // mkdir creates only the last path segment, so a missing parent makes this return null; an
        // existing path that is a plain file also yields null.
        if (!file.exists() && !file.mkdir()) {
            return null;
        }
        if (!file.isDirectory()) {
            return null;
        }
        return str2;
    }

    public static DownloadHelper getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (DownloadHelper) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            instance = new DownloadHelper();
        }
        return instance;
    }

    public boolean download(String url, EventHandler2 callback) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean support = InstrumentAPI.support(iSurgeon, "2");
        boolean result = true;
        if (support) {
            return (Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, url, callback});
        }
        ISurgeon iSurgeon1 = $surgeonFlag;
        boolean support1 = InstrumentAPI.support(iSurgeon1, "3");
        String description = null;
        if (support1) {
            result = (Boolean) iSurgeon1.surgeon$dispatch("3", new Object[]{this, url, callback, null, null});
        } else if (!UpdateReceiver.getInstance().hasCallbacks(url)) {
            if (!TextUtils.isEmpty(getDownloadDir()) && downloadManager != null) {
                String fileName = url.substring(url.lastIndexOf("/"));
                // The destination path is also kept as the callback's tag, which the receiver hands to onMessage
                String filePath = callback.tag = StringBuilderHelper.concat(new StringBuilder(), getDownloadDir(), fileName);
                try {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    // 3 is NETWORK_MOBILE (1) | NETWORK_WIFI (2), and visibility 0 is
                    // VISIBILITY_VISIBLE; because TextUtils.isEmpty(null) is true, the title and
                    // description always take their literal values.
                    request.setAllowedNetworkTypes(3);
                    request.setNotificationVisibility(0);
                    request.setTitle(TextUtils.isEmpty(null) ? "ExampleApp" : null);
                    request.setDescription(TextUtils.isEmpty(null) ? "ExampleApp\u5347\u7ea7\u66f4\u65b0" : description);
                    request.setDestinationUri(Uri.fromFile(new File(filePath)));
                    long downloadId = downloadManager.enqueue(request);
                    // The id returned by enqueue ties the later completion to this callback.
                    UpdateReceiver.getInstance().addCallback(downloadId, callback);
                    return result;
                } catch (Exception e) {}
            }
            // Reached when no directory or manager is available, or when building or enqueuing the
            // request threw. filePath stays set on the callback either way.
            result = false;
        }
        return result;
    }

    public DownloadManager getDownloadManager() {
        ISurgeon iSurgeon = this.$surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (DownloadManager) iSurgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return this.downloadManager;
    }
}
