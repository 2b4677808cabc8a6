/*
 * Sends Runnables and AsyncTasks to a background executor, choosing the path from the data
 * provider's useSeparateThreadPool flag. When the flag is false, Runnables go first to a host-side
 * coordinator looked up by reflection and fall back to the local Coordinator; AsyncTasks use the
 * platform's default execute.
 */
package com.ali.user.mobile.coordinator;

import android.annotation.TargetApi;
import android.os.AsyncTask;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;

import java.lang.reflect.Method;

public class CoordinatorWrapper<Params> {
    @TargetApi(11)
    public void execute(Runnable runnable) {
        if (runnable != null) {
            // With the flag set, the local Coordinator runs the task directly. Otherwise it runs
            // only if the reflective call reports failure, so each task is dispatched once.
            if (DataProviderFactory.getDataProvider().useSeparateThreadPool()) {
                Coordinator.execute(runnable);
            } else if (!executeWithSki(runnable)) {
                Coordinator.execute(runnable);
            }
        }
    }

    /**
     * Runs the task through the host's Coordinator via reflection; returns false if that fails.
     */
    private boolean executeWithSki(Runnable runnable) {
        try {
            // Any failure, such as a missing class or method or an invocation error, is swallowed
            // and yields false so the caller can fall back.
            final Class<?> coordinatorClass = Class.forName("com.taobao.android.task.Coordinator");
            final Method method = coordinatorClass.getMethod("execute", Runnable.class);
            method.invoke(null, runnable);
            return true;
        } catch (ClassNotFoundException e) {
            // host coordinator not available
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    /**
     * A null task is ignored; otherwise the flag picks Coordinator.sThreadPoolExecutor or
     * AsyncTask's default executor.
     */
    public void execute(AsyncTask mAsyncTask, Params... object) {
        if (mAsyncTask != null) {
            if (DataProviderFactory.getDataProvider().useSeparateThreadPool()) {
                mAsyncTask.executeOnExecutor(Coordinator.sThreadPoolExecutor, object);
            } else {
                mAsyncTask.execute(object);
            }
        }
    }
}
