/*
 * Prefetches one HTTP request and one RPC call that a mini app declares in its preloadConfig, so
 * page code can later collect the results over the bridge instead of waiting for a fresh request.
 * When the app loads, intercept sorts the config entries into HTTP and RPC task lists, and
 * startPrefetch runs the first task of each on a network executor thread. Each run moves its
 * status from empty to loading and then to finish or failed, and on success stores the shaped
 * response in httpData or rpcData. getBackgroundFetchData reports that status and data to the page
 * or, when asked to wait during loading, parks the callback so the run answers it when it ends.
 * onAppDestroy drops the tasks, data and statuses.
 */
package com.alipay.android.phone.wallet.aompnetwork.prefetch.extension;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.AppLoadResult;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.point.app.AppDestroyPoint;
import com.alibaba.ariver.app.api.point.app.AppLoadInterceptorPoint;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingNode;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingRequest;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.jsapi.rpc.RVRpcCallHelper;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.bytebuffer.RVByteBufferHelper;
import com.alibaba.ariver.kernel.common.rpc.RVRpcResponse;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.aompnetwork.request.AOMPNetworkHandlers;
import com.alipay.android.phone.wallet.aompnetwork.request.util.AOMPNetworkUtils;
import com.alipay.android.phone.wallet.aompnetwork.request.util.ConfigCenter;
import com.alipay.mobile.common.transport.h5.H5HttpUrlRequest;
import com.alipay.mobile.common.transport.h5.H5HttpUrlResponse;
import com.alipay.mobile.common.transport.h5.H5NetworkManager;
import com.alipay.mobile.common.transport.utils.ZURLEncodedUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.engine.common.utils.UAUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

public class PrefetchExtension implements BridgeExtension, AppDestroyPoint, NodeAware<App>,
    AppLoadInterceptorPoint {

    /**
     * Weak reference to the owning App, injected through setNode. setNode must have run before
     * intercept, which dereferences it.
     */
    private WeakReference<App> appRef;
    private static final String TAG = "[AOMPNetwork]PrefetchExtension";

    /**
     * Filled by intercept from preloadConfig. Entries accumulate across intercept calls and are
     * cleared only in onAppDestroy, and each run reads only the element at index 0.
     */
    private List<JSONObject> httpTasks = new ArrayList<JSONObject>();
    private List<JSONObject> rpcTasks = new ArrayList<JSONObject>();
    /**
     * Shaped results, assigned only when a run succeeds. They stay null while empty, loading or
     * failed, and are nulled on destroy.
     */
    private JSONObject rpcData = null;
    private JSONObject httpData = null;
    /**
     * Lifecycle codes from the status classes below, not the ResultType codes sent to the page;
     * getBackgroundFetchData maps one to the other.
     */
    private int rpcStatus = RPCPrefetchStatus.ON_EMPTY;
    private int httpStatus = HttpPrefetchStatus.ON_EMPTY;
    /**
     * rpcCallback is read and written only inside the synchronized helpers, so a waiting request
     * and the end of the RPC run are ordered by one lock. httpCallback is set directly by
     * getBackgroundFetchData and read by runHttpPrefetch.
     */
    private BridgeCallback rpcCallback = null;
    private BridgeCallback httpCallback = null;

    /**
     * Copies a header map into a flat JSON object, one key per entry; for example
     * {Content-Type=text/plain} becomes {"Content-Type":"text/plain"}. A null or empty map gives
     * null rather than an empty object, so the "header" field of an RPC result can be null.
     */
    private JSONObject headersToJson(Map<String, String> mapResponse)
    {
        JSONObject json = null;
        if (mapResponse == null || mapResponse.size() == 0) {
            RVLogger.d(TAG, "response headers == null");
        } else {
            json = new JSONObject();
            for (String headerKey : mapResponse.keySet()) {
                String headerValue = mapResponse.get(headerKey);
                json.put(headerKey, headerValue);
                RVLogger.d(TAG, "response headers " + headerKey + " " + headerValue);
            }
        }
        return json;
    }

    /**
     * Strips one pair of surrounding double quotes, then removes every backslash in what remains.
     * The six characters "a\"b" become a"b. A string that does not both start and end with a
     * quote, including null and empty, is returned unchanged.
     */
    @Nullable
    private String unquote(String result) {
        if(!TextUtils.isEmpty(result) && result.startsWith("\"") && result.endsWith("\"")) {
            result = result.substring(1, result.length() - 1);
            result = result.replaceAll("\\\\", "");
        }
        return result;
    }

    /**
     * Parks the callback only while the RPC run is still loading, and reports whether it did.
     * Because it shares the lock with finishRpc, a callback is either registered before the run
     * finishes and then answered by it, or refused so the caller reports the current status. A
     * second waiting call replaces the first.
     */
    private synchronized boolean registerRpcCallback(BridgeCallback callback) {
        if (rpcStatus == RPCPrefetchStatus.ON_LOADING) {
            rpcCallback = callback;
            return true;
        }
        return false;
    }

    /**
     * Sets the final status and takes the parked callback in one locked step, clearing the field
     * so the callback is handed out at most once; the caller answers it outside the lock.
     */
    private synchronized BridgeCallback finishRpc(int status) {
        rpcStatus = status;
        BridgeCallback waiting = rpcCallback;
        rpcCallback = null;
        return waiting;
    }

    /**
     * Sends the failure payload, ON_FETCH_FAIL with null data, to a parked callback. Null means
     * nobody is waiting, and nothing is sent.
     */
    private void answerFailed(BridgeCallback waiting, String type) {
        if (waiting != null) {
            JSONObject output = new JSONObject();
            output.put("type", type);
            output.put("status", ResultType.ON_FETCH_FAIL);
            output.put("fetchedData", null);
            waiting.sendJSONResponse(output);
        }
    }

    /**
     * Bridge API the page calls to collect a prefetched result by "type", either "http" or "rpc";
     * a missing or other type gets INVALID_PARAM. Without "wait" (default false) it answers at
     * once with a ResultType code: nothing prefetched, pending while loading, success with the
     * stored data, or failure. With "wait" during loading, the callback is kept and the prefetch
     * run answers it when it ends.
     */
    @ActionFilter
    public void getBackgroundFetchData(@BindingApiContext ApiContext apiContext,
                                       @BindingRequest JSONObject params,
                                       @BindingCallback BridgeCallback callback,
                                       @BindingNode(App.class) App app,
                                       @BindingNode(Page.class) Page page) {

        String type = JSONUtils.getString(params,"type");
        if(TextUtils.isEmpty(type)) {
            callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
        } else {
            JSONObject output = new JSONObject();
            boolean isWait = JSONUtils.getBoolean(params, "wait",false);
            if("http".equals(type)) {
                // The HTTP callback is stored without a lock, and runHttpPrefetch sends the
                // response once it has a result. Returning here keeps the shared sendJSONResponse
                // below from also answering.
                if(isWait && httpStatus == HttpPrefetchStatus.ON_LOADING) {
                    httpCallback = callback;
                    return;
                } else if(httpStatus == HttpPrefetchStatus.ON_EMPTY) {
                    output.put("type", type);
                    output.put("status", ResultType.ON_NO_FETCH_DATA);
                    output.put("fetchedData", null);
                } else if(httpStatus == HttpPrefetchStatus.ON_LOADING) {
                    output.put("type", type);
                    output.put("status", ResultType.ON_FETCH_PENDING);
                    output.put("fetchedData", null);
                } else if(httpStatus == HttpPrefetchStatus.ON_FINISH) {
                    output.put("type", type);
                    output.put("status", ResultType.ON_FETCH_SUCCESS);
                    output.put("fetchedData", httpData);
                } else if(httpStatus == HttpPrefetchStatus.ON_FAILED) {
                    output.put("type", type);
                    output.put("status", ResultType.ON_FETCH_FAIL);
                    output.put("fetchedData", null);
                }
                // Reached only for the non-waiting cases. Each of the four values httpStatus can
                // take fills output before it is sent.
                callback.sendJSONResponse(output);
            } else if("rpc".equals(type)) {
                // When wait is false, or registration is refused because the run is no longer
                // loading, the chain continues and reports the current status instead.
                if(isWait && registerRpcCallback(callback)) {
                    // stored under the lock shared with runRpcPrefetch
                } else if(rpcStatus == RPCPrefetchStatus.ON_EMPTY) {
                    output.put("type", type);
                    output.put("status", ResultType.ON_NO_FETCH_DATA);
                    output.put("fetchedData", null);
                    callback.sendJSONResponse(output);
                } else if(rpcStatus == RPCPrefetchStatus.ON_LOADING) {
                    output.put("type", type);
                    output.put("status", ResultType.ON_FETCH_PENDING);
                    output.put("fetchedData", null);
                    callback.sendJSONResponse(output);
                } else if(rpcStatus == RPCPrefetchStatus.ON_FINISH) {
                    output.put("type", type);
                    output.put("status", ResultType.ON_FETCH_SUCCESS);
                    output.put("fetchedData", rpcData);
                    callback.sendJSONResponse(output);
                } else if(rpcStatus == RPCPrefetchStatus.ON_FAILED) {
                    output.put("type", type);
                    output.put("status", ResultType.ON_FETCH_FAIL);
                    output.put("fetchedData", null);
                    callback.sendJSONResponse(output);
                }
            } else {
                callback.sendBridgeResponse(BridgeResponse.INVALID_PARAM);
            }
        }
    }

    /**
     * Binds this extension to App nodes, so the framework passes the owning App to setNode.
     */
    @Override
    public Class<App> getNodeType() {
        return App.class;
    }

    @Override
    public void setNode(WeakReference<App> app) {
        appRef = app;
    }

    /**
     * Lifecycle of the RPC prefetch: empty until a run starts, loading during the run, then finish
     * or failed. onAppDestroy returns it to empty. These values differ from ResultType, so they
     * are never sent to the page as they are.
     */
    private static class RPCPrefetchStatus {
        public static final int ON_EMPTY = 0;
        public static final int ON_LOADING = 1;
        public static final int ON_FINISH = 2;
        public static final int ON_FAILED = 3;
    }

    /**
     * The same lifecycle for the HTTP prefetch.
     */
    private static class HttpPrefetchStatus {
        public static final int ON_EMPTY = 0;
        public static final int ON_LOADING = 1;
        public static final int ON_FINISH = 2;
        public static final int ON_FAILED = 3;
    }

    /**
     * Runs during app loading. It works only when appRef still holds the App and ConfigCenter
     * enables prefetch for its app id, and then reads the "preloadConfig" array from the app
     * model's extended info. Entries are split by their "type" field into the HTTP and RPC lists,
     * and other types are ignored. startPrefetch is called for any non-empty array, even one with
     * no matching entries, in which case it starts nothing.
     */
    @Override
    public void intercept(String stage, Bundle startParams, Bundle params, AppLoadResult result) {
        App app = appRef.get();
        if (app != null && ConfigCenter.enablePrefetch(app.getAppId())){
            RVLogger.d(TAG, "预加载开启，appid = " + app.getAppId());
            AppModel appModel = app.getData(AppModel.class);
            if (appModel != null) {
                JSONArray preloadConfig = JSONUtils.getJSONArray(appModel.getExtendInfos(), "preloadConfig", null);
                RVLogger.d(TAG, "预加载配置：" + preloadConfig);
                if (preloadConfig != null && preloadConfig.size() > 0) {
                    for (int i = 0; i < preloadConfig.size(); i++) {
                        JSONObject task = preloadConfig.getJSONObject(i);
                        String type = JSONUtils.getString(task, "type");
                        if (TextUtils.equals(type, "http")) {
                            httpTasks.add(task);
                        } else if (TextUtils.equals(type, "rpc")) {
                            rpcTasks.add(task);
                        }
                    }
                    startPrefetch(app);
                }
            }
        }
    }

    /**
     * Resets tasks, data and both statuses to empty, so a later getBackgroundFetchData reports
     * that nothing was prefetched.
     */
    @Override
    public void onAppDestroy(App app) {
        RVLogger.d(TAG, "小程序退出，销毁预拉取的数据");
        httpTasks.clear();
        rpcTasks.clear();
        httpData = null;
        rpcData = null;
        rpcStatus = RPCPrefetchStatus.ON_EMPTY;
        httpStatus = HttpPrefetchStatus.ON_EMPTY;
    }

    @Override
    public void onInitialized() {
        // do nothing
    }

    @Override
    public void onFinalized() {
        // do nothing
    }

    /**
     * Returns null, so the extension declares no Permission of its own.
     */
    @Override
    public Permission permit() {
        return null;
    }

    /**
     * Each task list gets its own runnable on the NETWORK executor, so the HTTP and RPC prefetches
     * run at the same time and independently. An empty list starts nothing, and its status stays
     * empty.
     */
    private void startPrefetch(final App app) {
        if(httpTasks.size() > 0) {
            ExecutorUtils.execute(ExecutorType.NETWORK, new Runnable() {
                @Override
                public void run() {
                    runHttpPrefetch(app);
                }
            });
        }

        if(rpcTasks.size() > 0) {
            ExecutorUtils.execute(ExecutorType.NETWORK, new Runnable() {
                @Override
                public void run() {
                    runRpcPrefetch(app);
                }
            });
        }
    }

    /**
     * Performs the first RPC task and stores its shaped result. Settings come from the task's
     * "params" object, with these defaults: response type "json", compress true, timeout 0, and
     * openRpc, httpGet, retryable and getResponse false. A missing "params" marks the run failed.
     */
    final void runRpcPrefetch(App app) {
        // Set without the lock before any work, so from here a getBackgroundFetchData call sees
        // pending and a waiting one can register.
        rpcStatus = RPCPrefetchStatus.ON_LOADING;
        JSONObject data = rpcTasks.get(0);
        RVLogger.d(TAG,"预加载，rpc请求，数据：" + data);
        JSONObject params = JSONUtils.getJSONObject(data, "params", null);
        if(params == null) {
            rpcStatus = RPCPrefetchStatus.ON_FAILED;
            return;
        }
        String operationType = JSONUtils.getString(params, "operationType");
        boolean openRpc = JSONUtils.getBoolean(params, "openRpc", false);
        boolean httpGet = JSONUtils.getBoolean(params, "httpGet", false);
        String responseType = JSONUtils.getString(params, "type", "json");
        String gateway = JSONUtils.getString(params, "gateway");
        JSONObject headers = JSONUtils.getJSONObject(params, "headers", null);
        boolean compress = JSONUtils.getBoolean(params, "compress", true);
        boolean retryable = JSONUtils.getBoolean(params, "retryable", false);
        int timeout = JSONUtils.getInt(params, "timeout", 0);
        boolean getResponse = JSONUtils.getBoolean(params, "getResponse", false);
        String region = JSONUtils.getString(params, "region", null);

        // A missing requestData becomes an empty string, so getClass below has an object to work
        // on.
        Object requestData = JSONUtils.getValue(params, "requestData", null);
        if(null == requestData){
            requestData = "";
        }
        boolean needBase64  = false;
        Class rClazz = null;
        try {
            rClazz = requestData.getClass();
            // Records whether the request body is raw bytes. For protobuf responses this decides
            // whether the result is stored as it is or unquoted as a string.
            needBase64 = requestData instanceof byte[] || byte[].class.isAssignableFrom(rClazz);
        } catch (Throwable t) {
            RVLogger.e(TAG, t);
        }

        boolean isProtoBuffer =  RVRpcCallHelper.isPbFormat(responseType);
        // For non-protobuf calls, a JSONArray request body is sent as its JSON text, so [1,2]
        // becomes the string "[1,2]". Any failure here replaces the body with an empty string.
        if (!isProtoBuffer){
            try {
                if (rClazz == null){
                    rClazz = requestData.getClass();
                }
                if(JSONArray.class.isAssignableFrom(rClazz)){
                    JSONArray array = (JSONArray) requestData;
                    requestData = array.toJSONString();
                }
            } catch (Throwable t) {
                RVLogger.e(TAG, "预加载请求 parse error: ", t);
                requestData = "";
            }
        }

        String appId = null;
        // The app key is looked up only when a gateway is given; otherwise appId stays null for
        // rpcCall.
        if (!TextUtils.isEmpty(gateway)){
            appId = RVRpcCallHelper.getAppKey(gateway);
        }
        RVRpcResponse response = null;
        JSONObject fetchedData;
        try {
            response = RVRpcCallHelper.rpcCall(openRpc, operationType, requestData,
                    gateway, compress, headers, appId, retryable, app, null,
                    timeout, responseType, httpGet, -1, region);
            // A null response ends the run as failed, and finishRpc hands back any parked callback
            // so it receives the failure payload.
            if(response == null) {
                //返回数据为null，则失败
                answerFailed(finishRpc(RPCPrefetchStatus.ON_FAILED), "rpc");
            } else {
                Object result = response.getResponse();
                JSONObject remoteList = new JSONObject();
                // Protobuf responses keep the raw result under "resData" when the request was
                // bytes, and otherwise its unquoted string. A "header" entry is added when
                // getResponse is set.
                if(isProtoBuffer) {
                    if(needBase64) {
                        remoteList.put("resData", result);
                    } else {
                        remoteList.put("resData", unquote((String)result));
                    }
                    if (getResponse) {
                        remoteList.put("header", headersToJson(response.getHeaders()));
                    }
                } else {
                    //非PB，相应为text
                    String resultString = (String)result;
                    JSONObject rpcResult = JSONUtils.parseObject(resultString);
                    // Text that does not parse as a JSON object goes under "resData" unquoted. A
                    // parsed object is stored as it is, or wrapped as header plus resData when
                    // getResponse is set. For example, {"a":1} with getResponse false gives
                    // rpcData {"a":1}.
                    if (rpcResult == null) {
                        remoteList.put("resData", unquote(resultString));
                        if (getResponse) {
                            remoteList.put("header", headersToJson(response.getHeaders()));
                        }
                    } else {
                        if (getResponse) {
                            remoteList = new JSONObject();
                            remoteList.put("header", headersToJson(response.getHeaders()));
                            remoteList.put("resData", rpcResult);
                        } else {
                            remoteList = rpcResult;
                        }
                    }
                }
                // rpcData is assigned before finishRpc changes the status to finish, and the
                // parked callback is answered after the lock is released.
                rpcData = remoteList;
                RVLogger.d(TAG,"预加载RPC请求完成，请求数据为：" + remoteList);
                BridgeCallback waiting = finishRpc(RPCPrefetchStatus.ON_FINISH);
                if(waiting != null) {
                    fetchedData = new JSONObject();
                    // The success payload sends status 0, the ON_FETCH_SUCCESS code, with "type"
                    // set to the configured response type.
                    fetchedData.put("type", responseType);
                    fetchedData.put("status", 0);
                    fetchedData.put("fetchedData", rpcData);
                    waiting.sendJSONResponse(fetchedData);
                }
            }
        } catch (Exception e) {
            answerFailed(finishRpc(RPCPrefetchStatus.ON_FAILED), "rpc");
            RVLogger.d(TAG,"预加载 RPC 请求异常 e = " + e);
        }
    }

    /**
     * Performs the first HTTP task. It reads url, method (default GET), headers, data, dataType,
     * responseCharset, timeout (default 30000 ms) and enableHttp2 from params, sends the request
     * through H5NetworkManager and decodes the body. A missing params object, an empty or
     * disallowed url, or an unsupported method marks the run failed.
     */
    final void runHttpPrefetch(App app) {
        httpStatus = HttpPrefetchStatus.ON_LOADING;
        JSONObject data = httpTasks.get(0);
        RVLogger.d(TAG,"预加载，http请求，数据：" + data);
        JSONObject params = JSONUtils.getJSONObject(data, "params", null);
        if(params == null) {
            httpStatus = HttpPrefetchStatus.ON_FAILED;
            return;
        }

        Bundle startParams = app.getStartParams();
        String url = JSONUtils.getString(params, "url");

        // AOMPNetworkHandlers.enableHttpRequest decides whether this app may reach the url. A
        // refusal fails the run before any request is built.
        if (TextUtils.isEmpty(url) || !AOMPNetworkHandlers.enableHttpRequest(url, app)) {
            RVLogger.d(TAG, "http 请求校验不通过，不允许使用http");
            httpStatus = HttpPrefetchStatus.ON_FAILED;
            return;
        }

        JSONObject bodyHeader = H5Utils.getJSONObject(params, "headers", null);
        boolean enableHttp2 = JSONUtils.getBoolean(params, "enableHttp2", false);
        int timeout = H5Utils.getInt(params, "timeout", 30000);
        String returnType = JSONUtils.getString(params, "dataType");
        String rspCharset = JSONUtils.getString(params, "responseCharset");
        String method = H5Utils.getString(params, "method", "GET");
        String requestData = JSONUtils.getString(params, "data");
        Map<String, String> headers = new HashMap<String,String>();
        boolean hasContentType = false;
        // Caller headers are copied as strings, and a key whose value cannot be turned into a
        // string is logged and skipped. The copy also records whether any key matches content-type
        // in any letter case, for the default below.
        if (bodyHeader != null && !bodyHeader.isEmpty()) {
            for(String key : bodyHeader.keySet()) {
                try{
                    String value = bodyHeader.get(key).toString();
                    if("content-type".equalsIgnoreCase(key)) {
                        hasContentType = true;
                    }
                    headers.put(key, value);
                } catch (Exception e) {
                    RVLogger.e(TAG, e);
                }
            }
        }
        // Accept-Charset is set unconditionally under this exact key, to responseCharset or UTF-8,
        // so a caller value with the same spelling is replaced. A default User-Agent is added only
        // when neither of the two spellings checked is present.
        headers.put("Accept-Charset", TextUtils.isEmpty(rspCharset)? "UTF-8" : rspCharset);
        if (!headers.containsKey("User-Agent") && !headers.containsKey("user-agent")) {
            String ua = UAUtil.getUA(H5Utils.getContext(), startParams);
            RVLogger.d(TAG,"get UserAgent，ua = " + ua);
            headers.put("User-Agent", ua);
        }

        // Methods are compared in lower case, so "Post" and "POST" both match.
        List<String> lowerMethodPost = Arrays.asList("post", "put");
        List<String> lowerMethodGet = Arrays.asList("delete", "get");

        String contentType = null;
        // Without a caller content-type, POST and PUT default to JSON and GET and DELETE to form
        // encoding, and any other method fails the run here. With a caller content-type,
        // contentType stays null and is passed to assembleUrl as null.
        if(!hasContentType) {
            if (lowerMethodPost.contains(method.toLowerCase())) {
                headers.put("Content-Type", "application/json");
                contentType = "application/json";
            } else  if (lowerMethodGet.contains(method.toLowerCase())){
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                contentType = "application/x-www-form-urlencoded";
            } else {
                RVLogger.d(TAG, "预加载，方法不支持，没有匹配上content-type");
                httpStatus = HttpPrefetchStatus.ON_FAILED;
                return;
            }
        }
        RVLogger.d(TAG, "预加载，content-type = " + contentType);
        byte[] requestBody = null;
        // GET and DELETE send the data as a query string after "?", so path /p with query a=1
        // becomes /p?a=1. POST and PUT send it as a UTF-8 body, and an empty data string leaves
        // the body null. A method in neither list can reach here only with a caller content-type,
        // and it fails the run.
        if (lowerMethodGet.contains(method.toLowerCase())) {
            // api是get请求方式，将参数拼接在url后面
            String query = AOMPNetworkUtils.assembleUrl(requestData, contentType);
            H5Log.d(TAG,"预加载 参数拼接 method=" + method + "，contentType=" + contentType + "，data=" + query);
            if (!TextUtils.isEmpty(query)){
                url += "?" + query;
            }
        } else if (lowerMethodPost.contains(method.toLowerCase())){
            if (!TextUtils.isEmpty(requestData)){
                String body = AOMPNetworkUtils.assembleUrl(requestData, contentType);
                try {
                    requestBody = body.getBytes("UTF-8");
                } catch (Exception e) {
                    RVLogger.e(TAG, e);
                }
            }
        } else {
            RVLogger.d(TAG, "预加载方法不支持 method = " + method);
            httpStatus = HttpPrefetchStatus.ON_FAILED;
            return;
        }
        RVLogger.d(TAG, "数据处理完成，请求数据data = " + requestData + "，请求头headers = " + headers);
        H5HttpUrlRequest request = new H5HttpUrlRequest(url);
        request.setRequestMethod(method);
        // Each header value is URL-encoded with ZURLEncodedUtil before it is added to the request.
        Object[] keysTmp = headers.keySet().toArray();
        for (int i = 0; i < keysTmp.length; i++) {
            String key = (String) keysTmp[i];
            String value = ZURLEncodedUtil.urlEncode(headers.get(key));
            request.addHeader(key, value);
            RVLogger.d(TAG, "预加载 request headers " + key + " " + value);
        }
        request.addTags("h5_app_type","mini_app");
        request.setReqData(requestBody);
        request.setAsyncMonitorLog(true);
        if (enableHttp2){
            request.setUseSystemH2(true);
        }
        H5NetworkManager manager = new H5NetworkManager(H5Utils.getContext());
        H5HttpUrlResponse response = null;
        Future future;

        // A timeout other than the 30000 default bounds the wait, clamped to 60000 ms: 90000 waits
        // 60000, and 5000 waits 5000. On a timeout or any other failure of the wait, the request
        // is cancelled and response stays null. A timeout of zero, below zero or exactly 30000
        // waits on the future with no bound here.
        if (timeout > 0 && timeout != 30000) {
            // the wait is capped at 60 seconds
            int waitTimeout = timeout > 60000 ? 60000 : timeout;
            future = manager.enqueue(request);
            try {
                RVLogger.d(TAG, "timeout " + timeout);
                response = (H5HttpUrlResponse)future.get(waitTimeout, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                request.cancel("TimeoutException");
                RVLogger.d(TAG,"预加载 网络请求超时");
            }
        } else {
            future = manager.enqueue(request);
            try {
                response = (H5HttpUrlResponse)future.get();
            } catch (Throwable e) {
                RVLogger.d(TAG,"预加载 网络请求异常");
            }
        }

        // Response headers are flattened into remoteHeader, where a key with several values keeps
        // only the last one. The body is treated as gzip when a Content-Encoding value equals
        // gzip. A charset is taken from Content-Type only when ConfigCenter enables charset
        // handling.
        JSONObject remoteHeader = new JSONObject();
        boolean isGzip = false;
        String charset = null;
        boolean needResHandleCharset = ConfigCenter.enableRequestCharsetHandle();
        if (response != null && response.getHeader() != null) {
            Map<String, List<String>> headerMap = response.getHeader().toMultimap();
            Set<String> keys = headerMap.keySet();
            for(String key : keys) {
                List<String> values = headerMap.get(key);
                boolean isContentEncoding = "Content-Encoding".equalsIgnoreCase(key);
                for(String str : values) {
                    H5Log.d(TAG,"handleResponse headers " + key + " " + str);
                    if(isContentEncoding && "gzip".equalsIgnoreCase(str)) {
                        isGzip = true;
                    }
                    remoteHeader.put(key, str);
                    if (!TextUtils.isEmpty(str) && needResHandleCharset
                         && "Content-Type".equalsIgnoreCase(key) &&
                         str.toLowerCase().contains("charset")) {
                        charset = AOMPNetworkUtils.getCharsetString(str);
                    }
                }
            }
        }
        // No response, after a timeout or a failed request, fails the run and sends the failure
        // payload to a waiting HTTP callback.
        if (response == null) {
            httpStatus = HttpPrefetchStatus.ON_FAILED;
            answerFailed(httpCallback, "http");
            return;
        }
        InputStream is = response.getInputStream();
        InputStream gzipInStream = null;
        // If the gzip stream cannot be opened, the raw stream is read instead.
        if (isGzip) {
            try {
                gzipInStream = new GZIPInputStream(is);
            } catch (IOException e) {
                RVLogger.d(TAG,"预加载，GZIP解析失败，e = " + e);
            }
        }
        is = gzipInStream == null ? is : gzipInStream;
        int code =  response.getCode();
        byte[] result = H5Utils.readBytes(is);

        Object resData = null;
        // "base64" gives Base64 text with flag 2, which is Base64.NO_WRAP, so the text has no line
        // breaks. "arraybuffer" wraps the bytes with RVByteBufferHelper. Any other dataType is
        // decoded as text using responseCharset first, then the Content-Type charset, then UTF-8
        // when charset handling is on, else the platform default. "json" in any case, or an empty
        // dataType, is then parsed with fastjson, and types such as "text" keep the string.
        if("base64".equals(returnType)) {
            resData = Base64.encodeToString(result, 2);
        } else if("arraybuffer".equals(returnType)) {
            resData = RVByteBufferHelper.wrap(result, result.length);
        } else {
            try {
                if (!TextUtils.isEmpty(rspCharset)) {
                    resData = new String(result, rspCharset);
                } else if (!TextUtils.isEmpty(charset)) {
                    resData = new String(result, charset);
                } else if (needResHandleCharset) {
                    resData = new String(result, "UTF-8");
                } else {
                    resData = new String(result);
                }
                if ("json".equalsIgnoreCase(returnType) || TextUtils.isEmpty(returnType)) {
                    resData = JSON.parse((String)resData);
                }
            } catch (Exception e) {
                httpStatus = HttpPrefetchStatus.ON_FAILED;
                answerFailed(httpCallback, "http");
                RVLogger.d(TAG,"预加载，返回数据conetnt，解析失败，e = " + e);
                return;
            }
        }

        // On success, httpData holds the body under "data", the HTTP code under "status", the
        // flattened headers, and error 0. httpStatus is set to finish before httpData is assigned.
        // A waiting callback receives the data with status 0, and a null resData fails the run.
        if(resData != null) {
            httpStatus = HttpPrefetchStatus.ON_FINISH;
            JSONObject output = new JSONObject();
            output.put("data", resData);
            output.put("status", code);
            output.put("headers", remoteHeader);
            output.put("error", 0);
            httpData = output;
            if(httpCallback != null) {
                JSONObject result1 = new JSONObject();
                result1.put("type", "http");
                result1.put("status", 0);
                result1.put("fetchedData", httpData);
                httpCallback.sendJSONResponse(result1);
            }
        } else {
            httpStatus = HttpPrefetchStatus.ON_FAILED;
            answerFailed(httpCallback, "http");
        }
    }

    /**
     * Codes sent to the page in "status" by getBackgroundFetchData and answerFailed: 0 success, 1
     * pending, 2 failed, 3 nothing prefetched. They are separate from the lifecycle codes above.
     */
    private static class ResultType {
        public static final int ON_NO_FETCH_DATA = 3;
        public static final int ON_FETCH_PENDING = 1;
        public static final int ON_FETCH_SUCCESS = 0;
        public static final int ON_FETCH_FAIL = 2;
    }
}
