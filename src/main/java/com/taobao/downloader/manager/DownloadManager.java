/*
 * Receives start, stop and cancel messages as an Observer and turns each into a call on a
 * downloader kept per task. startDownload creates a downloader, records it in the shared map under
 * the start message, and runs the download through Utils.execute. Stop and cancel look up the
 * entry for their message, call pause or cancel, and drop it. DownloadListener passes progress and
 * the final result back to the start message and removes the map entry once a result arrives, so
 * an entry lasts from start until pause, cancel or result.
 */
package com.taobao.downloader.manager;

import com.taobao.downloader.download.IDownloader;
import com.taobao.downloader.download.IListener;
import com.taobao.downloader.download.impl.DMDownloader;
import com.taobao.downloader.download.impl.HUCDownloader;
import com.taobao.downloader.manager.task.DownloadTask;
import com.taobao.downloader.manager.task.Task;
import com.taobao.downloader.util.Utils;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class DownloadManager implements Observer {

    /**
     * Keys are the start messages, while stop and cancel look up with their own message objects,
     * so a match depends on DownloadTask's equals and hashCode. The map is touched by update and
     * also from inside startDownload's Runnable through DownloadListener.
     */
    Map<DownloadTask, IDownloader> downloaders = new ConcurrentHashMap<DownloadTask, IDownloader>();

    @Override
    public void update(Observable observable, Object data) {
        String message = "on update " + data;
        // Any other kind of message is ignored.
        if (data instanceof DownloadTask.StartDownloadTask) {
            DownloadTask.StartDownloadTask task = (DownloadTask.StartDownloadTask)data;
            startDownload(task);
        } else if (data instanceof DownloadTask.StopDownloadTask) {
            DownloadTask.StopDownloadTask task = (DownloadTask.StopDownloadTask)data;
            stopDownload(task);
        } else if (data instanceof DownloadTask.CancelDownloadTask) {
            DownloadTask.CancelDownloadTask task = (DownloadTask.CancelDownloadTask)data;
            cancelDownload(task);
        }
    }

    private void startDownload(final DownloadTask.StartDownloadTask task) {
        String message = "start downloading " + task.target.item.url;
        // the task's download strategy picks the downloader implementation
        final IDownloader downloader;
        if (1 == task.target.param.downloadStrategy) {
            downloader = new DMDownloader();
        } else {
            downloader = new HUCDownloader();
        }
        // The downloader is registered before the download is scheduled, so a stop or cancel that
        // arrives while the Runnable is still queued can already find it.
        downloaders.put(task, downloader);
        Utils.execute(new Runnable() {
            @Override
            public void run() {
                final Task item = task.target;
                // A task started again after a failure still carries the old error, so it is reset
                // to a success state before the new attempt and the stale errorCode and errorMsg
                // are not reported again.
                if (!item.success) {
                    item.success = true;
                    item.errorCode = 0;
                    item.errorMsg = null;
                }
                File dest = new File(item.storeDir);
                // mkdirs also creates any missing parent directories of storeDir.
                if (!dest.exists()) {
                    dest.mkdirs();
                }
                downloader.download(item, new DownloadListener(task, downloaders));
            }
        });
    }

    private void stopDownload(DownloadTask.StopDownloadTask task) {
        String message = "stop downloading " + task.target.item.url;
        IDownloader downloader = downloaders.get(task);
        if (downloader != null) {
            downloader.pause();
            downloaders.remove(task);
        }
    }

    private void cancelDownload(DownloadTask.CancelDownloadTask task) {
        String message = "stop downloading " + task.target.item.url;
        IDownloader downloader = downloaders.get(task);
        if (downloader != null) {
            downloader.cancel();
            downloaders.remove(task);
        }
    }

    /**
     * Links the downloader's IListener callbacks back to the start message, and holds the
     * manager's own map so it can clear its own entry.
     */
    static class DownloadListener implements IListener {

        private DownloadTask.StartDownloadTask task;
        private Map<DownloadTask, IDownloader> downloaders;

        public DownloadListener(DownloadTask.StartDownloadTask task, Map<DownloadTask, IDownloader> downloaders) {
            this.task = task;
            this.downloaders = downloaders;
        }

        @Override
        public void onProgress(long progress) {
            task.onProgress(progress);
        }

        @Override
        public void onResult(Task result) {
            String message = "on result " + result;
            task.onResult(result);
            // Removal comes after the message's onResult, so once the result has been handled any
            // later stop or cancel for this task finds no downloader and does nothing.
            downloaders.remove(task);
        }
    }
}
