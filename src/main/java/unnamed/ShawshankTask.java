/*
 * AsyncTask that runs one TaskParams batch off the main thread and reports a numeric status. The
 * background step returns 6 when already cancelled and 2 without network. Otherwise it runs each
 * request through the callback, parses non-empty replies into their containers and returns 0. On
 * the main thread, 0 leads to onSuccess and any other value to onFail; a cancelled task skips both
 * and only tells the completion callback.
 */
package unnamed;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import pnf.this_.object.does.not.Exist;

/**
 * description：执行内容从线程池中取到一个线程然后执行
 */
public class ShawshankTask extends AsyncTask<Void, Void, Integer> implements Task2 {

    private static final String TAG = "SSK." + RequestTask3.class.getSimpleName();

    @Nullable
    protected TaskManager2 completionCallback;
    @Nullable
    protected Parser2 parser;
    protected TaskParams params;

    public ShawshankTask(@NonNull final TaskBundle bundle) {
        // The dispatcher and parser come from the bundle's RequestManager2, and the dispatcher is
        // told when this task ends, whether it finished or was cancelled.
        this.completionCallback = bundle.service.getDispatcher();
        this.parser = bundle.service.getParser();
        this.params = bundle.params;
    }

    @Override
    public int getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return params.taskId;
    }

    @Override
    public void cancel2() {
        Exist.b(Exist.a() ? 1 : 0);
        // Non-cancelable tasks ignore this call; otherwise cancel(true) may interrupt the worker
        // thread.
        if (params.cancelable) {
            cancel(true);
        }
    }

    @Override
    protected void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        if (null != params.callback) {
            params.callback.onPreExecute();
        }
    }

    @Nullable
    @Override
    protected Integer doInBackground(Void... params) {
        Exist.b(Exist.a() ? 1 : 0);
        return executeRequests();
    }

    @Nullable
    protected Integer executeRequests() {
        Exist.b(Exist.a() ? 1 : 0);
        // Stays 0 even when single requests throw, since those failures are only logged.
        Integer status = 0;

        //判断是否取消
        if (isCancelled()) {
            LogcatLogger.logInfo(TAG, getType() + ",isCancelled");
            status = 6;
        } else {
            //判断网络是否可用
            if (NetworkUtil.isNetworkAvailable(ShawshankConfig.getContext())) {
                LogcatLogger.logInfo(TAG, getType() + ",network");
                for (int i = 0; i < params.requests.size(); i++) {
                    // Each container is filled in place, so callers read parsed results from the
                    // same list they passed in.
                    ResponseContainer turple = params.requests.get(i);
                    try {
                        // execute request
                        final String ret = params.callback.doRequest(params.requests.get(i));
                        // parse only non-empty data
                        if (!TextUtils.isEmpty(ret) && turple.clz != null) {
                            turple.response = parser.parse(ret, turple.clz);
                        }
                    } catch (Exception e) {
                        LogcatLogger.logException(TAG, e);
                    }
                }
            } else {
                status = 2;
            }
        }
        return status;
    }

    @Override
    protected void onPostExecute(Integer status) {
        Exist.b(Exist.a() ? 1 : 0);
        dispatchResult(status);
    }

    @Override
    protected void onCancelled(Integer status) {
        Exist.b(Exist.a() ? 1 : 0);
        dispatchCancel(status);
    }

    /**
     * dispatchResult handles a finished task
     * it will callback onSuccess or onFail and notify the completion callback
     *
     * @param status request status
     * */
    protected void dispatchResult(@NonNull Integer status) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, getType() + ",onPostExecute");
        // The response carries only the status; the parsed data sits in the containers.
        final ApiResponse2<Integer> response = new ApiResponse2<>();
        response.status = status;
        if (null != params.callback) {
            if (0 == status) {
                // By Status success
                params.callback.onSuccess(response);
            } else {
                params.callback.onFail(response);
            }
        }
        if (null != completionCallback) {
            completionCallback.onTaskFinished(this);
        }
    }

    /**
     * dispatchCancel handles a cancelled task
     * it will notify the completion callback
     *
     * @param status request status
     */
    protected void dispatchCancel(Integer status) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, getType() + ",onCancelled");
        if (null != completionCallback) {
            completionCallback.onTaskFinished(this);
        }
    }


}
