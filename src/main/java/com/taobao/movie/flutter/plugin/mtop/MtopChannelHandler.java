/*
 * Serves the Flutter method channel "cn.movieshow.app/Mtop" by turning "fetchRequest" calls into
 * MTOP network requests. It reads apiName (required), apiVersion (default "1.0"), parameters,
 * needLogin and needCityCode from the argument map, then fills in default cityCode and platform
 * values. It writes the parameters out as JSON object text and builds an MtopBusiness with fixed
 * timeouts, no caching and original JSON, then applies an optional remote switch and debug
 * overrides. The request starts asynchronously, and each listener callback answers the Flutter
 * result with a map holding at least "success" and "returnMsg". Any other method name gets
 * notImplemented.
 */
package com.taobao.movie.flutter.plugin.mtop;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.taobao.movie.android.common.Region.RegionBiz;
import com.taobao.movie.shawshank.sdk.ShawshankSDKDebugCallback;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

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

import unnamed.AppEntry;
import unnamed.BaseMethodHandler;
import unnamed.DataStringBuilders;
import unnamed.JsonUtils2;
import unnamed.Logger4;
import unnamed.ShawshankSdk;
import unnamed.StringBuilderUtil2;

public class MtopChannelHandler extends BaseMethodHandler {

    @Override
    public String getChannelName() {
        return "cn.movieshow.app/Mtop";
    }

    @Override
    public void onMethodCall(MethodCall call, @NonNull final MethodChannel.Result result) {
        switch (call.method) {
            case "fetchRequest":
                // The arguments must be a Map. The casts below expect apiName, apiVersion and
                // parameters as a String, String and Map, and the two flags as booleans; a value
                // of another type throws ClassCastException.
                Map arguments = (Map) call.arguments;
                if (!arguments.containsKey("apiName")) {
                    // A missing apiName is reported as a normal reply with success=false, not as a
                    // channel error, so the Dart side always receives the same map shape.
                    final Map resultData = new HashMap();
                    resultData.put("success", false);
                    resultData.put("returnMsg", "api不可为null");
                    result.success(resultData);
                    break;
                }
                String apiName = (String) arguments.get("apiName");
                String apiVersion = "1.0";
                if (arguments.containsKey("apiVersion")) {
                    apiVersion = (String) arguments.get("apiVersion");
                }
                Map parameters = new HashMap();
                if (arguments.containsKey("parameters")) {
                    // The caller's map is used as is, so the cityCode and platform entries added
                    // below go into that same map.
                    parameters = (Map) arguments.get("parameters");
                }
                boolean needLogin = false;
                if (arguments.containsKey("needLogin")) {
                    needLogin = (boolean) arguments.get("needLogin");
                }
                boolean needCityCode = false;
                if (arguments.containsKey("needCityCode")) {
                    needCityCode = (boolean) arguments.get("needCityCode");
                }
                MtopRequest mtopRequest = new MtopRequest();
                mtopRequest.setApiName(apiName);
                // The needLogin flag from Dart controls setNeedEcode on the request.
                mtopRequest.setNeedEcode(needLogin);
                mtopRequest.setVersion(apiVersion);
                // A cityCode is added only when the caller asks for it and did not supply one, so
                // an explicit value always wins.
                if (needCityCode && !parameters.containsKey("cityCode")) {
                    parameters.put("cityCode", RegionBiz.getUserRegion().cityCode);
                }
                // platform defaults to "4" unless the caller set it.
                if (!parameters.containsKey("platform")) {
                    parameters.put("platform", "4");
                }

                // Builds the JSON object text by hand. Each usable entry is appended as json(key)
                // + ":" + json(value) + ",". For example, entries a→1 and b→2 produce the opening
                // text, then json(a):json(1),json(b):json(2), and the trailing comma is removed
                // before the closing brace.
                StringBuilder dataStr = DataStringBuilders.create(64, "{");
                if (!parameters.isEmpty()) {
                    Object objKey = null;
                    Object objValue = null;
                    Set entrySet = parameters.entrySet();
                    Iterator iterator = entrySet.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry2 = (Map.Entry) iterator.next();
                        objKey = entry2.getKey();
                        objValue = entry2.getValue();
                        // Entries with a null key or a null value are left out of the payload
                        // entirely.
                        if (objKey == null || objValue == null) {
                            continue;
                        }

                        try {
                            dataStr.append(JsonUtils2.toJsonStringSafe(objKey));
                            dataStr.append(":");
                            dataStr.append(JsonUtils2.toJsonStringSafe(objValue));
                            dataStr.append(",");
                        } catch (Throwable e) {
                            TBSdkLog.e("mtopsdk.ReflectUtil", new StringBuilder(64).append("[convertMapToDataStr] convert key=").append(objKey).append(",value=").append(objValue).append(" to dataStr error.").toString(), e);
                        }
                    }

                    int index = dataStr.length();
                    // A length above 1 means at least one entry was written, so the last character
                    // is the trailing comma. When every entry was skipped, nothing is removed and
                    // the text stays an empty object.
                    if (index > 1) {
                        dataStr.deleteCharAt(index - 1);
                    }
                }

                dataStr.append("}");
                mtopRequest.setData(dataStr.toString());

                // The request goes through the "INNER" Mtop instance, built from the Shawshank
                // SDK's context and app id.
                Mtop instance = Mtop.instance("INNER", ShawshankSdk.getContext(), ShawshankSdk.getAppId());
                MtopBusiness mtopBusiness = MtopBusiness.build(instance, mtopRequest);
                // 15 s to connect and 30 s for socket reads; the response cache is bypassed.
                mtopBusiness.setConnectionTimeoutMilliSecond(15000);
                mtopBusiness.setSocketTimeoutMilliSecond(30000);
                mtopBusiness.setCacheControlNoCache();
                mtopBusiness.setJsonType(JsonTypeEnum.ORIGINALJSON);
                // WUA is attached only when the remote "wuaSwitch" setting equals "on". The
                // default is false.
                if (AppEntry.getNotifyGroups().isExpected("wuaSwitch", "on", false)) {
                    mtopBusiness.useWua();
                }
                // When a debug callback is installed, it chooses HTTPS or HTTP and GET or POST. It
                // also adds the project query parameter when a project name is set; otherwise the
                // builder's defaults stay.
                ShawshankSDKDebugCallback debugCallback = ShawshankSdk.getDebugCallback();
                if (debugCallback != null) {
                    if (debugCallback.isUseHttps()) {
                        mtopBusiness.protocol(ProtocolEnum.HTTPSECURE);
                    } else {
                        mtopBusiness.protocol(ProtocolEnum.HTTP);
                    }
                    if (debugCallback.isGet()) {
                        mtopBusiness.reqMethod(MethodEnum.GET);
                    } else {
                        mtopBusiness.reqMethod(MethodEnum.POST);
                    }
                    if (!TextUtils.isEmpty(debugCallback.getProjectName())) {
                        mtopBusiness.addHttpQueryParameter("tb_eagleeyex_scm_project", ShawshankSdk.getDebugCallback().getProjectName());
                    }
                }
                // All three callbacks answer through result.success with a "success" flag and
                // never use result.error. Failures therefore reach Dart as ordinary maps carrying
                // the server's retMsg.
                mtopBusiness.registerListener(new IRemoteBaseListener() {
                    @Override
                    public void onError(int i, MtopResponse mtopResponse, Object o) {
                        final Map resultData = new HashMap();
                        resultData.put("success", false);
                        resultData.put("returnMsg", mtopResponse.getRetMsg());
                        result.success(resultData);
                        Logger4.e("MtopPlugin", "onError:" + mtopResponse.getRetCode() + mtopResponse.getRetMsg());
                    }

                    @Override
                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        final Map resultData = new HashMap();
                        // A delivered response still counts as a failure unless its retCode is
                        // exactly "SUCCESS"; in that case only success=false and retMsg are
                        // returned.
                        if (!"SUCCESS".equals(mtopResponse.getRetCode())){
                            resultData.put("success", false);
                            resultData.put("returnMsg", mtopResponse.getRetMsg());
                            result.success(resultData);
                            return;
                        }
                        resultData.put("success", true);
                        JSONObject dataJsonObject = mtopResponse.getDataJsonObject();
                        Logger4.e("MtopPlugin", StringBuilderUtil2.createBuilder("onSuccess:").append(dataJsonObject.toString()).toString());
                        // Each field is read in its own try block, so a missing returnCode,
                        // returnValue or returnMsg drops only that key and the rest are still
                        // sent. returnValue is passed as its string form, not as a nested map.
                        try {
                            resultData.put("code", dataJsonObject.getInt("returnCode"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            resultData.put("data", dataJsonObject.get("returnValue").toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            resultData.put("returnMsg", dataJsonObject.getString("returnMsg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        result.success(resultData);
                    }

                    @Override
                    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                        Logger4.e("MtopPlugin", StringBuilderUtil2.createBuilder("onSystemError:").append(mtopResponse.getRetCode()).append(mtopResponse.getRetMsg()).toString());
                        final Map resultData = new HashMap();
                        resultData.put("success", false);
                        resultData.put("returnMsg", mtopResponse.getRetMsg());
                        result.success(resultData);
                    }
                });
                // Returns immediately; the Flutter result is answered later from one of the
                // listener callbacks.
                mtopBusiness.startRequest();
                break;
            default:
                result.notImplemented();
                break;
        }
    }
}
