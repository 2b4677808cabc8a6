/*
 * Builds a fixed chain of four JSAPI callback interceptors, passes one callback result through it,
 * and folds each visited interceptor's flag bits into mFlags. Callers run runInterceptors first
 * and then query the flag getters, which reflect only the interceptors actually reached before the
 * chain stopped.
 */
package com.alibaba.ariver.tools.core.jsapiintercept;

import android.os.SystemClock;
import android.support.annotation.Keep;

import com.alibaba.ariver.engine.api.bridge.model.NativeCallContext;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.tools.biz.fetchjserror.RVToolsJsErrorInterceptor;
import com.alibaba.ariver.tools.biz.injecttest.InjectTestInterceptor;
import com.alibaba.ariver.tools.biz.jsapiexecutedelay.JsApiExecuteDelayInterceptor;
import com.alibaba.ariver.tools.biz.jsapimock.JsApiMockInterceptor;
import com.alibaba.fastjson.JSONObject;

/**
 * 按顺序执行拦截器链处理 jsapi 回调结果;
 * 某个拦截器 canIntercept() 为 true 时, 不再执行后续拦截器;
 */
@Keep
class InterceptorRunner {

    private static final String LOG_TAG = "RVTools_InterceptorRunner";

    /**
     * Bit set of InterceptFlag values OR-ed from every interceptor visited; it is never cleared,
     * so a reused runner keeps flags from earlier runs.
     */
    private int mFlags = 0;
    private long mCallbackDelayTimeInMills;
    private JsApiCallbackInterceptor mFirstInterceptor;

    public static InterceptorRunner create() {
        return new InterceptorRunner();
    }

    /**
     * Chain order is JS error, inject test, mock, then execute delay; if an earlier interceptor
     * stops the chain, the delay interceptor never runs and no delay is set.
     */
    InterceptorRunner() {
        mFirstInterceptor = new RVToolsJsErrorInterceptor();
        InjectTestInterceptor interceptor2 = new InjectTestInterceptor();
        JsApiMockInterceptor interceptor3 = new JsApiMockInterceptor();
        JsApiExecuteDelayInterceptor interceptor4 = new JsApiExecuteDelayInterceptor();

        mFirstInterceptor.setNextInterceptor(interceptor2);
        interceptor2.setNextInterceptor(interceptor3);
        interceptor3.setNextInterceptor(interceptor4);
    }

    JSONObject runInterceptors(NativeCallContext callContext, JSONObject result) {

        JsApiCallbackInterceptor iterator = mFirstInterceptor;
        JSONObject tempResult = result;
        // Last non-null result seen, used as a fallback so an interceptor returning null does not
        // wipe the result: with input R and a first interceptor returning null, the second still
        // receives R.
        JSONObject lastResult = tempResult;
        long startTime = SystemClock.elapsedRealtime();
        while(iterator != null) {
            if (tempResult != null) {
                lastResult = tempResult;
            }
            tempResult = iterator.interceptCallback(callContext, tempResult);
            mFlags |= iterator.getFlag().getValue();
            if (tempResult == null) {
                tempResult = lastResult;
            }
            // The delay flag is checked after this interceptor's own flag was merged, so the delay
            // interceptor can enable its own delay time in the same pass.
            if (iterator instanceof JsApiExecuteDelayInterceptor && needCallbackDelay()) {
                mCallbackDelayTimeInMills = ((JsApiExecuteDelayInterceptor) iterator).getDelayTimeInMills();
            }

            if(iterator.canIntercept()) {
                RVLogger.d(LOG_TAG, "canIntercept=true , interceptor name= " + iterator.getClass().getName()
                        + ", jsapi name= " + callContext.getName());
                break;
            }

            iterator = iterator.getNextInterceptor();
        }
        RVLogger.d(LOG_TAG, "runInterceptors cost " + (SystemClock.elapsedRealtime() - startTime) + "ms");
        return tempResult;
    }


    boolean needCallbackDelay() {
        return  (mFlags & InterceptFlag.HANDLE_BY_JSAPI_DELAY.getValue()) > 0;
    }

    long getCallbackDelayTimeInMills() {
        return mCallbackDelayTimeInMills;
    }

    boolean needMockResult() {
        return (mFlags & InterceptFlag.HANDLE_BY_JSAPI_MOCK.getValue()) > 0;
    }

    boolean containsJsError() {
        return (mFlags & InterceptFlag.HANDLE_BY_JS_ERROR.getValue()) > 0;
    }

}
