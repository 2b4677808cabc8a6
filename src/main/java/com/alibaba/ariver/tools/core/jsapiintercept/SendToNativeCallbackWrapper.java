/*
 * Wraps the native callback of one JSAPI call so that its result passes through the interceptor
 * chain before reaching the original callback, and reports the call to the tools manager. The
 * constructor snapshots the mode, page, app id and start times. onCallback runs a fresh
 * InterceptorRunner, then either delivers at once or schedules delivery after the delay the chain
 * asked for. Delivery always runs proceedJsApiCallback before notifyServerJsApiCallIfNeeded. In
 * offline mode it records a local performance model; otherwise it sends a JSAPI_CALL or
 * WORKER_ERROR message.
 */
package com.alibaba.ariver.tools.core.jsapiintercept;

import android.os.SystemClock;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.model.NativeCallContext;
import com.alibaba.ariver.engine.api.bridge.model.SendToNativeCallback;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.tools.biz.fetchjserror.RVToolsJsErrorInterceptor;
import com.alibaba.ariver.tools.core.RVToolsManager;
import com.alibaba.ariver.tools.core.RVToolsScheduler;
import com.alibaba.ariver.tools.core.RVToolsStartMode;
import com.alibaba.ariver.tools.core.jsapimonitor.JsApiPerformanceModel;
import com.alibaba.ariver.tools.core.jsapimonitor.RVToolsJsApiMonitor;
import com.alibaba.ariver.tools.message.MessageType;
import com.alibaba.ariver.tools.message.RVToolsMessage;
import com.alibaba.ariver.tools.utils.RVToolsUtils;
import com.alibaba.fastjson.JSONObject;

@Keep
class SendToNativeCallbackWrapper implements SendToNativeCallback {

    private static final String LOG_TAG = "RVTools_CallbackWrapper";

    private SendToNativeCallback mDelegateCallback;
    /**
     * Fixed at construction: offline mode records performance locally, and any other mode reports
     * to the tools manager instead.
     */
    private boolean mIsOfflineMode;
    private String mPagePath;
    private String mAppId;

    NativeCallContext mNativeCallContext;
    /**
     * Wall-clock start, reported as startCallTimestamp; the elapsed-clock start below is used only
     * to compute costTime.
     */
    private long mStartCallTimestamp;
    private long mStartCallTime;
    private long mCallbackTime;

    /**
     * The tools manager is read without a null check, so it must be registered before any wrapper
     * is built.
     */
    SendToNativeCallbackWrapper(NativeCallContext context, SendToNativeCallback sendToNativeCallback) {
        mNativeCallContext = context;
        mDelegateCallback = sendToNativeCallback;

        RVToolsManager toolsManager = RVProxy.get(RVToolsManager.class);
        mIsOfflineMode = toolsManager.getStartMode() == RVToolsStartMode.OFFLINE;
        mPagePath = toolsManager.getCurrentPageUrl();
        mAppId = toolsManager.getCurrentAppId();
        mStartCallTimestamp = System.currentTimeMillis();
        mStartCallTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onCallback(final JSONObject result, final boolean keepCallback) {

        // Taken before the interceptors and any delay run, so the reported costTime covers only
        // the native call: a call started at 1000 and called back at 1250 gives 250, even with a
        // 3000 ms delay.
        mCallbackTime = SystemClock.elapsedRealtime();

        // A new runner per callback keeps flags from a previous callback of the same kept-alive
        // call from carrying over.
        final InterceptorRunner interceptorRunner = InterceptorRunner.create();
        final JSONObject callbackResult = interceptorRunner.runInterceptors(mNativeCallContext, result);

        if(interceptorRunner.needCallbackDelay()) {
            final Runnable callbackRun = new Runnable() {
                @Override
                public void run() {
                    RVLogger.d(LOG_TAG, "start execute delay for jsapi: " + mNativeCallContext.getName());
                    proceedJsApiCallback(mNativeCallContext, callbackResult, keepCallback);
                    notifyServerJsApiCallIfNeeded(mNativeCallContext, callbackResult, interceptorRunner);
                }
            };

            proceedJsApiCallbackDelay(callbackRun, interceptorRunner.getCallbackDelayTimeInMills());

        }else {
            proceedJsApiCallback(mNativeCallContext, callbackResult, keepCallback);
            notifyServerJsApiCallIfNeeded(mNativeCallContext, callbackResult, interceptorRunner);
        }

    }

    /**
     * Schedules on the main thread when called from it and on a worker otherwise, so the delayed
     * callback keeps the thread kind of the original delivery.
     */
    private void proceedJsApiCallbackDelay(final Runnable runnable, final long delay) {

        if (ExecutorUtils.isMainThread()) {
            Runnable timeOutRun = new Runnable() {
                @Override
                public void run() {
                    RVLogger.d(LOG_TAG, "enable weak net test for on main thread");
                    runnable.run();
                }
            };
            RVToolsScheduler.getInstance().runOnMainDelayed(timeOutRun, delay);

        } else {
            Runnable timeOutRun = new Runnable() {
                @Override
                public void run() {
                    RVLogger.d(LOG_TAG, "enable weak net test for on worker thread");
                    runnable.run();
                }
            };
            RVToolsScheduler.getInstance().runOnWorkerDelayed(timeOutRun, delay);
        }

    }


    /**
     * A detected JS error sends a worker-error message and skips both the IDE permission check and
     * the call report. Otherwise the call is reported only when the security manager allows it,
     * with private headers stripped from the params and the result.
     */
    final void notifyServerJsApiCallIfNeeded(NativeCallContext callContext,  JSONObject result, InterceptorRunner interceptorRunner) {
        if (mIsOfflineMode) {
            return;
        }

        if (interceptorRunner.containsJsError()) {
            notifyServerWorkerError(callContext);
        }else if (!RVToolsJsApiSecurityManager.getInstance().canNotifyIde(callContext)) {
            return;
        }else {
            String name = callContext.getName();
            RVToolsManager toolsManager = RVProxy.get(RVToolsManager.class);
            String pageUrl = toolsManager.getCurrentPageUrl();
            JSONObject callParams = callContext.getParams();

            callParams = RVToolsJsApiSecurityManager.getInstance().removePrivateHeadersIfNeeded(name, callParams);
            result = RVToolsJsApiSecurityManager.getInstance().removePrivateHeadersIfNeeded(name, result);

            JSONObject notifyInfo = new JSONObject();
            notifyInfo.put("pageUrl", pageUrl);
            notifyInfo.put("jsApiName", name);
            notifyInfo.put("callParams", callParams);
            // This is the result after the interceptors, so a mocked value is what gets reported,
            // marked by hitJsApiMock.
            notifyInfo.put("callResult", result);
            notifyInfo.put("callMode", callContext.getCallMode());
            notifyInfo.put("costTime", mCallbackTime - mStartCallTime);
            notifyInfo.put("startCallTimestamp", mStartCallTimestamp);

            if (interceptorRunner.needMockResult()) {
                notifyInfo.put("hitJsApiMock", true);
            }
            if (interceptorRunner.needCallbackDelay()) {
                notifyInfo.put("isDelayExecute", true);
            }

            RVToolsMessage callMessage = RVToolsMessage.create(MessageType.JSAPI_CALL, notifyInfo);
            toolsManager.dispatchOperationMessage(callMessage);

        }
    }

    /**
     * Records the performance model first, then hands the possibly replaced result to the original
     * callback.
     */
    final void proceedJsApiCallback(NativeCallContext callContext, JSONObject result, boolean keepCallback) {
        createPerformanceModelIfNeeded(callContext, result);
        mDelegateCallback.onCallback(result, keepCallback);
    }

    /**
     * Only user JSAPI calls in offline mode are recorded, and callbackTime is the wall clock at
     * delivery, so for a delayed callback it includes the delay, unlike costTime.
     */
    private void createPerformanceModelIfNeeded(NativeCallContext callContext, JSONObject result) {
        if (!mIsOfflineMode) {
            return;
        }

        if (!RVToolsJsApiSecurityManager.getInstance().isUserJsApiCall(callContext)) {
            return;
        }

        JsApiPerformanceModel model = new JsApiPerformanceModel.Builder()
                .appId(mAppId)
                .callId(callContext.getId())
                .jsApiName(callContext.getName())
                .page(mPagePath)
                .startCallTime(mStartCallTimestamp)
                .callMode(callContext.getCallMode())
                .callbackTime(System.currentTimeMillis())
                .callParam(callContext.getParams())
                .callResult(result)
                .build();

        RVToolsJsApiMonitor.getInstance().monitorJsApiPerformance(mPagePath, model);
        RVLogger.d(LOG_TAG, model.toString());

    }

    /**
     * The page id comes from the call's node when that node is a Page; if it is not a Page or
     * yields an empty id, the tools manager's current page is used instead.
     */
    private void notifyServerWorkerError(NativeCallContext callContext) {
        JSONObject jsErrorJson = RVToolsJsErrorInterceptor.formatJsError(callContext);
        RVToolsManager toolsManager = RVProxy.get(RVToolsManager.class);

        Node pageOrApp = callContext.getNode();
        String pageId = pageOrApp instanceof Page ? RVToolsUtils.getPageId((Page)pageOrApp) : "";
        pageId = TextUtils.isEmpty(pageId) ? RVToolsUtils.getPageId(toolsManager.getCurrentPage()) : pageId;

        JSONObject data = new JSONObject();
        data.put("page", pageId);
        data.put("jsErrorDetail", jsErrorJson);

        RVToolsMessage message = RVToolsMessage.create(MessageType.WORKER_ERROR, data);

        RVLogger.d(LOG_TAG, "js error info: " + message.getContent());

        toolsManager.dispatchOperationMessage(message);
    }
}
