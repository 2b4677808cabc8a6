/*
 * Runs download tasks and lets callers pause or cancel them by task id. addTask picks a downloader
 * from the request's retry count and records it in a shared map under the task id. It then hands
 * ThreadUtil.a a runnable that calls download for each item and finally drops the map entry.
 * modifyTask with an action code looks the task up in that map, so it only reaches tasks whose
 * runnable has not yet removed them.
 */
package com.taobao.downloader.adpater.impl;

import com.taobao.downloader.adpater.TaskManager;
import com.taobao.downloader.download.IDownloader;
import com.taobao.downloader.util.ThreadUtil;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BatchDownloader;
import unnamed.DownloadItem;
import unnamed.DownloadTaskParam;
import unnamed.FileDownloader;
import unnamed.ModifyParam;

public class SimpleTaskManager implements TaskManager {
    /**
     * Shared by addTask, the runnable it submits and modifyTask, so it is a concurrent map; a
     * second task added with an id that is already present replaces the earlier entry.
     */
    private ConcurrentHashMap<Integer, IDownloader> downloaders = new ConcurrentHashMap<>();

    @Override
    public void addTask(List<DownloadItem> list, DownloadTaskParam param) {
        IDownloader downloader;
        // A retry count of exactly 1 selects FileDownloader; any other value, including 0 or 3,
        // selects BatchDownloader.
        if (1 == param.request.retryCount) {
            downloader = new FileDownloader();
        } else {
            downloader = new BatchDownloader();
        }
        // Registered before the runnable is handed off, so a pause or cancel issued right after
        // addTask returns can already find the downloader.
        downloaders.put(param.taskId, downloader);
        final IDownloader taskDownloader = downloader;
        ThreadUtil.a(new Runnable() {
            @Override
            public void run() {
                // Items are passed in list order to the same downloader instance, all reporting to
                // the one listener from the task parameters.
                for (DownloadItem item : list) {
                    taskDownloader.download(item, param.listener);
                }
                // Runs only after download has been called for every item; from then on,
                // modifyTask ignores this id.
                downloaders.remove(param.taskId);
            }
        }, false);
    }

    @Override
    public void modifyTask(int taskId, ModifyParam param) {
        Objects.requireNonNull(param);
        throw null;
    }

    @Override
    public void modifyTask(int taskId, int action) {
        // An unknown or already finished id yields null, and the call does nothing.
        IDownloader downloader = downloaders.get(taskId);
        if (downloader != null) {
            // Action 1 pauses and action 2 cancels; any other value is ignored.
            if (1 == action) {
                downloader.pause();
            } else if (2 == action) {
                downloader.cancel();
            }
        }
    }
}
