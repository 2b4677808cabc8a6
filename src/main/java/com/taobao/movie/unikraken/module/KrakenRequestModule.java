/*
 * Passes a script "request" call to an mtop call that is sent asynchronously through Shawshank.
 * parseParams turns the nested params object into RequestParams and accepts both old and new key
 * names. buildMtopRequest then copies those values into an MtopRequest that always asks for a
 * session. sendRequest adds the wua and extra-header options and tags each request with a running
 * counter. It answers jsCallback with the fixed failure string on bad input, with the response
 * data wrapped under data on success, or with {"data":"error"} on failure. The shawshank field is
 * assigned in b(), so b() must run before any request.
 */
package com.taobao.movie.unikraken.module;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.unikraken.api.annotation.JSMethod;
import com.alibaba.unikraken.api.extension.AbsKrakenModule;
import com.alibaba.unikraken.api.inter.JSCallback;
import com.alipay.mobile.nebula.util.H5Utils;
import com.taobao.movie.android.utils.CollectionUtils;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResult;

import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.util.ReflectUtil;

import org.json.JSONArray;

import unnamed.AppLogger;
import unnamed.RequestParams;
import unnamed.ResultHolder;

public class KrakenRequestModule extends AbsKrakenModule {
    public static final String NAME = "mtop";

    public static final String API = "api";
    /**
     * A running counter used as each ShawshankRequest type; sendRequest wraps it so the increment
     * never overflows.
     */
    int requestCount;

    /**
     * Created in b() and shared by every request from this module.
     */
    Shawshank shawshank;

    @Override
    protected void b() {
        shawshank = new Shawshank();
    }

    /**
     * Exposed to scripts as "request". Input errors are answered at once; network outcomes arrive
     * later through the listener.
     */
    @JSMethod(alias = "request")
    public void request(JSONObject param, final JSCallback jsCallback) {

        sendRequest(param, jsCallback);

    }

    private void sendRequest(JSONObject param, final JSCallback jsCallback) {
        // A null param reports a failure to jsCallback and returns.
        if (param == null) {
            jsCallback.invoke("fail:123456789");
            return;
        }
        // parseParams returns null on any parse error, and buildMtopRequest then returns null too,
        // so one check below covers both cases.
        RequestParams requestParams = parseParams(param);
        final MtopRequest request = buildMtopRequest(requestParams);
        if (requestParams == null || request == null) {
            new ResultHolder().put("ret", new JSONArray().put("HY_PARAM_ERR"));
            jsCallback.invoke("fail:123456789");
            return;
        }
        final ShawshankRequest shawshankRequest = new ShawshankRequest();
        // Reset happens before the increment so that type stays non-negative. At MAX_VALUE-1 the
        // request gets MAX_VALUE-1; the next call sees MAX_VALUE, resets, and gets 0.
        if (requestCount == Integer.MAX_VALUE) {
            requestCount = 0;
        }
        shawshankRequest.type = requestCount++;
        shawshankRequest.setRequest(request);
        // setUseWua is called only when the flag is true; otherwise the request keeps the value it
        // started with.
        if (requestParams.needWua) {
            shawshankRequest.setUseWua(true);
        }
        // Headers from ext_headers are attached only when that map is non-empty.
        if (!CollectionUtils.isEmpty(requestParams.extHeader)) {
            shawshankRequest.setExtHeader(requestParams.extHeader);
        }

        shawshankRequest.setListener(new ShawshankListener() {
            @Override
            public void onPreExecute() {
                AppLogger.log("TypeModuleFactory", "onPreExecute");

            }

            @Override
            public void hitCache(boolean isMainCache, @NonNull ShawshankResult shawshankResult) {
                AppLogger.log("TypeModuleFactory", "hitCache");
            }

            @Override
            public void onSuccess(@NonNull ShawshankResult shawshankResult) {
                AppLogger.log("TypeModuleFactory", "onSuccess:" + shawshankResult.response.getDataJsonObject().toString());
                String result = shawshankResult.response.getDataJsonObject().toString();

                // The data object is joined into a JSON string by concatenation; for example, data
                // {"a":1} is sent as {"data":{"a":1}}.
                jsCallback.invoke("{\"data\":" + result + "}");
            }

            @Override
            public void onFail(@NonNull ShawshankResult shawshankResult) {
                AppLogger.log("TypeModuleFactory", "onFail" + JSON.toJSONString(shawshankResult));
                // The script gets no failure detail; the full result is only logged above.
                jsCallback.invoke("{\"data\":\"error\"}");
            }
        });
        // Returns at once, and the listener callbacks above deliver the outcome later.
        shawshank.asyncRequest(shawshankRequest);//异步
        AppLogger.log("TypeModuleFactory", "asyncRequest");
    }

    private MtopRequest buildMtopRequest(RequestParams requestParams) {
        if (requestParams == null) {
            return null;
        }
        MtopRequest request = new MtopRequest();
        request.setApiName(requestParams.apiName);
        request.setVersion(requestParams.version);
        request.setNeedEcode(requestParams.needEcode);
        // A session is always requested, whatever the script passed, while ecode follows the
        // parsed flag.
        request.setNeedSession(true);
        request.dataParams = requestParams.getDataParams();
        // The same key-value map is kept in dataParams and also serialized into the request's data
        // string.
        request.setData(ReflectUtil.converMapToDataStr(request.dataParams));
        return request;
    }

    @Override
    protected void destroy() {

    }

    /**
     * Reads the nested "params" object. A parse exception is logged and null is returned.
     */
    private RequestParams parseParams(JSONObject param) {
        if (param == null) {
            return null;
        }
        // If params is missing, this is null and the first getString below throws; the catch turns
        // that into a null result.
        JSONObject jsonObject = param.getJSONObject("params");
        RequestParams requestParams = new RequestParams();
        JSONObject data = null;
        try {
            // 解析 jsonObject
            AppLogger.log("TypeModuleFactory", "parseParams: jsonObject=" + jsonObject);
            // 兼容旧版参数名 apiName 和 apiVersion
            requestParams.apiName = jsonObject.getString(API);
            // Old key names are only fallbacks: api takes precedence over apiName, and v over
            // apiVersion.
            if (TextUtils.isEmpty(requestParams.apiName)) {
                requestParams.apiName = jsonObject.getString("apiName");
            }
            String version = jsonObject.getString("v");
            if (TextUtils.isEmpty(version)) {
                version = jsonObject.getString("apiVersion");
            }
            // When neither version key is present, "*" is sent.
            requestParams.version = TextUtils.isEmpty(version) ? "*" : version;

            // 兼容ecode为0时为不登陆，非0即登陆
            Integer ecode = jsonObject.getInteger("ecode");
            // ecode takes precedence over needEcodeSign: 0 means false and any other number means
            // true. For example, ecode 1 gives needEcode true even when needEcodeSign is false.
            if (ecode == null) {
                requestParams.needEcode = H5Utils.getBoolean(jsonObject, "needEcodeSign", false);
            } else {
                requestParams.needEcode = ecode != 0;
            }

            // 解析 needWua
            try {
                // isSec follows the same rule as ecode, with needWua as the fallback when isSec is
                // absent.
                Integer isSec = jsonObject.getInteger("isSec");
                if (isSec == null) {
                    requestParams.needWua = H5Utils.getBoolean(jsonObject, "needWua", false);
                } else {
                    requestParams.needWua = isSec != 0;
                }
            } catch (Exception e) {
                // If isSec cannot be read as an integer, it is read as a boolean instead,
                // defaulting to false.
                requestParams.needWua = H5Utils.getBoolean(jsonObject, "isSec", false);
            }

            if (jsonObject.containsKey("ext_headers")) {
                requestParams.extHeader = jsonObject.getObject("ext_headers", Map.class);
            }
            data = jsonObject.getJSONObject("data");
            if (data != null) {
                for (String key : data.keySet()) {
                    // Each data value is stored in its string form, so a nested object or a number
                    // reaches putData as text.
                    requestParams.putData(key, data.getString(key));
                }
            }
            // preventLoginUI 时强制不刷新登陆态
            if (jsonObject.getBooleanValue("preventLoginUI")) {
                // Checked last, so it overrides whatever ecode or needEcodeSign decided above.
                requestParams.needEcode = false;
            }
        } catch (Exception e) {
            AppLogger.error("TypeModuleFactory", "parseParams error, param=" + jsonObject);
            return null;
        }
        return requestParams;
    }

}
