/*
 * Runs one Shawshank request on an AsyncTask. The constructor takes the Mtop instance, cache
 * wrapper, task manager and JSON converter from the wrapper's shawshank. doInBackground builds an
 * MtopBusiness and may serve or publish a cached response. It then checks the network and login
 * and sends the synchronous Mtop call, resending once each on session and sign failures. It maps
 * the outcome to a numeric result code and parses the data into request.clz. onProgressUpdate
 * forwards the cached response to the listener's hitCache, and onPostExecute routes the final code
 * to onSuccess or onFail before clearing timing state and notifying the task manager.
 */
package com.taobao.movie.shawshank;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.shawshank.cancel.Cancelable;
import com.taobao.movie.shawshank.cancel.TaskManager;
import com.taobao.movie.shawshank.convert.JsonConverter;
import com.taobao.movie.shawshank.monitor.MtopMonitor;
import com.taobao.movie.shawshank.monitor.MtopTimeMonitor;
import com.taobao.movie.shawshank.mtop.BaseResponse;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.shawshank.utils.H5UrlManager;
import com.taobao.movie.shawshank.utils.ShawshankLog;
import com.taobao.movie.shawshank.utils.ShawshankUtil;
import com.taobao.movie.shawshank.validation.ValueVerifier;
import com.taobao.orange.OrangeConfig;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.TraceLog;

public class ShawshankAsyncTask extends AsyncTask implements Cancelable {

    protected ShawshankRequest request;
    protected ShawshankRequestWrapper requestWrapper;
    /**
     * Built anew in each doInBackground run and null before that, which is why onCancelled and
     * onPostExecute check it for null before touching the time monitor.
     */
    protected MtopBusiness mtopBusiness;
    protected JsonConverter jsonConverter;
    protected ShawshankCacheWrapper cacheWrapper;
    protected TaskManager taskManager;
    protected Mtop mtop;
    /**
     * Static, so every task shares it: it is null until the first construction reads the config,
     * and the shown code never re-reads it afterwards.
     */
    private static Boolean wuaEnabled = null;

    public ShawshankAsyncTask(@NonNull ShawshankRequestWrapper requestWrapper) {
        this.requestWrapper = requestWrapper;
        this.mtop = requestWrapper.shawshank.getMtop();
        this.cacheWrapper = requestWrapper.shawshank.getCacheWrapper();
        this.taskManager = requestWrapper.shawshank.getTaskManager();
        this.jsonConverter = requestWrapper.shawshank.getJsonConverter();
        this.request = requestWrapper.request;

        // Only the first construction reads the config. The value is lowercased before the
        // comparison, so "ON" or "On" also enable it, while the default "none" or any other value
        // disables it.
        if (wuaEnabled == null) {
            String value = OrangeConfig.getInstance().getConfig("android_movie_config", "wuaSwitch", "none");
            if (TextUtils.equals(value.toLowerCase(), "on")) {
                wuaEnabled = new Boolean(true);
            } else {
                wuaEnabled = new Boolean(false);
            }
        }
    }

    /**
     * Returns null when the request may go on, or a ready failure response that doInBackground
     * returns as it is. Only Ecode2 requests, or every request while ShawshankSDK.isEnabled() is
     * true, go through login. With needCheck true, a valid session returns at once. Otherwise, and
     * always with needCheck false, it blocks in waitForLogin. Then, for Ecode2 requests only, it
     * checks the session again and builds a code 3 response, or code 8 when waitForLogin returned
     * 3.
     */
    @Nullable
    private ShawshankResponse checkSession(boolean needCheck) {
        TraceLog.trace(this, " checkSessionValid", "SSK.AST");
        // 检测需要登录才能访问的接口
        ShawshankResponse result = null;
        // 需要依赖登录态的
        if (requestWrapper.isNeedEcode2() || ShawshankSDK.isEnabled()) {
            if (needCheck) {
                boolean isSessionValid;
                // Reads session validity while holding the login handler's monitor, so this check
                // cannot interleave with other code that synchronizes on the same handler object.
                synchronized (ShawshankLoginHandler.getInstance()) {
                    isSessionValid = ShawshankSDK.getLoginCallback().isSessionValid();
                }
                if (isSessionValid) {
                    TraceLog.trace(this, "isSessionValid", "SSK.AST");
                    return null;
                }
            }
            /**
             * 等待登录动作，判断结果
             */
            int errorCode = ShawshankLoginHandler.getInstance().waitForLogin();
            if (errorCode == 3) {
                // Each waitForLogin result of 3 advances the shared H5UrlManager counter. Only
                // when the value returned by incrementCounter exceeds the retry limit is a
                // login-cancel report sent, and then resetCounter starts the count over.
                if (H5UrlManager.getInstance().incrementCounter() > H5UrlManager.getInstance().getRetryLimit()) {
                    // Monitoring is best effort: any exception while reading the request or
                    // reporting is swallowed, so it cannot change the login outcome.
                    try {
                        MtopBuilder mtopBuilder = mtopBusiness;
                        if (mtopBuilder != null) { // 超过重试次数则上报监控
                            MtopRequest request = mtopBuilder.request;
                            if (request != null) {
                                MtopMonitor.reportLoginCancel(request.getApiName(), mtopBuilder.request.getVersion());
                            }
                        }
                    } catch (Exception e) {// catch 只是monitor
                    }
                    H5UrlManager.getInstance().resetCounter();
                }
            }
            //登录失败
            if (requestWrapper.isNeedEcode2()) {
                if (!ShawshankSDK.getLoginCallback().isSessionValid()) {
                    ShawshankLog.logDebug("SSK.AST", this + " return Session过期");
                    result = new ShawshankResponse();
                    result.mtopResponse = new MtopResponse("FAIL_SYS_SESSION_EXPIRED", "Session\u8fc7\u671f");
                    result.code = 3;
                    // A waitForLogin result of 3 turns the response into code 8 with its own user
                    // message, so a listener can tell it apart from a plain expiry with code 3.
                    if (errorCode == 3) {
                        result.code = 8;
                        result.errorMessage = "\u8bf7\u5148\u767b\u5f55\u540e\u518d\u8bd5";
                    }
                }
            }
        } else {
            TraceLog.trace(this, " not needEcode && not isNeedLoginForAllRequest", "SSK.AST");
        }
        return result;
    }

    /**
     * Runs mtopBusiness.syncRequest on the calling background thread and logs the request and the
     * response through the SDK logger when the request is present. doInBackground may call it up
     * to three times in one run: the first send, a resend after re-login, and a resend after a
     * sign failure.
     */
    @NonNull
    private MtopResponse requestNetwork() {
        TraceLog.trace(this, " network", "SSK.AST");
        MtopResponse mtopResponse;
        if (mtopBusiness.request != null) {
            ShawshankSDK.getLogger().logger("SSK.AST", mtopBusiness.request.getApiName(), mtopBusiness.request.toString());
        }
        TraceLog.trace(this, " mtop sdk: syncRequest begin", "SSK.AST");
        mtopResponse = mtopBusiness.syncRequest();
        TraceLog.trace(this, " mtop sdk: syncRequest end", "SSK.AST");
        if (mtopBusiness.request != null) {
            ShawshankSDK.getLogger().logger("SSK.AST", mtopBusiness.request.getApiName(), mtopResponse);
        }
        return mtopResponse;
    }

    /**
     * Does nothing unless request.isAutoCancel is set. Otherwise it calls AsyncTask.cancel(true),
     * which may interrupt the background thread, and doInBackground sees this through its
     * isCancelled checks.
     */
    @Override
    public void cancel() {
        if (request.isAutoCancel) {
            cancel(true);
        }
    }

    /**
     * Every return value is a ShawshankResponse, which onPostExecute casts without a check. The
     * early returns (cancel, interceptor rejection, no network, session failure, cache hit without
     * refresh) skip the post-interceptor and the success or failure reporting at the end. Only the
     * paths that break out of the loop reach them.
     */
    @Override
    @Nullable
    protected Object doInBackground(Object[] params) {
        boolean hitCache = false;
        MtopResponse mtopResponse;
        ShawshankResponse cache;
        ShawshankResponse result;
        // Set once reportResponseError has already reported a failed API call, so the later
        // failure report is skipped and one error is not counted twice.
        boolean isDoubleReport = false;

        if (request.isMovieApi) {
            ShawshankSDK.getDebugCallback().setApiVersion(request.request);
        }

        // request.request may be a prebuilt MtopRequest or a data object. Any other type fails the
        // IMTOPDataObject cast with a ClassCastException.
        if (request.request instanceof MtopRequest) {
            mtopBusiness = MtopBusiness.build(Mtop.instance("INNER", ShawshankSDK.getContext(), ShawshankSDK.getAppKey()), (MtopRequest) request.request, ShawshankSDK.getAppKey());
        } else {
            mtopBusiness = MtopBusiness.build(Mtop.instance("INNER", ShawshankSDK.getContext(), ShawshankSDK.getAppKey()), (IMTOPDataObject) request.request, ShawshankSDK.getAppKey());
        }

        ShawshankLog.logDebug("SSK.AST", this + " " + request.request.toString());

        if (request.needHttps) {
            mtopBusiness.protocol(ProtocolEnum.HTTPSECURE);
        } else {
            mtopBusiness.protocol(ProtocolEnum.HTTP);
        }

        // Needs both the per-request flag and the config switch. wuaEnabled is unboxed here, so it
        // relies on the constructor having set it.
        if (request.isUseWua && wuaEnabled) {
            mtopBusiness.useWua();
        }

        // The debug callback can force GET for any request, whatever request.isGet says.
        if (request.isGet || ShawshankSDK.getDebugCallback().isGet()) {
            mtopBusiness.reqMethod(MethodEnum.GET);
        } else {
            mtopBusiness.reqMethod(MethodEnum.POST);
        }

        if (request.extHeader != null && request.extHeader.size() > 0) {
            mtopBusiness.headers(request.extHeader);
        }

        // The debug project query parameter is added only when the debug callback reports a
        // non-empty project name.
        if (!TextUtils.isEmpty(ShawshankSDK.getDebugCallback().getProjectName())) {
            mtopBusiness.addHttpQueryParameter("tb_eagleeyex_scm_project", ShawshankSDK.getDebugCallback().getProjectName());
        }

        /*
         * 接口耗时监控
         */
        if (mtopBusiness != null) {
            // Timing starts before the loop. recordRequestSent and recordResponseReceived below
            // bracket only the first network call, not the resends, and onPostExecute or
            // onCancelled later remove the entry.
            MtopTimeMonitor.startTiming(mtopBusiness.request);
        }
        result = new ShawshankResponse();

        // The loop body runs at most once, because every path in it ends in a return or a break.
        // Only break leads on to the post-interceptor and the monitoring after the loop.
        while (true) {
            //外部调用阻止
            if (isCancelled()) {
                TraceLog.trace(this, " isCancelled", "SSK.AST");
                // AsyncTask delivers the return value of a cancelled task to onCancelled rather
                // than onPostExecute, so the listener gets no onSuccess or onFail.
                return result;
            }
            //需要缓存
            if (request.shawshankCacheProperty != null && !request.shawshankCacheProperty.forceRefresh) {
                TraceLog.trace(this, " check cache", "SSK.AST");
                cache = cacheWrapper.loadFromCache(request);
                // 32: 缓存有效, 48: 缓存过期
                if (cache.code == 32
                        || (cache.code == 48 && request.shawshankCacheProperty.allowExpiredCache)) {
                    hitCache = true;
                }
                //解析对象
                if (hitCache) {
                    // With clz null nothing is parsed, and loadFromCache never sets data. The hit
                    // is then kept only if cache.data is already non-null.
                    if (request.clz != null) {
                        JSONObject realResponseObj = cache.mtopResponse.getDataJsonObject();
                        String toParseJSONString = realResponseObj.toString();
                        cache.data = (Object) jsonConverter.parseJson(toParseJSONString, request.clz);
                    }
                    if (cache.data == null) {
                        //解析不了接口
                        hitCache = false;
                    }
                }

                ShawshankLog.logDebug("SSK.AST", this + " hit cache:" + hitCache);
                // The post-interceptor runs on cached data before it is published, so hitCache
                // receives the object after the interceptor has seen it. Its boolean result is
                // ignored here.
                if (hitCache && request.shawshankPostInterceptor != null) {
                    TraceLog.trace(this, " shawshankPostInterceptor process", "SSK.AST");
                    request.shawshankPostInterceptor.process(cache.data);
                }
                //update ui first
                publishProgress(new ShawshankResponse[]{cache});
                //返回结果
                if (hitCache && !request.shawshankCacheProperty.refreshAfterHit) {
                    // Returns code 32 or 48 as the final result. onPostExecute makes no listener
                    // call for either: the listener already had the data through hitCache.
                    TraceLog.trace(this, " hit without refresh return", "SSK.AST");
                    return cache;
                }
            }

            //check rule first
            if (request.shawshankInterceptor != null) {
                TraceLog.trace(this, " shawshankInterceptor process", "SSK.AST");
                // A false result from the interceptor stops the run with code 5, before any
                // network or login work, and onPostExecute sends that to onFail.
                if (!request.shawshankInterceptor.process()) {
                    result.code = 5;
                    TraceLog.trace(this, " shawshankInterceptor process error", "SSK.AST");
                    return result;
                }
            }
            //网络嗅探
            if (!ShawshankUtil.isNetworkAvailable(ShawshankSDK.getContext())) {
                ShawshankLog.logDebug("SSK.AST", this + " network error, sleep and retry");
                // There is one retry only: the background thread waits 500 ms and checks again. A
                // second failure returns code 2 with a message, which onPostExecute routes to
                // onFail.
                SystemClock.sleep(500);
                if (!ShawshankUtil.isNetworkAvailable(ShawshankSDK.getContext())) {
                    TraceLog.trace(this, " network error, retry error, return", "SSK.AST");
                    result.code = 2;
                    result.errorMessage = "\u7f51\u7edc\u4e0d\u7ed9\u529b";
                    return result;
                }
                TraceLog.trace(this, " network error, retry ok", "SSK.AST");
            }
            //check session
            cache = checkSession(true);
            //有问题则返回
            if (cache != null) {
                TraceLog.trace(this, " sessionInvalid return", "SSK.AST");
                return cache;
            }

            // The debug callback may fill result with a mock response. The real request is then
            // skipped, and data is parsed from the mock when clz is set. result.code is not mapped
            // here, so it keeps whatever the callback left, and the cache save below is also
            // skipped.
            if (ShawshankSDK.getDebugCallback().queryMtopMockByKey(mtopBusiness.request, result)) {
                TraceLog.trace(this, " mock", "SSK.AST");
                if (request.clz != null) {
                    JSONObject realResponseObj = result.mtopResponse.getDataJsonObject();
                    String toParseJSONString = realResponseObj.toString();
                    result.data = (Object) jsonConverter.parseJson(toParseJSONString, request.clz);
                }
                break;
            }

            /*
             * 监控网络请求数据开始
             */
            if (mtopBusiness != null) {
                MtopTimeMonitor.recordRequestSent(mtopBusiness.request);
            }
            //same method, but sync is true
            mtopResponse = requestNetwork();
            /*
             * 监控网络请求数据结束
             */
            if (mtopBusiness != null) {
                MtopTimeMonitor.recordResponseReceived(mtopBusiness.request);
            }

            //外部调用阻止
            if (isCancelled()) {
                // A cancel that arrives during the blocking call throws the response away, so
                // nothing is cached or reported for it.
                TraceLog.trace(this, " isCancelled return", "SSK.AST");
                return result;
            }
            //session 重发逻辑
            if (mtopResponse.isSessionInvalid()) {
                TraceLog.trace(this, " isSessionInvalid", "SSK.AST");
                // The server said the session is invalid. checkSession(false) skips the local
                // validity check and waits for login directly, then the request is resent once. A
                // second invalid session is not retried and maps to code 3 below.
                cache = checkSession(false);
                //有问题则返回
                if (cache != null) {
                    TraceLog.trace(this, " sessionInvalid return", "SSK.AST");
                    return cache;
                }
                //重新发送请求
                mtopResponse = requestNetwork();
            }
            //验签失败重发逻辑
            if (mtopResponse.isIllegelSign()) {
                // One resend after a sign failure. If the resend also fails the sign check, the
                // code below becomes 7.
                TraceLog.trace(this, " illegelSign retry", "SSK.AST");
                mtopResponse = requestNetwork();
            }

            // Any non-success API result is reported here together with the serialized request,
            // and isDoubleReport is set. An exception from the report is swallowed.
            if (mtopResponse != null && !mtopResponse.isApiSuccess()) {
                isDoubleReport = true;
                String api = mtopResponse.getApi();
                String v = mtopResponse.getV();
                String ret = mtopResponse.getRetCode() + "";
                String retMsg = mtopResponse.getRetMsg();
                String requestParams = JSON.toJSONString(request.request);

                try {
                    MtopMonitor.reportResponseError(api, v, ret, retMsg, requestParams);
                } catch (Exception e) { // catch 只是monitor
                }
            }
            // Mapping starts from code 1, and only the last branch can give 0. Branch order
            // decides which check wins: a response that is both an illegal sign and an invalid
            // session gets 7, not 3.
            result.mtopResponse = mtopResponse;
            result.code = 1;
            if (mtopResponse.isIllegelSign()) {
                result.code = 7;
            } else if (mtopResponse.isSessionInvalid()) {
                result.code = 3;
            } else if (mtopResponse.isSystemError()
                    || mtopResponse.isNetworkError()
                    || mtopResponse.isExpiredRequest()
                    || mtopResponse.is41XResult()
                    || mtopResponse.isApiLockedResult()
                    || mtopResponse.isMtopSdkError()) {
                result.code = 1;
            } else if ("FAIL_SYS_SERVICE_NOT_EXIST".equals(mtopResponse.getRetCode())) {
                result.code = 1;
            } else if (!mtopResponse.isApiSuccess()) {
                result.code = 1;
            } else if (result.mtopResponse.getDataJsonObject() == null) {
                result.code = 1;
            } else {
                // On success the default is 1 for movie APIs and 0 for others. A returnCode field
                // in the data overrides it and is also copied into errorCode. So a movie API whose
                // data has no returnCode ends as 1 and goes to onFail, while a non-movie API ends
                // as 0.
                result.code = request.isMovieApi ? 1 : 0;
                result.code = result.errorCode = result.mtopResponse.getDataJsonObject().optInt("returnCode", result.code);
                // returnMessage is read even on success, and a fixed fallback message is used when
                // it is absent.
                result.errorMessage = result.mtopResponse.getDataJsonObject().optString("returnMessage",
                        "\u5c0f\u4e8c\u5f88\u5fd9\uff0c\u7cfb\u7edf\u5f88\u7d2f\uff0c\u7a0d\u540e\u518d\u8bd5\u5427");

                ShawshankLog.logDebug("SSK.AST", this + " result.resultCode=" + result.code);
                ShawshankLog.logDebug("SSK.AST", this + " result.returnMessage=" + result.errorMessage);

                // Parsing runs only when a target class is set. A null parse result, or a
                // ValueVerifier model whose isValid() is false, forces code 1 even if returnCode
                // was 0.
                if (request.clz != null) {
                    JSONObject realResponseObj = result.mtopResponse.getDataJsonObject();
                    String toParseJSONString = realResponseObj.toString();
                    result.data = (Object) jsonConverter.parseJson(toParseJSONString, request.clz);
                    // 解析结果为空的处理
                    if (result.data == null) {
                        result.code = 1;
                    } else if (result.data instanceof ValueVerifier && !((ValueVerifier) result.data).isValid()) {
                        String MSG = "server return invalid model: " + result.data;
                        ShawshankSDK.getLogger().error("SSK.AST", MSG);
                        result.code = 1;
                    }

                    // Data-quality reporting: a failed parse reports a JSON failure. A parsed
                    // BaseResponse with returnCode 0 reports an empty result when returnValue is
                    // null, an empty array, an empty object or an empty string. Other value types
                    // are not reported.
                    if (mtopResponse.isApiSuccess()) { // 返回数据的埋点
                        Map<String, String> map = new HashMap<String, String>();
                        if (mtopBusiness != null && mtopBusiness.request != null) {
                            map.put("Request", mtopBusiness.request.toString());
                        }
                        if (result.data == null) {
                            MtopMonitor.reportJsonFailure(map);
                        } else {
                            // Only the time taken by the emptiness check is logged. It is written
                            // to the debug log and fed to no monitor.
                            long start = System.currentTimeMillis();
                            TraceLog.trace(this, " check start", "SSK.AST");
                            // 只对从服务端返回的数据进行埋点
                            if (result.data instanceof BaseResponse) {
                                if (((BaseResponse) result.data).returnCode == 0) {
                                    // JSONObject.isNull is true both for a missing key and for an
                                    // explicit JSON null.
                                    if (result.mtopResponse.getDataJsonObject().isNull("returnValue")) {
                                        MtopMonitor.reportJsonEmpty(result.mtopResponse.getApi(), map);
                                    } else {
                                        try {
                                            Object returnValue = result.mtopResponse
                                                    .getDataJsonObject().get("returnValue");
                                            if (returnValue instanceof JSONArray) {
                                                JSONArray jsonArray = (JSONArray) returnValue;
                                                if (jsonArray.length() == 0) {
                                                    MtopMonitor.reportJsonEmpty(result.mtopResponse.getApi(), map);
                                                }
                                            } else if (returnValue instanceof JSONObject) {
                                                JSONObject jsonObject = (JSONObject) returnValue;
                                                if (jsonObject.length() == 0) {
                                                    MtopMonitor.reportJsonEmpty(result.mtopResponse.getApi(), map);
                                                }
                                            } else if (returnValue instanceof String) {
                                                if (TextUtils.isEmpty((String) returnValue)) {
                                                    MtopMonitor.reportJsonEmpty(result.mtopResponse.getApi(), map);
                                                }
                                            }
                                        } catch (Exception e) {
                                            // catch 只是monitor
                                        }
                                    }
                                }
                            }
                            ShawshankLog.logDebug("SSK.AST", this + " check start " + (System.currentTimeMillis() - start));
                        }
                    }
                }
            }

            // Only code 0 is cached, so failures, invalid models and movie APIs whose returnCode
            // is not 0 never overwrite a stored entry. saveToCache still applies its own
            // shouldSave, key and byte-data checks.
            if (request.shawshankCacheProperty != null && result.code == 0) {
                TraceLog.trace(this, " syncRequest saveCache", "SSK.AST");
                cacheWrapper.saveToCache(request, result);
            }
            break;
        }
        //特殊拦截处理
        if (request.shawshankPostInterceptor != null && result.code == 0) {
            TraceLog.trace(this, " shawshankPostInterceptor process", "SSK.AST");
            // After a fresh success the post-interceptor runs on the new data, in addition to any
            // earlier run on cached data. A false result is only logged and leaves the code
            // unchanged.
            if (!request.shawshankPostInterceptor.process(result.data)) {
                TraceLog.trace(this, " shawshankPostInterceptor process false", "SSK.AST");
                if (mtopBusiness.request != null) {
                    ShawshankSDK.getLogger().logger("SSK.AST", mtopBusiness.request.getApiName(), "shawshankPostInterceptor process false");
                }
            }
        }
        //error 监控
        if (result.code != 0) {

            // Skipped when reportResponseError already reported this response. Otherwise failures
            // from code mapping, such as code 1 for a null parse of a successful API, are reported
            // with errorCode and errorMessage.
            if (!isDoubleReport) {
                String api = result.mtopResponse.getApi();
                String v = result.mtopResponse.getV();
                String ret = result.errorCode + "";
                String retMsg = result.errorMessage;
                String requestParams = JSON.toJSONString(request.request);
                try {
                    MtopMonitor.reportResponseFailure(api, v, ret, retMsg, requestParams);
                } catch (Exception e) {
                    // catch 只是monitor
                }
            }

        } else {
            // Code 0 reports success with the API name and version taken from the response.
            MtopMonitor.reportResponseSuccess(result.mtopResponse.getApi(), result.mtopResponse.getV());
        }

        // Every run that reaches this point, success or failure, reports the serialized request
        // together with the final response.
        MtopMonitor.reportRequestAndResponse(JSON.toJSONString(request.request), result);
        return result;
    }

    @Override
    public int getType() {
        return request.type;
    }

    /**
     * AsyncTask calls this instead of onPostExecute after a cancel. It tells the task manager the
     * task is finished and removes the timing entry, but it makes no listener call, so the
     * listener hears nothing after onPreExecute.
     */
    @Override
    protected void onCancelled(Object o) {
        TraceLog.trace(this, " onCancelled", "SSK.AST");
        if (taskManager != null) {
            taskManager.onTaskFinish(this);
        }
        if (mtopBusiness != null) {
            MtopTimeMonitor.removeRequestTime(mtopBusiness.request);
        }
    }

    /**
     * Code 0 goes to onSuccess, and 32 and 48 (a cache hit already given to hitCache) to no
     * callback. Every other code, 2 and 5 included, goes to onFail. The time monitor and task
     * manager are told after the listener returns.
     */
    @Override
    protected void onPostExecute(@NonNull Object o) {
        ShawshankResponse result = (ShawshankResponse) o;
        TraceLog.trace(this, " onPostExecute", "SSK.AST");

        if (request.listener != null) {
            if (result.code == 0) {
                // finishTiming runs only for code 0, before the listener is called. Every outcome
                // removes the timing entry afterwards.
                if (mtopBusiness != null) {
                    MtopTimeMonitor.finishTiming(mtopBusiness.request);
                }
                request.listener.onSuccess(result);

            } else if (result.code == 1) {
                request.listener.onFail(result);
            } else if (result.code == 3) {
                request.listener.onFail(result);
            } else if (result.code == 8) {
                request.listener.onFail(result);
            } else if (result.code == 7) {
                request.listener.onFail(result);
            } else if (result.code == 32 || result.code == 48) { // 接口执行到这里，不应该是缓存的情况
            } else {
                request.listener.onFail(result);
            }
        }
        /*
         * 接口耗时监控
         */

        if (mtopBusiness != null) {
            MtopTimeMonitor.removeRequestTime(mtopBusiness.request);
        }
        if (taskManager != null) {
            taskManager.onTaskFinish(this);
        }
    }

    /**
     * Runs on the main thread before doInBackground. For an Ecode2 request whose Mtop instance has
     * no multi-account user id or sid, a valid login session is registered with the login handler
     * under the request's string form, or an empty string when that is absent. An exception there
     * is passed to registerSessionFailedUt instead of being thrown. The listener's onPreExecute is
     * called afterwards when a listener is set.
     */
    @Override
    protected void onPreExecute() {
        try {
            if (requestWrapper != null && requestWrapper.isNeedEcode2()
                    && (TextUtils.isEmpty(mtop.getMultiAccountUserId(null)) || TextUtils.isEmpty(mtop.getMultiAccountSid(null)))) {
                boolean isSessionValid = false;
                synchronized (ShawshankLoginHandler.getInstance()) {
                    isSessionValid = ShawshankSDK.getLoginCallback().isSessionValid();
                }
                if (isSessionValid) {
                    ShawshankLoginHandler.getInstance().registerSession(request != null && request.request != null ? request.request.toString() : "");
                }
            }
        } catch (Exception e) {
            ShawshankLoginHandler.getInstance().registerSessionFailedUt(request != null && request.request != null ? request.request.toString() : "");
        }
        if (request.listener != null) {
            request.listener.onPreExecute();
        }
    }

    /**
     * Only the first element is read. The hit flag uses the same code test as doInBackground, and
     * a cache whose data failed to parse counts as a miss. Listener exceptions are swallowed.
     */
    @Override
    protected void onProgressUpdate(Object[] values) {
        ShawshankResponse[] results = (ShawshankResponse[]) values;
        ShawshankLog.logDebug("SSK.AST", this + " onProgressUpdate");
        // A task cancelled after publishing drops the cached update without calling the listener.
        if (isCancelled()) {
            return;
        }
        // hitCache still receives the response on a miss, with a false flag. For example, code 16
        // from an empty cache, or code 48 while allowExpiredCache is false, gives hitCache(false,
        // response).
        if (request.shawshankCacheProperty != null) {
            try {
                if (request.listener != null) {
                    request.listener.hitCache((results[0].code == 32
                            || (results[0].code == 48 && request.shawshankCacheProperty.allowExpiredCache))
                            && results[0].data != null, results[0]);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public String toString() {
        return "ShawshankAsyncTask{" +
                "request=" + request +
                '}';
    }
}
