/*
 * Entry point for network requests. It holds the app context and app tag used to get the Mtop
 * client, the process-wide default cache and a task manager created per instance. asyncRequest and
 * asyncHttpRequest wrap the request with this object, register a task with the task manager and
 * run it on the thread pool. syncRequest runs the same request task on the calling thread without
 * registering it. cancelAll sets the canceled flag and asks the registered tasks to cancel, and
 * the next asynchronous request with a non-null request clears the flag again.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.android.sdk.mtop.cancel.CancelTaskManager;
import com.taobao.movie.android.sdk.mtop.shawshank.time.TimeSyncer;

import mtopsdk.mtop.intf.Mtop;

import unnamed.EnvConfig;
import unnamed.AppLogger;

public class Shawshank {
    private static final String TAG = Shawshank.class.getSimpleName();
    private Context context = MovieBaseApplication.getInstance().getApplicationContext();
    private String ttid = EnvConfig.getInstance().getAppTag();
    /**
     * A new manager per Shawshank, so cancelAll reaches only tasks started through this instance.
     */
    private CancelTaskManager taskManager = new ShawshankTaskManager();
    /**
     * The cache is a singleton, so every Shawshank shares it.
     */
    private ShawshankCache cache = ShawshankCache.ShawshankDefaultCache.getInstance(context);
    /**
     * Set by cancelAll and cleared by the next asyncRequest or asyncHttpRequest with a non-null
     * request; syncRequest never touches it.
     */
    private boolean isCanceled;


    public Mtop getMtop() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return Mtop.instance(context, ttid);
    }

    public ShawshankCache getShawshankCache() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return cache;
    }

    public CancelTaskManager getCancelTaskManager() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return taskManager;
    }

    public void asyncRequest(ShawshankRequest request) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Defaults to running the time sync setup.
        asyncRequest(request, true);
    }

    /**
     * 异步获取资源
     */
    public void asyncRequest(ShawshankRequest request, boolean autoTime) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);

        //初始化時间服务
        if (autoTime) {
            // Runs before the null check, so it happens even when request is null.
            TimeSyncer.init(MovieBaseApplication.getInstance());
        }

        AppLogger.d(TAG, "asyncRequest");
        if (request != null) {
            // Clears an earlier cancelAll so this new request is not reported as cancelled.
            isCanceled = false;
            //包装下
            ShawshankRequestWrapper wrapper = new ShawshankRequestWrapper(request, this);
            //还需要登陆的先后续登陆操作
            if (!wrapper.needLogin()) {
                ShawshankAsyncTask task = new ShawshankAsyncTask(wrapper);
                // Registered before execution, so a cancelAll issued while the task runs reaches
                // it.
                taskManager.onTaskCreated(task);
                // executeOnExecutor exists only from API 11; the thread pool executor lets several
                // requests run in parallel.
                if (Build.VERSION.SDK_INT >= 11) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    task.execute();
                }
            }
        }
    }

    /**
     * Like asyncRequest, but with no time sync, no login check and a ShawshankHttpAsyncTask.
     */
    public void asyncHttpRequest(ShawshankHttpRequest request) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        AppLogger.d(TAG, "asyncRequest");
        if (request != null) {
            isCanceled = false;
            //包装下
            ShawshankRequestWrapper wrapper = new ShawshankRequestWrapper(request, this);
            ShawshankHttpAsyncTask task = new ShawshankHttpAsyncTask(wrapper);
            taskManager.onTaskCreated(task);
            if (Build.VERSION.SDK_INT >= 11) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                task.execute();
            }
        }
    }

    /**
     * 同步获取
     */
    public ShawshankResponse syncRequest(ShawshankRequest request) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        AppLogger.d(TAG, "syncRequest");
        ShawshankResponse response;
        if (request == null) {
            response = new ShawshankResponse();
            // A null request yields a response with resultCode 4 instead of an exception.
            response.resultCode = 4;
        } else {
            //包装下
            ShawshankRequestWrapper wrapper = new ShawshankRequestWrapper(request, this);
            // The task runs on the calling thread and is not registered with the task manager, so
            // cancelAll does not reach it.
            ShawshankAsyncTask task = new ShawshankAsyncTask(wrapper);
            response = task.syncRequest();
        }
        return response;
    }


    /**
     * 取消所有的网络请求
     */
    public void cancelAll() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        AppLogger.d(TAG, "cancelAll");
        isCanceled = true;
        // Tasks whose request is not isAutoCancel ignore this call.
        taskManager.onOwnerDestroy();
    }

    /**
     * 调用了cancel后会置为true
     */
    public boolean isCanceled() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return isCanceled;
    }
}
