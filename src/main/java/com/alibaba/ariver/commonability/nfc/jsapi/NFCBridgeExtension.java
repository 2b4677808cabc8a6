/*
 * Reports and requests NFC availability for the calling page through two bridge actions that run
 * on the UI thread and each log a monitor event. Both bind nfcService to the current activity,
 * then check support and enabled state. getNFCAdapter returns at once with 61000 (unsupported) or
 * 61001 (off). enableNFC asks nfcService to turn NFC on and answers later through the callback,
 * with 62001 when it stays off.
 */
package com.alibaba.ariver.commonability.nfc.jsapi;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.alibaba.ariver.commonability.core.util.Monitor;
import com.alibaba.ariver.commonability.nfc.impl.NfcService;
import com.alibaba.ariver.commonability.nfc.impl.NfcServiceImpl;
import com.alibaba.ariver.commonability.nfc.impl.OnNFCSettingListener;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingApiContext;
import com.alibaba.ariver.engine.api.bridge.extension.annotation.BindingCallback;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.kernel.api.annotation.ActionFilter;
import com.alibaba.ariver.kernel.api.annotation.AutoCallback;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.bridge.BridgeExtension;
import com.alibaba.ariver.kernel.api.security.Permission;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.fastjson.JSONObject;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class NFCBridgeExtension implements BridgeExtension {

    private NfcService nfcService;

    @ActionFilter
    @AutoCallback
    @ThreadType(ExecutorType.UI)
    public BridgeResponse getNFCAdapter(@BindingApiContext ApiContext apiContext) {
        // The service is created without an activity in onInitialized, so each call binds it to
        // the calling page's activity before any checks run.
        nfcService.onCreate(apiContext.getActivity());
        // The builder is shared across branches; the error branches add a "code" before sending,
        // and success sends it without one.
        final Monitor.Builder monitor = Monitor.newEvent("1010461").appId(apiContext.getAppId()).put("js_api", "getNFCAdapter");
        if (!nfcService.isSupported()) {
            monitor.put("code", 61000).send();
            return BridgeResponse.newError(61000, "nfc not supported");
        }
        if (!nfcService.isEnabled()) {
            monitor.put("code", 61001).send();
            return BridgeResponse.newError(61001, "nfc is closed");
        }
        return BridgeResponse.SUCCESS;
    }

    @ActionFilter
    @ThreadType(ExecutorType.UI)
    public void enableNFC(@BindingApiContext ApiContext apiContext, @BindingCallback final BridgeCallback callback) {

        nfcService.onCreate(apiContext.getActivity());

        final Monitor.Builder monitor = Monitor.newEvent("1010461").appId(apiContext.getAppId()).put("js_api", "enableNFC");
        if (!nfcService.isSupported()) {
            monitor.put("code", 61000).send();
            callback.sendBridgeResponse(BridgeResponse.newError(61000, "nfc not supported"));
            return;
        }
        // NFC that is already on succeeds at once without asking the user.
        if (nfcService.isEnabled()) {
            monitor.send();
            callback.sendBridgeResponse(BridgeResponse.SUCCESS);
            return;
        }
        // The reply is deferred until onCompleted reports whether NFC ended up enabled.
        nfcService.enableNFC(new OnNFCSettingListener() {
            @Override
            public void onCompleted(boolean enabled) {
                if (enabled) {
                    monitor.send();
                    callback.sendBridgeResponse(BridgeResponse.SUCCESS);
                } else {
                    // A refusal is sent as a plain JSON object with "error" 62001 and "message"
                    // fields rather than as a BridgeResponse error.
                    monitor.put("code", 62001).send();
                    JSONObject data = new JSONObject();
                    data.put("error", 62001);
                    data.put("message", "user denied");
                    callback.sendJSONResponse(data);
                }
            }
        });
    }

    @Override
    public void onInitialized() {
        this.nfcService = new NfcServiceImpl();
    }

    @Override
    public void onFinalized() {
    }


    @Override
    public Permission permit() {
        return null;
    }
}
