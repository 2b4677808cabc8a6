/*
 * Runs one MTOP call described by a Rocket and reports its outcome in a Result, either blocking
 * the caller or on a background executor. syncActual builds and configures a fresh MtopBusiness.
 * It then either runs doRequest at once, or stores a new AsyncResult and submits this object so
 * that run calls doRequest later and posts listener callbacks to the main thread. doRequest fills
 * the shared result in place through onSuccess, onFailure or onError, and sets isDone. cancel
 * flags both this future and the result and cancels the SDK task; run checks that flag before and
 * after the blocking request. syncActual must run before run, because run returns early while
 * result is still null.
 */
package com.taobao.movie.android.net.mtop;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.net.mtop.response.BaseResponseT;
import com.taobao.movie.android.net.mtop.rx.ApiException;
import com.taobao.movie.android.net.mtop.utils.ExceptionUtil;
import com.taobao.movie.android.net.mtop.utils.MtopMonitorHelper;
import com.taobao.movie.android.net.mtop.utils.ThreadExecutor;
import com.taobao.movie.shawshank.monitor.MtopTimeMonitor;
import com.taobao.movie.shawshank.sdk.ShawshankSDKDebugCallback;
import com.taobao.orange.OrangeConfig;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.lang.reflect.Type;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.intf.Mtop;

import org.json.JSONObject;

import unnamed.ShawshankSdk;

public final class MtopSyncRequestFuture<T> implements RunnableFuture<Result<T>> {

    @NonNull
    private final Apollo.Rocket rocket;
    @Nullable
    private final Type type;
    private Result<T> result;
    private MtopBusiness business;
    private volatile boolean isDone;
    private volatile boolean isCancel;
    private Future<?> future;
    /**
     * Read once per instance from the Orange config group android_movie_config, key wuaSwitch; the
     * default "none" gives false.
     */
    private Boolean wuaSwitch;

    MtopSyncRequestFuture(@Nullable Type type, @NonNull Apollo.Rocket rocket) {
        this.type = type;
        this.rocket = rocket;

        if (wuaSwitch == null) {
            // Lowercasing first means "ON" or "On" also count as on.
            wuaSwitch = TextUtils.equals(
                OrangeConfig.getInstance().getConfig("android_movie_config", "wuaSwitch", "none")
                    .toLowerCase(), "on");
        }
    }

    private void configMtop(@NonNull MtopBusiness business) {
        // 15 seconds to connect and 30 seconds for socket reads.
        business.setConnectionTimeoutMilliSecond(15 * 1000);
        business.setSocketTimeoutMilliSecond(30 * 1000);

        if (rocket.useCache) {
            business.useCache();
        } else {
            business.setCacheControlNoCache();
        }

        // WUA is used only when the rocket asks for it and the remote switch is on.
        if (rocket.useWua && wuaSwitch) {
            business.useWua();
        }

        if (rocket.headers != null && rocket.headers.size() > 0) {
            business.headers(rocket.headers);
        }

        // Protocol, method and project-parameter overrides apply only while a debug callback is
        // registered; otherwise the SDK defaults stay.
        ShawshankSDKDebugCallback debugCallback = ShawshankSdk.getDebugCallback();
        if (debugCallback == null) {
            return;
        }

        if (debugCallback.isUseHttps()) {
            business.protocol(ProtocolEnum.HTTPSECURE);
        } else {
            business.protocol(ProtocolEnum.HTTP);
        }

        if (debugCallback.isGet()) {
            business.reqMethod(MethodEnum.GET);
        } else {
            business.reqMethod(MethodEnum.POST);
        }

        if (!TextUtils.isEmpty(debugCallback.getProjectName())) {
            business.addHttpQueryParameter("tb_eagleeyex_scm_project",
                ShawshankSdk.getDebugCallback().getProjectName());
        }
    }

    /**
     * Blocks on syncRequest and ends one of three ways. If the API fails or has no data, onFailure
     * runs with an exception built from the response. If the data is parsed, onSuccess or
     * onFailure runs depending on result.isSuccess. If the transformer throws, onError runs.
     * isDone is set on every path before the same result object is returned.
     */
    private Result<T> doRequest(@NonNull Object request, @NonNull Result<T> result) {
        result.request = request;
        MtopTimeMonitor.recordRequestSent(business.request);
        MtopResponse response = business.syncRequest();
        MtopTimeMonitor.recordResponseReceived(business.request);

        if (!response.isApiSuccess() || response.getDataJsonObject() == null) {
            MtopMonitorHelper.commitMtopResponseFailure(response, request);
            isDone = true;
            return onFailure(result, response);
        }

        try {
            JSONObject json = response.getDataJsonObject();
            // Picks the response class: rocket.respClass first, then type when it is a plain
            // Class, else BaseResponseT. For example, a parameterized type such as List<Foo> is
            // not a Class, so BaseResponseT is used.
            Class<?> respClass = rocket.respClass != null ? rocket.respClass
                : type instanceof Class ? (Class<?>) type : BaseResponseT.class;
            if (rocket.transformer != null) {
                result.resp = (T)rocket.transformer
                    .transfer(json, respClass, type, result, request);
            } else {
                // Without a transformer, resp holds the raw data JSONObject; the cast is
                // unchecked, so a type mismatch only shows where the caller reads resp as T.
                result.resp = (T)json;
            }
            MtopMonitorHelper.commitMtopSuccess(response);
            MtopTimeMonitor.finishTiming(business.request);
            isDone = true;
            // isSuccess is only set by the transformer, which receives result; a new Result starts
            // false, so without a transformer this path goes to onFailure.
            if (result.isSuccess) {
                return onSuccess(result, response);
            }
            return onFailure(result, response);
        } catch (Exception e) {
            e.printStackTrace();
            MtopMonitorHelper.commitMtopResponseError(response, request);
            isDone = true;
            return onError(result, response, e);
        }
    }

    private Mtop instance() {
        return Mtop.instance("INNER", ShawshankSdk.getContext(), ShawshankSdk.getAppId());
    }

    /**
     * resultAction gets the first chance and, by returning true, stops further handling. Otherwise
     * the isSuccess flag picks either successAction, which gets resp, or failureAction, which gets
     * the exception.
     */
    private static <T> void handleResult(AsyncResult asyncResult, Result<T> resultCopy) {

        boolean handled = asyncResult.resultAction != null && asyncResult.resultAction
            .apply(asyncResult.baseResponse);

        if (handled) {
            return;
        }

        if (asyncResult.isSuccess) {
            if (asyncResult.successAction != null) {
                asyncResult.successAction.onAction(resultCopy.resp);
            }
        } else {
            if (asyncResult.failureAction != null) {
                asyncResult.failureAction.onAction(resultCopy.exception);
            }
        }
    }

    /**
     * Runs only on the success path, on the thread that made the request, before the result is
     * returned or posted.
     */
    private void onBeforeResult(Result<T> resultCopy) {
        if (resultCopy != null && resultCopy.beforeResultAction != null) {
            resultCopy.beforeResultAction.onAction(resultCopy);
        }
    }

    /**
     * Only the message of e is carried into the ApiException, and msg mirrors it.
     */
    private Result<T> onError(
        @NonNull Result<T> result,
        @NonNull MtopResponse response,
        @NonNull Exception e) {

        result.isSuccess = false;
        result.isLoading = false;
        result.api = response.getApi();
        result.exception = new ApiException(e.getMessage());
        result.msg = result.exception.getMessage();
        return result;
    }

    /**
     * The exception is derived from the MTOP response by ExceptionUtil.
     */
    private Result<T> onFailure(@NonNull Result<T> result, @NonNull MtopResponse response) {
        result.isSuccess = false;
        result.isLoading = false;
        result.api = response.getApi();
        result.exception = ExceptionUtil.from(response);
        result.msg = result.exception.getMessage();
        return result;
    }

    private Result<T> onSuccess(@NonNull Result<T> result, @NonNull MtopResponse response) {
        result.isSuccess = true;
        result.isLoading = false;
        result.api = response.getApi();
        onBeforeResult(result);
        return result;
    }

    public void cancel() {
        cancel(true);
    }

    @Override
    public boolean isCancelled() {
        // Once a business exists, the SDK task's state decides this, not the local flag.
        return business != null ? business.isTaskCanceled() : isCancel;
    }

    @Override
    public boolean isDone() {
        return isDone;
    }

    /**
     * Returns the field as it is now without waiting; for an async call that is the AsyncResult,
     * which stays unfilled until run finishes.
     */
    @Override
    public Result<T> get() {
        return result;
    }

    @Override
    public Result<T> get(long l, TimeUnit unit) {
        return result;
    }

    /**
     * Runs on the executor thread. It does nothing if the call was cancelled, or if syncActual has
     * not set result. Cancellation is checked again after the blocking request so that a cancelled
     * call notifies no listener. Only an AsyncResult gets callbacks, posted to the main thread.
     */
    @Override
    public void run() {
        if (isCancel) {
            return;
        }

        Object request = rocket.request;
        if (request == null || result == null) {
            return;
        }

        Result<T> resultCopy = doRequest(request, result);
        if (isCancel) {
            return;
        }
        if (resultCopy instanceof AsyncResult) {
            AsyncResult asyncResult = (AsyncResult) resultCopy;
            if (isCancel || asyncResult.isCancel) {
                return;
            }
            ThreadExecutor.runOnMainThread(() -> notifyResultListeners(asyncResult, resultCopy));
        }
    }

    /**
     * Each call replaces business with a new one. The request must be an MtopRequest or an
     * IMTOPDataObject, or the cast throws ClassCastException. An async call returns the empty
     * AsyncResult immediately.
     */
    @NonNull
    Result<T> syncActual() {
        Object request = rocket.request;
        if (request instanceof MtopRequest) {
            business = MtopBusiness.build(instance(), (MtopRequest) request);
        } else {
            business = MtopBusiness.build(instance(), (IMTOPDataObject) request);
        }
        MtopTimeMonitor.startTiming(business.request);
        configMtop(business);

        if (rocket.isAsync) {
            result = new AsyncResult<>();
            // a still running earlier request is cancelled before resubmitting
            if (future != null && !future.isDone() && !future.isCancelled()) {
                // Cancelling here means the future field then tracks only the newly submitted run.
                future.cancel(true);
            }
            future = ThreadExecutor.submit(this);
            return result;
        }

        // The sync path returns the same object that doRequest filled.
        result = new Result<>();
        return doRequest(request, result);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        isCancel = true;
        if (result != null) {
            result.isCancel = true;
        }
        if (business != null) {
            business.cancelRequest();
            MtopTimeMonitor.removeRequestTime(business.request);
            if (!isDone) {
                MtopRequest request = business.request;
                if (request != null) {
                    request.getApiName();
                }
            }
        }

        return true;
    }

    /**
     * Public entry so other code can deliver an AsyncResult; it only delegates to handleResult.
     */
    public static <T> void notifyResultListeners(AsyncResult asyncResult, Result<T> resultCopy) {
        handleResult(asyncResult, resultCopy);
    }
}
