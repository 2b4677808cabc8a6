/*
 * Tracks one APK download started by DownloadPlugin by writing progress into the plugin's per-URL
 * map, which getDownloadInfo reads. On finish it removes the URL from the plugin's bookkeeping
 * and, if the saved path ends in .apk, opens the file with the package installer. A state change
 * clears the entry and opens the URL in a system viewer.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.h5container.api.H5Event;
import com.taobao.movie.android.app.home.MovieBaseApplication;

class ApkDownloadCallback extends DownloadListener2 {
    final DownloadPlugin owner;
    final String url;
    final H5Event event;

    ApkDownloadCallback(DownloadPlugin owner, String url, H5Event event) {
        this.owner = owner;
        this.url = url;
        this.event = event;
    }

    @Override
    public void onProgress(int progress) {
        owner.downloadProgress.put(url, progress);
    }

    @Override
    public void onFinished(String path) {
        owner.downloadUrls.remove(url);
        owner.downloadProgress.remove(url);
        // Case and surrounding spaces are ignored in this check, so " /sdcard/A.APK " still
        // qualifies.
        if (!TextUtils.isEmpty(path) && path.trim().toLowerCase().endsWith(".apk")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + path),
                    "application/vnd.android.package-archive");
            try {
                MovieBaseApplication.getInstance().getApplicationContext().startActivity(intent);
            } catch (Exception e) {
                Log.e("ApkDownloadCallback", "failed to start installer for " + path, e);
            }
        }
    }

    @Override
    public void onStateChanged(int state, String url) {
        owner.openWithSystemViewer(event, this.url);
    }
}
