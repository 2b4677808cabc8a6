/*
 * Turns a page's request call into an HTTP exchange and answers with a JSON result through the
 * bridge callback. request checks url and requestTaskId, records a RequestTask in requestTasks and
 * runs performRequest on the "RPC" executor, removing the entry once it returns.
 * operateRequestTask finds in-flight tasks through the same map so it can abort them.
 * performRequest builds a header map from caller headers, charset, LDC, su584 tags, referer,
 * cookie and user agent. It then either lets tryDelegateToSecurityCloud answer or sends the
 * request through H5NetworkManager and decodes the body by responseType and charset. An abort only
 * counts while the task's canAbort flag is still true.
 */
package com.alipay.android.phone.wallet.aompnetwork.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.net.Uri;
import android.net.http.AndroidHttpClient;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingId;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingRequest;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.engine.api.point.network.HttpRequestResponseHandlePoint;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.extension.resolver.ResultResolver;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.bytebuffer.RVByteBufferHelper;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.aompnetwork.request.intercepter.TinyAppRequestPoint;
import com.alipay.android.phone.wallet.aompnetwork.request.util.AOMPNetworkUtils;
import com.alipay.android.phone.wallet.aompnetwork.request.util.ConfigCenter;
import com.alipay.mfrontgw.biz.gateway.model.MiniappHttpProxyResponsePB;
import com.alipay.mfrontgw.biz.gateway.model.ProxyRequest;
import com.alipay.mobile.common.transport.h5.H5HttpUrlRequest;
import com.alipay.mobile.common.transport.h5.H5HttpUrlResponse;
import com.alipay.mobile.common.transport.h5.H5NetworkManager;
import com.alipay.mobile.common.transport.http.HttpException;
import com.alipay.mobile.common.transport.utils.ZURLEncodedUtil;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.nebula.log.H5LogData;
import com.alipay.mobile.nebula.log.H5LogUtil;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.provider.H5LoginProvider;
import com.alipay.mobile.nebula.util.H5CookieUtil;
import com.alipay.mobile.nebula.util.H5DomainUtil;
import com.alipay.mobile.nebula.util.H5HttpUtils;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5PatternHelper;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.remotedebug.NBRemoteDebugUtils;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulacore.util.TinyAppParamUtils;
import com.alipay.mobile.nebulacore.wallet.H5WalletWrapper;
import com.alipay.mobile.nebulax.engine.common.utils.UAUtil;
import com.alipay.mobile.nebulax.integration.base.api.INebulaPage;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;

import org.apache.http.client.methods.HttpUriRequest;

public class TinyAppRequestExtension implements BridgeExtension {

    public static final String TAG = "TinyAppRequestExtension";
    /**
     * 30000 ms is both the fallback for a missing or negative timeout and a marker: a timeout
     * equal to it takes the untimed future.get() path in performRequest instead of the capped
     * wait.
     */
    public static final int DEFAULT_TIMEOUT = 30 * 1000;
    /**
     * Closed and cleared by closeHttpClient, which onFinalized schedules on the "URGENT" executor
     * when this field is non-null.
     */
    private AndroidHttpClient httpClient;
    private boolean finalized = false;
    /**
     * Instance state written by isInLdcDomain and read straight afterwards in performRequest to
     * add x-user-group, so it is shared by every request handled by this extension object.
     */
    private String userGroup = "";
    /**
     * Static, so the capture list is loaded once and then reused by every instance;
     * shouldCaptureUrl replaces a missing config with an empty array so the lookup is not
     * repeated.
     */
    private static JSONArray captureUrls = null;
    /**
     * Keyed by the caller's requestTaskId. An id stays here from registration in request until
     * performRequest returns, so a second request reusing a live id is rejected and
     * operateRequestTask can only reach tasks that are still running.
     */
    ConcurrentHashMap<Integer, RequestTask> requestTasks = new ConcurrentHashMap<>();

    /**
     * Per-request abort state shared between the RPC thread running performRequest and the thread
     * running abortRequestTask, which is why the fields are volatile or atomic.
     */
    static class RequestTask {

        final int id;
        volatile HttpUriRequest request;
        /**
         * Set by performRequest as soon as the H5HttpUrlRequest is built; abortRequestTask calls
         * cancel on it if it is already present.
         */
        volatile H5HttpUrlRequest requestProxy;
        /**
         * Flipped at most once, by compareAndSet in abortRequestTask; performRequest checks it at
         * two points and returns without sending a response when it is set.
         */
        final AtomicBoolean abort = new AtomicBoolean(false);
        /**
         * Stays true until performRequest has read the whole response body; after that an abort is
         * refused with UNKNOWN_ERROR because the reply is about to be sent.
         */
        final AtomicBoolean canAbort = new AtomicBoolean(true);

        public RequestTask(int id) {
            this.id = id;
        }
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public Permission permit() {
        return null;
    }

    @Override
    public void onFinalized() {
        // closeHttpClient runs on the "URGENT" executor rather than on the calling thread; an
        // exception while scheduling it is only logged.
        finalized = true;
        try {
            if (httpClient != null) {
                H5Utils.getExecutor("URGENT").execute(new Runnable() {
                    @Override
                    public void run() {
                        closeHttpClient();
                    }
                });
            }
        } catch (Exception ex){
            H5Log.e(TAG, "exception detail", ex);
        }
    }

    @ActionFilter
    @SuppressWarnings("unused")
    public void request(@BindingApiContext final ApiContext apiContext, @BindingRequest final JSONObject jsonReq, 
                        @BindingCallback final BridgeCallback bridgeCallback, @BindingNode(App.class) final App app, @BindingNode(Page.class) final Page page, @BindingId String id) {
        RVLogger.d(TAG, "request run in TinyAppRequestExtension");
        // Intercepted means at least one TinyAppRequestPoint extension returned true; a null list
        // or null entries count as not intercepted, so resolve returns a non-null value and
        // unboxing result below is safe.
        Boolean result = ExtensionPoint.as(TinyAppRequestPoint.class).node(app)
                .resolve(new ResultResolver<Boolean>() {
                    @Override
                    public Boolean resolve(List<Boolean> results) {
                        // 任一拦截器拦截即视为拦截
                        if (results != null) {
                            for (Boolean intercepted : results) {
                                if (intercepted != null && intercepted) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                }).create().shouldInterceptRequest(app, jsonReq, bridgeCallback);
        H5Log.d(TAG, "shouldInterceptRequest" + result);
        // An intercepted request gets no response from this method; the interceptor was handed
        // bridgeCallback and is left to answer.
        if (result) {
            return;
        }
        final String url = JSONUtils.getString(jsonReq, "url");
        // A missing or empty url is answered with error 2 before anything is registered, so no
        // task entry is created.
        if (TextUtils.isEmpty(url)) {
            JSONObject errorJson = new JSONObject();
            errorJson.put("error", 2);
            errorJson.put("errorMessage", "invalid parameter!");
            errorJson.put("signature", "N28002003");
            bridgeCallback.sendJSONResponse(errorJson);
            return;
        }

        // -1 is the "absent" sentinel, so a caller cannot use -1 as a real id; an id that is
        // already registered is rejected with the same error and signature.
        final int requestTaskId = JSONUtils.getInt(jsonReq, "requestTaskId", -1);
        if (requestTaskId == -1) {
            JSONObject errorJson = new JSONObject();
            errorJson.put("error", 2);
            errorJson.put("errorMessage", "invalid parameter!");
            errorJson.put("signature", "N28002004");
            bridgeCallback.sendJSONResponse(errorJson);
            return;
        } else if (requestTasks.containsKey(requestTaskId)) {
            JSONObject errorJson = new JSONObject();
            errorJson.put("error", 2);
            errorJson.put("errorMessage", "invalid parameter!");
            errorJson.put("signature", "N28002004");
            bridgeCallback.sendJSONResponse(errorJson);
            return;
        }

        // The task is registered before it is scheduled so that operateRequestTask can find it
        // from the moment this method returns.
        final RequestTask requestTask = new RequestTask(requestTaskId);
        requestTasks.put(requestTaskId, requestTask);

        H5Utils.getExecutor("RPC").execute(new Runnable() {
            @Override
            public void run() {
                performRequest(apiContext, app, page, jsonReq, requestTask, url, bridgeCallback);
                // Removal comes after performRequest returns, covering a normal reply, an error
                // reply and an early return after abort, so the id becomes free for reuse only
                // then.
                requestTasks.remove(requestTaskId);
            }
        });
    }

    /**
     * 该方法主要就是abort对应的requestTask
     */
    @ActionFilter
    @SuppressWarnings("unused")
    public void operateRequestTask(@BindingApiContext final ApiContext apiContext, @BindingRequest final JSONObject jsonReq,
                                  @BindingCallback BridgeCallback callback) {
        // An id of -1 or an id with no live task, either never registered or already finished,
        // gets INVALID_PARAM at once on the caller's thread.
        int requestTaskId = H5Utils.getInt(jsonReq, "requestTaskId", -1);
        if (requestTaskId == -1) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }
        final RequestTask requestTask = requestTasks.get(requestTaskId);
        if (requestTask == null) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }

        final BridgeCallback bridgeCallback = callback;
        // The abort runs on the same "RPC" executor as the requests themselves and answers through
        // the captured callback.
        H5Utils.getExecutor("RPC").execute(new Runnable() {
            @Override
            public void run() {
                abortRequestTask(jsonReq, bridgeCallback, requestTask);
            }
        });
    }

    /**
     * Checks the payload again on the worker thread; only an operationType of exactly "abort" is
     * acted on.
     */
    private void abortRequestTask(final JSONObject param, final BridgeCallback callback, RequestTask requestTask) {
        if (null == param) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }
        String operationType = H5Utils.getString(param, "operationType");
        if (TextUtils.isEmpty(operationType)) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            return;
        }

        if (TextUtils.equals(operationType, "abort")) {
            try {
                // compareAndSet lets only the first abort succeed; a repeated abort, or one
                // arriving after the body was read (canAbort false), is answered with
                // UNKNOWN_ERROR.
                if (requestTask.canAbort.get() && requestTask.abort.compareAndSet(false, true)) {
                    if (null != requestTask.request) {
                        requestTask.request.abort();
                    }
                    // If requestProxy has not been assigned yet, the abort flag alone stops
                    // performRequest at its next checkpoint.
                    if (null != requestTask.requestProxy) {
                        requestTask.requestProxy.cancel("abort");
                    }
                    callback.sendBridgeResponse(BridgeResponse.SUCCESS);
                } else {
                    callback.sendBridgeResponse(BridgeResponse.UNKNOWN_ERROR);
                }
            } catch (Exception ex) {
                H5Log.e(TAG, "exception detail", ex);
                // Failures while aborting go back as error 12 through sendFailed and are also
                // logged to the Nebula tech log.
                sendFailed(12, ex.getMessage(), callback);
                H5LogUtil.logNebulaTech(H5LogData.seedId(TAG).param4().add("executeException", ex));
            }
        }
    }

    /**
     * Runs on an "RPC" worker thread. It responds through callback on every path except the two
     * abort checkpoints and the case where tryDelegateToSecurityCloud has already answered.
     */
    final void performRequest(ApiContext apiContext, App app, Page page, 
                              final JSONObject param, RequestTask requestTask, final String url, final BridgeCallback callback) {
        // The method defaults to GET; later checks compare a lowercased copy, while
        // setRequestMethod receives it exactly as given.
        String method = H5Utils.getString(param, "method", "GET");
        // headers may come as an array of objects or as one object; both forms are read and merged
        // into the same map, and later keys overwrite earlier ones.
        final JSONArray jsonHeaders = H5Utils.getJSONArray(param, "headers", null);
        final JSONObject jsonHeaders2 = H5Utils.getJSONObject(param, "headers", null);
        //二进制标识
        boolean isBinary = false;
        String requestBody = "";
        Object originData = param.get("data");
        // A byte[] body is turned into a String with the platform default charset and marked
        // isBinary, which tryDelegateToSecurityCloud refuses; any other data type leaves
        // requestBody empty.
        if(originData instanceof byte[]){
            requestBody = new String((byte[]) originData);
            isBinary = true;
        } else  if (originData instanceof String){
            requestBody = (String) originData;
        }
        int timeoutInt = H5Utils.getInt(param, "timeout", -1);
        boolean enableHttp2 = JSONUtils.getBoolean(param, "enableHttp2", false);
        // A missing or negative timeout becomes 30000; 0 is kept, and later falls through to the
        // untimed wait because only values above 0 take the capped path.
        if(timeoutInt<0){
            timeoutInt = DEFAULT_TIMEOUT;
        }
        String responseType = JSONUtils.getString(param,"responseType");
        String responseCharset = JSONUtils.getString(param, "responseCharset");
        // Defaults to true; only an explicit false makes get and delete requests carry their data
        // in the query string.
        boolean hasAssembleParams = JSONUtils.getBoolean(param,"hasAssembleParams",true);
        RVLogger.d(TAG, "responseType :" + responseType);
        Map<String, String> header = new HashMap<String, String>();
        boolean isContainContentType = false;
        try {
            if (null != jsonHeaders && !jsonHeaders.isEmpty()) {
                Iterator<Object> it = jsonHeaders.iterator();
                while (it.hasNext()) {
                    // An array element that is not an object throws a ClassCastException that
                    // reaches the outer catch, which ends header collection at that point,
                    // including the object form below; a non-String value inside an object only
                    // skips that one entry.
                    JSONObject object = (JSONObject) it.next();
                    Iterator<?> entries = object.entrySet().iterator();
                    while (entries.hasNext()) {
                        try {
                            Map.Entry entry = (Map.Entry) entries.next();
                            String key = (String) entry.getKey();
                            if("content-type".equalsIgnoreCase(key)){
                                isContainContentType = true;
                            }
                            header.put(key, (String) entry.getValue());
                        } catch (ClassCastException ex) {
                            RVLogger.e(TAG, "exception detail", ex);
                        }
                    }
                }
            }
            if (jsonHeaders2 != null && !jsonHeaders2.isEmpty()) {
                for (String key : jsonHeaders2.keySet()) {
                    try {
                        // Object-form values go through toString, so numbers and booleans are sent
                        // as text; a null value throws and only that key is skipped.
                        String value = jsonHeaders2.get(key).toString();
                        if("content-type".equalsIgnoreCase(key)){
                            isContainContentType = true;
                        }
                        String encodeValue = value;
                        header.put(key, encodeValue);
                    } catch (Exception exception) {
                        H5Log.e(TAG, exception);
                    }
                }
            }
        } catch (Exception exception) {
            H5Log.e(TAG, exception);
        }
        // 放到header中支持自定义charset
        header.put("Accept-Charset", TextUtils.isEmpty(responseCharset) ? "UTF-8" : responseCharset);
        String tempUrl = url;
        if (Arrays.asList("get", "delete").contains(method.toLowerCase())) {
            if(!hasAssembleParams){
                // 请求中的data拼接到请求地址上
                String contentType = header.get("content-type");
                String contentStr = AOMPNetworkUtils.assembleUrl(requestBody,contentType);
                H5Log.d(TAG, "reqest 参数拼接 method=" +method+"，contentType="+contentType+"，data=" + contentStr);
                if(!TextUtils.isEmpty(contentStr)){
                    tempUrl += "?"+contentStr;
                }
            }
        }
        // Only post and put send a body, encoded as UTF-8; for other methods reqData stays null
        // and any data is used only by the query-string step above.
        byte[] reqData = null;
        if (Arrays.asList("post", "put").contains(method.toLowerCase())) {
            if (requestBody != null) {
                try {
                    reqData = requestBody.getBytes("UTF-8");
                } catch (Exception exception) {
                    H5Log.e(TAG, exception);
                }
            }
            // With no headers key at all, post and put get the default form Content-Type here,
            // before the case-sensitivity check below runs.
            if (!param.containsKey("headers")) {
                header.put("Content-Type", "application/x-www-form-urlencoded");
            }
        }
        // startsWith("http") accepts both http and https; anything else is answered with
        // INVALID_PARAM and nothing is sent.
        if (!tempUrl.startsWith("http")) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
        } else {

            // add x-ldcid-level header for Ldc
            if(isInLdcDomain(tempUrl)){
                //有值才设置
                if (!TextUtils.isEmpty(H5Utils.getLdcLevel())) {
                    header.put("x-ldcid-level", H5Utils.getLdcLevel());
                }
                if (!TextUtils.isEmpty(userGroup)) {
                    header.put("x-user-group", userGroup);
                }
            }

            // POST 请求header相关
            if(isHeaderCaseSensitive() && Arrays.asList("post", "put").contains(method.toLowerCase())){
                // 如果不包含，则加上默认值：Content-Type=application/x-www-form-urlencoded
                if(!header.containsKey("Content-Type")){
                    header.put("Content-Type", "application/x-www-form-urlencoded");
                }
            }else if(Arrays.asList("post", "put").contains(method.toLowerCase()) && !isContainContentType){
                // 添加默认值：Content-Type=application/x-www-form-urlencoded
                header.put("Content-Type", "application/x-www-form-urlencoded");
            }

            Bundle startParams = app.getStartParams();
            String appId = TinyAppParamUtils.getAppId(startParams);
            // isAos decides whether the su584 headers are added here and, later, su584userid and
            // su584channelapplet; shouldUseSpdy is evaluated again when the link type is chosen.
            boolean isAos = shouldUseSpdy(appId,tempUrl,page);
            if(isAos){
                header.put("su584appid", appId);
                String publicId = H5Utils.getString(startParams, "publicId");
                if (!TextUtils.isEmpty(publicId)) {
                    header.put("su584publicid", publicId);
                }
                String version = H5Utils.getString(startParams, "appVersion");
                if (!TextUtils.isEmpty(version)) {
                    header.put("su584appversion", version);
                }
                String tinyversionV2 = H5Utils.getString(startParams, "package_nick");
                if (!TextUtils.isEmpty(tinyversionV2)) {
                    header.put("su584tinyappversion", tinyversionV2);
                }
                String su584bizscenario = H5Utils.getString(startParams, "bizScenario");
                if (!TextUtils.isEmpty(su584bizscenario)) {
                    header.put("su584bizscenario", su584bizscenario);
                }
                if(page instanceof INebulaPage){
                    header.put("su584appletpage", ((INebulaPage)page).getUrl());
                }else {
                    // When the page is not an INebulaPage the key is still added, with a null
                    // value.
                    header.put("su584appletpage", null);
                }
            }
            // x-release-type is added for every request, not only isAos ones, whenever the start
            // params carry release_type.
            String release_type = H5Utils.getString(startParams, "release_type");
            if (!TextUtils.isEmpty(release_type)) {
                header.put("x-release-type" ,release_type);               
            }
            Boolean isTinyAppBundle = H5Utils.getBoolean(app.getStartParams(), "isTinyApp", false);
            boolean isTinyApp = isTinyAppBundle;
            // Only apps started with isTinyApp may ask for arraybuffer; others get error 31 and
            // the request is not sent.
            if (!isTinyApp && TextUtils.equals(responseType, "arraybuffer")){
                JSONObject jsonResult = new JSONObject();
                jsonResult.put("errorCode", 31);
                jsonResult.put("errorMessage", "h5不支持arraybuffer");
                jsonResult.put("signature", "N28031001");
                callback.sendJSONResponse(jsonResult);
                return;
            }
            // 小程序只有一个referer,注意重写referer
            if (isTinyApp) {
                // A config switch chooses the app-based referer builder; with it off and a page
                // that is not an INebulaPage, no referer is set on this branch.
                if (ConfigCenter.enableAddRefererWithApp()) {
                    RVLogger.d("TinyAppRequestExtension", "addTinyappRefererToRequest use app");
                    addTinyappRefererToRequest(page, header, app);
                } else if (page instanceof INebulaPage){
                    RVLogger.d("TinyAppRequestExtension", "addTinyappRefererToRequest use page");
                    H5HttpUtils.addTinyappRefererToRequest((INebulaPage)page,header);
                }
            } else {
                //h5兼容app传递过来的referer
                if(!header.containsKey("referer") && page instanceof INebulaPage){
                    header.put("referer",((INebulaPage)page).getUrl());
                }
            }
            String referer = header.get("referer");
            RVLogger.d(TAG, "request 获取的referer = " + referer);

            // get cookie
            long getCookieTemp = System.currentTimeMillis();
            // The cookie is looked up for this app and the final url, including any query string
            // added above, and is not set when the lookup returns empty.
            String cookie = H5CookieUtil.getCookie(app.getStartParams(), tempUrl);
            if(!TextUtils.isEmpty(cookie)) {
                header.put("Cookie",cookie);
            }
            RVLogger.d(TAG, "getCookie cost "+(System.currentTimeMillis() - getCookieTemp));
            try{
                // Both spellings are checked so a caller's own user agent is kept. Otherwise the
                // page WebView's string is used, or UAUtil for non-INebulaPage pages; a failure
                // here is logged and the request goes on without a user agent.
                if (!header.containsKey("User-Agent") && !header.containsKey("user-agent")) {
                    // use ua in h5 container
                    String ua = "";
                    if (page instanceof INebulaPage) {
                        if (((INebulaPage) page).getWebView() != null && ((INebulaPage) page).getWebView().getSettings() != null) {
                            ua = ((INebulaPage) page).getWebView().getSettings().getUserAgentString();
                        }
                    } else {
                        ua = UAUtil.getUA(H5Utils.getContext(), startParams);
                    }
                    RVLogger.d(TAG, "get UserAgent，ua = "+ua);
                    header.put("User-Agent",ua);
                }
            }catch (Exception e){
                RVLogger.w(TAG, "request set header failed", e);
            }
            // First abort checkpoint, before any network call or delegation; abortRequestTask has
            // already answered SUCCESS, so returning without a reply is expected here.
            if (requestTask.abort.get()) {
                // task abort in request
                return;
            }

            // 判断请求是否分发到安全云
            if (tryDelegateToSecurityCloud(page instanceof INebulaPage ? (INebulaPage) page : null,appId, header, method, tempUrl, requestBody, timeoutInt, isAos, responseCharset,
                    responseType, isTinyApp, callback, apiContext, app, page, isBinary)) {
                return;
            }

            try {
                H5Log.d(TAG, "check point 1, ready to execute");
                final H5HttpUrlRequest h5HttpUrlRequest = new H5HttpUrlRequest(tempUrl);
                h5HttpUrlRequest.setRequestMethod(method);
                Iterator<String> iterator = header.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Every header value is URL-encoded before it is added; the su584userid and
                    // su584channelapplet headers added further down go in without encoding.
                    String value = ZURLEncodedUtil.urlEncode(header.get(key));
                    h5HttpUrlRequest.addHeader(key, value);
                    H5Log.d(TAG, "request headers " + key + " " + value);
                }
                h5HttpUrlRequest.addTags("h5_app_type","mini_app");
                h5HttpUrlRequest.setReqData(reqData);
                h5HttpUrlRequest.setAsyncMonitorLog(true);
                h5HttpUrlRequest.setCapture(shouldCaptureUrl(tempUrl));
                // requestProxy is published first and the flag checked second, so an abort landing
                // before publication is caught here and one landing after can cancel the request
                // itself.
                requestTask.requestProxy = h5HttpUrlRequest;
                if (requestTask.abort.get()) {
                    // task abort in request
                    return;
                }

                if (isAos) {
                    H5LoginProvider h5LoginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class
                            .getName());
                    String userId = "";
                    if (h5LoginProvider != null) {
                        userId = h5LoginProvider.getUserId();
                    }
                    if (!TextUtils.isEmpty(userId)) {
                        h5HttpUrlRequest.addHeader("su584userid", userId);
                    }
                    h5HttpUrlRequest.addHeader("su584channelapplet", "Y");
                }

                // linkType 1 (logged as SPDY_LINK) is used only for apps in the
                // h5_httpRequest_useAlipayNetAppList config that also pass shouldUseSpdy; every
                // other request gets 2 (HTTP_LINK).
                if (isAlipayNetApp(appId) && shouldUseSpdy(appId,tempUrl,page)) {
                    H5Log.d(TAG, "linkType SPDY_LINK: " + tempUrl);
                    h5HttpUrlRequest.linkType = 1;

                } else {
                    H5Log.d(TAG, "linkType HTTP_LINK: " + tempUrl);
                    h5HttpUrlRequest.linkType = 2;
                }

                final String finalUrl = tempUrl;
                // One id ties the request-sent and response-received events sent to remote debug
                // or VConsole together.
                final String realRequestId = UUID.randomUUID().toString();
                final String finalMethod = method;
                if(page instanceof INebulaPage && NBRemoteDebugUtils.needSendToRemoteDebugOrVConsole((INebulaPage) page, appId)){
                    H5Utils.getExecutor("IO").execute(new Runnable() {
                        @Override
                        public void run() {
                            H5WebSocketConnect.sendRequestWillBeSent(h5HttpUrlRequest, finalMethod, finalUrl, realRequestId,page,appId);
                        }
                    });
                }
                long start = System.currentTimeMillis();

                Future<?> future = null;
                H5NetworkManager networkManager = new H5NetworkManager(H5Utils.getContext());
                if(enableHttp2){
                    h5HttpUrlRequest.setUseSystemH2(true);
                }
                H5HttpUrlResponse response = null;

                // Examples: timeout 90000 is capped to a 60000 ms wait, 5000 waits 5000 ms, and
                // 30000 or 0 use the untimed get in the else branch. timeoutInt is set to the
                // capped value so any redirect follow-up below uses the same limit.
                if (timeoutInt > 0 && timeoutInt != DEFAULT_TIMEOUT) {
                    // 校验最大超时时间不能超60s
                    int maxTimeout = timeoutInt;
                    if(maxTimeout > 60 * 1000){
                        maxTimeout = 60 * 1000;
                    }
                    future = networkManager.enqueue(h5HttpUrlRequest);
                    try {
                        H5Log.d(TAG, "timeout " + timeoutInt);
                        response = (H5HttpUrlResponse) future.get(maxTimeout, TimeUnit.MILLISECONDS);
                        timeoutInt = maxTimeout;
                    } catch (Throwable throwable) {
                        // Any failure while waiting cancels the request; a TimeoutException is
                        // answered as error 13 and anything else as error 12. In the untimed
                        // branch failures instead reach the outer catch, where the cause decides
                        // the code.
                        h5HttpUrlRequest.cancel("TimeoutException");
                        // 请求超时异常处理
                        if (throwable instanceof TimeoutException) {
                            if (null != callback) {
                                JSONObject jsonTimeout = new JSONObject();
                                jsonTimeout.put("status", 13);
                                jsonTimeout.put("errorMessage", "请求超时异常");
                                jsonTimeout.put("headers", new JSONObject());
                                jsonTimeout.put("error",13);
                                jsonTimeout.put("signature","N28013001") ;
                                callback.sendJSONResponse(jsonTimeout);
                            }
                            return;
                        }
                        if (null != callback) {
                            JSONObject jsonError = new JSONObject();
                            jsonError.put("errorMessage","网络连接错误");
                            jsonError.put("headers",new JSONObject());
                            jsonError.put("error", 12);
                            jsonError.put("signature","N28012999");
                            callback.sendJSONResponse(jsonError);
                        }
                        return;
                    }
                } else {
                    future = networkManager.enqueue(h5HttpUrlRequest);
                    response = (H5HttpUrlResponse) future.get();
                }

                long spend = System.currentTimeMillis() - start;
                H5Log.d(TAG, "httpRequest timeCost h5HttpUrlRequest "+spend+" "+tempUrl);

                final JSONObject responseHeader = new JSONObject();

                // 是否需要处理响应的字符集转码问题
                boolean needResponseCharsetHandle = ConfigCenter.enableRequestCharsetHandle(); 
                boolean hasGzip = false;
                String mulCharset = null;
                String encoding = null;

                if (response != null && response.getHeader() != null) {

                    // 处理重定向
                    int statusCode = 0;
                    if (response.getStatusLine() != null) {
                        statusCode = response.getStatusLine().getStatusCode();
                    }
                    // Only 301 and 302 are followed, and only when the redirect config is on; a
                    // failure during the follow-up is mapped the same way as a failure of the
                    // first request.
                    if (statusCode == 301 || statusCode == 302) {
                        if(ConfigCenter.enableRequestRedirect()){
                            try {
                                response = AOMPNetworkHandlers.handleRedirectRequest(response, h5HttpUrlRequest, timeoutInt);
                            } catch (Exception exception) {
                                if (exception instanceof TimeoutException) {
                                    if (null != callback) {
                                        JSONObject jsonTimeout = new JSONObject();
                                        jsonTimeout.put("status", 13);
                                        jsonTimeout.put("errorMessage", "请求超时异常");
                                        jsonTimeout.put("headers", new JSONObject());
                                        jsonTimeout.put("error",13);
                                        jsonTimeout.put("signature","N28013001") ;
                                        callback.sendJSONResponse(jsonTimeout);
                                    }
                                    return;
                                }
                                if (null != callback) {
                                    JSONObject jsonError = new JSONObject();
                                    jsonError.put("errorMessage","网络连接错误");
                                    jsonError.put("headers",new JSONObject());
                                    jsonError.put("error", 12);
                                    jsonError.put("signature","N28012999");
                                    callback.sendJSONResponse(jsonError);
                                }
                                return;
                            }
                        }
                    }
                    
                    // responseHeader keeps one value per key, so with repeated headers the last
                    // value wins: two set-cookie lines are both stored in the cookie store, but
                    // only the second shows up in headers.
                    Map<String, List<String>> headerMap = response.getHeader().toMultimap();
                    Iterator<String> keyIterator = headerMap.keySet().iterator();

                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        List<String> headerValues = headerMap.get(key);
                        boolean isEncodingKey = "Content-Encoding".equalsIgnoreCase(key);
                        for (String value : headerValues) {
                            H5Log.d(TAG, "handleResponse headers " + key + " " + value);
                            if (isEncodingKey) {
                                // A gzip Content-Encoding makes the body be read through a
                                // GZIPInputStream below.
                                if ("gzip".equalsIgnoreCase(value)) {
                                    hasGzip = true;
                                }
                            }
                            responseHeader.put(key, value);
                            
                            // header charset handle
                            if(!TextUtils.isEmpty(value)
                                    && needResponseCharsetHandle 
                                    && "Content-Type".equalsIgnoreCase(key) 
                                    && value.toLowerCase().contains("charset")){
                                // The charset from Content-Type is taken only when charset
                                // handling is enabled in config; it ranks below the caller's
                                // responseCharset when the body is decoded.
                                mulCharset = AOMPNetworkUtils.getCharsetString(value);
                            }
                            // The last non-empty alipay-eco-env value is kept and later stored in
                            // the page data.
                            if("alipay-eco-env".equalsIgnoreCase(key) && !TextUtils.isEmpty(value)){
                                encoding = value;
                            }
                            try {
                                // Each set-cookie value is written to the cookie store for this
                                // url; a failure is logged and does not stop the header loop.
                                if (key.equalsIgnoreCase("set-cookie")) {
                                    long temp = System.currentTimeMillis();
                                    H5CookieUtil.setCookie(app.getStartParams(), tempUrl, value);
                                    long spend2 = System.currentTimeMillis() - temp;
                                    H5Log.d(TAG, "httpRequest timeCost setCookie "+spend2+" "+tempUrl);
                                    H5Utils.getProvider(H5LogProvider.class.getName());
                                    if (page instanceof INebulaPage) {
                                        ((INebulaPage)page).getPageData().appendJsApiPerExtra("^setCookie=" + spend2);
                                    }
                                }
                            } catch (Throwable throwable) {
                                H5Log.e(TAG, "exception detail", throwable);
                            }
                        }
                    }
                }

                InputStream inputStream = null;
                InputStream streamTemp = response.getInputStream();
                if (hasGzip) {
                    inputStream = new GZIPInputStream(streamTemp);
                }
                if (inputStream == null){
                    inputStream = streamTemp;
                }
                // current request canAbort monitor
                final int status = response.getCode();
                // The body is read fully before canAbort is cleared, so aborts are accepted for
                // the whole network phase and refused only once the reply is ready to go out.
                final byte[] finalData = H5Utils.readBytes(inputStream);
                requestTask.canAbort.set(false);
                // use charset in header
                Object data = "";
                // resolveResponseType may turn arraybuffer into base64, so the branches below see
                // the resolved value.
                responseType = resolveResponseType(responseType,page,appId);
                // Decode order: base64, then arraybuffer for apps started with isTinyApp, then the
                // caller's responseCharset, the header charset, UTF-8 when config enables it, and
                // finally the platform default. An unknown charset name throws
                // UnsupportedEncodingException, which the outer catch answers as error 12 with
                // signature N28012999.
                if ("base64".equals(responseType)) {
                    data = Base64.encodeToString(finalData, Base64.NO_WRAP);
                }else if(isTinyApp && "arraybuffer".equals(responseType)){
                    data = RVByteBufferHelper.wrap(finalData,finalData.length);
                }else if (!TextUtils.isEmpty(responseCharset)) {
                    data = new String(finalData,responseCharset);
                }else if(!TextUtils.isEmpty(mulCharset)) {
                    data = new String(finalData,mulCharset);
                }else if(needResponseCharsetHandle){
                    data = new String(finalData,"UTF-8");
                }else {
                    data = new String(finalData);
                }
                
                // remote debug local capture
                if(page instanceof INebulaPage && NBRemoteDebugUtils.needSendToRemoteDebugOrVConsole((INebulaPage) page, appId)){
                    final String mStatusText = response.getStatusLine().toString();
                    H5Utils.getExecutor("IO").execute(new Runnable() {
                        @Override
                        public void run() {
                            H5WebSocketConnect.sendResponseReceived( responseHeader, finalUrl, status, mStatusText,realRequestId,finalData,page,appId);
                        }
                    });
                }
                // A successful reply carries error 0 together with the server status, so a 404 or
                // 500 still reaches the caller as a normal response.
                JSONObject jsonResponse = new JSONObject();
                jsonResponse.put("data", data);
                jsonResponse.put("status", status);
                jsonResponse.put("headers",responseHeader);
                jsonResponse.put("error",0);
                if (null != callback) {
                    callback.sendJSONResponse(jsonResponse);
                }
                
                String pageBody = null;
                // For arraybuffer the listener gets the bytes decoded with the platform default
                // charset; a base64 result is passed on as the encoded text.
                if(data instanceof ByteBuffer){
                    pageBody = new String(finalData); 
                }else if (data instanceof String){
                    pageBody = (String)data;
                }
                if(page instanceof INebulaPage){
                    if(!TextUtils.isEmpty(encoding)){
                        H5PageData pageData = ((INebulaPage)page).getPageData();
                        if(pageData != null){
                            pageData.putStringExtra("alipay-eco-env",encoding);    
                        }
                    }
                    // The listener is told after the caller has been answered, and
                    // notifyHandleResponse swallows its own failures, so nothing here can change
                    // the reply.
                    notifyHandleResponse((INebulaPage)page, tempUrl, pageBody);
                }
                
            } catch (Exception exception) {
                // Error mapping: ParseException gives 14; a cause that is an HttpException with
                // code 13 gives 20; any other HttpException cause with code n gives 12 and
                // signature "N28012" followed by n, so code 5 becomes N280125; everything else
                // gives 12 with N28012999.
                if (exception instanceof ParseException) {
                    JSONObject jsonError = new JSONObject();
                    jsonError.put("signature","N28014002");
                    jsonError.put("error",14);
                    jsonError.put("errorMessage", exception.getMessage());
                    callback.sendJSONResponse(jsonError);
                } else if(exception!= null && exception.getCause() instanceof HttpException && ((HttpException)exception.getCause()).getCode()== 13){
                    JSONObject jsonError = new JSONObject();
                    jsonError.put("signature","N28020003");
                    jsonError.put("error",20);
                    jsonError.put("errorMessage", exception.getMessage());
                    callback.sendJSONResponse(jsonError);
                }else if(exception != null && exception.getCause() instanceof HttpException){
                    String nbcode = "N28012" + ((HttpException) exception.getCause()).getCode();
                    JSONObject jsonError = new JSONObject();
                    jsonError.put("signature",nbcode);
                    jsonError.put("error",12);
                    jsonError.put("errorMessage", exception.getMessage());
                    callback.sendJSONResponse(jsonError);
                } else {
                    JSONObject jsonError = new JSONObject();
                    jsonError.put("signature","N28012999");
                    jsonError.put("error",12);
                    jsonError.put("errorMessage", exception.getMessage());
                    callback.sendJSONResponse(jsonError);
                }

                H5Log.e(TAG, "exception detail", exception);
                H5LogUtil.logNebulaTech(H5LogData.seedId(TAG).param4().add("executeException", exception));
            }
        }
    }

    /**
     * Rewrites only arraybuffer, and only for an INebulaPage with params and a non-empty appId. It
     * becomes base64 unless isV8Worker is "true", and becomes base64 anyway while remote debug is
     * connected; every other input is returned unchanged.
     */
    private String resolveResponseType(String responseType, Page page, String appId) {
        if(page instanceof INebulaPage) {
            INebulaPage h5Page = (INebulaPage) page;
            if (h5Page.getParams() == null || TextUtils.isEmpty(appId) || !"arraybuffer".equals(responseType)) {
                return responseType;
            }
            if (!"true".equals(H5Utils.getString(h5Page.getParams(), "isV8Worker"))) {
                responseType = "base64";
            }
            if (NBRemoteDebugUtils.isRemoteDebugConnected(h5Page, appId)) {
                responseType = "base64";
            }
        }
        return responseType;
    }

    /**
     * Adds appExtInfoStack when the page has a context, then passes url and body to
     * HttpRequestResponseHandlePoint extensions; any Throwable is logged and dropped.
     */
    private void notifyHandleResponse(INebulaPage page, String url, String data) {
        try{
            JSONObject params = new JSONObject();
            if(page != null && page.getContext() != null){
                params.put("appExtInfoStack", H5WalletWrapper.getMicroApplication(page.getContext()).getMicroApplicationContext().getAppExtInfoStack());
            }
            ExtensionPoint.as(HttpRequestResponseHandlePoint.class).extensionManager(Nebula.getService().getExtensionManager())
                    .node(page).create().onHandleResponse(url, data,params);
        }catch (Throwable ex){
            H5Log.e(TAG, "onHandleResponse: ",ex);
        }
    }

    /**
     * 通过安全云转发请求，已处理时返回true
     */
    private boolean tryDelegateToSecurityCloud(final INebulaPage nebulaPage, final String appId, final Map<String, String> header, final String method, final String tempUrl, final String requestData,
                                               int timeoutInt, boolean isAos, String responseCharset, String responseType, boolean isTinyApp,
                                               BridgeCallback callback, ApiContext apiContext, App app, Page page, boolean isBinary) {
        // 判断是否需要通过安全云转发请求
        String pluginId = apiContext.getPluginId();
        // false lets performRequest continue with a direct request; every later exit returns true
        // because a response has already been sent.
        if (!AOMPNetworkUtils.isUseSecurityCloudRequest(pluginId,app)) {
            return false;
        }
        //安全云目前不支持arraybuffer
        if(isBinary){
            sendFailed(19, "安全云不支持arraybuffer入参", callback);
            return true;
        }
        ProxyRequest proxyRequest = new ProxyRequest();
        JSONObject data = null;
        if (!TextUtils.isEmpty(requestData)) {
            try {
                // The body is tried as a JSON object first; if that fails it is split as a form,
                // so "a=1&b=2" becomes {a:"1",b:"2"}. Pieces without exactly one "=", such as
                // "flag" or "x=1=2", are dropped, and no URL decoding is done. An empty body
                // leaves data null.
                data = JSON.parseObject(requestData);
            } catch (Throwable ex) {
                H5Log.e(TAG, ex);
            }
            if(data == null){
                //不是json串，尝试处理key=value形式
                data = new JSONObject();
                String sub[] = requestData.split("&");
                for(int i=0;i<sub.length;i++){
                    String content[] = sub[i].split("=");
                    if(content.length == 2){
                        data.put(content[0], content[1]);
                    }
                }
            }
            // A non-empty body that yields no fields at all is answered with INVALID_PARAM and
            // counts as handled.
            if (data.isEmpty()) {
                callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
                return true;
            }
        }

        final String realRequestId = UUID.randomUUID().toString();
        if(page instanceof INebulaPage){
            NBRemoteDebugUtils.needSendToRemoteDebugOrVConsole(nebulaPage, appId);
            H5Utils.getExecutor("IO").execute(new Runnable() {
                @Override
                public void run() {
                    String extId = UUID.randomUUID().toString();
                    // Sends the outgoing request to the debug channel on the "IO" executor;
                    // realRequestId pairs it with the response event sent further down.
                    AOMPNetworkUtils.sendDebugNetworkProtocol(method, tempUrl, header, requestData, realRequestId, nebulaPage, extId);
                }
            });
        }
        // The proxy call runs on the current worker thread with the assembled headers as they
        // stand, without the URL encoding the direct path applies.
        final MiniappHttpProxyResponsePB proxyResponsePBResult = proxyRequest.delegateRequest(appId, method, tempUrl, timeoutInt, data, header, isAos);
        if(!proxyResponsePBResult.success){
            JSONObject errorResponse = new JSONObject();
            // These two proxy error codes are answered as timeout error 13; any other failure
            // becomes error 19 with signature "N28019" followed by the proxy's error code.
            if(TextUtils.equals(proxyResponsePBResult.errorCode, "109040005")
                    || TextUtils.equals(proxyResponsePBResult.errorCode, "109040004")){
                //超时
                errorResponse.put("errorCode", 13);
                errorResponse.put("headers", new JSONObject());
                errorResponse.put("error", 13);
                errorResponse.put("errorMessage","请求超时异常");
            }else {
                //其它错误
                errorResponse.put("errorCode", 19);
                errorResponse.put("headers", new JSONObject());
                errorResponse.put("error", 19);
                errorResponse.put("errorMessage","HTTP错误");
                errorResponse.put("signature","N28019" + proxyResponsePBResult.errorCode);
            }
            if (null != callback) {
                callback.sendJSONResponse(errorResponse);
            }
            return true;
        }
        //处理body
        if (null == proxyResponsePBResult.body) {
            JSONObject errorResponse = new JSONObject();
            errorResponse.put("errorCode", 19);
            errorResponse.put("headers", new JSONObject());
            errorResponse.put("error", 19);
            errorResponse.put("errorMessage","HTTP错误");
            if (null != callback) {
                callback.sendJSONResponse(errorResponse);
            }
            return true;
        }

        String body = proxyResponsePBResult.body;
        // The body string is turned into bytes with the platform default charset. Decoding then
        // follows the direct path, except that there is no header-charset or UTF-8 config step and
        // an unknown responseCharset falls back to default decoding instead of failing.
        final byte[] finalData = body.getBytes();
        Object dataFinal = "";
        responseType = resolveResponseType(responseType,page,appId);
        if ("base64".equals(responseType)) {
            dataFinal = Base64.encodeToString(finalData, Base64.NO_WRAP);
        }else if(isTinyApp && "arraybuffer".equals(responseType)){
            dataFinal = RVByteBufferHelper.wrap(finalData,finalData.length);
        }else if (!TextUtils.isEmpty(responseCharset)) {
            try {
                dataFinal = new String(finalData,responseCharset);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                dataFinal = new String(finalData);
            }
        } else {
            dataFinal = new String(finalData);
        }
        if(page instanceof INebulaPage) {
            NBRemoteDebugUtils.needSendToRemoteDebugOrVConsole(nebulaPage, appId);
            H5Utils.getExecutor("IO").execute(new Runnable() {
                @Override
                public void run() {
                    String extId = UUID.randomUUID().toString();
                    // The debug response event gets status 0 and an empty status text, while the
                    // caller's reply carries the proxy's real statusCode.
                    AOMPNetworkUtils.sendDebugResponseReceived(proxyResponsePBResult.headers, tempUrl, 0, "", realRequestId, finalData , nebulaPage, appId, extId);
                }
            });
        }
        JSONObject jsonResponse = new JSONObject();
        jsonResponse.put("data", dataFinal);
        // Status and headers are copied from the proxy result as they are; nothing is taken from
        // cookie handling, which this path skips.
        jsonResponse.put("status", proxyResponsePBResult.statusCode);
        jsonResponse.put("headers", proxyResponsePBResult.headers);
        jsonResponse.put("error", 0);
        H5Log.d(TAG, "delegate response :" + jsonResponse.toJSONString());
        if (null != callback) {
            callback.sendJSONResponse(jsonResponse);
        }
        return true;
    }

    /**
     * Requires the h5_ldcLevelConfig config with enableHttpRequest true and a url that parses. In
     * that case userGroup is updated from "group" even when the host does not match; otherwise
     * userGroup keeps its earlier value.
     */
    private boolean isInLdcDomain(String requestUrl) {
        JSONObject config = H5Environment.getConfigJSONObject("h5_ldcLevelConfig");
        boolean isLdcDomainConfig = false;
        Uri uri = H5UrlHelper.parseUrl(requestUrl);
        if (uri != null && config != null && H5Utils.getBoolean(config, "enableHttpRequest", false)) {
            JSONArray ldcDomainList = H5Utils.getJSONArray(config, "domainList", null);
            isLdcDomainConfig = matchesDomainList(uri.getHost(), ldcDomainList);
            userGroup = H5Utils.getString(config, "group", "");
        }
        return isLdcDomainConfig;
    }

    /**
     * Each non-empty entry is a regex matched against the host, and the first match wins; a null
     * or empty list matches nothing.
     */
    private boolean matchesDomainList(String requestHostName, JSONArray domainList) {
        boolean matched = false;
        if (domainList == null || domainList.isEmpty()) {
            return false;
        }
        for (int i = 0; i < domainList.size(); i++) {
            String domain = domainList.getString(i);
            if (!TextUtils.isEmpty(domain) && H5PatternHelper.matchRegex(domain, requestHostName)) {
                matched = true;
                break;
            }
        }
        return matched;
    }

    /**
     * Checks run in order: in a debug build with the SPDY switch off the answer is false; the
     * page-level check can veto; an appId in the h5HttpRequestUseSpdyOnAppId list gives false; a
     * non-empty url list then settles the result. true is reached only when none of these applies.
     */
    private boolean shouldUseSpdy(String appId,String url,Page page) {
        if (H5Utils.isDebug() && isSpdyDisabled()) {
            return false;
        }
        if(page instanceof INebulaPage){
            if(!H5Utils.httpRequestShouldUseSpdy(appId,(INebulaPage)page,url)){
                return false;
            }
        }
        H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) Nebula.getProviderManager().getProvider(H5ConfigProvider.class.getName());
        if(h5ConfigProvider != null) {
            String appIdList = h5ConfigProvider.getConfigWithProcessCache("h5HttpRequestUseSpdyOnAppId");
            if (!TextUtils.isEmpty(appIdList)) {
                JSONArray appIds = H5Utils.parseArray(appIdList);
                if (appIds != null && appIds.contains(appId)) {
                    return false;
                }
            }
            String urlList = h5ConfigProvider.getConfigWithProcessCache("h5HttpRequestUseSpdyOnUrl");
            if (!TextUtils.isEmpty(urlList)) {
                // urlList 需要返回 !H5DomainUtil.isSomeDomainInternal()
                return !H5DomainUtil.isSomeDomainInternal(url, urlList);
            }
        }
        return true;
    }

    /**
     * Public and static, so other callers can use it with any header map; a null map is ignored.
     * The url comes from the page, or from the start param url when the page is not an
     * INebulaPage.
     */
    public static void addTinyappRefererToRequest(Page page, Map<String, String> header, App app) {
        if (header == null) {
            return;
        }
        String url = "";
        if(page instanceof INebulaPage){
            url = ((INebulaPage)page).getUrl();
        }else {
            url = BundleUtils.getString(app.getStartParams(),"url");
        }
        // The computed referer is used when the switch allows it or when the caller sent an exact
        // lowercase "referer"; otherwise the plain page url is set as referer.
        if (H5HttpUtils.canGetReferWithAppId() || header.containsKey("referer")) {
            String appVersion = BundleUtils.getString(app.getStartParams(),"appVersion");
            String appId = BundleUtils.getString(app.getStartParams(), "appId");
            Bundle b = app.getStartParams();
            String templateAppId = b == null ? "" : BundleUtils.getString(b, "templateAppId") ;
            String templateId = H5HttpUtils.getTemplateId(templateAppId);
            String alipayMiniMark = H5HttpUtils.getAlipayMiniMark(appId, appVersion);
            String referer = H5HttpUtils.getTinyAppRequestReferer(templateId, url, appId, appVersion);
            // With override on, every referer key is removed whatever its case, so a caller's
            // "Referer: x" disappears and exactly one "referer" remains; with override off,
            // differently cased keys stay next to the new value.
            if (H5HttpUtils.shouldTinyappOverrideAllReferer(appId)) {
                for (Iterator<Map.Entry<String, String>> iterator = header.entrySet().iterator();
                     iterator.hasNext();) {
                    if ("referer".equalsIgnoreCase(iterator.next().getKey())) {
                        iterator.remove();
                    }
                }
            }
            header.put("referer", referer);
            // alipayMiniMark is added only when it is non-empty and the feature switch is on.
            if(!TextUtils.isEmpty(alipayMiniMark) && H5HttpUtils.isAlipayMiniMark()) {
                header.put("alipayMiniMark", alipayMiniMark);
                H5Log.d(TAG, "alipayMiniMark encrypt value : " + alipayMiniMark);
            }else {
                H5Log.d(TAG, "alipayMiniMark value is empty");
            }
        } else {
            header.put("referer", url);
        }
    }

    /**
     * true only when h5_httpRequestHeader_caseInsensitive is "no" in any letter case; a missing
     * value gives false, so performRequest then checks Content-Type case-insensitively.
     */
    private boolean isHeaderCaseSensitive(){
        String closeProperty = H5Environment.getConfigWithProcessCache("h5_httpRequestHeader_caseInsensitive");
        return "no".equalsIgnoreCase(closeProperty);
    }
    
    /**
     * Cleans the url with getCleanUrl first, then tries each configured regex and stops at the
     * first match. Because the list is static it is loaded once and not reread while the class
     * stays loaded.
     */
    private boolean shouldCaptureUrl(String url){
        if (captureUrls == null) {
            H5ConfigProvider configProvider = (H5ConfigProvider)H5Utils.getProvider(H5ConfigProvider.class.getName());
            if (configProvider != null) {
                captureUrls = configProvider.getConfigJSONArray("h5_openCaptureUrls");
            }
            if (captureUrls == null) {
                captureUrls = new JSONArray();
            }
        }
        if (captureUrls.isEmpty()) {
            return false;
        }
        String cleanUrl = H5Utils.getCleanUrl(url);
        for (int i = 0; i < captureUrls.size(); i++) {
            String captureUrl = captureUrls.getString(i);
            if (H5PatternHelper.matchRegex(captureUrl, cleanUrl)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Missing preferences or a missing enableSPDY key both give false (not disabled); only a
     * stored false disables SPDY, and shouldUseSpdy consults this in debug builds only.
     */
    private boolean isSpdyDisabled() {
        boolean disableSpdy = true;
        SharedPreferences sp = H5Utils.getContext().getSharedPreferences("h5_switchcontrol",
                Context.MODE_PRIVATE);

        if (sp != null) {
            disableSpdy = !sp.getBoolean("enableSPDY", true);
        } else {
            H5Log.d(TAG, "disableSpdyByScanQRCode preferences == null");
            disableSpdy = false;
        }
        H5Log.d(TAG, "disableSpdyByScanQRCode disableSpdy : " + disableSpdy);
        return disableSpdy;
    }

    /**
     * true only when the h5_httpRequest_useAlipayNetAppList config parses to an array containing
     * appId; it is checked together with shouldUseSpdy when the link type is chosen.
     */
    private boolean isAlipayNetApp(String appId) {
        String apps = H5Environment.getConfigWithProcessCache("h5_httpRequest_useAlipayNetAppList");
        JSONArray appArray = H5Utils.parseArray(apps);
        if (appArray != null && appArray.contains(appId)) {
            return true;
        }
        return false;
    }

    /**
     * Builds the minimal error reply with only error and errorMessage, no signature or headers;
     * used for abort failures and binary bodies refused by delegation.
     */
    static void sendFailed(int code, String errMsg, BridgeCallback bridgeCallback) {
        JSONObject result = new JSONObject();
        result.put("error", code);
        result.put("errorMessage", errMsg);
        bridgeCallback.sendJSONResponse(result);
    }

    final void closeHttpClient() {
        if (null != httpClient) {
            httpClient.close();
            // The field is cleared after close so a second call does nothing.
            httpClient = null;
        }
    }
}
