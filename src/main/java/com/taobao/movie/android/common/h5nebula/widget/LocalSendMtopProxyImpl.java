/*
 * Bridges mini-app network calls to the MTOP SDK: each request is answered from the extension
 * point's cache when a page is given, or else built into an MtopBusiness and sent synchronously or
 * with a listener. The public request methods share buildMtopBusiness (page-facing calls) or
 * buildMtopBusinessInner (inner calls), and all results are copied into a SendMtopResponse for the
 * caller. Around each call the code writes flow and performance logs, RVCountDispatcher events and
 * alarm statistics. An access token stored per app id is attached to outgoing headers and removed
 * again when the server reports it expired.
 */
package com.taobao.movie.android.common.h5nebula.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.monitor.RVMonitor;
import com.alibaba.ariver.app.api.mtop.IMtopProxy;
import com.alibaba.ariver.app.api.mtop.SendMtopParams;
import com.alibaba.ariver.app.api.mtop.SendMtopResponse;
import com.alibaba.ariver.jsapi.mtop.MtopHeadUtils;
import com.alibaba.ariver.jsapi.security.TBAccessToken;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alibaba.ariver.kernel.common.storage.KVStorageProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.mtop.extension.MtopExtensionPoint;
import com.alibaba.ariver.mtop.monitor.RVCountDispatcher;
import com.alibaba.ariver.mtop.monitor.TRVMonitor;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.common.util.StringUtils;
import mtopsdk.mtop.domain.ApiTypeEnum;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

/**
 * Holds no fields, so one instance can serve calls from several pages; per-request state lives in
 * locals and in the listener closures of the async methods.
 */
public class LocalSendMtopProxyImpl implements IMtopProxy {

    /**
     * Looks up the SDK instance keyed by the given ttid on the application context; the params
     * argument does not affect which instance is returned.
     */
    @Override
    public Mtop getMtopInstance(String ttid, SendMtopParams sendMtopParams) {
        return Mtop.instance(ttid, RVProxy.get(RVEnvironmentService.class).getApplicationContext());
    }

    /**
     * Blocks on the network unless the cache answers, so it should not run on a thread that must
     * stay responsive. Result fields stay at their defaults when the SDK returns a null response.
     */
    @Override
    public SendMtopResponse requestSync(Page page, SendMtopParams sendMtopParams) {
        // Start time used for the success duration and the failure cost reported below.
        long start = System.currentTimeMillis();
        SendMtopResponse sendMtopResponse = new SendMtopResponse();
        // An empty api fails at once with code "2" before any cache lookup or build, and is
        // flow-logged as MTOP_REQUEST_FAILED.
        if (TextUtils.isEmpty(sendMtopParams.api)) {
            sendMtopResponse.errorCode = "2";
            sendMtopResponse.errorMsg = "invalid parameter!";
            RVProxy.get(RVMonitor.class).flowLog("MTOP_REQUEST_FAILED",
                    sendMtopParams.api + "____" + sendMtopParams.v + "____" + sendMtopResponse.errorCode + sendMtopResponse.errorMsg, "Api", "", null, null);
            return sendMtopResponse;
        }

        // Performance logs need an app id, so they are written only when the page has an app
        // attached; the matching end log below has the same guard.
        if (null != page && null != page.getApp()) {
            RVProxy.get(RVMonitor.class).performanceLog("start sendMtop, api = " + sendMtopParams.api, "sendMtop", page.getApp().getAppId(), page.getPageURI(),  new HashMap<String, String>());
        }

        // The cache is consulted only with a page; calls without one always go to the network.
        if (null != page) {
            try {
                // The extension point is created without nullable() here; any failure in creating
                // it or in the lookup lands in the catch below and the request falls through to
                // the network.
                MtopExtensionPoint point = (MtopExtensionPoint) ExtensionPoint.as(MtopExtensionPoint.class).create();
                String result = point.getRequestCache(sendMtopParams.api, sendMtopParams.v, sendMtopParams.getDataMap());
                if (null != result) {
                    sendMtopResponse.data = result.getBytes();
                    sendMtopResponse.success = true;
                    RVProxy.get(RVMonitor.class).performance("sendMtopHintCache", new HashMap<String, Object>() {{
                        put("api", sendMtopParams.api);
                        put("method", "requestSync");
                    }}, null, null, null);
                    if (null != page.getApp()) {
                        RVProxy.get(RVMonitor.class).performanceLog("end sendMtop, hit cache, api = " + sendMtopParams.api, "sendMtop", page.getApp().getAppId(), page.getPageURI(), new HashMap<String, String>());
                    }
                    return sendMtopResponse;
                }
            } catch (Throwable throwable) {
                RVLogger.w(Log.getStackTraceString(throwable));
            }

            // Reached on every page-bound cache miss, including the case where the lookup threw.
            RVLogger.e("SendMtopProxyImpl", "mtop request miss : " + sendMtopParams.api + " version : " + sendMtopParams.v);
        }
        // A null business means the extension point declined to build one; the call then fails
        // with code "20" and a fixed message.
        MtopBusiness mtopBusiness = buildMtopBusiness(sendMtopParams);
        if (null == mtopBusiness) {
            sendMtopResponse.success = false;
            sendMtopResponse.errorCode = "20";
            sendMtopResponse.errorMsg = "不支持的账号实例";
            RVProxy.get(RVMonitor.class).flowLog("MTOP_REQUEST_FAILED",
                    sendMtopParams.api + "____" + sendMtopParams.v + "____" + sendMtopResponse.errorCode + sendMtopResponse.errorMsg, "Api", "", null, null);
            return sendMtopResponse;
        }

        // A null response skips every branch below, so the caller gets a response with no data or
        // error code and no success or failure metrics are sent.
        MtopResponse mtopResponse = mtopBusiness.syncRequest();
        // Copies code, message, bytes and the API success flag directly, so callers see the
        // server's raw ret code even on success.
        if (mtopResponse != null) {
            sendMtopResponse.errorCode = mtopResponse.getRetCode();
            sendMtopResponse.errorMsg = mtopResponse.getRetMsg();
            sendMtopResponse.data = mtopResponse.getBytedata();
            sendMtopResponse.success = mtopResponse.isApiSuccess();
            // Runs on success too; it only clears the stored token when the code or the body marks
            // it expired.
            clearExpiredAccessToken(sendMtopResponse.errorCode, sendMtopResponse.data, sendMtopParams);
            // The failure path reports to the monitor, flow-logs with a "sync____" prefix and
            // sends the alarm with cost in milliseconds.
            if (!mtopResponse.isApiSuccess()) {
                reportMtopResponseError(page, sendMtopParams, mtopResponse);
                RVProxy.get(RVMonitor.class).flowLog("MTOP_REQUEST_FAILED",
                        "sync____" + sendMtopParams.api + "____" + sendMtopParams.v + "____" + sendMtopResponse.errorCode + sendMtopResponse.errorMsg, "Api", "", null, null);
                // Elapsed milliseconds become a float; for example a start of 1000 and an end of
                // 1250 yields a cost of 250.0.
                final float cost = System.currentTimeMillis() - start;
                trackMtopFailure(page, sendMtopParams, sendMtopResponse, cost);
            } else {
                // The same event object is dispatched twice: first with subtype 1, then reused
                // with subtype 3 and the duration set.
                RVCountDispatcher.MtopEvent event = new RVCountDispatcher.MtopEvent();
                event.subtype = 1;
                RVProxy.get(RVCountDispatcher.class).dispatch(event);
                // Duration is measured after the first dispatch, so it includes the time spent on
                // it.
                event.subtype = 3;
                event.duration = System.currentTimeMillis() - start;
                RVProxy.get(RVCountDispatcher.class).dispatch(event);
                RVProxy.get(RVMonitor.class).flowLog("MTOP_REQUEST_SUCCESS",
                        "sync____" + sendMtopParams.api + "____" + sendMtopParams.v + "____TimeCost=" + event.duration, "Api", "", null, null);

                final float cost = event.duration;
                trackMtopSuccess(page, sendMtopParams, cost);
            }
        }

        // Written on success, API failure and null response alike, but not on the early returns
        // above.
        if (null != page && null != page.getApp()) {
            RVProxy.get(RVMonitor.class).performanceLog("end sendMtop, api = " + sendMtopParams.api, "sendMtop", page.getApp().getAppId(), page.getPageURI(),  new HashMap<String, String>());
        }

        return sendMtopResponse;
    }

    /**
     * Sends a success alarm whose detail JSON carries the cost, api name, mini-app id from the
     * headers and, when the page's app model has them, version and template data.
     */
    private static void trackMtopSuccess(Page page, SendMtopParams sendMtopParams, float cost) {
        JSONObject detail = new JSONObject();
        detail.put("timeCost", cost);
        // A null params object yields an empty api name and app id rather than an exception here,
        // but the cloud-function check below also needs params non-null.
        detail.put("apiName", sendMtopParams != null ? sendMtopParams.api : "");
        detail.put("miniAppId", sendMtopParams != null && sendMtopParams.getHeaders() != null ?
                sendMtopParams.getHeaders().get(MtopHeadUtils.KEY_APP_ID) : "");
        if (page != null && page.getApp() != null) {
            AppModel appModel = page.getApp().getData(AppModel.class);
            if (appModel != null && appModel.getAppInfoModel() != null) {
                detail.put("deployVersion", appModel.getAppInfoModel().getVersion());
                detail.put("developerVersion", appModel.getAppInfoModel().getDeveloperVersion());
                if (appModel.getAppInfoModel().getTemplateConfig() != null) {
                    detail.put("templateId", appModel.getAppInfoModel().getTemplateConfig().getTemplateId());
                }
                if(appModel.getExtendInfos() != null) {
                    // getInteger returns a boxed Integer, so a missing key becomes the text "null"
                    // through String.valueOf(Object).
                    detail.put("bizType", String.valueOf(appModel.getExtendInfos().getInteger("bizType")));
                    detail.put("subBizType", String.valueOf(appModel.getExtendInfos().getInteger("subBizType")));
                }
            }
        }
        // The alarm's error code and message are null on the success path.
        RVProxy.get(TRVMonitor.class).trackAlarm(true, "Triver", "mtop", null, null, detail.toString());
        // Cloud-function calls get an extra statistic, but only when both headers and data map
        // exist to supply the app id, fcName and handler.
        if (isCloudFunctionRequest(sendMtopParams) && sendMtopParams.getHeaders() != null && sendMtopParams.getDataMap() != null) {
            trackCloudFunctionSuccess(sendMtopParams.getHeaders().get(MtopHeadUtils.KEY_APP_ID), sendMtopParams.getDataMap().get("fcName"), sendMtopParams.getDataMap().get("handler"), cost);
        }
    }

    /**
     * Mirrors trackMtopSuccess but marks the alarm as failed and passes the response's error code
     * and message through.
     */
    private static void trackMtopFailure(Page page, SendMtopParams sendMtopParams, SendMtopResponse sendMtopResponse, float cost) {
        JSONObject detail = new JSONObject();
        detail.put("timeCost", cost);
        detail.put("apiName", sendMtopParams != null ? sendMtopParams.api : "");
        detail.put("miniAppId", sendMtopParams != null && sendMtopParams.getHeaders() != null ?
                sendMtopParams.getHeaders().get(MtopHeadUtils.KEY_APP_ID) : "");
        if (page != null && page.getApp() != null) {
            AppModel appModel = page.getApp().getData(AppModel.class);
            if (appModel != null && appModel.getAppInfoModel() != null) {
                detail.put("deployVersion", appModel.getAppInfoModel().getVersion());
                detail.put("developerVersion", appModel.getAppInfoModel().getDeveloperVersion());
                if (appModel.getAppInfoModel().getTemplateConfig() != null) {
                    detail.put("templateId", appModel.getAppInfoModel().getTemplateConfig().getTemplateId());
                }
                if (appModel.getExtendInfos() != null) {
                    detail.put("bizType", String.valueOf(appModel.getExtendInfos().getInteger("bizType")));
                    detail.put("subBizType", String.valueOf(appModel.getExtendInfos().getInteger("subBizType")));
                }
            }
        }
        // sendMtopResponse is dereferenced without a check, so callers must pass a non-null
        // response.
        RVProxy.get(TRVMonitor.class).trackAlarm(false, "Triver", "mtop", sendMtopResponse.errorCode, sendMtopResponse.errorMsg, detail.toString());
        if (isCloudFunctionRequest(sendMtopParams) && sendMtopParams.getHeaders() != null && sendMtopParams.getDataMap() != null) {
            trackCloudFunctionFailure(sendMtopParams.getHeaders().get(MtopHeadUtils.KEY_APP_ID), sendMtopParams.getDataMap().get("fcName"), sendMtopParams.getDataMap().get("handler"), sendMtopResponse.errorCode, sendMtopResponse.errorMsg, cost);
        }
    }

    /**
     * Does nothing at all when callback is null, not even validation. Every other path reports
     * exactly one result through the callback, either immediately or from the listener.
     */
    @Override
    public void requestAsync(final Page page, final SendMtopParams sendMtopParams, final IMtopProxy.Callback callback) {
        // Start time is captured by the listener closure to compute durations when the response
        // arrives.
        if (null != callback) {
            final long start = System.currentTimeMillis();
            final SendMtopResponse sendMtopResponse = new SendMtopResponse();
            // Unlike requestSync, a null params object is checked here and answered with code "2";
            // no flow log is written for it.
            if (null == sendMtopParams || TextUtils.isEmpty(sendMtopParams.api)) {
                sendMtopResponse.errorCode = "2";
                sendMtopResponse.errorMsg = "invalid parameter!";
                callback.onResult(sendMtopResponse);
                return;
            }

            if (null != page && null != page.getApp()) {
                RVProxy.get(RVMonitor.class).performanceLog("start sendMtopAsync, api = " + sendMtopParams.api, "sendMtopAsync", page.getApp().getAppId(), page.getPageURI(),  new HashMap<String, String>());
            }

            // Exceptions from the cache lookup are not caught here, so they propagate to the
            // caller instead of falling back to the network.
            if (null != page) {
                MtopExtensionPoint point = (MtopExtensionPoint) ExtensionPoint.as(MtopExtensionPoint.class).create();
                String result = point.getRequestCache(sendMtopParams.api, sendMtopParams.v, sendMtopParams.getDataMap());
                if (null != result) {
                    sendMtopResponse.data = result.getBytes();
                    sendMtopResponse.success = true;
                    RVProxy.get(RVMonitor.class).performance("sendMtopHintCache", new HashMap<String, Object>() {{
                        put("api", sendMtopParams.api);
                        put("method", "sendMtopAsync");
                    }}, null, null, null);
                    if (null != page.getApp()) {
                        RVProxy.get(RVMonitor.class).performanceLog("end sendMtopAsync, hit cache, api = " + sendMtopParams.api, "sendMtopAsync", page.getApp().getAppId(), page.getPageURI(), new HashMap<String, String>());
                    }
                    callback.onResult(sendMtopResponse);
                    return;
                }
            }
            // Same build and "20" failure as the synchronous path, reported through the callback
            // without a flow log.
            MtopBusiness mtopBusiness = buildMtopBusiness(sendMtopParams);
            if (null == mtopBusiness) {
                sendMtopResponse.success = false;
                sendMtopResponse.errorCode = "20";
                sendMtopResponse.errorMsg = "不支持的账号实例";
                callback.onResult(sendMtopResponse);
                return;
            }
            // The listener mutates the single sendMtopResponse created above, so each callback
            // path overwrites its fields before handing it on.
            mtopBusiness.registerListener(
                    new IRemoteBaseListener() {
                        @Override
                        public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                            // Delegates first, so by the next line sendMtopResponse already holds
                            // the server's code and onError has already invoked the callback and
                            // tracked the failure.
                            this.onError(i, mtopResponse, o);

                            // The expiry check runs a second time here with the now-filled error
                            // code, then an extra flow log with the "async____" prefix is written.
                            clearExpiredAccessToken(sendMtopResponse.errorCode, mtopResponse.getBytedata(), sendMtopParams);
                            RVProxy.get(RVMonitor.class).flowLog("MTOP_REQEUST_FAILED",
                                    "async____" + sendMtopParams.api + "____" + sendMtopParams.v + "____" + sendMtopResponse.errorCode + sendMtopResponse.errorMsg, "Api", "", null, null);
                        }

                        // Called by the SDK when the request completes; success is still taken
                        // from isApiSuccess rather than assumed true.
                        @Override
                        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                            sendMtopResponse.errorCode = mtopResponse.getRetCode();
                            sendMtopResponse.errorMsg = mtopResponse.getRetMsg();
                            sendMtopResponse.data = mtopResponse.getBytedata();
                            sendMtopResponse.success = mtopResponse.isApiSuccess();
                            // The caller receives the result before any logging or metrics run, so
                            // slow monitoring does not delay it.
                            callback.onResult(sendMtopResponse);

                            if(page != null && page.getApp() != null) {
                                RVProxy.get(RVMonitor.class).performanceLog("end sendMtopAsync, api = " + sendMtopParams.api, "sendMtopAsync", page.getApp().getAppId(), page.getPageURI(),  new HashMap<String, String>());
                            }

                            // Same pair of dispatches as the synchronous success path: subtype 1,
                            // then subtype 3 with the elapsed duration.
                            RVCountDispatcher.MtopEvent event = new RVCountDispatcher.MtopEvent();
                            event.subtype = 1;
                            RVProxy.get(RVCountDispatcher.class).dispatch(event);
                            event.subtype = 3;
                            event.duration = System.currentTimeMillis() - start;
                            RVProxy.get(RVCountDispatcher.class).dispatch(event);
                            RVProxy.get(RVMonitor.class).flowLog("MTOP_REQUEST_SUCCESS",
                                    "async____" + sendMtopParams.api + "____" + sendMtopParams.v + "____TimeCost= " + event.duration, "Api", "", null, null);
                            final float cost = event.duration;
                            trackMtopSuccess(page, sendMtopParams, cost);
                        }

                        // Fills the response from the server, hands it to the caller, then clears
                        // an expired token and reports the error with a failure alarm.
                        @Override
                        public void onError(int i, MtopResponse mtopResponse, Object o) {
                            sendMtopResponse.errorCode = mtopResponse.getRetCode();
                            sendMtopResponse.errorMsg = mtopResponse.getRetMsg();
                            sendMtopResponse.data = mtopResponse.getBytedata();
                            sendMtopResponse.success = mtopResponse.isApiSuccess();
                            // Callback is invoked before token clearing, so a retry made inside
                            // the callback may still read the old stored token.
                            callback.onResult(sendMtopResponse);
                            clearExpiredAccessToken(sendMtopResponse.errorCode, sendMtopResponse.data, sendMtopParams);
                            reportMtopResponseError(page, sendMtopParams, mtopResponse);
                            RVProxy.get(RVMonitor.class).flowLog("MTOP_REQEUST_FAILED", sendMtopParams.api + "____" + sendMtopParams.v + "____" + sendMtopResponse.errorCode + sendMtopResponse.errorMsg, "Api", "", null, null);

                            // Cost is taken after the callback and reporting above, so it includes
                            // their time.
                            final float cost = System.currentTimeMillis() - start;
                            trackMtopFailure(page, sendMtopParams, sendMtopResponse, cost);
                        }
                    });
            mtopBusiness.startRequest();
        }
    }

    /**
     * Removes the stored access token for the app when either signal says it expired. The storage
     * key is scoped by the app id header and named by the app key header plus "token", e.g. app
     * key "123" gives key "123token".
     */
    private static void clearExpiredAccessToken(String errorCode, byte[] data, SendMtopParams sendMtopParams) {
        // First signal: the SDK ret code equals the expired-token code exactly.
        if (TextUtils.equals(errorCode, "FAIL_SYS_TOPAUTH_ACCESSTOKENEXPIRED_ERROR")) {
            RVProxy.get(KVStorageProxy.class).remove(sendMtopParams.getHeaders().get(MtopHeadUtils.KEY_APP_ID), sendMtopParams.getHeaders().get(MtopHeadUtils.KEY_APP_KEY) + "token");
        }

        // A body that is not valid JSON is logged and treated as absent, so only the ret-code
        // check can apply.
        JSONObject body = null;
        if (data != null) {
            try {
                body = JSONObject.parseObject(new String(data));
            } catch (Exception e) {
                RVLogger.w(Log.getStackTraceString(e));
            }
        }
        // Second signal: the body's "ret" field read as text must equal this one-element JSON
        // array exactly, e.g. {"ret":["FAIL_SYS_AUTH_CHECK_FAILED::TOPAUTH_ACCESSTOKEN_EXPIRED"]}
        // matches, while any extra entry does not.
        if (body != null && TextUtils.equals("[\"FAIL_SYS_AUTH_CHECK_FAILED::TOPAUTH_ACCESSTOKEN_EXPIRED\"]", body.getString("ret"))) {
            RVProxy.get(KVStorageProxy.class).remove(sendMtopParams.getHeaders().get(MtopHeadUtils.KEY_APP_ID), sendMtopParams.getHeaders().get(MtopHeadUtils.KEY_APP_KEY) + "token");
        }
    }

    /**
     * Reports one failed response to the monitor as an RV_MTOP_ERROR with api, version and HTTP
     * code, writes an error log and counts one subtype 2 event; a null response does nothing.
     */
    private static void reportMtopResponseError(Page page, SendMtopParams sendMtopParams, MtopResponse mtopResponse) {
        if (null != mtopResponse) {
            Map<String, Object> ext = new HashMap<String, Object>();
            ext.put("mtopApi", mtopResponse.getApi());
            ext.put("mtopVersion", mtopResponse.getV());
            ext.put("responseCode", mtopResponse.getResponseCode());
            Map<String, Object> params = new HashMap<String, Object>();
            // The biz-data header is forwarded as error params; getHeaders() is dereferenced
            // directly here.
            params.put("bizdata", sendMtopParams.getHeaders().get(MtopHeadUtils.KEY_BIZ_DATA));
            RVProxy.get(RVMonitor.class).error(page, "RV_MTOP_ERROR", mtopResponse.getRetCode(), mtopResponse.getRetMsg(), params, ext);
            RVProxy.get(RVMonitor.class).errorLog("Mtop", "[Mtop Error] " + mtopResponse.getRetCode() + ", " + mtopResponse.getRetMsg(), "Mtop", "", "", null);
            // Subtype 2 is the same event dispatchMtopErrorEvent sends.
            RVCountDispatcher.MtopEvent event = new RVCountDispatcher.MtopEvent();
            event.subtype = 2;
            RVProxy.get(RVCountDispatcher.class).dispatch(event);
        }
    }

    /**
     * Builds through buildMtopBusinessInner instead, skips the cache and page logging, and maps
     * the response through buildResponse.
     */
    @Override
    public SendMtopResponse requestInnerSync(SendMtopParams sendMtopParams) {
        MtopBusiness mtopBusiness = buildMtopBusinessInner(sendMtopParams);
        if (null == mtopBusiness) {
            SendMtopResponse sendMtopResponse = new SendMtopResponse();
            sendMtopResponse.success = false;
            sendMtopResponse.errorCode = "20";
            sendMtopResponse.errorMsg = "不支持的账号实例";
            return sendMtopResponse;
        }

        // Start time is taken after the build, so the logged duration covers only the network
        // call.
        long startTime = System.currentTimeMillis();
        try {
            RVLogger.d(RVLogger.makeLogTag("SendMtopProxyImpl"), "mtop sync request , api: " + sendMtopParams.api);
            MtopResponse mtopResponse = mtopBusiness.syncRequest();
            RVLogger.d(RVLogger.makeLogTag("SendMtopProxyImpl"), "mtop sync success , api: " + sendMtopParams.api + ", duration: " + (System.currentTimeMillis() - startTime));
            // buildResponse turns a null response or missing body into a failure, so success here
            // also requires data bytes.
            SendMtopResponse sendMtopResponse = buildResponse(mtopResponse);
            // Success counts subtype 1 and subtype 3 with duration; any failure counts one subtype
            // 2 event.
            if(sendMtopResponse.success) {
                RVCountDispatcher.MtopEvent event = new RVCountDispatcher.MtopEvent();
                event.subtype = 1;
                RVProxy.get(RVCountDispatcher.class).dispatch(event);
                event.subtype = 3;
                event.duration = System.currentTimeMillis() - startTime;
                RVProxy.get(RVCountDispatcher.class).dispatch(event);
            } else {
                dispatchMtopErrorEvent();
            }
            return sendMtopResponse;
        } catch (Exception e) {
            RVLogger.e(RVLogger.makeLogTag("SendMtopProxyImpl"), "mtop sync failed , api: " + sendMtopParams.api + ", message: " + e.getMessage() + ", duration: " + (System.currentTimeMillis() - startTime));
            SendMtopResponse sendMtopResponse = new SendMtopResponse();
            sendMtopResponse.success = false;
            sendMtopResponse.errorCode = e.getMessage();
            sendMtopResponse.errorMsg = e.getMessage();
            dispatchMtopErrorEvent();
            return sendMtopResponse;
        }
    }

    /**
     * Inner variant of requestAsync: no page, cache or validation, and callback is dereferenced
     * without a null check.
     */
    @Override
    public void requestInnerAsync(final SendMtopParams sendMtopParams, final IMtopProxy.Callback callback) {
        MtopBusiness mtopBusiness = buildMtopBusinessInner(sendMtopParams);
        // Unlike requestInnerSync, this early failure also counts a subtype 2 event.
        if (null == mtopBusiness) {
            SendMtopResponse sendMtopResponse = new SendMtopResponse();
            sendMtopResponse.success = false;
            sendMtopResponse.errorCode = "20";
            sendMtopResponse.errorMsg = "不支持的账号实例";
            callback.onResult(sendMtopResponse);
            dispatchMtopErrorEvent();
            return;
        }
        final long startTime = System.currentTimeMillis();
        RVLogger.d(RVLogger.makeLogTag("SendMtopProxyImpl"), "mtop async request , api:" + sendMtopParams.api);
        // Each listener path calls callback.onResult once, or a second time from its catch if the
        // first call itself throws.
        mtopBusiness.registerListener(
                new IRemoteBaseListener() {
                    // System errors are handled exactly like business errors.
                    @Override
                    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                        onError(i, mtopResponse, o);

                    }

                    // The duration log reads the api from the response, not from the request
                    // params.
                    @Override
                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        RVLogger.d(RVLogger.makeLogTag("SendMtopProxyImpl"), "mtop async success , api: " + mtopResponse.getApi() + ", duration: " + (System.currentTimeMillis() - startTime));
                        try {
                            // An SDK success callback can still produce a failed response when the
                            // API flag is false or the body is missing; that case reaches the
                            // caller with no event counted.
                            SendMtopResponse sendMtopResponse = buildResponse(mtopResponse);
                            if(sendMtopResponse.success) {
                                callback.onResult(sendMtopResponse);
                                RVCountDispatcher.MtopEvent event = new RVCountDispatcher.MtopEvent();
                                event.subtype = 1;
                                RVProxy.get(RVCountDispatcher.class).dispatch(event);
                                event.subtype = 3;
                                event.duration = System.currentTimeMillis() - startTime;
                                RVProxy.get(RVCountDispatcher.class).dispatch(event);
                            } else {
                                callback.onResult(sendMtopResponse);
                            }
                        } catch (Exception e) {
                            SendMtopResponse sendMtopResponse = new SendMtopResponse();
                            sendMtopResponse.success = false;
                            sendMtopResponse.errorCode = e.getMessage();
                            sendMtopResponse.errorMsg = e.getMessage();
                            callback.onResult(sendMtopResponse);
                        }
                    }

                    // Logs the failure, writes a monitor error log and passes the mapped response
                    // to the caller; no count event is dispatched on this path.
                    @Override
                    public void onError(int i, MtopResponse mtopResponse, Object o) {
                        RVLogger.e(RVLogger.makeLogTag("SendMtopProxyImpl"), "mtop async failed , api: " + mtopResponse.getApi() + ", code: " + mtopResponse.getRetCode() + ", msg: " + mtopResponse.getRetMsg() + ", duration: " + (System.currentTimeMillis() - startTime));
                        try {
                            RVProxy.get(RVMonitor.class).errorLog("Mtop", "[Mtop Error] " + mtopResponse.getRetCode() + ", " + mtopResponse.getRetMsg(), "Mtop", "", "", null);
                            // buildResponse keeps the server's ret code and message, which is what
                            // the caller sees.
                            SendMtopResponse sendMtopResponse = buildResponse(mtopResponse);
                            callback.onResult(sendMtopResponse);
                        } catch (Exception e) {
                            SendMtopResponse sendMtopResponse = new SendMtopResponse();
                            sendMtopResponse.success = false;
                            sendMtopResponse.errorCode = e.getMessage();
                            sendMtopResponse.errorMsg = e.getMessage();
                            callback.onResult(sendMtopResponse);
                        }
                    }
                });
        mtopBusiness.startRequest();
    }

    /**
     * Builds the request for inner calls: login flags drive both encoding and session, and the
     * extension point may supply the business or veto it with null.
     */
    protected MtopBusiness buildMtopBusinessInner(SendMtopParams sendMtopParams) {
        MtopRequest request = new MtopRequest();
        // The data map is always serialized here, without the null check used in
        // buildMtopBusiness.
        request.setData(JSONObject.toJSONString(sendMtopParams.getDataMap()));
        request.setApiName(sendMtopParams.api);
        request.setVersion(sendMtopParams.v);
        // needAuth is ignored for inner calls; only needLogin turns on encoding and session.
        request.setNeedEcode(sendMtopParams.needLogin);
        request.setNeedSession(sendMtopParams.needLogin);

        MtopBusiness business = null;
        // nullable() lets the lookup return null when no extension is registered, which selects
        // the default branch below.
        MtopExtensionPoint point = (MtopExtensionPoint) ExtensionPoint.as(MtopExtensionPoint.class).nullable().create();
        if (point != null) {
            business = point.getCustomMtopBusiness(request, sendMtopParams);
            if (business == null) {
                return null;
            }
        } else {
            // Default path: the INNER SDK instance with fixed online and pre-release hosts and an
            // empty test host.
            Mtop mtopInstance = Mtop.instance("INNER", RVProxy.get(RVEnvironmentService.class).getApplicationContext());
            business = MtopBusiness.build(mtopInstance, request, mtopInstance.getMtopConfig().ttid);
            business.setCustomDomain("guide-acs.m.taobao.com", "guide-acs.wapa.taobao.com", "");
        }
        // Response JSON type is forced to original JSON for every inner request, including ones
        // built by the extension point.
        business.setJsonType(JsonTypeEnum.valueOf(JsonTypeEnum.ORIGINALJSON.name().toUpperCase()));
        business.setBizId(60);
        return business;
    }

    /**
     * Turns the page-facing params into a ready MtopBusiness: request fields, domains, query
     * params, timeouts, auth mode, method, headers and the stored access token. Steps run in order
     * and later header calls add to earlier ones.
     */
    protected MtopBusiness buildMtopBusiness(SendMtopParams sendMtopParams) {
        MtopRequest request = new MtopRequest();
        request.setApiName(sendMtopParams.api);
        request.setVersion(sendMtopParams.v);
        // Encoding is needed for either login or auth; a session only for login.
        request.setNeedEcode(sendMtopParams.needLogin || sendMtopParams.needAuth);
        request.setNeedSession(sendMtopParams.needLogin);
        // dataParams keeps the raw map, while the JSON text is set only when the map is non-null.
        request.dataParams = sendMtopParams.getDataMap();
        if(sendMtopParams.getDataMap() != null) {
            request.setData(JSONObject.toJSONString(sendMtopParams.getDataMap()));
        }
        MtopBusiness business = null;
        // A registered extension returning null makes the whole request fail with code "20" in the
        // callers.
        MtopExtensionPoint point = (MtopExtensionPoint) ExtensionPoint.as(MtopExtensionPoint.class).nullable().create();
        if (point != null) {
            business = point.getCustomMtopBusiness(request, sendMtopParams);
            if (business == null) {
                return null;
            }
        } else {
            Mtop mtopInstance = getMtopInstance("INNER");
            business = MtopBusiness.build(mtopInstance, request, mtopInstance.getMtopConfig().ttid);
        }

        // Empty or case-insensitive "taobao" account sites use the mini-app domains; other sites
        // keep the instance's own domains.
        if (TextUtils.isEmpty(sendMtopParams.accountSite) || "taobao".equalsIgnoreCase(sendMtopParams.accountSite)) {
            business.setCustomDomain(getDomain(EnvModeEnum.ONLINE, business.getMtopInstance()), getDomain(EnvModeEnum.PREPARE, business.getMtopInstance()), getDomain(EnvModeEnum.TEST, business.getMtopInstance()));
        }

        // Query parameters are appended in the map's iteration order.
        if (null != sendMtopParams.getParameterMap()) {
            for (Map.Entry<String, String> entry : sendMtopParams.getParameterMap().entrySet()) {
                business.addHttpQueryParameter(entry.getKey(), entry.getValue());
            }
        }

        // Passed as is, including null.
        business.setPageUrl(sendMtopParams.pageUrl);

        // Only in the "AliApp" app group can a non-empty mpHost override the domain, and this call
        // comes after the account-site domains.
        if ("AliApp".equalsIgnoreCase(RVProxy.get(RVEnvironmentService.class).getAppGroup())) {
            if (!TextUtils.isEmpty(sendMtopParams.mpHost)) {
                business.setCustomDomain(sendMtopParams.mpHost);
            }
        }

        // Only the exact lowercase values "json" and "originaljson" are accepted, upper-cased to
        // the enum names JSON and ORIGINALJSON; anything else keeps the default type.
        if (!TextUtils.isEmpty(sendMtopParams.dataType)) {
            if ("json".equals(sendMtopParams.dataType) || "originaljson".equals(sendMtopParams.dataType)) {
                business.setJsonType(JsonTypeEnum.valueOf(sendMtopParams.dataType.toUpperCase()));
            }
        }

        business.setBizId(60);
        // A timer of 3000 sets both socket and connection timeouts to 3000 ms; zero or negative
        // leaves the SDK defaults, and the cast truncates values past int range.
        if (sendMtopParams.timer > 0) {
            business.setSocketTimeoutMilliSecond((int) sendMtopParams.timer);
            business.setConnectionTimeoutMilliSecond((int) sendMtopParams.timer);
        }
        // The login UI is shown unless sessionOption is exactly "AutoLoginOnly"; a null option
        // therefore allows it.
        business.showLoginUI(!"AutoLoginOnly".equals(sendMtopParams.sessionOption));
        if (sendMtopParams.wuaFlag > 0) {
            business.useWua();
        }

        // Headers are dereferenced without a null check here, despite the check further down.
        String openAppKey = sendMtopParams.getHeaders().get("x-mini-appkey");
        // Auth mode marks the call as an inner ISV open API and registers open-API params with the
        // mini-app key, which may be null.
        if (sendMtopParams.needAuth) {
            business.mtopProp.apiType = ApiTypeEnum.ISV_OPEN_API;
            business.mtopProp.isInnerOpen = true;
            if (!TextUtils.isEmpty(openAppKey)) {
                business.mtopProp.openAppKey = openAppKey;
            }
            business.addOpenApiParams(openAppKey, "");
        }

        // Only a method equal to the GET enum's method string, matched case-sensitively, selects
        // GET; null or any other value gives POST.
        business.reqMethod(TextUtils.equals(MethodEnum.GET.getMethod(), sendMtopParams.method) ? MethodEnum.GET : MethodEnum.POST);

        // Caller headers are applied first so the user-agent and token headers added next come
        // after them.
        if (sendMtopParams.getHeaders() != null) {
            business.headers(sendMtopParams.getHeaders());
        }

        // This map is reused below, so the token headers are added alongside x-ua and applied
        // together.
        Map<String, String> headers = new HashMap<>();
        if (TextUtils.isEmpty(sendMtopParams.userAgent)) {
            String userAgent = getUserAgent(RVProxy.get(RVEnvironmentService.class).getApplicationContext());
            headers.put("x-ua", userAgent);
        } else {
            headers.put("x-ua", sendMtopParams.userAgent);
        }

        business.headers(headers);

        // The token text is read with the same app id scope and app-key-plus-"token" key that
        // clearExpiredAccessToken removes.
        TBAccessToken accessToken = null;
        String linkToken = RVProxy.get(KVStorageProxy.class).getString(sendMtopParams.getHeaders().get(MtopHeadUtils.KEY_APP_ID), sendMtopParams.getHeaders().get(MtopHeadUtils.KEY_APP_KEY) + "token");
        if (!TextUtils.isEmpty(linkToken)) {
            accessToken = new TBAccessToken(linkToken);
        }

        // The token is attached only if its value is non-empty and it does not report failure;
        // x-extdata pairs it with the business's open app key, e.g. "openappkey=k;accesstoken=t".
        if (accessToken != null && !TextUtils.isEmpty(accessToken.accessToken) && !accessToken.isFailure()) {
            headers.put("x-extdata", String.format("openappkey=%s;accesstoken=%s", business.mtopProp.openAppKey, accessToken.accessToken));
            headers.put(MtopHeadUtils.KEY_ACT, accessToken.accessToken);
            business.headers(headers);
            // Both branches key the SDK call by the instance id concatenated with the open app
            // key, so the entry matches the instance and key used for this request.
            mtopsdk.xstate.a_2.a(StringUtils.concatStr(business.getMtopInstance().getInstanceId(), business.mtopProp.openAppKey), "accessToken", accessToken.accessToken);
        } else {
            mtopsdk.xstate.a_2.b(StringUtils.concatStr(business.getMtopInstance().getInstanceId(), business.mtopProp.openAppKey), "accessToken");
        }

        return business;
    }

    /**
     * Overridable hook returning the SDK instance for a key on the application context.
     */
    protected Mtop getMtopInstance(String key) {
        return Mtop.instance(key, RVProxy.get(RVEnvironmentService.class).getApplicationContext());
    }

    /**
     * Chooses the mini-app host for one environment; TEST and any other value return an empty
     * string.
     */
    protected String getDomain(EnvModeEnum envModeEnum, Mtop mtopInstance) {
        String domain = "";
        switch (envModeEnum) {
            case ONLINE:
                // The online host depends on the instance: if its configured online domain is the
                // guide host, the guide variant of the inner mini-app host is used, otherwise the
                // general one.
                if (null != mtopInstance && "guide-acs.m.taobao.com".equals(mtopInstance.getMtopConfig().mtopDomain.getDomain(envModeEnum))) {
                    domain = "guide-acs4miniapp-inner.m.taobao.com";
                } else {
                    domain = "acs4miniapp-inner.m.taobao.com";
                }
                break;
            // Pre-release always uses the same fixed guide host regardless of the instance.
            case PREPARE:
                domain = "guide-acs.wapa.taobao.com";
                break;
            default:
                break;
        }
        return domain;
    }

    /**
     * Builds the x-ua value from device model, OS release and the environment's group, name and
     * version, plus the extension's custom part.
     */
    protected String getUserAgent(Context context) {
        RVEnvironmentService environmentService = RVProxy.get(RVEnvironmentService.class);
        String appVersion = environmentService.getProductVersion();
        String os = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        String appName = environmentService.getAppName() ;
        String appGroup = environmentService.getAppGroup() ;

        MtopExtensionPoint point = (MtopExtensionPoint) ExtensionPoint.as(MtopExtensionPoint.class).create();
        String customUA = point.getCustomUA();
        // With model "M1", release "14", group "G", name "N", version "1.0" and custom part "X"
        // this yields "M1(Android/14) G(N/1.0) Ariver/ X"; an empty custom part leaves it ending
        // in "Ariver/".
        StringBuilder builder = new StringBuilder();
        builder.append(os)
                .append("(").append("Android").append("/").append(osVersion).append(")")
                .append(" ").append(appGroup).append("(").append(appName).append("/").append(appVersion).append(")")
                .append(" ").append("Ariver/").append(TextUtils.isEmpty(customUA)? "": " " + customUA);
        return builder.toString();
    }

    /**
     * 判断是否是云函数请求
     */
    private static boolean isCloudFunctionRequest(SendMtopParams sendMtopParams) {
        // Matched by exact api name; a null params object is never a cloud-function request.
        return sendMtopParams != null && TextUtils.equals(sendMtopParams.api, "mtop.miniapp.cloud.invoke.fc");
    }

    private static void trackCloudFunctionSuccess(String appId, String fcName, String handler,
                                                  double cost) {
        JSONObject dimension = new JSONObject();
        dimension.put("miniAppId", appId);
        dimension.put("fcName", fcName);
        dimension.put("handler", handler);
        dimension.put("errorCode", null);
        dimension.put("errorMsg", null);

        JSONObject measure = new JSONObject();
        measure.put("timeCost", cost);
        measure.put("status", 1d);
        RVProxy.get(TRVMonitor.class).trackStat("Triver", "CloudFunction", dimension, measure);
    }

    /**
     * 云函数调用失败埋点
     */
    private static void trackCloudFunctionFailure(String appId, String fcName, String handler,
                                                  String errorCode, String errorMsg, double cost) {
        // Dimensions identify the function by app id, function name and handler, plus the error
        // details.
        JSONObject dimension = new JSONObject();
        dimension.put("miniAppId", appId);
        dimension.put("fcName", fcName);
        dimension.put("handler", handler);
        dimension.put("errorCode", errorCode);
        dimension.put("errorMsg", errorMsg);

        JSONObject measure = new JSONObject();
        measure.put("timeCost", cost);
        // Status 0 marks failure in the measure, against 1 on the success path.
        measure.put("status", 0d);
        RVProxy.get(TRVMonitor.class).trackStat("Triver", "CloudFunction", dimension, measure);
    }

    /**
     * Counts one failed request as a subtype 2 event, the same event reportMtopResponseError
     * sends.
     */
    private static void dispatchMtopErrorEvent() {
        RVCountDispatcher.MtopEvent event = new RVCountDispatcher.MtopEvent();
        event.subtype = 2;
        RVProxy.get(RVCountDispatcher.class).dispatch(event);
    }

    /**
     * Maps an SDK response for the inner calls: failure with MTOP_RESPONSE_NULL for null, failure
     * for a missing body, otherwise the API success flag decides.
     */
    protected SendMtopResponse buildResponse(MtopResponse mtopResponse) {
        SendMtopResponse sendMtopResponse = new SendMtopResponse();
        // The null case gets a fixed code and message and an error log, so callers never see null
        // fields from a missing response.
        if (mtopResponse == null) {
            sendMtopResponse.success = false;
            sendMtopResponse.errorCode = "MTOP_RESPONSE_NULL";
            sendMtopResponse.errorMsg = "网络请求异常";
            RVProxy.get(RVMonitor.class).errorLog("Mtop", "MTOP_RESPONSE_NULL", "Mtop", "", "", null);
            return sendMtopResponse;
        }

        // A missing body is a failure even if the API reported success, and the response carries
        // no data.
        if (mtopResponse.getBytedata() == null) {
            RVProxy.get(RVMonitor.class).errorLog("Mtop", "mtop response data is null", "Mtop", "", "", null);
            RVLogger.d("[mtop]", "response data is null");
            sendMtopResponse.success = false;
            sendMtopResponse.errorCode = mtopResponse.getRetCode();
            sendMtopResponse.errorMsg = mtopResponse.getRetMsg();
            return sendMtopResponse;
        }

        // On success only data is copied, so errorCode and errorMsg stay at their defaults; on
        // failure the body is kept alongside the code and message.
        if (mtopResponse.isApiSuccess()) {
            sendMtopResponse.success = true;
            sendMtopResponse.data = mtopResponse.getBytedata();
        } else {
            sendMtopResponse.success = false;
            sendMtopResponse.errorCode = mtopResponse.getRetCode();
            sendMtopResponse.errorMsg = mtopResponse.getRetMsg();
            sendMtopResponse.data = mtopResponse.getBytedata();
        }

        return sendMtopResponse;
    }
}
