/*
 * Sends prefetch requests keyed by a pair of strings, caches each reply in an IDataSource for one
 * minute, and passes replies to the listeners waiting on that key. sendRequest first adds the
 * listener to the static map, which every instance shares. It then replays a fresh cached entry,
 * or it turns the JSON description into an MtopRequest (parseParams, then buildRequest), wraps it
 * with buildRemoteBusiness and starts it. MtopRemoteListener stores the parsed Response in the
 * data source and notifies the key's listeners. The notify step then removes that key's whole
 * list, so each registration hears at most one result.
 */
package com.velnotor.onearch.adapter.request.preload;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velnotor.onearch.adapter.request.MtopManager;
import com.velnotor.onearch.adapter.request.RequestUtil;
import com.velnotor.onearch.adapter.request.preload.util.PrefetchUtil;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.MtopBusiness;
import com.youku.arch.v3.data.Request;
import com.youku.arch.v3.data.Response;
import com.youku.arch.v3.util.PerformanceLogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.util.ReflectUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class PrefetchDataManager {
    /**
     * In milliseconds: an entry older than 60,000 ms (one minute) is expired by isExpired.
     */
    public static final int EXPIRE_TIME = 60 * 1000;
    private final IDataSource dataSource;
    /**
     * Maps each key to the listeners waiting for its next result; the notify methods remove the
     * key's list after calling it, and clearCache empties the whole map.
     */
    static HashMap<Pair<String,String> , ArrayList<IPrefetchDataListener>> sDataListeners = new HashMap<>();
    /**
     * This is reassigned on every sendRequest call. The public notify methods read the value
     * current when they run; each remote listener keeps the key its request was sent with.
     */
    private Pair<String,String> requestFrom;

    /**
     * Cache entry stored under its key; requestTime is the local clock when the reply arrived, and
     * isExpired measures age from it.
     */
    public static class PrefetchMtopData implements Serializable {
        public boolean isSuccess = true;
        public Response response;
        public long requestTime;
        public Pair<String,String> requestFrom;
    }

    public PrefetchDataManager(IDataSource dataSource) {
        this.dataSource=dataSource;
    }

    /**
     * Builds the JSON shape parseParams reads. A null or empty version becomes "*". isNeedSession
     * is stored as needLogin, which parseParams turns into the ecode flag.
     */
    public void sendRequest(Pair<String,String> from, IPrefetchDataListener listener, String api, String version, boolean isNeedSession,Map<String, Object> dataParams) throws RuntimeException {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api", api);
            jsonObject.put("v", TextUtils.isEmpty(version) ? "*" : version);
            jsonObject.put("needLogin", isNeedSession);
            jsonObject.put("data", dataParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(from,listener,jsonObject);
    }

    /**
     * 对外接口
     */
    public void sendRequest(Pair<String,String> from, IPrefetchDataListener listener, JSONObject object) throws RuntimeException {
        this.requestFrom = from;
        ArrayList<IPrefetchDataListener> listeners = sDataListeners.get(from);
        if (null == listeners) {
            listeners = new ArrayList<>();
            listeners.add(listener);
            sDataListeners.put(requestFrom,listeners);
        }else{
            // A listener already waiting under this key is not added twice, so it is called once
            // per result.
            if(!listeners.contains(listener)){
                listeners.add(listener);
            }
        }

        MtopServerParams mtopServerParams = null;
        MtopRequest mtopRequest = null;
        if(object!=null) {
            mtopServerParams = parseParams(object);
            if(mtopServerParams!=null){
                mtopRequest = buildRequest(mtopServerParams);
            }
        }

        // forceRequest comes from the stringified data map. Any non-empty value other than
        // "false", such as "true" or "1", skips the cache and clears the stored entry, so a new
        // request goes out.
        String requestForceString = "false";
        if (mtopRequest != null && mtopRequest.dataParams != null && !TextUtils.isEmpty(mtopRequest.dataParams.get("forceRequest"))) {
            requestForceString = mtopRequest.dataParams.get("forceRequest");
        }
        if (dataSource != null && "false".equals(requestForceString)){
            // A null entry or one older than a minute falls through to the network. A fresh entry,
            // success or error, is replayed and nothing is sent. For example, an entry stored at
            // t=0 is replayed for a call at t=30,000 and refreshed by a call at t=61,000.
            PrefetchMtopData data = (PrefetchMtopData) dataSource.get(requestFrom);
            if (!isExpired(data)){
                if(data.isSuccess){
                    notifyRequestSuccess(data.response);
                }else{
                    notifyRequestError(data.response);
                }
                return;
            }
        } else {
            if (dataSource != null) {
                dataSource.put(from, null);
            }
        }

        // Reached only without a usable cache hit. With no parsed params there is nothing to send,
        // so this call's registration is undone and the key is dropped once it has no listeners.
        if(mtopServerParams==null){
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                sDataListeners.remove(from);
            }
            return;
        }

        MtopBusiness business = buildRemoteBusiness(mtopRequest,mtopServerParams);
        business.registerListener(new MtopRemoteListener());
        business.startRequest();
        // Paired with markEndPoint in either callback of MtopRemoteListener.
        PerformanceLogUtil.INSTANCE.markStartPoint("Prefetch Data");
    }

    /**
     * Caches each reply, stamped with its arrival time, before notifying, so a sendRequest for the
     * same key within a minute is answered from the cache.
     */
    public class MtopRemoteListener implements IRemoteListener {
        private final Pair<String,String> requestKey = requestFrom;

        @Override
        public void onError(int businessId, MtopResponse mtopResponse, Object baseOutDo) {
            PerformanceLogUtil.INSTANCE.markEndPoint("Prefetch Data");
            Response response = parseResponse(mtopResponse);
            if (dataSource != null) {
                PrefetchMtopData prefetchMtopData = new PrefetchMtopData();
                // Errors are cached as well, so within the minute a repeat call replays the error
                // instead of retrying, unless forceRequest is set.
                prefetchMtopData.isSuccess = false;
                prefetchMtopData.response = response;
                prefetchMtopData.requestTime= System.currentTimeMillis();
                prefetchMtopData.requestFrom= requestKey;
                dataSource.put(requestKey,prefetchMtopData);
            }
            notifyRequestError(requestKey, response);
        }

        @Override
        public void onSuccess(int businessId, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
            PerformanceLogUtil.INSTANCE.markEndPoint("Prefetch Data");
            Response response = parseResponse(mtopResponse);
            if (dataSource != null) {
                PrefetchMtopData prefetchMtopData = new PrefetchMtopData();
                prefetchMtopData.isSuccess = true;
                prefetchMtopData.response = response;
                prefetchMtopData.requestTime= System.currentTimeMillis();
                prefetchMtopData.requestFrom= requestKey;
                dataSource.put(requestKey,prefetchMtopData);
            }
            notifyRequestSuccess(requestKey, response);
        }
    }

    /**
     * Reads from the DataSourceImpl singleton rather than the data source given to the
     * constructor, and returns whatever is stored under the key.
     */
    public Object getPreloadCache(Pair<String,String> key){
        return DataSourceImpl.getInstance().get(key);
    }

    /**
     * A null entry counts as expired. The comparison is strict, so an entry exactly 60,000 ms old
     * is still fresh and one 60,001 ms old is not.
     */
    public boolean isExpired(@Nullable PrefetchMtopData prefetchMtopData){
        return (prefetchMtopData == null || System.currentTimeMillis() - prefetchMtopData.requestTime > EXPIRE_TIME);
    }

    /**
     * Runs the same cache check as sendRequest on the current requestFrom key, but registers no
     * listener and sends nothing. An expired entry leads to no action.
     */
    void checkDataPool(MtopRequest mtopRequest){
        String requestForceString = "false";
        if (mtopRequest != null && mtopRequest.dataParams != null && !TextUtils.isEmpty(mtopRequest.dataParams.get("forceRequest"))) {
            requestForceString = mtopRequest.dataParams.get("forceRequest");
        }
        if (dataSource != null && "false".equals(requestForceString)){
            PrefetchMtopData prefetchMtopData = (PrefetchMtopData) dataSource.get(requestFrom);
            if (!isExpired(prefetchMtopData)) {
                if (prefetchMtopData.isSuccess) {
                    notifyRequestSuccess(prefetchMtopData.response);
                } else {
                    notifyRequestError(prefetchMtopData.response);
                }
            }
        }else{
            if (dataSource != null) {
                dataSource.put(requestFrom,null);
            }
        }
    }


/**
 * The login UI is shown unless sessionOption is "AutoLoginOnly". Every call uses HTTPSECURE and
 * useCache, and useWua is added when wuaFlag (from secType or isSec) is positive.
 */
private MtopBusiness buildRemoteBusiness(MtopRequest mtopRequest, MtopServerParams mtopServerParams) {
        MtopBusiness business = MtopBusiness.build(MtopManager.getMtopInstance(), mtopRequest);
        business.showLoginUI(!mtopServerParams.sessionOption.equals("AutoLoginOnly"));
        business.protocol(ProtocolEnum.HTTPSECURE);
        business.useCache();
        if (mtopServerParams.wuaFlag > 0) {
            business.useWua();
        }
        business.reqMethod(mtopServerParams.post ? MethodEnum.POST : MethodEnum.GET);
        if (mtopServerParams.getHeaders() != null) {
            business.headers(mtopServerParams.getHeaders());
        }
        // Only the exact lowercase values "json" and "originaljson" are upper-cased and looked up
        // as JsonTypeEnum constants. Any other dataType leaves the business's default, and a
        // failed lookup is printed and ignored.
        if ((!StringUtils.isBlank(mtopServerParams.type)) && ("json".equals(mtopServerParams.type) || "originaljson".equals(mtopServerParams.type))) {
            try {
                JsonTypeEnum jsonTypeEnum = JsonTypeEnum.valueOf(mtopServerParams.type.toUpperCase());
                business.setJsonType(jsonTypeEnum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return business;
    }


    /**
     * needSession is always set to true here. The caller's needLogin ends up in ecode instead.
     * dataParams keeps the stringified map built by addData, which sendRequest reads for
     * forceRequest.
     */
    private MtopRequest buildRequest(MtopServerParams mtopServerParams) {
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(mtopServerParams.api);
        mtopRequest.setVersion(mtopServerParams.v);
        mtopRequest.setNeedEcode(mtopServerParams.ecode);
        mtopRequest.setNeedSession(true);
        if (StringUtils.isNotBlank(mtopServerParams.dataString)) {
            mtopRequest.setData(mtopServerParams.dataString);
        }
        mtopRequest.dataParams = mtopServerParams.getDataMap();
        return mtopRequest;
    }


    private MtopServerParams parseParams(com.alibaba.fastjson.JSONObject object) {
        try {
            // Re-serializes the fastjson object into org.json so that the has and opt defaults
            // below apply. A missing "api" or "v" makes getString throw, which is caught and
            // yields null.
            org.json.JSONObject params = new org.json.JSONObject(JSON.toJSONString(object));
            MtopServerParams mtopServerParams = new MtopServerParams();
            mtopServerParams.api = params.getString("api");
            mtopServerParams.v = params.getString("v");

//      request type: GET or POST
            boolean needGetType = false;
            final String type = params.optString("type");
            // An explicit "type" of GET or POST, in any case, decides the method. Otherwise "post"
            // is read as a boolean or as a nonzero int, so post=1 gives POST and an absent post
            // gives GET.
            if ("GET".equalsIgnoreCase(type) || "POST".equalsIgnoreCase(type)) {
                mtopServerParams.post = "POST".equalsIgnoreCase(params.optString("type", "GET"));
            } else {
                needGetType = true;
            }
            if (needGetType) {
                final Object postValue = params.opt("post");
                if (postValue instanceof Boolean) {
                    mtopServerParams.post = ((Boolean) postValue).booleanValue();
                } else {
                    mtopServerParams.post = (params.optInt("post", 0) != 0);
                }
            }

            // Defaults: dataType is "originaljson". In the lines below, ecode takes needLogin,
            // else loginRequest, else a nonzero ecode. wuaFlag reads secType if present, else
            // isSec. timer is 20000 and sessionOption is "AutoLoginAndManualLogin".
            mtopServerParams.type = params.optString("dataType", "originaljson");

//      getECode
            mtopServerParams.ecode = params.has("needLogin") ? params.optBoolean("needLogin", false) : (params.has("loginRequest") ? params.optBoolean("loginRequest", false) : (params.optInt("ecode", 0) != 0));
//      wua control
            mtopServerParams.wuaFlag = params.optInt(params.has("secType") ? "secType" : "isSec", 0);
//      ttid
            mtopServerParams.ttid = params.optString("ttid");
//      timeout
            mtopServerParams.timer = params.optInt("timer", 20000);
//      sessionOption
            mtopServerParams.sessionOption = params.optString("sessionOption", "AutoLoginAndManualLogin");

            // Uses "data" when it holds an object, otherwise "param". Every value goes into the
            // data map as a string. Scalars are also rewritten as strings in the JSON, so
            // {"page":2} is sent as {"page":"2"}, while nested arrays and objects stay as JSON.
            org.json.JSONObject data = params.optJSONObject(params.optJSONObject("data") == null ? "param" : "data");
            if (data != null) {
                Iterator<String> iterator = data.keys();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    Object dat = data.get(next);
                    mtopServerParams.addData(next, dat.toString());
                    if (!(dat instanceof JSONArray) && !(dat instanceof org.json.JSONObject)) {
                        data.put(next, dat.toString());
                    }
                }
                mtopServerParams.dataString = data.toString();
            }

            // Extra headers with an empty key or value are skipped.
            org.json.JSONObject ext_headers = params.optJSONObject("ext_headers");
            if (ext_headers != null) {
                Iterator<String> iterator = ext_headers.keys();
                while (iterator.hasNext()) {
                    String headerKey = iterator.next();
                    String headerValue = ext_headers.getString(headerKey);
                    if (!TextUtils.isEmpty(headerKey) && !TextUtils.isEmpty(headerValue)) {
                        mtopServerParams.addHeader(headerKey, headerValue);
                    }
                }
            }
            return mtopServerParams;
        } catch (JSONException e) {
            TBSdkLog.e("LiveDataManager", "parseParams error, param=" + object.toString());
        }
        return null;
    }


    /**
     * Flattens the Request's params to a string map through PrefetchUtil and serializes it as the
     * data string. needSession is not set here.
     */
    public MtopRequest getMtopRequest(Request request){
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(request.getApiName());
        mtopRequest.setVersion(request.getVersion());
        mtopRequest.setNeedEcode(request.isNeedECode());

        if (request.getDataParams() != null) {
            Map<String, String> convertdataParams = PrefetchUtil.parseParamsMap(request.getDataParams());
            mtopRequest.setData(ReflectUtil.convertMapToDataStr(convertdataParams));
        }
        return mtopRequest;
    }


    /**
     * The Response is stamped with the local time and source "remote". Bytes are decoded with the
     * platform default charset. When there are no bytes, the JSON object stays null and the ret
     * message is parsed from null.
     */
    public Response parseResponse(MtopResponse mtopResponse) {
        Response.Builder builder = new Response.Builder();
        builder.setTraceId(RequestUtil.INSTANCE.getTraceId(mtopResponse));
        builder.setTimestamp(System.currentTimeMillis());
        builder.setSource("remote");
        JSONObject jsonObject = null;
        if (mtopResponse.getBytedata() != null) {
            String rawData = new String(mtopResponse.getBytedata());
            builder.setRawData(rawData);
            jsonObject = JSON.parseObject(rawData);
            builder.setJsonObject(jsonObject);
        }
        builder.setRetCode(mtopResponse.getRetCode());
        builder.setRetMessage(RequestUtil.INSTANCE.parseJsonRetMsg(jsonObject));
        builder.build();
        return builder.build();
    }


    /**
     * Uses the requestFrom value set by the latest sendRequest.
     */
    public void notifyRequestSuccess(Response response){
        notifyRequestSuccess(requestFrom, response);
    }

    /**
     * Calls every waiting listener, then drops the whole list, so a listener must call sendRequest
     * again to hear a later result. When nobody is waiting nothing happens, though the caller has
     * already cached the reply.
     */
    private void notifyRequestSuccess(Pair<String,String> from, Response response){
        ArrayList<IPrefetchDataListener> listeners = sDataListeners.get(from);
        if (listeners == null){
            return;
        }
        for (IPrefetchDataListener listener : listeners) {
            listener.onSuccess(response);
        }
        sDataListeners.remove(from);
    }

    public void notifyRequestError(Response response){
        notifyRequestError(requestFrom, response);
    }

    private void notifyRequestError(Pair<String,String> from, Response response){
        ArrayList<IPrefetchDataListener> listeners = sDataListeners.get(from);
        if (listeners == null){
            return;
        }
        for (IPrefetchDataListener listener : listeners) {
            listener.onError(response);
        }
        sDataListeners.remove(from);
    }

    /**
     * Clears only the waiting listeners; entries in the data source stay.
     */
    public static void clearCache(){
        if(sDataListeners!=null){
            sDataListeners.clear();
        }
    }
}
