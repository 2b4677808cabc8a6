/*
 * Runs one HTTP GET off the main thread and reports the outcome to the request's listener.
 * onPreExecute notifies the listener. The background step goes through processInBackground to
 * executeRequest, which fetches the body, runs the post interceptor and parses the text with the
 * converter. onPostExecute then routes the result by status code. Both the normal and the
 * cancelled completion paths tell the task manager the task is done. The request field is read in
 * every callback, so it must be set before execute.
 */
package com.taobao.movie.shawshank;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.taobao.movie.shawshank.cancel.Cancelable;
import com.taobao.movie.shawshank.cancel.TaskManager;
import com.taobao.movie.shawshank.convert.JsonConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.shawshank.utils.ShawshankLog;
import com.taobao.movie.shawshank.utils.ShawshankUtil;

import java.io.IOException;

public class ShawshankHttpAsyncTask extends AsyncTask<Void, Void, ShawshankResponse> implements Cancelable {
    @NonNull
    private static final String logTag = "SSK." + ShawshankHttpAsyncTask.class.getSimpleName();

    protected ShawshankHttpRequest request;
    protected JsonConverter converter;
    protected TaskManager taskManager;

    @Override
    protected void onPreExecute() {
        if (request.listener != null) {
            request.listener.onPreExecute();
        }
    }

    @Override
    @Nullable
    protected ShawshankResponse doInBackground(Void... params) {
        return processInBackground(params);
    }

    @Override
    protected void onPostExecute(ShawshankResponse response) {
        handlePostExecute(response);
    }

    @Override
    protected void onCancelled(ShawshankResponse response) {
        handleCancelled(response);
    }

    @Nullable
    public ShawshankResponse executeRequest() {
        // Checking before any work means a task cancelled before it starts never touches the
        // network. AsyncTask skips onPostExecute for cancelled tasks, so the null result ends up
        // in onCancelled.
        if (isCancelled()) {
            ShawshankLog.log(logTag, getType() + "," + "isCancelled");
            return null;
        }
        ShawshankHttpResponse response = new ShawshankHttpResponse();
        // Without a network, code 2 is returned at once, with no fetch, interceptor or parsing.
        if (!ShawshankUtil.isNetworkAvailable(ShawshankSDK.getContext())) {
            // 2: no network
            response.code = 2;
            return response;
        }
        ShawshankLog.log(logTag, getType() + "," + "network");

        try {
            ShawshankHttpUrlInvoker invoker = new ShawshankHttpUrlInvoker(request.charset);
            response.httpResponse = invoker.fetchString(request.url);
            ShawshankLog.log(logTag, "result.httpResponse = " + response.httpResponse);
            // 0: success
            response.code = 0;
        } catch (IOException e) {
            // 1: failure
            response.code = 1;
        }
        // A second check catches a cancel that arrived while the request was in flight, so the
        // interceptor and parsing are skipped.
        if (isCancelled()) {
            ShawshankLog.log(logTag, getType() + "," + "isCancelled");
            return null;
        }
        // The interceptor only sees successful fetches, and it runs before parsing.
        if (request.shawshankPostInterceptor != null && response.code == 0) {
            request.shawshankPostInterceptor.process(response);
        }
        if (response.code == 0 && request.clz != null) {
            response.data = converter.parseJson(response.httpResponse, request.clz);
        }
        // A fetch that succeeded but left data null, for example because clz is null or parsing
        // gave null, is reported as failure 1.
        if (response.data == null) {
            response.code = 1;
        }
        return response;
    }

    /**
     * Codes other than 0, 1 and 2 reach neither listener method, but the task manager is still
     * told the task finished.
     */
    protected void handlePostExecute(@NonNull ShawshankResponse response) {
        ShawshankLog.log(logTag, getType() + "," + "onPostExecute");
        if (request.listener != null) {
            // Status 0 goes to onSuccess; statuses 1 and 2 (no network) go to onFail.
            if (response.code == 0) {
                request.listener.onSuccess(response);
            } else if (response.code == 1 || response.code == 2) {
                request.listener.onFail(response);
            }
        }
        if (taskManager != null) {
            taskManager.onTaskFinish(this);
        }
    }

    /**
     * The listener gets no callback on cancellation; only the task manager learns the task ended.
     */
    protected void handleCancelled(ShawshankResponse response) {
        ShawshankLog.log(logTag, getType() + "," + "onCancelled");
        if (taskManager != null) {
            taskManager.onTaskFinish(this);
        }
    }

    @Nullable
    protected ShawshankResponse processInBackground(Void... params) {
        return executeRequest();
    }

    @Override
    public int getType() {
        return request.type;
    }

    /**
     * cancel(true) also interrupts the worker thread. Requests without isAutoCancel ignore this
     * call and run to completion.
     */
    @Override
    public void cancel() {
        if (request.isAutoCancel) {
            cancel(true);
        }
    }
}
