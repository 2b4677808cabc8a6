/*
 * Runs a batch of requests on an AsyncTask background thread and reports one status code for the
 * whole batch. The constructor takes the task manager and JSON converter from the wrapper's
 * Shawshank and keeps its batch request. onPreExecute tells the listener before work starts.
 * doInBackground calls executeBatch, which sends each request through the listener and stores
 * parsed replies on the request objects. onPostExecute turns the code into a success or failure
 * callback, and both the finish and cancel paths tell the task manager the task is done.
 */
package com.taobao.movie.shawshank.xiami;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.movie.shawshank.ShawshankHttpAsyncTask;
import com.taobao.movie.shawshank.ShawshankResponse;
import com.taobao.movie.shawshank.cancel.Cancelable;
import com.taobao.movie.shawshank.cancel.TaskManager;
import com.taobao.movie.shawshank.convert.JsonConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.shawshank.utils.ShawshankLog;
import com.taobao.movie.shawshank.utils.ShawshankUtil;

public class ShawshankXiaMiAsyncTask extends AsyncTask<Void, Void, Integer> implements Cancelable {
    @NonNull
    private static final String TAG = "SSK." + ShawshankHttpAsyncTask.class.getSimpleName();
    /**
     * May be null, in which case no finish is reported.
     */
    protected TaskManager taskManager;

    protected JsonConverter converter;
    /**
     * Shared with the caller; executeBatch writes each parsed reply back into its request objects.
     */
    protected ShawshankXiaMiBatchRequest batchRequest;

    @Override
    protected Integer doInBackground(Void[] params) {
        return runBatch(params);
    }

    @Override
    protected void onCancelled(Integer aLong) {
        handleCancel(aLong);
    }

    @Override
    protected void onPostExecute(Integer aLong) {
        deliverResult(aLong);
    }

    public ShawshankXiaMiAsyncTask(@NonNull ShawshankXiaMiBatchRequestWrapper wrapper) {
        taskManager = wrapper.shawshank.getTaskManager();
        converter = wrapper.shawshank.getJsonConverter();
        batchRequest = wrapper.request;
    }

    @Override
    public int getType() {
        return batchRequest.type;
    }

    @Override
    public void cancel() {
        // Interrupts the running task only when the batch allows auto-cancel; otherwise the call
        // is ignored and the batch runs to its end.
        if (batchRequest.autoCancel) {
            cancel(true);
        }
    }

    @Override
    protected void onPreExecute() {
        if (batchRequest.listener != null) {
            batchRequest.listener.onPreExecute();
        }
    }

    @NonNull
    public Integer executeBatch() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        int statusCode;
        // A task cancelled before its work starts sends no requests and returns 6.
        if (isCancelled()) {
            ShawshankLog.logDebug(TAG, "" + getType() + ",isCancelled");
            statusCode = 6;
        } else if (ShawshankUtil.isNetworkAvailable(ShawshankSDK.getContext())) {
            ShawshankLog.logDebug(TAG, "" + getType() + ",network");
            // Requests run one at a time in list order on the background thread, each through the
            // listener's doRequest.
            for (int i = 0; i < batchRequest.requests.size(); i++) {
                ShawshankXiaMiRequest request = batchRequest.requests.get(i);
                try {
                    String res = batchRequest.listener.doRequest(batchRequest.requests.get(i));
                    // An empty reply, or a request without a target class, leaves that request's
                    // response unchanged.
                    if (!TextUtils.isEmpty(res) && (request.clz != null)) {
                        request.response = converter.parseJson(res, request.clz);
                    }
                } catch (Exception e) {
                    // A failing request is only logged, so the rest of the batch still runs.
                    ShawshankLog.logError(TAG, e);
                }
            }
            // The batch reports 0 even when some or all requests failed, so callers must check
            // each request's response.
            statusCode = 0;
        } else {
            // With no network, no request is sent and 2 is returned.
            statusCode = 2;
        }
        return statusCode;
    }

    @NonNull
    protected Integer runBatch(Void... params) {
        return executeBatch();
    }

    protected void deliverResult(@NonNull Integer result) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        ShawshankLog.logDebug(TAG, "" + getType() + ",onPostExecute");
        ShawshankResponse response = new ShawshankResponse();
        response.code = result;
        if (batchRequest.listener != null) {
            // Only 0 counts as success; any other code, such as 2 when the network was
            // unavailable, goes to onFail.
            if (result.intValue() == 0) {
                batchRequest.listener.onSuccess(response);
            } else {
                batchRequest.listener.onFail(response);
            }
        }
        // Runs after the listener callback, so the manager learns of completion only once the
        // result has been delivered.
        if (taskManager != null) {
            taskManager.onTaskFinish(this);
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute after a cancel, so the listener gets neither
     * onSuccess nor onFail and only the manager is told.
     */
    protected void handleCancel(@NonNull Integer result) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        ShawshankLog.logDebug(TAG, "" + getType() + ",onCancelled");
        if (taskManager != null) {
            taskManager.onTaskFinish(this);
        }
    }
}
