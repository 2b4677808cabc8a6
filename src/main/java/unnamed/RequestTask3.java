/*
 * Runs one URL request as an AsyncTask. onPreExecute notifies the listener. doInBackground fetches
 * the body with HttpFetcher, passes it to the post interceptor and parses it into request.clz.
 * onPostExecute routes status 0 to onSuccess and status 1 to onFail. The request, taskManager and
 * parser fields must be assigned before execute, since request is used in onPreExecute and parser
 * during parsing. Both the finishing path and the cancelled path tell taskManager, so the registry
 * can drop the task.
 */
package unnamed;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;

// AsyncTask<Params, Progress, Result>
public class RequestTask3 extends AsyncTask<Void, Void, ApiResponse2> implements Task2 {
    private static final String TAG = "SSK." + RequestTask3.class.getSimpleName();
    protected UrlRequest request;

    protected TaskManager2 taskManager;
    protected Parser2 parser;

    @Override
    public int getType() {
        return request.type;
    }

    @Override
    public void cancel2() {
        if (request.isAutoCancel) {
            cancel(true);
        }
    }

    @Override
    protected void onPreExecute() {
        if (request.listener != null) {
            request.listener.onPreExecute();
        }
    }

    @Nullable
    public ApiResponse2 doRequest() {
        if (isCancelled()) {
            LogcatLogger.logInfo(TAG, getType() + ",isCancelled");
            return null;
        }
        final HttpResult result = new HttpResult();

        if (NetworkUtil.isNetworkAvailable(ShawshankConfig.getContext())) {
            LogcatLogger.logInfo(TAG, getType() + ",network");

            try {
                // An empty or null charset makes HttpFetcher fall back to UTF-8.
                final HttpFetcher fetcher = new HttpFetcher(request.charset);
                final String response = fetcher.fetch(request.url);
                LogcatLogger.logInfo(TAG, "result.httpResponse = " + response);
                result.status = 0;
                result.httpResponse = response;
            } catch (IOException e) {
                // errorCode and errorMessage keep their defaults; only status marks the failure.
                result.status = 1;
            }
        } else {
            // no network: returned as is, without the checks below
            result.status = 2;
            return result;
        }
        // Checked again because the blocking fetch may outlast a cancel. Once the task is
        // cancelled, AsyncTask calls onCancelled instead of onPostExecute.
        if (isCancelled()) {
            LogcatLogger.logInfo(TAG, getType() + ",isCancelled");
            return null;
        }
        if (request.shawshankPostInterceptor != null && result.status == 0) {
            // The boolean result is ignored; the interceptor can only act by changing the
            // HttpResult before parsing.
            request.shawshankPostInterceptor.process(result);
        }

        if (result.status == 0) {
            // Parses httpResponse as it stands after the interceptor has run.
            Object parsed = parser.parse(result.httpResponse, request.clz);
            result.data = parsed;
        }
        // 数据为空,就发生错误了
        if (result.data == null) {
            result.status = 1;
        }
        return result;
    }

    @Nullable
    @Override
    protected ApiResponse2 doInBackground(Void... voids) {
        return doRequest();
    }

    @Override
    protected void onPostExecute(ApiResponse2 result) {
        deliverResult(result);
    }

    /**
     * Status 2 (no network) reaches neither onSuccess nor onFail, but the manager is still told
     * the task finished. The result is non-null here because doRequest returns null only when
     * cancelled, and cancelled tasks go to onCancelled.
     */
    protected void deliverResult(@NonNull ApiResponse2 result) {
        LogcatLogger.logInfo(TAG, getType() + ",onPostExecute");
        if (request.listener != null) {
            if (result.status == 0) {
                request.listener.onSuccess(result);
            } else if (result.status == 1) {
                request.listener.onFail(result);
            }
        }
        if (taskManager != null) {
            taskManager.onTaskFinished(this);
        }
    }

    @Override
    protected void onCancelled(ApiResponse2 result) {
        deliverCancel(result);
    }

    /**
     * No listener callback is made on cancel; only the manager is told, so the registry can
     * release the type.
     */
    protected void deliverCancel(ApiResponse2 result) {
        LogcatLogger.logInfo(TAG, getType() + ",onCancelled");
        if (taskManager != null) {
            taskManager.onTaskFinished(this);
        }
    }
}
