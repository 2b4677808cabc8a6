/*
 * Extends the default bridge intercept proxy to block some JSAPI calls and log others. When the
 * code runs inside the app, the constructor loads a config list of unavailable API names and keeps
 * it current through a change listener. preDispatch rejects a matching call with a toast and error
 * code 5. preInvoke, on H5 pages, logs toast, alert and confirm calls as H5_ABNORMAL_SENSOR events
 * unless config turns this off, and flags the page's event track store when NBComponent.render
 * arrives. shouldInterceptPreInvoke answers from a fixed set of location, audio-recording and
 * Bluetooth API names.
 */
package com.alipay.mobile.nebulax.integration.base.proxy;

import android.text.TextUtils;

import com.alibaba.ariver.engine.api.bridge.BridgeResponseHelper;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.engine.api.bridge.model.NativeCallContext;
import com.alibaba.ariver.integration.proxy.impl.DefaultBridgeInterceptProxyImpl;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.api.track.EventTrackStore;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.common.logging.api.utils.ClientEnvUtils;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.log.H5LogData;
import com.alipay.mobile.nebula.log.H5LogUtil;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulacore.view.H5Toast;
import com.alipay.mobile.nebulax.integration.internal.Utils;
import com.alipay.mobile.nebulax.integration.mpaas.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NebulaBridgeInterceptProxyImpl extends DefaultBridgeInterceptProxyImpl {

    /**
     * Dialog APIs logged by preInvoke: "toast" reads content and type, the other two read message
     * and title.
     */
    private static final List<String> dialogApis = new ArrayList<String>();
    static {
        dialogApis.add("toast");
        dialogApis.add("alert");
        dialogApis.add("confirm");
    }

    /**
     * Fixed set answered by shouldInterceptPreInvoke; lookup is exact and case-sensitive.
     */
    private static final Set<String> preInvokeApis = new HashSet<String>();
    static {
        preInvokeApis.add("getLocation");
        preInvokeApis.add("getCurrentLocation");
        preInvokeApis.add("startAudioRecord");
        preInvokeApis.add("stopAudioRecord");
        preInvokeApis.add("cancelAudioRecord");
        preInvokeApis.add("recordStart");
        preInvokeApis.add("recordStop");
        preInvokeApis.add("recordError");
        preInvokeApis.add("recordPause");
        preInvokeApis.add("recordResume");
        preInvokeApis.add("connectBLEDevice");
        preInvokeApis.add("disconnectBLEDevice");
        preInvokeApis.add("startBluetoothDevicesDiscovery");
        preInvokeApis.add("stopBluetoothDevicesDiscovery");
        preInvokeApis.add("closeBluetoothAdapter");
    }

    /**
     * Stays null outside the app or until the config gives a parsable array. A later value that
     * does not parse keeps the previous list.
     */
    List<String> unavailableJsApis;
    
    public NebulaBridgeInterceptProxyImpl() {
        if (ClientEnvUtils.isAppInside()) {
            JSONArray apis = JSONUtils.parseArray(RVProxy.get(RVConfigService.class).getConfig("arome_jsapiUnavailableList", "",
                    new RVConfigService.OnConfigChangeListener(){
                        @Override
                        public void onChange(String newValue) {
                            JSONArray apis = JSONUtils.parseArray(newValue);
                            if (apis != null) {
                                unavailableJsApis = JSONUtils.toStringArray(apis);
                            }
                        }
                    })) ;
            if (apis != null) {
                unavailableJsApis = JSONUtils.toStringArray(apis);
            }
        }
    }

    @Override
    public boolean preDispatch(NativeCallContext context, BridgeResponseHelper responseHelper) {
        if (context == null || context.getNode() == null) {
            return false;
        }

        if (ClientEnvUtils.isAppInside()) {
            String apiName = context.getName();
            if (TextUtils.isEmpty(apiName)) {
                return false;
            }
            // contains already needs an exact match, so the case-insensitive loop only confirms
            // that hit. Without a responseHelper the call is not blocked and the method returns
            // false.
            if (unavailableJsApis != null && unavailableJsApis.contains(apiName)) {
                for (String api : unavailableJsApis) {
                    if (apiName.equalsIgnoreCase(api)) {
                        if (responseHelper != null) {
                            // The user sees a toast, then the caller gets error code 5; returning
                            // true marks the call as handled.
                            H5Toast.showToast(H5Environment.getContext(), Utils.getResources().getString(R.string.arome_jsapi_unavailable), 0);
                            responseHelper.sendError(5, "unavailable jsapi on this device");
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean preInvoke(Node node, NativeCallContext context, ApiContext apiContext, BridgeResponseHelper responseHelper) {

        if (node != null && node instanceof H5Page) {
            H5Page h5Page = (H5Page) node;
            if (h5Page != null && context != null) {
                String apiName = context.getName();
                // log h5 alert, toast, confirm
                if(dialogApis.contains(apiName)) {
                    try {
                        // A config value of "no", in any case, turns the logging off.
                        if ("no".equalsIgnoreCase(RVProxy.get(RVConfigService.class).getConfig("h5_logAbnormalBridgeIntercept", ""))) {
                            return false;
                        }

                        // The page URL, API name and page data go into the log record; the branch
                        // below adds the dialog's own text fields.
                        H5LogData logData = H5LogData.seedId("H5_ABNORMAL_SENSOR")
                                .param1()
                                .add(h5Page.getUrl(), null)
                                .param3()
                                .add("name", apiName)
                                .param4()
                                .addUniteParam(h5Page.getPageData());

                        String content;
                        // An exception here, for example from missing params, is caught and
                        // logged, so logging never stops the call.
                        if ("toast".equals(apiName)) {
                            content = context.getParams().getString("content");
                            logData.param3().add("type", context.getParams().getString("type"));
                        } else {
                            content = context.getParams().getString("message");
                            logData.param3().add("title", context.getParams().getString("title"));
                        }

                        logData.param3().add("content", content);

                        H5LogUtil.logNebulaTech(logData);
                    } catch (Exception e) {
                        RVLogger.d("LogAbnormalBridgeInterceptProxyImpl", "log H5_ABNORMAL_SENSOR failed, " + e);
                    }

                }

                // Sets a flag on the page's EventTrackStore to record that a render message has
                // arrived.
                if ("NBComponent.render".equals(apiName) && h5Page != null) {
                    EventTrackStore eventTrackStore = h5Page.getData(EventTrackStore.class, true);
                    eventTrackStore.hasReceviedNBComponentRenderMsg = true;
                }
            }
        }

        // preInvoke only observes and records, so it returns false and never blocks the call.
        return false;
    }

    @Override
    public boolean postInvoke(Node node, NativeCallContext context, ApiContext apiContext, BridgeResponseHelper responseHelper) {

        // No post-invoke handling; every call passes through.
        return false;
    }

    @Override
    public boolean shouldInterceptPreInvoke(String apiName) {
        // Names outside the fixed set, including null, return false.
        return preInvokeApis.contains(apiName);
    }
}
