/*
 * Merges package downloads by URL and limits how many run at once. addDownload either adds the
 * caller's callback to a running download for the same URL, queues the request in PendingTaskPool
 * when it is not urgent and more than MAX_TASK_NUM futures are tracked, or posts download to one
 * background HandlerThread. download registers the callback, hands the request to the network
 * proxy with a CallbackWrapper that relays results to every callback for the URL, and records the
 * returned future. Each finished, failed or cancelled job clears that URL's state and starts one
 * queued task, while a connectivity receiver cancels non-urgent downloads once Wi-Fi is lost.
 */
package com.alipay.mobile.nebulax.resource.biz.appinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.FileUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.PackageDownloadCallback;
import com.alibaba.ariver.resource.api.PackageDownloadRequest;
import com.alipay.mobile.nebulax.resource.api.NXResourceNetworkProxy;
import com.alipay.mobile.nebulax.resource.api.util.NXResourceUtils;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

class PackageDownloader {

    /**
     * Process-wide instance created on the first call to get().
     */
    private static PackageDownloader instance;

    /**
     * Registers the connectivity receiver on the application context; if that throws, downloads
     * still work but nothing is cancelled when Wi-Fi is lost.
     */
    PackageDownloader(){
        try{
            //refresh network type
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            NXResourceUtils.getAppContext().registerReceiver(new NetChangeReceiver(), filter);
        }catch(Throwable t){
            RVLogger.w(TAG, "registerReceiver exception", t);
        }
    }

    public static PackageDownloader get(){
        if(instance==null){
            synchronized (PackageDownloader.class){
                if(instance==null){
                    instance = new PackageDownloader();
                }
            }
        }
        return instance;
    }

    private static final String TAG = "NebulaX.AriverRes:PackageDownloader";
    /**
     * A download starts at once while futuresByUrl.size() <= 20, so with 20 tracked a 21st still
     * starts and the next non-urgent request is queued.
     */
    private static final int MAX_TASK_NUM = 20;

    /**
     * Future of the running download per URL, removed by takeCallbacks or cancelDownload.
     */
    private final Map<String, Future> futuresByUrl = new ConcurrentHashMap<>();
    /**
     * Callers waiting on each URL; copy-on-write lists let the wrapper iterate while another
     * thread appends.
     */
    private final Map<String, List<PackageDownloadCallback>> callbacksByUrl = new ConcurrentHashMap<>();
    /**
     * Plain HashSet, so every access locks the set itself.
     */
    private final Set<String> nonUrgentUrls = new HashSet<>();//save non urgent urls

    /**
     * Non-urgent requests that arrived while over the limit.
     */
    private PendingTaskPool pendingTasks = new PendingTaskPool();

    private Handler handler = null;

    /**
     * Starts a single HandlerThread on first use, so every download call runs one after another on
     * it.
     */
    private synchronized Handler getHandler(){
        if(handler==null){
            HandlerThread thread = new HandlerThread("PackageDownloader");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public void addDownload(final PackageDownloadRequest request, final PackageDownloadCallback cb) {

        // Invalid requests are dropped without calling cb.
        if (request == null || TextUtils.isEmpty(request.getDownloadUrl())){
            RVLogger.w(TAG, "invalid DownloadRequest!!!" + request);
            return;
        }
        // first check if exists already
        final String downloadUrl = request.getDownloadUrl();

        RVLogger.d(TAG, "addDownload-appId:" + request.getAppId()
                        + " urgent:" + request.isUrgentResource()
                        + " downloadUrl:" + request.getDownloadUrl() + " downloadPath:" + request.getFilePath()
                        + " appVersion:" + request.getVersion());

        final boolean urgentResource = request.isUrgentResource();
        boolean downloadImmediately = false;

        // Shares this lock with addCallback and takeCallbacks, so the future check and the
        // callback attach are not interleaved with a job's callbacks being taken.
        synchronized (callbacksByUrl) {
            Future future = futuresByUrl.get(downloadUrl);
            // No live future means a new download is needed; PendingTaskPool keeps only the first
            // request per URL.
            if (future == null || future.isCancelled() || future.isDone()) {
                if (urgentResource || futuresByUrl.size() <= MAX_TASK_NUM) {
                    downloadImmediately = true;
                } else {
                    pendingTasks.add(request, cb);
                }
            } else {
                // A live download exists, so the callback joins its list and no new network
                // request is made.
                addCallback(downloadUrl, cb);
            }
        }

        // Posted after leaving the lock, so the network call is never made while holding it.
        if (downloadImmediately) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    download(request, cb, urgentResource);
                }
            });
        }
    }

    /**
     * The joining callback gets onPrepare at once, before it is stored; a null cb is ignored.
     */
    private void addCallback(final String downloadUrl, final PackageDownloadCallback cb) {
        if(cb!=null){
            cb.onPrepare(downloadUrl);
            synchronized (callbacksByUrl) {
                List<PackageDownloadCallback> list = callbacksByUrl.get(downloadUrl);
                if(list==null){
                    list = new CopyOnWriteArrayList<>();
                    list.add(cb);
                    callbacksByUrl.put(downloadUrl, list);
                }else{
                    list.add(cb);
                }
            }
        }
    }

    private void startNextPendingTask() {
        // Takes the oldest queued request, if any.
        final Pair<PackageDownloadRequest, PackageDownloadCallback> pair = pendingTasks.poll();
        if (pair != null) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Queued tasks restart as non-urgent, since only non-urgent requests are
                    // queued, which keeps them eligible for Wi-Fi cancellation.
                    download(pair.first, pair.second, false);
                }
            });
        }
    }

    @WorkerThread
    final void download(PackageDownloadRequest request, PackageDownloadCallback cb, boolean isUrgent) {
        final String downloadUrl = request.getDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            if (cb != null) {
                cb.onFailed(downloadUrl, 0, "downloadUrl can not be null!");
            }
            return;
        }

        request.setIsUrgentResource(isUrgent);

        addCallback(request.getDownloadUrl(), cb);

        // Recorded so NetChangeReceiver can cancel this URL when Wi-Fi is lost.
        if (!isUrgent) {
            synchronized (nonUrgentUrls) {
                nonUrgentUrls.add(request.getDownloadUrl());
            }
        }

        CallbackWrapper callback = new CallbackWrapper(request);
        NXResourceNetworkProxy rpcProxy = RVProxy.get(NXResourceNetworkProxy.class);
        final Future future;
        // With no proxy nothing is downloaded and no future is stored.
        if (rpcProxy != null) {
            future = rpcProxy.addDownload(request, callback);
        } else {
            future = null;
        }

        // Without a stored future, a later addDownload for this URL starts a new download instead
        // of joining this one.
        if (future != null) {
            futuresByUrl.put(request.getDownloadUrl(), future);
        }
    }

    private class NetChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any connectivity broadcast while off Wi-Fi cancels every recorded non-urgent URL and
            // clears the set; urgent downloads continue.
            if(!NXResourceUtils.isInWifi()) {//当前非wifi了，取消所有非紧急下载任务
                synchronized (nonUrgentUrls) {
                    for (String url : nonUrgentUrls) {
                        cancelDownload(url);
                    }
                    //全部已取消，清空记录
                    nonUrgentUrls.clear();
                }
            }
        }

        /**
         * Acts only on an unfinished future and cancels without interrupting; it leaves
         * nonUrgentUrls alone because the caller is iterating it and clears it afterwards.
         */
        private void cancelDownload(String downloadUrl) {
            if (downloadUrl != null) {
                final Future future = futuresByUrl.get(downloadUrl);
                if (future != null && !future.isDone()) {
                    try {
                        future.cancel(false);
                    } catch (Throwable e) {
                        RVLogger.e(TAG, e);
                    }
                    // Callbacks are dropped here, so if the proxy later reports onCancel the
                    // wrapper finds none to notify.
                    callbacksByUrl.remove(downloadUrl);
                    futuresByUrl.remove(downloadUrl);
                    pendingTasks.remove(downloadUrl);
                }
            }
        }
    }

    /**
     * One wrapper per started download, relaying each proxy event to every callback registered
     * under the request's URL rather than the pkgUrl argument.
     */
    private class CallbackWrapper implements PackageDownloadCallback {

        private String downloadUrl;
        private String filePath;

        private CallbackWrapper(PackageDownloadRequest request) {
            downloadUrl = request.getDownloadUrl();
            filePath = request.getFilePath();
        }

        @Override
        public void onPrepare(String pkgUrl) {
            RVLogger.d(TAG, "onPrepare: " + pkgUrl);
            // Reads without removing, so the same callbacks still receive the final event.
            List<PackageDownloadCallback> callbacks = callbacksByUrl.get(downloadUrl);
            if(callbacks!=null) {
                for (PackageDownloadCallback callback : callbacks) {
                    callback.onPrepare(downloadUrl);
                }
            }
        }

        @Override
        public void onProgress(String pkgUrl, int progress) {
        }

        @Override
        public void onCancel(String pkgUrl) {
            RVLogger.d(TAG, "onCancel: " + pkgUrl);
            // Deletes the partial file at the request's path before notifying callers.
            if (filePath != null) {
                File apFile = new File(filePath);
                if (apFile.exists()) {
                    FileUtils.delete(apFile);
                }
            }
            List<PackageDownloadCallback> callbacks = takeCallbacks();
            if(callbacks!=null) {
                for (PackageDownloadCallback callback : callbacks) {
                    callback.onCancel(pkgUrl);
                }
            }

            finishJob();
        }

        /**
         * Removes the future and callbacks together under the lock addDownload checks, so a later
         * request for this URL starts a fresh download.
         */
        private List<PackageDownloadCallback> takeCallbacks() {
            synchronized (callbacksByUrl) {
                futuresByUrl.remove(downloadUrl);
                return callbacksByUrl.remove(downloadUrl);
            }
        }

        @Override
        public void onFinish(@Nullable String filePath) {
            List<PackageDownloadCallback> callbacks = takeCallbacks();
            if(callbacks!=null) {
                for (PackageDownloadCallback callback : callbacks) {
                    // Passes the path reported by the proxy, which shadows the wrapper's own
                    // filePath field.
                    callback.onFinish(filePath);
                }
            }

            finishJob();
        }

        @Override
        public void onFailed(String pkgUrl, int errorCode, String errorInfo) {
            RVLogger.d(TAG, "onFailed: " + pkgUrl);
            List<PackageDownloadCallback> callbacks = takeCallbacks();
            if(callbacks!=null) {
                for (PackageDownloadCallback callback : callbacks) {
                    callback.onFailed(pkgUrl, errorCode, errorInfo);
                }
            }

            finishJob();
        }

        /**
         * Clears the URL's remaining records and admits one queued task, so each finished job lets
         * in at most one more. Its future and callbacks were already taken by takeCallbacks.
         */
        private void finishJob() {
            RVLogger.d(TAG, "onJobDone: " + downloadUrl);
            pendingTasks.remove(downloadUrl);
            synchronized (nonUrgentUrls) {
                nonUrgentUrls.remove(downloadUrl);
            }
            startNextPendingTask();
        }
    }

}
