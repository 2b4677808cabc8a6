/*
 * Follows system DownloadManager downloads and reports their progress, completion or failure to
 * EventHandler2 callbacks. A lazily created single instance listens for the download-complete
 * broadcast and also observes the downloads provider. Both paths end in handleDownloadStatus,
 * which queries the download's row and dispatches on its status. Callbacks are kept per download
 * id in a static map. They are dropped after success or failure, so later events for that id do
 * nothing.
 */
package com.taobao.movie.android.common.update.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.CollectionUtils6;
import unnamed.DownloadHelper;
import unnamed.EmuiUtils;
import unnamed.EventHandler2;
import unnamed.Logger4;
import unnamed.UtTracker2;

public class UpdateReceiver extends BroadcastReceiver {

    private IntentFilter intentFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
    private static UpdateReceiver instance;
    private DownloadProgressObserver observer;
    public static final Uri downloadsUri = Uri.parse("content://downloads/my_downloads");

    private UpdateReceiver() {
        // Both registrations use the application context and happen once, when the instance is
        // first built.
        MovieAppInfo.getInstance().getApplication().registerReceiver(this, intentFilter);
        // The main-looper handler makes onChange run on the main thread.
        observer = new DownloadProgressObserver(new Handler(Looper.getMainLooper()));
        // notifyForDescendants is true, so a change to any individual download URI under this path
        // also triggers the observer.
        MovieAppInfo.getInstance().getApplication().getContentResolver().registerContentObserver(downloadsUri, true, observer);
    }

    /**
     * The first call registers the receiver and the observer as a side effect of construction.
     */
    public static UpdateReceiver getInstance() {
        if (instance == null) {
            instance = new UpdateReceiver();
        }
        return instance;
    }

    /**
     * Keyed by download id. It is written by addCallback and read or cleared from the broadcast
     * and observer callbacks.
     */
    private static Map<Long, List<EventHandler2>> callbacksById = new ConcurrentHashMap<>();
    private void removeCallbacks(long downloadId) {
        callbacksById.remove(downloadId);
    }
    public boolean hasCallbacks(String versionName) {
        if (null == versionName) {
            return false;
        }
        List<EventHandler2> callbakList = callbacksById.get(versionName);
        if (null == callbakList || callbakList.size() <= 0) {
            return false;
        }
        return true;
    }
    /**
     * Negative ids are ignored. The id's existing list is reused, or a new one is created. A
     * callback already in the list is not added again, so registering it twice still gives one
     * notification per event.
     */
    public void addCallback(long downloadId, EventHandler2 callback) {
        if (downloadId >= 0) {
            List<EventHandler2> callbacks;
            if (!callbacksById.containsKey(downloadId)
                    || callbacksById.get(downloadId) == null) {
                callbacks = new ArrayList<>();
            } else {
                callbacks = callbacksById.get(downloadId);
            }
            callbacksById.put(downloadId, callbacks);
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }}

    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // A status query runs only for completion broadcasts whose id has at least one callback.
        // -1 is the default when the extra is missing.
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (-1 == downloadId) return;
            List<EventHandler2> callbakList = callbacksById.get(downloadId);
            if (!CollectionUtils6.isEmpty(callbakList)) {
                handleDownloadStatus(this, downloadId);
            }
        }
    }

    private static void handleDownloadStatus(UpdateReceiver downloadReceiver, long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = null;
        try {
            // If the query throws, the failure is tracked with a device flag ("1" or "0") and a
            // version string. c stays null, so the method returns.
            c = DownloadHelper.getInstance().getDownloadManager().query(query);
        } catch (Exception e) {
            String values = "0";
            if (EmuiUtils.isMeizu()) {
                values = "1";
            }
            UtTracker2.trackControl("UpdataStatusQueryFailed", "os", values, "meizuVersion", EmuiUtils.getMeizuVersion());
        }
        if(c==null){
            return;
        }
        try {
        // An empty cursor reports nothing, but the finally block still closes it.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int title = c.getColumnIndex(DownloadManager.COLUMN_TITLE);
            int totleSizeIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int bytesSorfarIndex = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            String titleStr = c.getString(title);
            int totalSize = c.getInt(totleSizeIndex);
            int bytesSorfar = c.getInt(bytesSorfarIndex);

            // Checked again because an earlier success or failure may already have removed this
            // id's callbacks.
            List<EventHandler2> callbakList = callbacksById.get(downloadId);
            if (CollectionUtils6.isEmpty(callbakList)) {
                return;
            }
            Logger4.error("Update", titleStr.toString());
            // Paused and pending fall through to running, so all three states report progress.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Logger4.error("Update", "STATUS_PAUSED");
                case DownloadManager.STATUS_PENDING:
                    Logger4.error("Update", "STATUS_PENDING");
                case DownloadManager.STATUS_RUNNING:
                    Logger4.error("Update", "STATUS_RUNNING");
                    for (EventHandler2 callback : callbakList) {
                        // Progress is sent only when both sizes are positive. The 100L makes the
                        // multiplication long, e.g. 512 of 2048 bytes gives 512*100/2048 = 25.
                        if (bytesSorfar > 0 && totalSize > 0) {
                            callback.onCode((int) (bytesSorfar * 100L / totalSize));
                        }
                    }
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    Logger4.error("tag", "下载完成");
                    for (EventHandler2 callback : callbakList) {
                        // On success each callback receives its own tag, and then the id's
                        // callbacks are dropped.
                        callback.onMessage(callback.tag);
                    }
                    downloadReceiver.removeCallbacks(downloadId);
                    break;
                case DownloadManager.STATUS_FAILED:
                    Logger4.error("tag", "STATUS_FAILED");
                    for (EventHandler2 callback : callbakList) {
                        callback.onEvent(-1, "下载失败");
                    }
                    // On failure the entry is removed from DownloadManager as well as from the
                    // callback map.
                    DownloadHelper.getInstance().getDownloadManager().remove(downloadId);
                    downloadReceiver.removeCallbacks(downloadId);
                    break;
            }
        }
        } finally {
            // Runs on every path after a cursor is obtained, including the early returns.
            c.close();
        }

    }

    // Re-checks every tracked download whenever the downloads provider reports a change.
    public class DownloadProgressObserver extends ContentObserver {

        public DownloadProgressObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Every provider change re-queries each tracked id. ConcurrentHashMap iteration
            // tolerates the removals handleDownloadStatus makes during the loop.
            for(Map.Entry<Long,List<EventHandler2>> entry : callbacksById.entrySet()){
                handleDownloadStatus(UpdateReceiver.this,entry.getKey());
            }
        }
    }
}
