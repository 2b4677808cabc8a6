/*
 * Variant of WebBridge that talks to the "AlipayJSBridge._invokeJS" entry point and reports that
 * it has no JavaScript interface. Incoming messages come in two formats: the newer
 * func/param/clientId shape and the older action/data shape. Both are dispatched through the
 * inherited sendToNative with a NebulaEventContext. Outgoing calls register a NativeEvent with the
 * frame's manager, then go out through the inherited sendMessageToWeb in the
 * func/param/clientId/msgType envelope.
 */
package com.alipay.mobile.map.web.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class NebulaBridge extends WebBridge {

    public static final String NEBULA_BRIDGE_OBJECT = "AlipayJSBridge";
    public static final String NEBULA_BRIDGE_METHOD = "_invokeJS";

    public NebulaBridge(Frame frame) {
        super(frame);
    }

    @Override
    public boolean hasJavascriptInterface() {
        return false;
    }

    @Override
    public String name() {
        return NEBULA_BRIDGE_OBJECT;
    }

    @Override
    public String onMessageName() {
        return NEBULA_BRIDGE_METHOD;
    }

    @Override
    public String sendMessage(String message) {
        // Starts as the failure string, so a parse error or any throwable swallowed below returns
        // {"success":false}.
        String result = RESULT_ERROR;
        try {
            JSONObject messageJson = JSON.parseObject(message);
            String methodName = messageJson.getString("func");
            // A non-empty "func" selects the new format; for example {"action":"x","data":{}} has
            // no func, so it reads "action" and "data" instead.
            boolean newApi = !TextUtils.isEmpty(methodName);
            if (!newApi) {
                methodName = messageJson.getString("action");
            }
            JSONObject params = messageJson.getJSONObject(newApi ? "param" : "data");
            final WebEvent event = new WebEvent(methodName, params);
            // 旧接口（action/data）总是同步处理
            boolean isSync = !newApi || messageJson.getBooleanValue("sync");
            if (isSync) {
                // Dispatches on the calling thread and returns the result the handler left in the
                // context, or the failure string if there is none.
                NebulaEventContext context = new NebulaEventContext();
                context.setEvent(event);
                sendToNative(event, context);
                JSONObject successResult = context.getResult();
                result = successResult == null ? RESULT_ERROR : successResult.toString();
            } else {
                String callbackId = messageJson.getString("clientId");
                // The context carries this bridge and the clientId. Dispatch is posted to the main
                // looper, so the immediate success reply only means the call was accepted.
                final NebulaEventContext context = new NebulaEventContext(this, callbackId);
                context.setEvent(event);
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        sendToNative(event, context);
                    }
                });
                result = RESULT_SUCCESS;
            }
        } catch (Throwable e) {
        }
        return result;
    }

    @Override
    public void sendToWeb(String eventName, JSONObject params, WebCallback callback) {
        // With no frame, nothing is registered or sent, and the callback is never invoked.
        if (mFrame == null) {
            return;
        }
        if (params == null) {
            params = new JSONObject();
        }
        // 注册事件回调到EventManager
        NativeEvent evt = new NativeEvent();
        // The envelope looks like {"clientId":id,"func":name,"param":params,"msgType":"call"}.
        JSONObject evtJsonObject = new JSONObject();
        evtJsonObject.put("clientId", evt.id);
        evtJsonObject.put("func", eventName);
        evtJsonObject.put("param", params);
        evtJsonObject.put("msgType", "call");
        evt.setData(evtJsonObject);
        evt.setCallback(callback);
        // Registration comes before sending because a synchronous send runs the script on this
        // thread right away.
        mFrame.getNativeEventManager().beforeSendEvent(evt);
        // 发送事件
        boolean isSync = params.getBooleanValue(PARAM_SYNC);
        sendMessageToWeb(evtJsonObject.toJSONString(), isSync);
    }

}
