/*
 * Forwards a page's "mtopRequest" call to the Mtop gateway through Shawshank and returns the
 * gateway's reply to the page. interceptIntent does the work: parseParams reads the page params
 * into HttpRequestInfo, buildRequest turns that into an MtopRequest, and the request is sent
 * asynchronously. Both listener callbacks route the response through parseResult, which builds a
 * JsonResult whose "ret" and "code" describe a timeout, an expired session or the gateway's own
 * JSON body. HttpRequestInfo fields carry other meanings here: method holds the API name, url the
 * version, followRedirects the ecode flag, useCache the WUA flag, and the headers hold the data
 * params.
 */
package com.alipay.mobile.h5containerold.plugin.mtop;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.api.H5IntentFilter;
import com.alipay.mobile.h5containerold.api.H5Plugin;
import com.alipay.mobile.h5containerold.util.H5Utils;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ReflectUtil;

import org.json.JSONArray;

import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import unnamed.ErrorLogger;
import unnamed.JsonResult;
import unnamed.HttpRequestInfo;

/**
 * Mtop网络请求插件
 * 
 */
public class MtopPlugin implements H5Plugin {
    public static final String TAG          = MtopPlugin.class.getSimpleName();

    private static final String MTOP_REQUEST = "mtopRequest";

    private Shawshank shawshank = new Shawshank();

    /**
     * This request id counter is shared by every instance. The check before the increment keeps
     * ids between 0 and MAX_VALUE-1. For example, when an id of MAX_VALUE-1 is handed out, type
     * becomes MAX_VALUE, and the next call resets it and hands out 0.
     */
    private static int type = 0;
    private static final String API_NAME = "apiName";
    private static final String API_VERSION = "apiVersion";
    private static final String NEED_ECODE_SIGN = "needEcodeSign";
    private static final String NEED_WUA = "needWua";

    @Override
    public void getFilter(H5IntentFilter h5IntentFilter) {
        h5IntentFilter.addAction(MTOP_REQUEST);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public boolean interceptIntent(H5Intent action) {
        String acn = action.getAction();
        boolean res = false;
        if (MTOP_REQUEST.equals(acn)) {
            ErrorLogger.logInfo(TAG, "interceptIntent: action=" + acn);
            // The gateway call starts here, during interception, not in handleIntent.
            mtopRequest(action);
            res = true;
        }
        return res;
    }

    @Override
    public boolean handleIntent(H5Intent action) {
        String acn = action.getAction();
        boolean res = false;
        if (MTOP_REQUEST.equals(acn)) {

            res = true;
        }
        return res;
    }

    private void mtopRequest(H5Intent action) {
        // A null action or null params returns with no reply to the page.
        if (action == null) {
            return;
        }

        JSONObject param = action.getParam();
        if (param == null) {
            return;
        }

        HttpRequestInfo requestInfo = parseParams(param);
        MtopRequest mtopRequest = buildRequest(requestInfo);
        // parseParams returns null on any exception, and buildRequest returns null for a null
        // input. Either way the page gets "HY_PARAM_ERR".
        if (requestInfo != null && mtopRequest != null) {
            ShawshankRequest mtopOldRequest2 = new ShawshankRequest();
            if (type == Integer.MAX_VALUE) {
                type = 0;
            }
            mtopOldRequest2.type = type++;
            mtopOldRequest2.setRequest(mtopRequest);
            // useCache carries the isSec/needWua flag, so it switches on WUA, not caching.
            if (requestInfo.useCache) {
                mtopOldRequest2.setUseWua(true);
            }
            // Success and failure alike hand the gateway's response back to the page.
            mtopOldRequest2.setListener(new ShawshankListener() {
                @Override
                public void onPreExecute() {
                }

                @Override
                public void onSuccess(ShawshankResponse result) {
                    sendBackResponse(result, action);
                }

                @Override
                public void onFail(ShawshankResponse result) {
                    sendBackResponse(result, action);
                }

                @Override
                public void hitCache(boolean isInitial, ShawshankResponse result) {
                }
            });
            shawshank.asyncRequest(mtopOldRequest2);
            ErrorLogger.logInfo(TAG, "asyncRequest");
        } else {
            JsonResult failResponse = new JsonResult();
            failResponse.putObject("ret", new JSONArray().put("HY_PARAM_ERR"));
            action.sendBack(failResponse.getJson());
        }
    }

    public final void sendBackResponse(ShawshankResponse response, H5Intent h5Intent) {
        ErrorLogger.logInfo(TAG, "sendBackResponse");
        if (response == null || h5Intent == null)
            return;

        JsonResult result = parseResult(response.mtopResponse);
        h5Intent.sendBack(result.getJson());
    }

    private MtopRequest buildRequest(HttpRequestInfo info) {
        if (info == null)
            return null;

        // Rebuilds the request from the reused fields: the API name, the version ("*" when none
        // was given) and the ecode flag. A session is always required.
        MtopRequest request = new MtopRequest();
        request.setApiName(info.method);
        request.setVersion(info.url);
        request.setNeedEcode(info.followRedirects);
        request.setNeedSession(true);
        request.dataParams = info.getHeaders();
        // The data params are also serialized into the request's data string.
        request.setData(ReflectUtil.converMapToDataStr(request.dataParams));
        return request;
    }

    private HttpRequestInfo parseParams(JSONObject action) {
        HttpRequestInfo request = null;
        try {
            ErrorLogger.logInfo(TAG, "parseParams: jsonObject=" + action);
            request = new HttpRequestInfo();
            // "api" and "v" take priority; an empty value falls back to apiName or apiVersion.
            request.method = action.getString("api");
            if (TextUtils.isEmpty(request.method)) {
                request.method = action.getString(API_NAME);
            }
            String v = action.getString("v");
            if (TextUtils.isEmpty(v)) {
                v = action.getString(API_VERSION);
            }
            request.url = TextUtils.isEmpty(v) ? "*" : v;
            // A numeric "ecode" overrides the boolean needEcodeSign, and any non-zero value counts
            // as true. For example, ecode 0 gives false even if needEcodeSign is true, and with
            // neither present the result is false.
            Integer iEcode = action.getInteger("ecode");
            if (iEcode == null) {
                request.followRedirects = H5Utils.getBoolean(action, NEED_ECODE_SIGN, false);
            } else {
                request.followRedirects = iEcode.intValue() != 0;
            }
            Integer needWUA = action.getInteger("isSec");
            if (needWUA == null) {
                request.useCache = H5Utils.getBoolean(action, NEED_WUA, false);
            } else {
                request.useCache = needWUA.intValue() != 0;
            }
            JSONObject data = action.getJSONObject("data");
            if (data != null) {
                for (String key : data.keySet()) {
                    // Each data value is read as a string and stored under its own key.
                    request.putHeader(key, data.getString(key));
                }
            }
        } catch (Exception e) {
            ErrorLogger.logErrorAndRecord(TAG, "parseParams error, param=" + action);
            request = null;
        }
        return request;
    }

    private JsonResult parseResult(MtopResponse mtopResponse) {
        ErrorLogger.logInfo(TAG, "parseResult");
        long t1 = System.currentTimeMillis();
        JsonResult result = new JsonResult();
        // The result starts as HY_FAILED and changes only when a body is parsed or the session is
        // invalid.
        result.putObject("ret", new JSONArray().put("HY_FAILED"));
        // A null response is treated as a timeout and reported with code "-1".
        if (mtopResponse == null) {
            result.putString("code", "-1");
            ErrorLogger.logInfo(TAG, "parseResult: time out");
        } else {
            result.putString("code", String.valueOf(mtopResponse.getResponseCode()));
            // An expired session reports ERR_SID_INVALID, and the body is not read.
            if (mtopResponse.isSessionInvalid()) {
                result.putObject("ret", new JSONArray().put("ERR_SID_INVALID"));
                ErrorLogger.logInfo(TAG, "parseResult isSessionInvalid");
            } else {
                try {
                    // A parsed body replaces the whole result, including ret, and receives the
                    // response code as "code". A body that fails to decode or parse is logged, and
                    // the result stays as HY_FAILED.
                    if (mtopResponse.getBytedata() != null) {
                        String response = new String(new String(mtopResponse.getBytedata(), "utf-8"));
                        JSONObject json = JSON.parseObject(response);
                        json.put("code", String.valueOf(mtopResponse.getResponseCode()));
                        result.setJson(json);
                    }
                    if (mtopResponse.isApiSuccess()) {
                        result.setSuccess(true);
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(TAG, e);
                }
                ErrorLogger.logInfo(TAG, "result=" + result.toString());
            }
        }
        return result;
    }
}
