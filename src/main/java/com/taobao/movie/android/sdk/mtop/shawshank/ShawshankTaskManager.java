/*
 * Tracks at most one live task per type for each of two task kinds, plain async tasks and HTTP
 * async tasks, in separate maps keyed by getType(). Creating a task cancels any earlier task of
 * the same kind and type. Finishing a task unregisters it only if it is still the one stored for
 * its type. Owner destruction cancels every task still registered. Cancelable instances of any
 * other class pass through these callbacks untouched.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import android.util.SparseArray;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.sdk.mtop.cancel.CancelTaskManager;
import com.taobao.movie.android.sdk.mtop.cancel.Cancelable;

import unnamed.AppLogger;

/**
 * 任务管理器
 */
public class ShawshankTaskManager implements CancelTaskManager {

    private static final String TAG = ShawshankTaskManager.class.getSimpleName();

    //所有异步任务
    private SparseArray<ShawshankAsyncTask> tasks = new SparseArray<ShawshankAsyncTask>();
    //所有Http异步任务
    private SparseArray<ShawshankHttpAsyncTask> httpTasks = new SparseArray<ShawshankHttpAsyncTask>();

    /**
     * Registration replaces by type. For example, creating a type-1 async task while another
     * type-1 async task is stored calls cancel(true) on the old one and then stores the new one,
     * so only the latest request per type stays tracked. An async task and an HTTP task with the
     * same type never affect each other, because they live in different maps.
     */
    @Override
    public void onTaskCreated(Cancelable task) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (task instanceof ShawshankAsyncTask) {
            AppLogger.d(TAG, "onTaskCreated,task=" + task);
            ShawshankAsyncTask shawshankAsyncTask = (ShawshankAsyncTask) task;
            ShawshankAsyncTask preTask = tasks.get(shawshankAsyncTask.getType());
            //先取消已存在的同类型异步任务
            if (preTask != null) {
                AppLogger.d(TAG, "onTaskCreated cancel preTask=" + preTask);
                preTask.cancel(true);
            }
            tasks.put(shawshankAsyncTask.getType(), shawshankAsyncTask);
        } else if (task instanceof ShawshankHttpAsyncTask) {
            AppLogger.d(TAG, "onTaskCreated,task=" + task);
            ShawshankHttpAsyncTask shawshankHttpAsyncTask = (ShawshankHttpAsyncTask) task;
            ShawshankHttpAsyncTask preTask = httpTasks.get(shawshankHttpAsyncTask.getType());
            //先取消已存在的同类型异步任务
            if (preTask != null) {
                AppLogger.d(TAG, "onTaskCreated cancel preTask=" + preTask);
                preTask.cancel(true);
            }
            httpTasks.put(shawshankHttpAsyncTask.getType(), shawshankHttpAsyncTask);
        }
    }

    @Override
    public void onTaskFinish(Cancelable task) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (task instanceof ShawshankAsyncTask) {
            AppLogger.d(TAG, "onTaskFinish,task=" + task);
            ShawshankAsyncTask shawshankAsyncTask = (ShawshankAsyncTask) task;
            // The identity check matters. When a replaced task finishes after its successor has
            // been stored, removing by type alone would drop the successor's entry. Comparing with
            // == leaves the successor in place.
            if (tasks.get(shawshankAsyncTask.getType()) == shawshankAsyncTask) {
                tasks.remove(shawshankAsyncTask.getType());
            }
        } else if (task instanceof ShawshankHttpAsyncTask) {
            AppLogger.d(TAG, "onTaskFinish,task=" + task);
            ShawshankHttpAsyncTask shawshankHttpAsyncTask = (ShawshankHttpAsyncTask) task;
            if (httpTasks.get(shawshankHttpAsyncTask.getType()) == shawshankHttpAsyncTask) {
                httpTasks.remove(shawshankHttpAsyncTask.getType());
            }
        }
    }

    /**
     * Here tasks are cancelled with the no-argument cancel(), unlike the cancel(true) used when
     * replacing. This method itself neither removes nor clears any map entries.
     */
    @Override
    public void onOwnerDestroy() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        AppLogger.d(TAG, "onOwnerDestroy size=" + tasks.size());
        for (int i = 0; i < tasks.size(); i++) {
            int key = tasks.keyAt(i);
            AppLogger.d(TAG, "onOwnerDestroy key=" + key);
            ShawshankAsyncTask task = tasks.get(key);
            task.cancel();
            AppLogger.d(TAG, "onOwnerDestroy task=" + task);
        }

        AppLogger.d(TAG, "onOwnerDestroy size=" + httpTasks.size());
        for (int i = 0; i < httpTasks.size(); i++) {
            int key = httpTasks.keyAt(i);
            AppLogger.d(TAG, "onOwnerDestroy key=" + key);
            ShawshankHttpAsyncTask task = httpTasks.get(key);
            task.cancel();
            AppLogger.d(TAG, "onOwnerDestroy task=" + task);
        }
    }
}
