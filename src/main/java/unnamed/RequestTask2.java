/*
 * Runs one MTOP API call as an AsyncTask and handles the cache read, interceptors, network and
 * session checks, the blocking call and the result status. doInBackground builds the MtopBuilder
 * from the options, then executeRequest may publish a cached response, return it early or go on to
 * the network. The final status decides which listener callback deliverResult invokes on the main
 * thread. mtop, cache, dispatcher and parser all come from the RequestManager2 behind the wrapper,
 * and each finished or cancelled task is reported to that manager's dispatcher. CacheOnlyTask
 * reuses this flow by overriding executeRequest and the delivery methods.
 */
package unnamed;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.taobao.movie.shawshank.ShawshankLoginHandler;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

import pnf.this_.object.does.not.Exist;

public class RequestTask2 extends AsyncTask<Void, ApiResponse2, ApiResponse2> implements Task2 {
    private static final String TAG = "SSK." + RequestTask2.class.getSimpleName();

    protected Mtop mtop;
    protected CacheManager cache;
    protected TaskManager2 dispatcher;
    protected Parser2 parser;
    protected RequestOptions request;
    protected MtopBuilder builder;
    protected RequestWrapper wrapper;
    /**
     * Read once per task; when true, checkSession runs its login path even if the wrapper is not
     * valid.
     */
    protected boolean needLogin = ShawshankConfig.isEnabled();

    public RequestTask2(@NonNull RequestWrapper wrapper) {
        this.wrapper = wrapper;
        this.mtop = wrapper.dispatcher.getMtop();
        this.cache = wrapper.dispatcher.getCache();
        this.dispatcher = wrapper.dispatcher.getDispatcher();
        this.parser = wrapper.dispatcher.getParser();
        this.request = wrapper.options;
    }

    @SuppressWarnings("unchecked")
    private void buildMtopRequest() {
        Exist.b(Exist.a() ? 1 : 0);
        if (request.request instanceof MtopRequest) {
            builder = mtop.build((MtopRequest) request.request, ShawshankConfig.getAppKey());
        } else {
            builder = mtop.build((IMTOPDataObject) request.request, ShawshankConfig.getAppKey());
        }
        LogcatLogger.logInfo(TAG, this + " " + request.request.toString());

        if (request.needHttps) {
            builder.protocol(ProtocolEnum.HTTPSECURE);
        } else {
            builder.protocol(ProtocolEnum.HTTP);
        }

        if (request.isUseWua) {
            builder.useWua();
        }

        if (request.isGet) {
            builder.reqMethod(MethodEnum.GET);
        } else {
            builder.reqMethod(MethodEnum.POST);
        }
    }

    @Override
    public int getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return request.type;
    }

    @Override
    public void cancel2() {
        Exist.b(Exist.a() ? 1 : 0);
        if (request.isAutoCancel) {
            cancel(true);
        }
    }

    @Override
    protected void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        if (request.listener != null) {
            request.listener.onPreExecute();
        }
    }

    @Nullable
    @SuppressWarnings("unchecked")
    protected ApiResponse2 runRequest(Void... params) {
        Exist.b(Exist.a() ? 1 : 0);
        buildMtopRequest();
        return executeRequest();
    }

    @Nullable
    public ApiResponse2 executeRequest() {
        Exist.b(Exist.a() ? 1 : 0);
        if (isCancelled()) {
            LogcatLogger.logInfo(TAG, this + " isCancelled");
            return null;
        }
        MtopResponse response;
        ApiResponse2 result = new ApiResponse2();
        // A null cache property skips the cache completely, and the fresh result is then not saved
        // either; forceRefresh skips only the read.
        if (request.shawshankCacheProperty != null && !request.shawshankCacheProperty.forceRefresh) {
            LogcatLogger.logInfo(TAG, this + " check cache");
            ApiResponse2 cached = cache.load(request);
            // 32: valid cache entry, 48: expired cache entry
            boolean hit = cached.status == 32 ||
                    cached.status == 48 &&
                            request.shawshankCacheProperty.allowExpiredCache;
            if (hit) {
                // A null parse turns the hit into a miss. For example, a status 32 entry with
                // unparseable data falls through to the network.
                cached.data = parser.parse(cached.mtopResponse.getDataJsonObject().toString(), request.clz);
                hit = cached.data != null;
            }
            LogcatLogger.logInfo(TAG, this + " hit cache:" + hit);
            if (hit && request.shawshankPostInterceptor != null) {
                LogcatLogger.logInfo(TAG, this + " shawshankPostInterceptor process");
                request.shawshankPostInterceptor.process(cached.data);
            }
            // Published for hits and misses alike; notifyCacheHit decides fromCache again on the
            // main thread.
            publishProgress(cached);
            // With refreshAfterHit the cached data is shown first and the network result follows,
            // so the listener can get hitCache(true, ...) and then onSuccess.
            if (hit && !request.shawshankCacheProperty.refreshAfterHit) {
                LogcatLogger.logInfo(TAG, this + " hit without refresh return");
                // The returned entry has status 32 or 48, which deliverResult passes over without
                // calling onSuccess or onFail.
                return cached;
            }
        }

        if (request.shawshankInterceptor != null) {
            LogcatLogger.logInfo(TAG, this + " shawshankInterceptor process");
            // Status 5 falls to deliverResult's final branch and so reaches onFail; this early
            // return skips the handler's failure notice at the end.
            if (!request.shawshankInterceptor.shouldIntercept()) {
                LogcatLogger.logInfo(TAG, this + " shawshankInterceptor process error");
                // rejected by the pre-process interceptor
                result.status = 5;
                return result;
            }
        }

        // Checked only after the cache step, so an offline device can still be served a cached
        // hit.
        if (!NetworkUtil.isNetworkAvailable(ShawshankConfig.getContext())) {
            LogcatLogger.logInfo(TAG, this + " network error return");
            // no network
            result.status = 2;
            result.errorMessage = "网络不给力";
            return result;
        }

        // Pre-flight session check; a non-null response with status 3 ends the task before any
        // network call.
        ApiResponse2 sessionInvalid = checkSession(true);
        if (sessionInvalid != null) {
            LogcatLogger.logInfo(TAG, this + " sessionInvalid return");
            return sessionInvalid;
        }

        if (request.isMovieApi) {
            ShawshankConfig.getRequestHandler().onStart(request.request);
        }

        // When the handler returns true it has supplied the response, because result.mtopResponse
        // is parsed next. The network call, status mapping and cache save below are all skipped.
        if (ShawshankConfig.getRequestHandler().onFinish(builder.request, result)) {
            LogcatLogger.logInfo(TAG, this + " mock");
            result.data = parser.parse(result.mtopResponse.getDataJsonObject().toString(), request.clz);
        } else {
            response = syncRequest();
            // A cancel during the blocking call discards the response; AsyncTask then runs
            // onCancelled instead of onPostExecute.
            if (isCancelled()) {
                LogcatLogger.logInfo(TAG, this + " isCancelled return");
                return null;
            }
            // Server reports an expired session: checkSession(false) skips the connectivity
            // shortcut and waits for login, then the call is retried once. A second expiry becomes
            // status 3 below.
            if (response.isSessionInvalid()) {
                LogcatLogger.logInfo(TAG, this + " isSessionInvalid");
                sessionInvalid = checkSession(false);
                if (sessionInvalid != null) {
                    LogcatLogger.logInfo(TAG, this + " sessionInvalid return");
                    return sessionInvalid;
                }
                response = syncRequest();
            }

            // An illegal signature gets exactly one retry; if it persists, status 7 is assigned
            // below.
            if (response.isIllegelSign()) {
                LogcatLogger.logInfo(TAG, this + " illegelSign retry");
                response = syncRequest();
            }

            result.mtopResponse = response;

            // 0: success, 1: system error, 3: session expired, 7: illegal sign
            result.status = 1;
            // Order matters: sign and session checks come before the generic error checks, so a
            // response flagged as both illegal-sign and system error gets 7.
            if (response.isIllegelSign()) {
                result.status = 7;
            } else if (response.isSessionInvalid()) {
                result.status = 3;
            } else if (response.isSystemError() || response.isNetworkError() ||
                    response.isExpiredRequest() || response.is41XResult() ||
                    response.isApiLockedResult() || response.isMtopSdkError()) {
                result.status = 1;
            } else if ("FAIL_SYS_SERVICE_NOT_EXIST".equals(response.getRetCode())) {
                result.status = 1;
            } else if (!response.isApiSuccess()) {
                result.status = 1;
            } else if (result.mtopResponse.getDataJsonObject() == null) {
                result.status = 1;
            } else {
                // A missing returnCode counts as failure (1) for movie APIs and as success (0) for
                // others, so movie APIs must report success explicitly.
                int defaultReturnCode = request.isMovieApi ? 1 : 0;
                result.status = result.errorCode = result.mtopResponse.getDataJsonObject().optInt("returnCode", defaultReturnCode);
                result.errorMessage = result.mtopResponse.getDataJsonObject().optString("returnMessage", "系统错误");

                LogcatLogger.logInfo(TAG, response.toString());
                LogcatLogger.logInfo(TAG, this + " result.resultCode=" + result.status);
                LogcatLogger.logInfo(TAG, this + " result.returnMessage=" + result.errorMessage);

                if (request.clz != null) {
                    if (result.status == 0) {
                        result.data = parser.parse(result.mtopResponse.getDataJsonObject().toString(),
                                request.clz);
                    }

                    // Status can drop to 1 while errorCode keeps the server's returnCode. For
                    // example, returnCode 0 with unparseable data ends as status 1 and errorCode
                    // 0, logged as 1@0; returnCode 42 skips parsing, leaves data null and also
                    // ends as 1.
                    if (result.data == null) {
                        result.status = 1;
                    } else if (result.data instanceof Validatable && !((Validatable) result.data).isValid()) {
                        LogcatLogger.logError(TAG, "server return invalid model: " + result.data);
                        result.status = 1;
                    }
                }
            }

            // Only status 0 results are cached, and only for requests that have a cache property.
            if (request.shawshankCacheProperty != null && result.status == 0) {
                LogcatLogger.logInfo(TAG, this + " syncRequest saveCache");
                cache.save(request, result);
            }

            if (result.status == 0) {
                ShawshankConfig.getRequestHandler().onStart(builder.request, result);// 通知成功
            } else {
                // 通知错误
                String params = (builder.request == null) ? "" : builder.request.toString();
                String detailedError = result.status + "@" + result.errorCode;
                ShawshankConfig.getLogger().errors(TAG, params, response.toString(), detailedError);
            }
        }

        // A false return from the post interceptor is only logged; status stays 0, so onSuccess is
        // still delivered.
        if (request.shawshankPostInterceptor != null && result.status == 0) {
            LogcatLogger.logInfo(TAG, this + " shawshankPostInterceptor process");
            if (!request.shawshankPostInterceptor.process(result.data)) {
                LogcatLogger.logInfo(TAG, this + " shawshankPostInterceptor process false");
                // 通知错误
                String params = (builder.request == null) ? "" : builder.request.toString();
                String resp = (result.mtopResponse == null) ? "" : result.mtopResponse.toString();
                String detailedError = result.status + "@" + result.errorCode;
                ShawshankConfig.getLogger().errors(TAG, params, resp, detailedError);
            }
        }

        // Only non-zero results that reach this point notify the handler; the earlier returns for
        // cache, interceptor, network and session skip this.
        if (result.status != 0) {
            ShawshankConfig.getRequestHandler().onFinish(result);// 通知失败
        }
        return result;
    }

    /**
     * Returns null to let the request continue, or a status 3 response to stop it. It acts only
     * when the wrapper is valid or needLogin is set. On the initial call with the network listener
     * reporting connected it returns null at once. Otherwise it blocks in waitForLogin, then
     * continues if needLogin is set with an invalid wrapper or the network is connected, and
     * otherwise reports an expired session.
     */
    private ApiResponse2 checkSession(boolean initial) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, this + " checkSessionValid");
        if (wrapper.isValid() || needLogin) {
            if (!initial || !ShawshankConfig.getNetworkListener().isConnected()) {
                // 基本判断没有session的信息，那么刷新一下session，直接重新取
                ShawshankLoginHandler.getInstance().waitForLogin();
            } else {
                LogcatLogger.logInfo(TAG, this + "isSessionValid");
                return null;
            }

            if ((needLogin && !wrapper.isValid()) || ShawshankConfig.getNetworkListener().isConnected()) {
                return null;
            } else {
                LogcatLogger.logInfo(TAG, this + " return Session过期");
                ApiResponse2 result = new ApiResponse2();
                result.mtopResponse = new MtopResponse("FAIL_SYS_SESSION_EXPIRED", "Session过期");
                // session expired
                result.status = 3;
                return result;
            }
        } else {
            LogcatLogger.logInfo(TAG, this + " not needEcode && not isNeedLoginForAllRequest");
            return null;
        }
    }

    @NonNull
    private MtopResponse syncRequest() {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, this + " network");
        if (builder.request != null) {
            ShawshankConfig.getLogger().errors(TAG, builder.request.toString());
        }
        LogcatLogger.logInfo(TAG, this + " mtop sdk: syncRequest begin");
        MtopResponse response = builder.syncRequest();
        LogcatLogger.logInfo(TAG, this + " mtop sdk: syncRequest end");
        return response;
    }

    /**
     * Runs on the main thread once per publishProgress; result[0] is the cached response, which
     * may be a miss.
     */
    protected void notifyCacheHit(ApiResponse2... result) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, this + " onProgressUpdate");
        if (!isCancelled() && request.shawshankCacheProperty != null && request.listener != null) {
            // fromCache is false for a miss, a disallowed expired entry or data that failed to
            // parse, but the listener still receives the response.
            boolean fromCache = result[0].data != null && (result[0].status == 32 ||
                    result[0].status == 48 &&
                            request.shawshankCacheProperty.allowExpiredCache);
            request.listener.hitCache(fromCache, result[0]);
        }
    }

    /**
     * Never receives the null from a cancelled run, since AsyncTask routes that to onCancelled.
     * Statuses 32 and 48 are skipped because the listener already saw that response through
     * hitCache.
     */
    protected void deliverResult(ApiResponse2 result) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, this + " onPostExecute");
        if (request.listener != null) {
            // Status 32 and 48 are delivered silently; every status other than 0, 32 and 48 goes to onFail.
            if (result.status == 0) {
                request.listener.onSuccess(result);
            } else if (result.status == 1) {
                request.listener.onFail(result);
            } else if (result.status == 32 || result.status == 48) {
                // silent
            } else if (result.status == 3) {
                request.listener.onFail(result);
            } else if (result.status == 7) {
                request.listener.onFail(result);
            } else {
                request.listener.onFail(result);
            }
        }
        // Reported after the listener callback, so the dispatcher is told only after the listener
        // has run.
        if (dispatcher != null) {
            dispatcher.onTaskFinished(this);
        }
    }

    protected void deliverCancel(ApiResponse2 result) {
        Exist.b(Exist.a() ? 1 : 0);
        LogcatLogger.logInfo(TAG, this + " onCancelled");
        if (dispatcher != null) {
            dispatcher.onTaskFinished(this);
        }
    }

    @Override
    protected ApiResponse2 doInBackground(Void... params) {
        Exist.b(Exist.a() ? 1 : 0);
        return runRequest(params);
    }

    @Override
    protected void onCancelled(ApiResponse2 result) {
        Exist.b(Exist.a() ? 1 : 0);
        deliverCancel(result);
    }

    @Override
    protected void onPostExecute(ApiResponse2 result) {
        Exist.b(Exist.a() ? 1 : 0);
        deliverResult(result);
    }

    @Override
    protected void onProgressUpdate(ApiResponse2... result) {
        Exist.b(Exist.a() ? 1 : 0);
        notifyCacheHit(result);
    }
}
