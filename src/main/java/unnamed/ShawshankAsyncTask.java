/*
 * Runs one request described by a RequestWrapper as an AsyncTask. onPreExecute may register a
 * login session and then notifies the listener. doInBackground may serve a cached response through
 * publishProgress, then runs the interceptor, network and session checks and a synchronous Mtop
 * call with retries, and maps the reply to a numeric resultCode. onPostExecute passes that code to
 * the listener's onSuccess or onFail unless the cache already answered, and both onPostExecute and
 * onCancelled clear timing data and tell the TaskManager the task finished. The static wuaEnabled
 * flag is read from remote config by the first constructor call and shared by every later task.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.cancel.Cancelable;
import com.taobao.movie.shawshank.cancel.TaskManager;
import com.taobao.movie.shawshank.convert.JsonConverter;
import com.taobao.movie.shawshank.monitor.MtopMonitor;
import com.taobao.movie.shawshank.monitor.MtopTimeMonitor;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class ShawshankAsyncTask extends AsyncTask<Void, ShawshankResponse, ShawshankResponse> implements Cancelable {

    /**
     * Source of the SDK context and request; the constructor copies the Mtop instance, cache
     * store, task manager, converter and request out of it.
     */
    protected RequestWrapper requestWrapper;
    protected ShawshankRequest shawshankRequest;
    protected CachedResponseStore cacheManager;
    protected JsonConverter jsonConverter;
    protected Mtop mtopInstance;
    protected TaskManager taskManager;
    /**
     * Built in doInBackground, so it is null before that runs; onCancelled and onPostExecute check
     * for null before touching timing data.
     */
    protected MtopBusiness mtopBusiness;
    /**
     * Static and null until the first constructor reads the config, after which every task reuses
     * the same value.
     */
    private static Boolean wuaEnabled;
    /** Set when doInBackground ends with the cached response already given to hitCache. */
    private boolean cacheReturned;

    public ShawshankAsyncTask(@NonNull RequestWrapper requestWrapper) {
        this.requestWrapper = requestWrapper;
        this.mtopInstance = requestWrapper.sdkContext.getMtop();
        this.cacheManager = requestWrapper.sdkContext.getCache();
        this.taskManager = requestWrapper.sdkContext.getTaskManager();
        this.jsonConverter = requestWrapper.sdkContext.getJsonConverter();
        this.shawshankRequest = requestWrapper.request;
        // The null check makes the config lookup happen once per process; later tasks keep the
        // first value even if the config changes.
        if (wuaEnabled == null) {
            // 开关打开才使用wua 默认false
            String wuaSwitch = OrangeConfig.getInstance().getConfig("android_movie_config", "wuaSwitch", "none");
            // Only the value "on", in any letter case, enables WUA; the default "none" or any
            // other value leaves it false.
            if (TextUtils.equals(wuaSwitch.toLowerCase(), "on")) {
                wuaEnabled = new Boolean(true);
            } else {
                wuaEnabled = new Boolean(false);
            }
        }
    }

    @Override
    protected void onPreExecute() {
        if (requestWrapper != null) {
            try {
                // A session is registered only for requests needing ecode whose Mtop instance
                // lacks a user id or sid, and only if the login callback reports a valid session.
                if (requestWrapper.needEcode()) {
                    if (TextUtils.isEmpty(mtopInstance.getMultiAccountUserId(null))
                            || TextUtils.isEmpty(mtopInstance.getMultiAccountSid(null))) {
                        boolean isSessionValid;
                        // Validity is read under the SessionManager lock, the same lock
                        // checkSessionValid uses.
                        synchronized (SessionManager.getInstance()) {
                            isSessionValid = ShawshankSdk.getLoginCallback().isSessionValid();
                        }

                        if (isSessionValid) {
                            ShawshankSdk.getLoginCallback().registerSession(shawshankRequest == null || shawshankRequest.request == null ? "" : shawshankRequest.request.toString());
                        }
                    }
                }
            } catch (Exception exception) {
                // Any exception in the registration step is reported as a failed registration,
                // tagged with the request text or an empty string when there is no request.
                ShawshankSdk.getLoginCallback().doRegisterSessionFailedUt(shawshankRequest == null || shawshankRequest.request == null ? "" : shawshankRequest.request.toString());
            }
        }

        // The listener is told about the start whether or not session registration ran or failed.
        if (shawshankRequest.listener != null) {
            shawshankRequest.listener.onPreExecute();
        }
    }

    /**
     * Early returns hand back either the cached response or result with only the fields set so
     * far. When the task is cancelled, AsyncTask calls onCancelled instead of onPostExecute, so a
     * result returned here is not passed to the listener.
     */
    @Nullable
    @Override
    protected ShawshankResponse doInBackground(Void... params) {

        if (shawshankRequest.isMovieApi) {
            ShawshankSdk.getDebugCallback().setApiVersion(shawshankRequest.request);
        }
        // The request may be a raw MtopRequest or a data object; either way it is wrapped in a
        // MtopBusiness on the INNER Mtop instance with the SDK app id.
        if (shawshankRequest.request instanceof MtopRequest) {
            mtopBusiness = MtopBusiness.build(Mtop.instance("INNER", ShawshankSdk.getContext(), ShawshankSdk.getAppId()), (MtopRequest) shawshankRequest.request, ShawshankSdk.getAppId());
        } else {
            mtopBusiness = MtopBusiness.build(Mtop.instance("INNER", ShawshankSdk.getContext(), ShawshankSdk.getAppId()), (IMTOPDataObject) shawshankRequest.request, ShawshankSdk.getAppId());
        }
        ShawshankLoggerImpl.logDebug("SSK.AST", this + " " + shawshankRequest.request.toString());
        if (shawshankRequest.needHttps) {
            mtopBusiness.protocol(ProtocolEnum.HTTPSECURE);
        } else {
            mtopBusiness.protocol(ProtocolEnum.HTTP);
        }
        // WUA is applied only when the request asks for it and the shared switch is on.
        if (shawshankRequest.isUseWua && wuaEnabled) {
            mtopBusiness.useWua();
        }
        // The debug callback can force GET for every request, whatever the request itself sets.
        if (shawshankRequest.isGet || ShawshankSdk.getDebugCallback().isGet()) {
            mtopBusiness.reqMethod(MethodEnum.GET);
        } else {
            mtopBusiness.reqMethod(MethodEnum.POST);
        }

        if (shawshankRequest.extHeader != null && shawshankRequest.extHeader.size() > 0) {
            mtopBusiness.headers(shawshankRequest.extHeader);
        }

        // The debug project name is sent as an extra query parameter only when it is non-empty.
        if (!TextUtils.isEmpty(ShawshankSdk.getDebugCallback().getProjectName())) {
            mtopBusiness.addHttpQueryParameter("tb_eagleeyex_scm_project", ShawshankSdk.getDebugCallback().getProjectName());
        }

        if (mtopBusiness != null) {
            // 开启计时
            MtopTimeMonitor.startTiming(mtopBusiness.request);
        }

        ShawshankResponse result = new ShawshankResponse();
        // Checked before the cache read, so a task cancelled before this point does no cache or
        // network work.
        if (this.isCancelled()) {
            TaskLogger.log(this, " isCancelled", "SSK.AST");
            return result;
        }

        CacheProperty cacheProperty = shawshankRequest.shawshankCacheProperty;
        boolean cacheHit = false;
        // false once an API failure has already been reported
        boolean isAPISuccess = true;
        if (cacheProperty != null && !cacheProperty.disabled) {
            TaskLogger.log(this, " check cache", "SSK.AST");
            ShawshankResponse cache = cacheManager.readCache(shawshankRequest);
            // A hit is resultCode 32, or 48 when the cache property allows expired entries; for
            // example, a 48 entry with useExpired false is a miss and the request goes on to the
            // network.
            cacheHit = cache.resultCode == 32 || cache.resultCode == 48 && shawshankRequest.shawshankCacheProperty.useExpired;
            if (cacheHit) {
                if (shawshankRequest.clz != null) {
                    // With a model class given, the cached data JSON is parsed into it; a hit
                    // survives only if the entry ends up with a non-null model.
                    cache.model = jsonConverter.parseJson(cache.response.getDataJsonObject().toString(), shawshankRequest.clz);
                }
                cacheHit = cache.model != null;
            }
            ShawshankLoggerImpl.logDebug("SSK.AST", this + " hit cache:" + cacheHit);
            if (cacheHit) {
                // On a hit the post interceptor sees the cached model before the listener receives
                // it.
                if (shawshankRequest.shawshankPostInterceptor != null) {
                    TaskLogger.log(this, " shawshankPostInterceptor process", "SSK.AST");
                    shawshankRequest.shawshankPostInterceptor.process(cache.model);
                }
            }
            // Published even on a miss; onProgressUpdate computes the hit flag itself and passes
            // it to the listener's hitCache.
            publishProgress(cache);

            // A hit without refreshAfterHit ends the task here, and cacheReturned stops
            // onPostExecute from calling onSuccess or onFail a second time. With refreshAfterHit
            // the network request still runs and its outcome is delivered as usual.
            if (cacheHit && !shawshankRequest.shawshankCacheProperty.refreshAfterHit) {
                TaskLogger.log(this, " hit without refresh return", "SSK.AST");
                cacheReturned = true;
                return cache;
            }
        }

        if (shawshankRequest.shawshankInterceptor != null) {
            TaskLogger.log(this, " shawshankInterceptor process", "SSK.AST");
            // A false return blocks the request with resultCode 5, which onPostExecute sends to
            // onFail through its default branch.
            if (!shawshankRequest.shawshankInterceptor.process()) {
                //阻止
                TaskLogger.log(this, " shawshankInterceptor process error", "SSK.AST");
                result.resultCode = 5;
                return result;
            }
        }

        // The network gets one more check after a 500 ms sleep on the background thread; if it is
        // still down the result gets code 2, which also ends in onFail.
        if (!NetworkUtils.isNetworkAvailable(ShawshankSdk.getContext())) {
            ShawshankLoggerImpl.logDebug("SSK.AST", this + " network error, sleep and retry");
            SystemClock.sleep(500);
            if (NetworkUtils.isNetworkAvailable(ShawshankSdk.getContext())) {
                TaskLogger.log(this, " network error, retry ok", "SSK.AST");
            } else {
                TaskLogger.log(this, " network error, retry error, return", "SSK.AST");
                result.resultCode = 2;
                result.returnMessage = "网络不给力";
                return result;
            }
        }

        // With checkCacheOnly true this returns a response only when the session is invalid; null
        // lets the request proceed.
        ShawshankResponse sessionInvalidCheckCache = checkSessionValid(true);
        if (sessionInvalidCheckCache != null) {
            TaskLogger.log(this, " sessionInvalid return", "SSK.AST");
            return sessionInvalidCheckCache;
        }

        // The debug callback can fill result with a mocked reply. That path skips the network, the
        // result code mapping and the cache write, so any resultCode comes from the mock itself.
        if (ShawshankSdk.getDebugCallback().queryMtopMockByKey(mtopBusiness.request, result)) {
            TaskLogger.log(this, " mock", "SSK.AST");
            if (shawshankRequest.clz != null) {
                result.model = jsonConverter.parseJson(result.response.getDataJsonObject().toString(), shawshankRequest.clz);
            }
        } else {
            if (mtopBusiness != null) {
                // 网络请求发出
                MtopTimeMonitor.recordRequestSent(mtopBusiness.request);
            }

            // The timing marks around this call record when the request left and when the reply
            // arrived.
            MtopResponse mtopResponse = requestSync();

            if (mtopBusiness != null) {
                // 返回数据达到本端
                MtopTimeMonitor.recordResponseReceived(mtopBusiness.request);
            }
            if (this.isCancelled()) {
                TaskLogger.log(this, " isCancelled return", "SSK.AST");
                return result;
            }
            // After the server reports an invalid session, checkSessionValid(false) skips the
            // quick validity check; if it still returns null, the request is sent once more.
            if (mtopResponse.isSessionInvalid()) {
                TaskLogger.log(this, " isSessionInvalid", "SSK.AST");
                ShawshankResponse sessionInvalidCheckNet = checkSessionValid(false);
                if (sessionInvalidCheckNet != null) {
                    TaskLogger.log(this, " sessionInvalid return", "SSK.AST");
                    return sessionInvalidCheckNet;
                }
                mtopResponse = requestSync();
            }

            // An illegal-sign reply is retried once; if the retry also fails the sign check, the
            // reply is kept and mapped to code 7. With both retries, requestSync runs at most
            // three times per task.
            if (mtopResponse.isIllegelSign()) {
                TaskLogger.log(this, " illegelSign retry", "SSK.AST");
                mtopResponse = requestSync();
            }

            // 打点
            if (mtopResponse != null && !mtopResponse.isApiSuccess()) {
                // Marks the failure as already reported, so the reportResponseError call further
                // down is skipped and the failure is not reported twice.
                isAPISuccess = false;
                String apiName = mtopResponse.getApi();
                String version = mtopResponse.getV();
                String retCode = mtopResponse.getRetCode() + "";
                String retMsg = mtopResponse.getRetMsg();
                String requestParams = JSON.toJSONString(shawshankRequest.request);
                try {
                    MtopMonitor.reportResponseFailure(apiName, version, retCode, retMsg, requestParams);
                } catch (Exception e) {
                }
            }

            // Code 1 is the starting value; the chain below overrides it. Only a successful API
            // reply with a data object reaches the returnCode parsing.
            result.response = mtopResponse;
            result.resultCode = 1;

            if (mtopResponse.isIllegelSign()) {
                result.resultCode = 7;
            } else if (mtopResponse.isSessionInvalid()) {
                result.resultCode = 3;
            } else if (mtopResponse.isSystemError() || mtopResponse.isNetworkError() || mtopResponse.isExpiredRequest() || mtopResponse.is41XResult() || mtopResponse.isApiLockedResult()
                    || mtopResponse.isMtopSdkError()) {
                result.resultCode = 1;
            } else if ("FAIL_SYS_SERVICE_NOT_EXIST".equals(mtopResponse.getRetCode())) {
                result.resultCode = 1;
            } else if (!mtopResponse.isApiSuccess()) {
                result.resultCode = 1;
            } else if (result.response.getDataJsonObject() == null) {
                result.resultCode = 1;
            } else {
                boolean isReturnKey = shawshankRequest.isMovieApi;
                // resultCode and returnCode take the data's returnCode. When the key is absent the
                // default is 1 for movie APIs and 0 otherwise, so a non-movie reply without
                // returnCode counts as success.
                result.resultCode = result.returnCode = result.response.getDataJsonObject().optInt("returnCode", isReturnKey ? 1 : 0);
                result.returnMessage = result.response.getDataJsonObject().optString("returnMessage", "小二很忙，系统很累，稍后再试吧");

                ShawshankLoggerImpl.logDebug("SSK.AST", this + " result.resultCode=" + result.resultCode);
                ShawshankLoggerImpl.logDebug("SSK.AST", this + " result.returnMessage=" + result.returnMessage);

                // A null model or a ValueVerifier model that fails isValid downgrades the result
                // to code 1, even if the server's returnCode was 0.
                if (shawshankRequest.clz != null) {
                    result.model = jsonConverter.parseJson(result.response.getDataJsonObject().toString(), shawshankRequest.clz);
                    if (result.model == null) {
                        result.resultCode = 1;
                    } else if (result.model instanceof ValueVerifier) {
                        ValueVerifier verifier = (ValueVerifier) result.model;
                        if (!verifier.isValid()) {
                            result.resultCode = 1;
                            ShawshankSdk.getLogger().error("SSK.AST", "server return invalid model: " + result.model);
                        }
                    }
                    // Monitoring only: a null model is reported as a JSON failure. A
                    // ReturnCodeResult with returnCode 0 whose returnValue is null, an empty
                    // array, an empty object or an empty string is reported as empty. None of
                    // these checks change resultCode.
                    if (mtopResponse.isApiSuccess()) {
                        Map<String, String> header = new HashMap<String, String>();
                        if (null != mtopBusiness) {
                            MtopRequest mtopRequest = mtopBusiness.request;
                            if (null != mtopRequest) {
                                header.put("Request", mtopRequest.toString());
                            }
                        }
                        if (result.model == null) {
                            MtopMonitor.reportJsonFailure(header);
                        } else {
                            long start = System.currentTimeMillis();
                            TaskLogger.log(this, " check start", "SSK.AST");
                            if (result.model instanceof ReturnCodeResult) {
                                boolean isEmpty = false;
                                if (((ReturnCodeResult) result.model).returnCode == 0) {
                                    if (result.response.getDataJsonObject().isNull("returnValue")) {
                                        MtopMonitor.reportJsonEmpty(result.response.getApi(), header);
                                    } else {
                                        try {
                                            Object returnValue = result.response.getDataJsonObject().get("returnValue");
                                            if (returnValue instanceof JSONArray) {
                                                if (((JSONArray) returnValue).length() == 0) {
                                                    isEmpty = true;
                                                }
                                            } else if (returnValue instanceof JSONObject) {
                                                if (((JSONObject) returnValue).length() == 0) {
                                                    isEmpty = true;
                                                }
                                            } else if (returnValue instanceof String) {
                                                if (TextUtils.isEmpty((String) returnValue)) {
                                                    isEmpty = true;
                                                }
                                            }

                                            if (isEmpty) {
                                                MtopMonitor.reportJsonEmpty(result.response.getApi(), header);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                            ShawshankLoggerImpl.logDebug("SSK.AST", this + " check start " + (System.currentTimeMillis() - start));
                        }
                    }

                }
            }
            // Only replies with code 0 are cached, and only when the request carries a cache
            // property.
            if (shawshankRequest.shawshankCacheProperty != null && result.resultCode == 0) {
                TaskLogger.log(this, " syncRequest saveCache", "SSK.AST");
                cacheManager.writeCache(shawshankRequest, result);
            }
        }

        // Runs for code 0 on both the network and mock paths; a false return is only logged and
        // leaves resultCode unchanged.
        if (shawshankRequest.shawshankPostInterceptor != null && result.resultCode == 0) {
            TaskLogger.log(this, " shawshankPostInterceptor process", "SSK.AST");
            if (shawshankRequest.shawshankPostInterceptor.process(result.model)) {
                // do nothing
            } else {
                TaskLogger.log(this, " shawshankPostInterceptor process false", "SSK.AST");
                //日志
                if (mtopBusiness.request != null) {
                    ShawshankSdk.getLogger().logger("SSK.AST", mtopBusiness.request.getApiName(), "shawshankPostInterceptor process false");
                }
            }
        }

        // A non-zero code is reported as a response error unless it was already reported as an API
        // failure; code 0 is reported as success. Every path that reaches this point also records
        // the request with its result.
        if (result.resultCode != 0) {
            if (isAPISuccess) {
                String apiName = result.response.getApi();
                String version = result.response.getV();
                String retCode = result.returnCode + "";
                String retMsg = result.returnMessage;
                String requestParams = JSON.toJSONString(shawshankRequest.request);
                try {
                    MtopMonitor.reportResponseError(apiName, version, retCode, retMsg, requestParams);
                } catch (Exception e) {
                }
            }
        } else {
            MtopMonitor.reportResponseSuccess(result.response.getApi(), result.response.getV());
        }
        MtopMonitor.reportRequestAndResponse(JSON.toJSONString(shawshankRequest.request), result);
        return result;
    }

    @NonNull
    private MtopResponse requestSync() {
        TaskLogger.log(this, " network", "SSK.AST");
        if (mtopBusiness.request != null) {
            ShawshankSdk.getLogger().logger("SSK.AST", mtopBusiness.request.getApiName(), mtopBusiness.request.toString());
        }
        TaskLogger.log(this, " mtop sdk: syncRequest begin", "SSK.AST");
        MtopResponse response = mtopBusiness.syncRequest();
        TaskLogger.log(this, " mtop sdk: syncRequest end", "SSK.AST");
        if (mtopBusiness.request != null) {
            ShawshankSdk.getLogger().logger("SSK.AST", mtopBusiness.request.getApiName(), response);
        }
        return response;
    }

    @Nullable
    private ShawshankResponse checkSessionValid(boolean checkCacheOnly) {
        TaskLogger.log(this, " checkSessionValid", "SSK.AST");
        if (requestWrapper.needEcode() || ShawshankSdk.isEnabled()) {
            if (checkCacheOnly) {
                boolean isSessionValid;
                synchronized (SessionManager.getInstance()) {
                    isSessionValid = ShawshankSdk.getLoginCallback().isSessionValid();
                }
                if (isSessionValid) {
                    TaskLogger.log(this, "isSessionValid", "SSK.AST");
                    return null; //放行
                }
            }
        } else {
            TaskLogger.log(this, " not needEcode && not isNeedLoginForAllRequest", "SSK.AST");
            return null; //放行
        }
        int loginCounterState = SessionManager.getInstance().getState();
        // Because of short-circuit evaluation, nextValue advances the counter only when the state
        // is 3. Once it passes the limit, a login cancel is reported and the counter is reset.
        if (loginCounterState == 3 && SequenceCounter2.getInstance().nextValue() > SequenceCounter2.getInstance().getLimit()) {
            //日志
            try {
                if (mtopBusiness != null && mtopBusiness.request != null) {
                    MtopMonitor.reportLoginCancel(mtopBusiness.request.getApiName(), mtopBusiness.request.getVersion());
                }
            } catch (Exception e) {
            }
            SequenceCounter2.getInstance().resetCounter();
        }
        // Only ecode requests can be stopped here. An invalid session yields code 3 with a
        // FAIL_SYS_SESSION_EXPIRED response, or code 8 with a prompt message when the login state
        // is 3; both codes reach onFail.
        if (requestWrapper.needEcode()) {
            if (!ShawshankSdk.getLoginCallback().isSessionValid()) {
                ShawshankLoggerImpl.logDebug("SSK.AST", this + " return Session过期");
                ShawshankResponse sessionInvalidResult = new ShawshankResponse();
                sessionInvalidResult.response = new MtopResponse("FAIL_SYS_SESSION_EXPIRED", "Session过期");
                sessionInvalidResult.resultCode = 3;
                if (loginCounterState == 3) {
                    sessionInvalidResult.resultCode = 8;
                    sessionInvalidResult.returnMessage = "请先登录后再试";
                }
                return sessionInvalidResult;
            }
        }
        return null;
    }

    @Override
    protected void onCancelled(ShawshankResponse response) {
        TaskLogger.log(this, " onCancelled", "SSK.AST");
        if (taskManager != null) {
            taskManager.onTaskFinish(this);
        }
        if (mtopBusiness != null) {
            // 移除计时
            MtopTimeMonitor.removeRequestTime(mtopBusiness.request);
        }
    }

    @Override
    protected void onPostExecute(@NonNull final ShawshankResponse response) {
        TaskLogger.log(this, " onPostExecute", "SSK.AST");
        // When cacheReturned is set, hitCache has already delivered the cached result, so no
        // further callback is made.
        if (shawshankRequest.listener != null && !cacheReturned) {
            // Code 0 finishes timing and calls onSuccess; code 32 gets no callback; every other
            // code, including 2 and 5, calls onFail.
            switch (response.resultCode) {
                case 0:
                    if (mtopBusiness != null) {
                        // 结束计时
                        MtopTimeMonitor.finishTiming(mtopBusiness.request);
                    }
                    shawshankRequest.listener.onSuccess(response);
                    break;
                case 1:
                    shawshankRequest.listener.onFail(response);
                    break;
                case 3:
                    shawshankRequest.listener.onFail(response);
                    break;
                case 8:
                    shawshankRequest.listener.onFail(response);
                    break;
                case 7:
                    shawshankRequest.listener.onFail(response);
                    break;
                case 32:
                    break;
                default:
                    shawshankRequest.listener.onFail(response);
            }
        }
        // Runs after finishTiming, so the timing entry is dropped whether the request succeeded or
        // failed.
        if (mtopBusiness != null) {
            // 移除计时
            MtopTimeMonitor.removeRequestTime(mtopBusiness.request);
        }

        if (taskManager != null) {
            taskManager.onTaskFinish(this);
        }
    }

    @Override
    protected void onProgressUpdate(ShawshankResponse[] params) {
        ShawshankLoggerImpl.logDebug("SSK.AST", this + " onProgressUpdate");
        if (this.isCancelled()) {
            return;
        }
        if (shawshankRequest.shawshankCacheProperty == null)
            return;
        try {
            if (shawshankRequest.listener != null) {
                shawshankRequest.listener.hitCache(params[0].resultCode == 32 || (params[0].resultCode == 48 && shawshankRequest.shawshankCacheProperty.useExpired), params[0]);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getType() {
        return shawshankRequest.type;
    }

    @Override
    public void cancel() {
        if (shawshankRequest.isAutoCancel) {
            this.cancel(true);
        }
    }

    @Override
    public String toString() {
        return "ShawshankAsyncTask{" +
                "request=" + shawshankRequest +
                '}';
    }
}
