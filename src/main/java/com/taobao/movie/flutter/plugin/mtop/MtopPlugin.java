/*
 * Turns Flutter's fetchRequest call into a remote API request. The call's map of apiName,
 * apiVersion, parameters and flags becomes an MtopRequest whose data is a hand-built JSON object
 * string. That request is wrapped in an MtopBusiness with fixed timeouts and optional debug
 * overrides, then sent asynchronously. A listener later answers the same MethodChannel.Result with
 * a map whose "success" key tells the Dart side whether the call worked; failures also come
 * through result.success, never result.error. Any other method name gets notImplemented.
 */
package com.taobao.movie.flutter.plugin.mtop;

import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.common.Region.RegionBizService;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.flutter.plugin.MovieBasePlugin;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.shawshank.sdk.ShawshankSDKDebugCallback;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.intf.Mtop;

import org.json.JSONException;
import org.json.JSONObject;

public class MtopPlugin extends MovieBasePlugin {

    @Override
    public String channelName() {
        return "cn.movieshow.app/Mtop";
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {

        switch (call.method) {
            case "fetchRequest":
                // Arguments must be a Map.
                Map arguments = (Map) call.arguments;
                // Without apiName no request is built: the caller gets a failure map at once, and
                // the method returns before any network work.
                if (!arguments.containsKey("apiName")) {
                    HashMap retMap = new HashMap();
                    retMap.put("success", false);
                    retMap.put("returnMsg", "api不可为null");
                    result.success(retMap);
                    return;
                }
                String apiName = (String) arguments.get("apiName");
                // The version defaults to 1.0 and parameters to an empty map when the caller
                // leaves them out.
                String apiVersion = "1.0";
                if (arguments.containsKey("apiVersion")) {
                    apiVersion = (String) arguments.get("apiVersion");
                }
                Map parameters = new HashMap();
                if (arguments.containsKey("parameters")) {
                    parameters = (Map) arguments.get("parameters");
                }

                // Each flag counts as false when its key is absent. When present, the value is
                // cast to boolean, so it must arrive as a bool.
                boolean needLogin = arguments.containsKey("needLogin") && (boolean) arguments.get("needLogin");
                boolean needCityCode = arguments.containsKey("needCityCode") && (boolean) arguments.get("needCityCode");
                MtopRequest request = new MtopRequest();
                request.setApiName(apiName);
                // needLogin is passed on as the request's needEcode setting.
                request.setNeedEcode(needLogin);
                request.setVersion(apiVersion);

                // These defaults go into the caller's parameters map itself and never overwrite a
                // value the caller set. cityCode comes from the user's current region, and only
                // when needCityCode is true.
                if (needCityCode && !parameters.containsKey("cityCode")) {
                    parameters.put("cityCode", RegionBizService.getUserRegion().cityCode);
                }
                if (!parameters.containsKey("platform")) {
                    parameters.put("platform", "4");
                }
                // The data string is built by hand as a JSON object: each entry is written as its
                // serialized key, a colon, its serialized value and a trailing comma.
                StringBuilder tempDataStr = new StringBuilder(64);
                tempDataStr.append("{");
                if (!parameters.isEmpty()) {
                    Iterator<Map.Entry<String, Object>> iterator = parameters.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> entry = iterator.next();
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        // Entries with a null key or a null value are left out rather than written
                        // as null.
                        if (key == null || value == null) {
                            continue;
                        }
                        try {
                            tempDataStr.append(FastJsonTools.toJsonSafe(key));
                            tempDataStr.append(":");
                            tempDataStr.append(FastJsonTools.toJsonSafe(value));
                            tempDataStr.append(",");
                        } catch (Throwable e) {
                            String errMsg = new StringBuilder(64).append("[convertMapToDataStr] convert key=")
                                    .append(key).append(",value=").append(value).append(" to dataStr error.")
                                    .toString();
                            TBSdkLog.e("mtopsdk.ReflectUtil", errMsg, e);
                        }
                    }
                    // If at least one entry was written, the buffer ends in a comma, which is
                    // removed here. If every entry was skipped, the buffer is just "{" (length 1),
                    // nothing is deleted, and the data becomes "{}".
                    int count = tempDataStr.length();
                    if (count > 1) {
                        //去掉最后的","
                        tempDataStr.deleteCharAt(count - 1);
                    }
                }
                tempDataStr.append("}");
                request.setData(tempDataStr.toString());

                // The request runs on the instance named INNER, using the SDK's context and app
                // key. It has a 15 s connect timeout and a 30 s socket timeout, bypasses the
                // cache, and keeps the raw JSON response.
                MtopBusiness mtopRequest = MtopBusiness.build(Mtop.instance("INNER", ShawshankSDK.getContext(), ShawshankSDK.getAppKey()), request);
                mtopRequest.setConnectionTimeoutMilliSecond(15000);
                mtopRequest.setSocketTimeoutMilliSecond(30000);
                mtopRequest.setCacheControlNoCache();
                mtopRequest.setJsonType(JsonTypeEnum.ORIGINALJSON);

                // wua is enabled only when the cloud config switch wuaSwitch reads "on"; it
                // defaults to off.
                if (Cornerstone.getCloudConfigProxy().isExpected("wuaSwitch", "on", false)) {
                    mtopRequest.useWua();
                }

                // Protocol, HTTP method and the project query parameter are overridden only when a
                // debug callback is registered; otherwise the builder's defaults apply.
                ShawshankSDKDebugCallback debugCallback = ShawshankSDK.getDebugCallback();
                if (debugCallback != null) {
                    if (debugCallback.isUseHttps()) {
                        mtopRequest.protocol(ProtocolEnum.HTTPSECURE);
                    } else {
                        mtopRequest.protocol(ProtocolEnum.HTTP);
                    }
                    if (debugCallback.isGet()) {
                        mtopRequest.reqMethod(MethodEnum.GET);
                    } else {
                        mtopRequest.reqMethod(MethodEnum.POST);
                    }

                    if (!TextUtils.isEmpty(debugCallback.getProjectName())) {
                        mtopRequest.addHttpQueryParameter("tb_eagleeyex_scm_project", ShawshankSDK.getDebugCallback().getProjectName());
                    }
                }

                // Each of the three callbacks answers result exactly once, so a request that
                // reaches startRequest gets one reply.
                mtopRequest.registerListener(new IRemoteBaseListener() {
                    @Override
                    public void onError(int i, MtopResponse mtopResponse, Object o) {
                        HashMap retMap = new HashMap();
                        retMap.put("success", false);
                        retMap.put("returnMsg", mtopResponse.getRetMsg());
                        result.success(retMap);
                        LogUtil.logError("MtopPlugin", "onError:" + mtopResponse.getRetCode() + mtopResponse.getRetMsg());
                    }

                    @Override
                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        HashMap retMap = new HashMap();
                        // A response delivered to onSuccess still counts as a failure unless its
                        // retCode is exactly SUCCESS.
                        if (!"SUCCESS".equals(mtopResponse.getRetCode())) {
                            retMap.put("success", false);
                            retMap.put("returnMsg", mtopResponse.getRetMsg());
                            result.success(retMap);
                        } else {
                            retMap.put("success", true);

                            JSONObject object = mtopResponse.getDataJsonObject();
                            LogUtil.logError("MtopPlugin", "onSuccess:" + object.toString());
                            // code, data and returnMsg are read independently. A missing or
                            // mistyped field is printed and left out of the map while the others
                            // are still returned. data is sent as the string form of returnValue.
                            try {
                                retMap.put("code", object.getInt("returnCode"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                retMap.put("data", object.get("returnValue").toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                retMap.put("returnMsg", object.getString("returnMsg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            result.success(retMap);
                        }
                    }

                    @Override
                    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                        LogUtil.logError("MtopPlugin", "onSystemError:" + mtopResponse.getRetCode() + mtopResponse.getRetMsg());
                        HashMap retMap = new HashMap();
                        retMap.put("success", false);
                        retMap.put("returnMsg", mtopResponse.getRetMsg());
                        result.success(retMap);
                    }
                });
                // startRequest returns without waiting, so onMethodCall ends here and the reply
                // arrives later through the listener.
                mtopRequest.startRequest();
                break;
            default:
                result.notImplemented();
                break;
        }
    }
}
