/*
 * Reports container metrics, errors and events as AntEvent records, while flowLog, errorLog and
 * performanceLog only write to the local logger. performance and error each build an event with a
 * fixed id and biz type and flatten their maps through toStringMap into the event's string ext
 * params. error first adds page, app and webview details through fillCommonParams. behavior passes
 * a page's logging request to LoggerJsApiPlugin and relays its response to the bridge callback.
 */
package com.alipay.mobile.nebulax.integration.mpaas.proxy.impl;

import android.content.Context;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.monitor.RVMonitor;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.resource.api.models.AppInfoModel;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.loggingjsextension.api.LoggerJsApiPlugin;
import com.alipay.mobile.common.logging.api.antevent.AntEvent;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PageData;
import com.alipay.mobile.h5container.api.H5Response;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulaappproxy.utils.TinyAppLoggerUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NXMonitorImpl implements RVMonitor {
    public NXMonitorImpl() {
    }

    /**
     * Sent as event 10073. The maps are flattened in order, so a key found in several maps keeps
     * the last one's value, e.g. "x" in commonParams and desc ends with desc's value. subType is
     * put first, so a map key "subType" overwrites it.
     */
    public void performance(String subType, Map<String, Object> commonParams, Map<String, Object> performanceParams, Map<String, Long> performancePoints, Map<String, Object> desc) {
        AntEvent.Builder builder = new AntEvent.Builder();
        builder.setEventID("10073");
        builder.setBizType("webapp-tiny");
        builder.setLoggerLevel(2);
        AntEvent antEvent = builder.build();
        antEvent.getExtParams().put("subType", subType);
        antEvent.getExtParams().putAll(toStringMap(commonParams));
        antEvent.getExtParams().putAll(toStringMap(performanceParams));
        antEvent.getExtParams().putAll(toStringMap(performancePoints));
        antEvent.getExtParams().putAll(toStringMap(desc));
        antEvent.send();
    }

    /**
     * performance logging
     */
    public void performanceLog(String subType, String appId, String targetAppId, String subappId, Map<String, Object> ext) {
        // Only writes a local debug line; no event is sent.
        RVLogger.d("NXMonitorImpl", "performanceLogV1 " + subType + " " + appId + " " + targetAppId + " " + subappId + ", ext: " + ext);
    }

    public void markSpmBehavor(String pageId, Map<String, String> params) {
        TinyAppLoggerUtils.markSpmBehavor(pageId, params);
    }

    public void markSpmExpose(Context context, String exposeId, Map<String, String> extras) {
        TinyAppLoggerUtils.markSpmExpose(context, exposeId, extras);
    }

    /**
     * A non-null page must be an H5Page, or the cast throws ClassCastException. The "param" entry
     * of params must be a JSONObject, and it becomes the data handed to the logging plugin.
     */
    public void behavior(Page page, String type, Map<String, Object> tags, final Map<String, Object> params, final BridgeCallback callback) {
        String token = "";
        if (page != null) {
            token = ((H5Page) page).getPageData().getPageToken();
        }

        JSONObject bizData = new JSONObject();
        if (params != null) {
            bizData = (JSONObject) params.get("param");
        }

        RVLogger.debug("NXMonitorImpl", "behavior : " + bizData.toJSONString());
        LoggerJsApiPlugin.handleLoggingAction(token, bizData, new H5CallBack() {
            @Override
            public void onResult(H5Response response) {
                // The plugin's response data is relayed unchanged to the bridge callback.
                callback.sendJSONResponse((JSONObject) response.getData());
            }
        });

    }

    /**
     * The event id, biz type and level all come from the caller, and each params entry becomes one
     * ext param. Null params sends the event with no extras.
     */
    public void event(String eventId, String appId, int logLevel, Map<String, String> params) {
        AntEvent.Builder builder = new AntEvent.Builder();
        builder.setEventID(eventId);
        builder.setBizType(appId);
        builder.setLoggerLevel(logLevel);
        if (params != null) {
            Iterator it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) it.next();
                builder.addExtParam((String) entry.getKey(), entry.getValue());
            }
        }
        builder.build().send();
    }

    public void error(Page page, String subType, String errorCode, String errorMsg, Map<String, Object> commonParams, Map<String, Object> errorParams) {
        // A null map is replaced with a new HashMap so the puts below have somewhere to write; a
        // non-null map passed by the caller is changed in place.
        if (commonParams == null) {
            commonParams = new HashMap();
        }
        fillCommonParams(page, commonParams);
        if (errorParams == null) {
            errorParams = new HashMap();
        }
        // Set after the caller's entries, so they replace any errorCode or errorMsg already there;
        // because errorParams is flattened after commonParams, they also win over the same keys
        // there.
        errorParams.put("errorCode", errorCode);
        errorParams.put("errorMsg", errorMsg);
        AntEvent.Builder builder = new AntEvent.Builder();
        // Event 10201, with the same biz type and level as performance.
        builder.setEventID("10201");
        builder.setBizType("webapp-tiny");
        builder.setLoggerLevel(2);
        AntEvent antEvent = builder.build();
        antEvent.getExtParams().put("subType", subType);
        antEvent.getExtParams().putAll(toStringMap(commonParams));
        antEvent.getExtParams().putAll(toStringMap(errorParams));
        antEvent.send();
    }

    public void flowLog(String appId, String catalog, String phase, String clientId, String targetAppId, Map<String, Object> ext) {
        RVLogger.d("NXMonitorImpl", "flowLog eventId " + appId + " info: " + catalog + " stage: " + phase + " extDatas: " + ext);
    }

    public void errorLog(String errorCode, String errorMsg, String subType, String clusterId, String targetAppId, Map<String, Object> ext) {
        RVLogger.w("NXMonitorImpl", "errorLog errorCode " + errorCode + " errorMsg: " + errorMsg + " subType: " + subType + " extDatas: " + ext);
    }

    /**
     * A null or empty source gives an empty map. Null values become "" and others their toString,
     * e.g. {"cost": 12L, "x": null} gives {"cost": "12", "x": ""}.
     */
    private static HashMap<String, String> toStringMap(Map<String, ? extends Object> src) {
        HashMap<String, String> dst = new HashMap();
        if (src != null && !src.isEmpty()) {
            Iterator it = src.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, ? extends Object> entry = (Map.Entry) it.next();
                String value = entry.getValue() == null ? "" : entry.getValue().toString();
                dst.put((String) entry.getKey(), value);
            }
        }
        return dst;
    }

    private static void fillCommonParams(Page page, Map<String, Object> commonParams) {
        // Keys are added step by step inside one try, so a Throwable, such as a page that isn't an
        // H5Page failing the cast, is logged and swallowed. Keys already put stay, e.g. pageUrl,
        // appType and appId remain while the webview fields are missing.
        if (page != null && commonParams != null) {
            try {
                commonParams.put("pageUrl", page.getPageURI());
                if (page.getApp() != null) {
                    commonParams.put("appType", page.getApp().getAppType());
                    commonParams.put("appId", page.getApp().getAppId());
                    App app = page.getApp();
                    AppModel appModel = (AppModel) app.getData(AppModel.class);
                    if (appModel != null) {
                        commonParams.put("appVersion", appModel.getAppVersion());
                        AppInfoModel appInfoModel = appModel.getAppInfoModel();
                        if (appInfoModel != null) {
                            commonParams.put("status", appInfoModel.getStatus());
                        }
                    }
                }
                H5Page h5Page = (H5Page) page;
                H5PageData pageData = h5Page.getPageData();
                APWebView webView = h5Page.getWebView();
                // With no webview the version is recorded as an empty string.
                String webViewVersion = webView != null ? webView.getVersion() : "";
                String appxSDKVersion = H5Utils.getAppxSDKVersion(pageData.getAppId());
                String multiProcessMode = String.valueOf(pageData.getMultiProcessMode());
                commonParams.put("webViewVersion", webViewVersion);
                commonParams.put("appxVersion", appxSDKVersion);
                commonParams.put("multiProcessMode", multiProcessMode);
            } catch (Throwable e) {
                H5Log.e("NXMonitorImpl", "fillCommonParams exception : ", e);
            }

        }
    }
}
