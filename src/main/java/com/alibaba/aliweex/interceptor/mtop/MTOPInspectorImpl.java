/*
 * Forwards MTOP request and response events to an analyzer network sender that it reaches only
 * through reflection. The single instance builds the sender once in its constructor, and every
 * report calls the sender's sendMessage method by name.
 */
package com.alibaba.aliweex.interceptor.mtop;

import android.content.Context;
import android.support.annotation.Nullable;

import com.taobao.weex.WXEnvironment;
import com.taobao.weex.utils.WXLogUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;

class MTOPInspectorImpl implements IMTOPInspector {

    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully built instance.
     */
    private static volatile MTOPInspectorImpl instance;

    @Nullable
    private Object inspectorSender;

    private MTOPInspectorImpl() {
        try {
            // the sender is created reflectively; it stays null if the class is missing
            Class networkEventSenderClz = Class.forName("com.taobao.weex.analyzer.core.NetworkEventSender");
            Constructor cons = networkEventSenderClz.getDeclaredConstructor(Context.class);
            // The sender is given the context returned by WXEnvironment.e(); any failure,
            // including a missing constructor, is logged at debug level.
            inspectorSender = cons.newInstance(WXEnvironment.e());
        } catch (Exception e) {
            WXLogUtils.d("NetworkInspectorImpl", e.getMessage());
        }
    }

    public static MTOPInspectorImpl getInstance() {
        // Double-checked locking: the outer check avoids the lock once the instance exists, and
        // the inner check stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (MTOPInspectorImpl.class) {
                if (instance == null) {
                    instance = new MTOPInspectorImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void reportRequest(InspectorRequest req) {
        // A null data object is passed as null rather than as the string "null".
        sendMessage("request", req.requestId, req.status, req.data == null? null : req.data.toString(), null);
    }

    @Override
    public void reportResponse(IMTOPInspector.InspectorResponse resp) {
        // The status goes out as a string by concatenation; neither report passes headers.
        sendMessage("response", resp.requestId, ""+resp.status, resp.data, null);
    }

    @Override
    public boolean isEnabled() {
        // True only when WXEnvironment.c() holds and the sender was created.
        return WXEnvironment.c()
                && inspectorSender != null;
    }

    /**
     * Looks up sendMessage(String, String, String, String, Map) afresh on every call; lookup or
     * invocation errors are logged and the event is dropped.
     */
    private void sendMessage(String delegateName, String requestId, String status, String data, Map<String, String> headers) {
        if (inspectorSender != null) {
            try {
                Class NetworkEventSenderClz = inspectorSender.getClass();
                Method sendMessageMethod = NetworkEventSenderClz
                        .getDeclaredMethod("sendMessage", String.class, String.class, String.class, String.class, Map.class);
                sendMessageMethod.invoke(inspectorSender, delegateName, requestId, status, data, headers);
            } catch (Exception e) {
                WXLogUtils.e("NetworkInspectorImpl", e.getMessage());
            }
        }
    }

}
