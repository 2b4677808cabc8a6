/*
 * Turns each download request into one Task per item and hands them to a shared TaskManager under
 * a fresh task id, which cancel later accepts. OuterListener gathers the per-task results into
 * item callbacks, an overall progress percentage and one final onFinish. setContext must run
 * before the first getInstance, because the taskManager field reads Configuration.appContext when
 * the object is built.
 */
package com.taobao.downloader;

import android.content.Context;

import com.pnf.dex2jar0;
import com.taobao.downloader.manager.DownloadManager;
import com.taobao.downloader.manager.TaskManager;
import com.taobao.downloader.manager.task.Task;
import com.taobao.downloader.manager.task.TaskListener;
import com.taobao.downloader.manager.task.TaskParam;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;
import com.taobao.downloader.request.Item;
import com.taobao.downloader.request.Param;
import com.taobao.downloader.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class Downloader {
    protected static Downloader instance;
    /**
     * Built from Configuration.appContext during construction, so a context set afterwards does
     * not reach this manager.
     */
    protected TaskManager taskManager = new TaskManager(Configuration.appContext);

    public static Downloader getInstance(){
        if (instance == null){
            instance = new Downloader();
        }
        return instance;
    }

    public Downloader(){
        // Each Downloader registers a DownloadManager as an observer of its own task manager.
        taskManager.addObserver(new DownloadManager());
    }

    public static void setContext(Context context){
        Configuration.appContext = context;
    }

    /**
     * Returns the new task id, or 0 for a null or invalid request; in that case the listener only
     * gets onFinish(false), with no per-item callbacks.
     */
    public int download(DownloadRequest request, DownloadListener listener) {
        dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
        if (request == null || !request.isValid()){
            if(listener != null){
                listener.onFinish(false);
            }
            Utils.commitFail("add", "param error", null, null);
            return 0;
        }

        // The priority is overwritten before the shared param is attached to the tasks, so every
        // item runs at the manager's priority.
        if (Configuration.bizPriManager != null) {
            request.downloadParam.priority = Configuration.bizPriManager.getPriority(request.downloadParam);
        }
        TaskParam param = new TaskParam();
        param.taskId = Utils.nextTaskId();
        param.userParam = request.downloadParam;
        param.inputItems = request.downloadList;
        param.listener = new OuterListener(request, listener);
        List<Task> tasks = new ArrayList<Task>();
        // Every item becomes its own Task with the request's network setting; all of them share
        // one TaskParam and one OuterListener.
        for (Item item : request.downloadList){
            Task task = new Task();
            task.item = item;
            task.network = request.downloadParam.network;
            tasks.add(task);
        }

        taskManager.addTasks(tasks, param);
        Utils.commitSuccess("add", request.downloadParam.bizId);
        return param.taskId;
    }

    public void cancel(int taskId) {
        dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
        taskManager.modifyTask(taskId, 2);
        // Reports a cancel success whatever modifyTask does with the id.
        Utils.commitSuccess("cancel", null);
    }

    /**
     * One instance per download call; it adds up progress and counts results until every item of
     * the request has reported.
     */
    static class OuterListener implements TaskListener{
        private long finishedBytes;
        private long totalBytes;
        private int finishedCount;
        private DownloadRequest request;
        private DownloadListener listener;
        private boolean hasError;

        /**
         * totalBytes is the sum of the items' declared sizes; when that sum is 0, onProgress never
         * reports.
         */
        public OuterListener(DownloadRequest request, DownloadListener listener) {
            this.request = request;
            this.listener = listener;
            for (Item item : request.downloadList) {
                totalBytes += item.size;
            }
        }

        @Override
        public void onProgress(long delta) {
            if (0 != totalBytes && listener != null) {
                // The percentage is the declared sizes of finished items plus the in-flight delta,
                // times 100, over the total, capped at 100; with items of 300 and 700 bytes, the
                // first finished and a delta of 200, the result is 500*100/1000 = 50.
                int progress = (int) ((finishedBytes + delta) * 100 / totalBytes);
                if (progress > 100){
                    progress = 100;
                }
                listener.onDownloadProgress(progress);
            }
        }

        @Override
        public void onResult(Task task) {
            dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
            // Adds the item's declared size whether the task succeeded or not, so failed items
            // also count toward progress.
            finishedBytes += task.item.size;
            if (listener != null){
                if (task.success){
                    listener.onDownloadFinish(task.item.url, task.storeFilePath);
                    Utils.commitSuccess("callback", task.item.url);
                }
                else{
                    listener.onDownloadError(task.item.url, task.errorCode, task.errorMsg);
                    hasError = true;
                    Utils.commitFail("callback", task.item.url, String.valueOf(task.errorCode), task.errorMsg);
                }

                // Counting happens only inside the listener check; onFinish fires once, when
                // results equal the item count, and reports success only if no item failed.
                if (++finishedCount == request.downloadList.size()){
                    listener.onFinish(!hasError);
                    if(hasError){
                        Utils.commitFail("allcallback", null, String.valueOf(task.errorCode), task.errorMsg);
                    }else{
                        Utils.commitSuccess("allcallback", null);
                    }
                }
            }
        }

        @Override
        public void onNetworkLimit(int errorCode, Param param, DownloadListener.NetworkLimitCallback callback) {
            if (listener != null) {
                listener.onNetworkLimit(errorCode, param, callback);
            }
        }

        @Override
        public void onStateChange(String url, boolean isSuccess) {
            if (listener != null) {
                listener.onDownloadStateChange(url, isSuccess);
            }
        }
    }
}
