/*
 * Runs one request through cache, interceptors, network and a fallback URL, and produces a
 * ShawshankResponse whose resultCode drives the listener callbacks. syncRequest holds the whole
 * pipeline. It is called directly for synchronous use, or from doInBackground for asynchronous
 * use. The cache lookup is sent through publishProgress, so onProgressUpdate can report hitCache
 * before the network answer arrives. onPostExecute maps the final resultCode to onSuccess or
 * onFail. onPostExecute and onCancelled both tell the wrapper and the task manager that the task
 * is done. cancel has an effect only for requests marked isAutoCancel.
 */
package com.taobao.movie.android.sdk.mtop.shawshank;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.android.sdk.mtop.cancel.CancelTaskManager;
import com.taobao.movie.android.sdk.mtop.cancel.Cancelable;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

import unnamed.EnvConfig;
import unnamed.AndroidUtil;
import unnamed.AppLogger;
import unnamed.Validatable;

/**
 * 1,会尝试从缓存里面获取数据，
 * 2,如果有的缓存，就直接设置缓存，和不需要刷新服务器数据的话，就加载完成，如果需要刷新的话再刷新
 * 3,如果没缓存的话，就重网络上请求
 */
public class ShawshankAsyncTask extends AsyncTask<Void, ShawshankResponse, ShawshankResponse> implements Cancelable {
    private static final String TAG = ShawshankAsyncTask.class.getSimpleName();
    /**
     * Keys read from the response's data JSON object for the business return code and message.
     */
    private static final String KEY_RESULT_CODE = "returnCode";

    private static final String KEY_RESULT_MSG = "returnMessage";
    private Mtop mtop;

    private ShawshankCache cache;
    private CancelTaskManager taskManager;
    private ShawshankRequestWrapper shawshankRequestWrapper;
    private ShawshankRequest request;

    public int getType() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return request.type;
    }

    /**
     * Copies the Mtop client, the shared cache and the task manager from the wrapper's Shawshank
     * once, and keeps the request for direct field access.
     */
    public ShawshankAsyncTask(ShawshankRequestWrapper shawshankRequestWrapper) {
        this.shawshankRequestWrapper = shawshankRequestWrapper;
        mtop = shawshankRequestWrapper.shawshank.getMtop();
        cache = shawshankRequestWrapper.shawshank.getShawshankCache();
        taskManager = shawshankRequestWrapper.shawshank.getCancelTaskManager();
        this.request = shawshankRequestWrapper.request;
    }

    @Override
    protected void onPreExecute() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The listener is optional, and every callback below checks it for null.
        if (request.listener != null) {
            request.listener.onPreExecute();
        }
    }

    /**
     * Returns null only when a cancel check fires. Otherwise resultCode is one of these: 32 or 48
     * for an early cache return, 5 when the interceptor blocks, 2 with no network, whatever
     * setDebugOption filled in for a mocked API, 3 for an invalid session, 0 for a valid model, or
     * 1 for other failures.
     */
    public ShawshankResponse syncRequest() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        ShawshankResponse response;
        if (isCancelled()) {
            AppLogger.d(TAG, getType() + ", " + this + " isCancelled");
            response = null;
        } else {
            //请求结果
            final ShawshankResponse result = new ShawshankResponse();
            //需要去取cache
            if (request.shawshankCacheProperty != null && !request.shawshankCacheProperty.notUseCache) {
                AppLogger.d(TAG, getType() + ", " + this + " check cache");
                // With the default cache this gives 16 when nothing usable is found, 32 for a
                // fresh entry, 48 for an expired one and 64 on a read error.
                response = cache.getCache(request);
                //cache命中
                boolean hit = response.resultCode == 32 ||
                        (response.resultCode == 48 && request.shawshankCacheProperty.isShowExpiredCache());
                // A fresh entry (32) always counts as a hit, and an expired one (48) counts only
                // when isShowExpiredCache allows it. The hit is then dropped if the cached data
                // does not parse into request.clz.
                if (hit) {
                    response.model = ShawshankUtil.parseJson(response.response.getDataJsonObject().toString(), request.clz);
                    hit = (response.model != null);
                }
                AppLogger.d(TAG, getType() + ", " + this + " hit:" + hit);
                // The post interceptor runs here on the cached model and again below on a fresh
                // model, so one request can pass it two models.
                if (request.shawshankPostInterceptor != null && hit) {
                    request.shawshankPostInterceptor.process(response.model);
                }

                // Published for a hit and a miss alike, so in asynchronous use the listener always
                // learns the cache outcome before the final result.
                publishProgress(response);
                //命中情况下，如果不需要刷新
                if (hit && !request.shawshankCacheProperty.isNeedRefresh()) {
                    // When refresh is needed, a hit falls through and the network request still
                    // runs, so the listener gets both hitCache and a final callback.
                    AppLogger.d(TAG, getType() + ", " + this + " hit return" + getType());
                    // The cached response is returned as is, with resultCode 32 or 48.
                    // onPostExecute ignores both: hitCache has already delivered it.
                    return response;
                }
            }


            //前置判断，是否不需要请求
            if (request.shawshankInterceptor != null && !request.shawshankInterceptor.process()) {
                // onPostExecute has no branch for 5, so it ends in onFail.
                result.resultCode = 5;
                response = result;
            } else {
                Context context = MovieBaseApplication.getInstance().getApplicationContext();
                //无网络
                if (!AndroidUtil.isNetworkAvailable(context)) {
                    // 2 also ends in onFail.
                    result.resultCode = 2;
                    response = result;
                } else {
                    AppLogger.d(TAG, getType() + ", " + this + " network");
                    if (request.isMovieApi) {
                        // applyDebugExt is applied only to movie APIs, before the builder is
                        // created from the request.
                        EnvConfig.getInstance().applyDebugExt(request.request);
                    }
                    MtopBuilder builder = mtop.build(request.request, EnvConfig.getInstance().getAppTag());
                    AppLogger.d(TAG, getType() + ", " + this + ",apiName=" + builder.request.getApiName());
                    if (request.needHttps) {
                        builder.protocol(ProtocolEnum.HTTPSECURE);
                    }
                    if (request.isUseWua) {
                        builder.useWua();
                    }

                    //如果设置了debug状态，就直接返回mock好的数据
                    boolean isDebug = EnvConfig.getInstance().setDebugOption(builder.request.getApiName(), result);

                    // When setDebugOption reports a debug option for this API, it has already
                    // filled result, no network call is made, and only the cancel check still
                    // applies.
                    if (isDebug) {
                        if (isCancelled()) {
                            AppLogger.d(TAG, getType() + ", " + this + " isCancelled");
                            response = null;
                        } else {
                            response = result;
                        }
                    } else {
                        // Blocking call; cancellation is checked only after it returns, and a
                        // cancelled task then discards the response.
                        MtopResponse mtopResponse = builder.syncRequest();
                        if (isCancelled()) {
                            AppLogger.d(TAG, getType() + ", " + this + " isCancelled");
                            response = null;
                        } else {
                            response = result;
                            result.response = mtopResponse;
                            // Starts as failure (1), and only the branches below can change it.
                            result.resultCode = 1;
                            if (mtopResponse.isSessionInvalid()) {
                                // 3 lets onPostExecute try login before failing; the fallback URL
                                // below can still turn it into 0.
                                result.resultCode = 3;
                            } else if (mtopResponse.isSystemError() || mtopResponse.isNetworkError() || mtopResponse.isExpiredRequest() || mtopResponse.is41XResult() || mtopResponse.isApiLockedResult() || mtopResponse.isMtopSdkError() || "FAIL_SYS_SERVICE_NOT_EXIST".equals(mtopResponse.getRetCode())) {
                                //请求失败，保持失败码
                            } else if (!mtopResponse.isApiSuccess()
                                    || result.response.getDataJsonObject() == null) {
                                //请求失败，保持失败码
                            } else {
                                //先手动解析responseCode，然后解析业务结果
                                int defaultReturnCode = 0;
                                // For movie APIs a missing returnCode counts as failure (1). Other
                                // APIs default to 0 and succeed on API success alone.
                                if (request.isMovieApi) {
                                    defaultReturnCode = 1;
                                }
                                // returnCode keeps the server's value. The model is parsed only
                                // for 0, so any non-zero code ends as resultCode 1. Example:
                                // returnCode 7 gives resultCode 7, the model stays null,
                                // resultCode becomes 1 and returnCode stays 7.
                                result.resultCode = result.returnCode = result.response.getDataJsonObject()
                                        .optInt(KEY_RESULT_CODE, defaultReturnCode);
                                // A fixed error message is used when returnMessage is absent.
                                result.returnMessage = result.response.getDataJsonObject()
                                        .optString(KEY_RESULT_MSG, "系统错误");
                                AppLogger.d(TAG, getType() + ", " + this + " result.resultCode=" + result.resultCode);
                                AppLogger.d(TAG, getType() + ", " + this + " result.returnMessage=" + result.returnMessage);

                                //成功时解析业务结果
                                if (result.resultCode == 0) {
                                    result.model = ShawshankUtil.parseJson(result.response.getDataJsonObject().toString(), request.clz);
                                }

                                // Times only the validity check below, for the log.
                                long timer = System.currentTimeMillis();
                                // A null model means failure, whether it comes from a non-zero
                                // code or a failed parse.
                                if (result.model == null) {
                                    result.resultCode = 1;
                                } else if (result.model instanceof Validatable) {
                                    Validatable baseResult = (Validatable) result.model;
                                    // Models implementing Validatable can veto success; other
                                    // parsed models are accepted as they are.
                                    if (!baseResult.isValid()) {
                                        LogCatLog.d(TAG, "hit invalid model: " + result.model);
                                        result.resultCode = 1;
                                    }
                                }
                                LogCatLog.d(TAG, "valid cost time: " + (System.currentTimeMillis() - timer));
                            }

                            //如果没拿到有效结果,此时，要么网络有问题，要么接口有问题，直接请求网络cache
                            if (request.shawshankNetCacheProperty != null && result.resultCode != 0) {
                                AppLogger.d(TAG, getType() + ", " + this + " syncRequest net cache");
                                try {
                                    String url = request.shawshankNetCacheProperty.getCacheUrl();
                                    if (!TextUtils.isEmpty(url)) {
                                        // A plain HTTP fetch on the same thread as the rest of the
                                        // pipeline.
                                        String respnseInfo = new ShawshankHttpUrlInvoker().performRequest(url);
                                        AppLogger.d(TAG, getType() + ", " + this + " syncRequest before convert response=" + respnseInfo);
                                        // The optional converter rewrites the body before it is
                                        // parsed.
                                        if (request.shawshankNetCacheProperty.converter != null) {
                                            respnseInfo = request.shawshankNetCacheProperty.converter.convert(respnseInfo);
                                        }
                                        AppLogger.d(TAG, getType() + ", " + this + " , syncRequest after convert response=" + respnseInfo);
                                        if (!TextUtils.isEmpty(respnseInfo)) {
                                            result.response = new MtopResponse();
                                            // The body is stored as byte data, so the saveCache
                                            // call below can persist it just like an mtop
                                            // response.
                                            result.response.setBytedata(respnseInfo.getBytes());
                                            result.model = ShawshankUtil.parseJson(respnseInfo, request.clz);
                                            if (result.model != null) {
                                                // If parsing yields null, the earlier failure code
                                                // stays, although result.response has already been
                                                // replaced.
                                                result.resultCode = 0;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception here, including one from the converter, sets
                                    // 1, which also replaces a 3.
                                    result.resultCode = 1;
                                }
                            }

                            //业务正常，需要存储
                            if (request.shawshankCacheProperty != null && result.resultCode == 0) {
                                // Only a 0 result is saved, whether it came from the network or
                                // the fallback URL. The save happens even when notUseCache turned
                                // off reading.
                                AppLogger.d(TAG, getType() + ", " + this + " syncRequest saveCache");
                                cache.saveCache(request, result);
                            }

                            // In asynchronous use this runs on the background thread.
                            if (request.shawshankPostInterceptor != null && result
                                    .resultCode == 0) {
                                request.shawshankPostInterceptor.process(result.model);
                            }
                        }
                    }
                }
            }
        }
        return response;
    }

    //异步
    @Override
    protected ShawshankResponse doInBackground(Void... voids) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Runs the pipeline off the main thread. A null return happens only after a cancel check,
        // and then AsyncTask calls onCancelled instead of onPostExecute.
        return syncRequest();
    }

    @Override
    protected void onProgressUpdate(ShawshankResponse... values) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        AppLogger.d(TAG, getType() + ", " + this + " onProgressUpdate");
        // Drops a cached result that arrives after the task was cancelled.
        if (isCancelled()) {
            return;
        }
        //支持cache的结果，则需要分cache命中或者未命中
        if (request.shawshankCacheProperty != null && request.listener != null) {
            // Uses the same rule as syncRequest. The listener also gets hitCache on a miss, with
            // hit false and the response carrying the cache's code.
            boolean hit = (values[0].resultCode == 32 || (values[0].resultCode == 48 && request
                    .shawshankCacheProperty
                    .isShowExpiredCache())) && values[0].model != null;
            request.listener.hitCache(hit, values[0]);
        }
    }

    @Override
    protected void onPostExecute(ShawshankResponse result) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        AppLogger.d(TAG, getType() + ", " + this + " onPostExecute");
        // The wrapper is told before any listener callback.
        shawshankRequestWrapper.onFinished();
        if (request.listener != null) {
            if (result.resultCode == 0) {
                request.listener.onSuccess(result);
            } else if (result.resultCode == 1) {
                request.listener.onFail(result);
            } else if (result.resultCode == 32 || result.resultCode == 48) {
                //已经处理了
            } else if (result.resultCode == 3) {
                // For 3, when needLogin(false) returns true, onFail is skipped and the method
                // returns before onTaskFinish, so the task stays registered with the manager.
                if (shawshankRequestWrapper.needLogin(false)) {
                    return;
                }
                request.listener.onFail(result);
            } else {
                // Every other code, such as 2 or 5, goes to onFail.
                request.listener.onFail(result);
            }
        }
        if (taskManager != null) {
            taskManager.onTaskFinish(this);
        }
    }

    @Override
    protected void onCancelled(ShawshankResponse result) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        AppLogger.d(TAG, getType() + ", " + this + " onCancelled");
        // A cancelled task gets no listener callback; only the wrapper and the task manager are
        // told.
        shawshankRequestWrapper.onFinished();
        if (taskManager != null) {
            taskManager.onTaskFinish(this);
        }
    }

    @Override
    public void cancel() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Tasks not marked isAutoCancel keep running when the owner cancels all. cancel(true) also
        // interrupts the worker thread.
        if (request.isAutoCancel) {
            cancel(true);
        }
    }
}
