package com.taobao.movie.shawshank;

import androidx.annotation.NonNull;

import com.taobao.movie.shawshank.cancel.TaskManager;
import com.taobao.movie.shawshank.utils.ShawshankLog;

/**
 * process cache request
 */
public class ShawshankCacheAsyncTask extends ShawshankAsyncTask {

    /**
     * Cache results reach the listener through onProgressUpdate; onPostExecute and onCancelled
     * only hand the task back to the TaskManager.
     */
    private static final String TAG = "SSK.ShawshankCacheAsyncTask";

    public ShawshankCacheAsyncTask(@NonNull ShawshankRequestWrapper request) {
        super(request);
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(@NonNull Object shawshankResponse) {
        ShawshankLog.log(TAG, getType() + ", " + this + " onPostExecute");
        // Read into a local so the null check and the call use the same reference.
        TaskManager taskManager = this.taskManager;
        if (taskManager != null) {
            taskManager.onTaskFinish(ShawshankCacheAsyncTask.this);
        }
    }

    @Override
    protected void onCancelled(Object shawshankResponse) {
        ShawshankLog.log(TAG, getType() + "," + "onCancelled");
        TaskManager taskManager = this.taskManager;
        if (taskManager != null) {
            taskManager.onTaskFinish(ShawshankCacheAsyncTask.this);
        }
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        ShawshankLog.log(TAG, getType() + ", " + this + " onProgressUpdate");

        // A cancelled task delivers no cache result to the listener.
        if (isCancelled()) {
            return;
        }

        ShawshankRequest shawshankRequest = this.request;
        ShawshankResponse value = (ShawshankResponse) values[0];
        ShawshankListener listener = shawshankRequest.listener;
        // Only values[0] is read. The flag is true for fresh cache, or for stale cache when
        // allowExpiredCache is set, and false when the cached data failed to parse. Every other
        // status still reaches the listener, with false.
        if (listener != null) {
            // 32: fresh cache, 48: stale cache
            boolean hasCache = (value.code == 32
                    || (value.code == 48 && shawshankRequest.shawshankCacheProperty.allowExpiredCache))
                    && value.data != null;
            listener.hitCache(hasCache, value);
        }
    }
}
