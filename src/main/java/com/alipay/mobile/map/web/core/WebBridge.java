/*
 * Base two-way bridge between native code and a WebView page. JavaScript calls sendMessage through
 * the "app" interface, and events are handed to the frame's WebEventManager, either inline or
 * posted to the main looper. Native code reaches the page by loading a
 * "javascript:app.onMessage('...')" URL. sendToWeb first registers a NativeEvent with its callback
 * in the frame's NativeEventManager, and sendToWebSync builds on it by blocking up to 3500 ms for
 * that callback. Subclasses change the target object, method name and envelope by overriding name,
 * onMessageName, sendMessage and sendToWeb.
 */
package com.alipay.mobile.map.web.core;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class WebBridge implements Bridge {

    private static final String TAG = "WebBridge";

    /**
     * Codes placed under "error" by sendToWebSync: 408 when the wait returned normally, 3 when the
     * wait threw.
     */
    public static final int ERROR_TIMEOUT = 408;
    public static final int ERROR_UNKNOWN = 3;

    public static final String WEB_BRIDGE_OBJECT = "app";
    public static final String WEB_BRIDGE_METHOD = "onMessage";

    public static final String PARAM_SUCCESS = "success";
    public static final String PARAM_ERROR = "error";
    public static final String PARAM_ERROR_MESSAGE = "errorMessage";
    /**
     * When this key is true inside params, sendToWeb runs the script on the calling thread instead
     * of posting it. sendToWebSync sets it.
     */
    public static final String PARAM_SYNC = "$sync$";

    public static final String RESULT_SUCCESS = "{\"success\":true}";
    public static final String RESULT_ERROR = "{\"success\":false}";

    /**
     * A single static handler on the main looper, shared by async dispatch and async script loads.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    protected Frame mFrame;

    /**
     * In milliseconds, as passed to Object.wait.
     */
    private static final int TIMEOUT_SYNC = 3500;// 同步调用超时时间3.5秒

    public WebBridge(Frame frame) {
        this.mFrame = frame;
    }

    @Override
    public boolean hasJavascriptInterface() {
        return true;
    }

    @Override
    public Frame getFrame() {
        return mFrame;
    }

    @Override
    public void setFrame(Frame frame) {
        this.mFrame = frame;
    }

    @Override
    public String name() {
        return WEB_BRIDGE_OBJECT;
    }

    @Override
    public String onMessageName() {
        return WEB_BRIDGE_METHOD;
    }

    /**
     * Expects {"action":..., "data":{...}, "sync":bool, "callbackId":...}. It returns the failure
     * string unless parsing and dispatch get far enough to set a result.
     */
    @JavascriptInterface
    @Override
    public String sendMessage(String message) {
        String result = RESULT_ERROR;
        try {
            JSONObject messageJson = JSON.parseObject(message);
            String eventName = messageJson.getString("action");
            JSONObject data = messageJson.getJSONObject("data");
            final WebEvent event = new WebEvent(eventName, data);
            boolean isSync = messageJson.getBooleanValue("sync");
            // The synchronous path runs the handler on the thread that invoked the JavaScript
            // interface and returns its result directly.
            if (isSync) {// 同步不需要callbackId
                WebEventContext context = new WebEventContext();
                sendToNative(event, context);
                JSONObject successResult = context.getResult();
                result = successResult == null ? RESULT_ERROR : successResult.toString();
            } else {
                String callbackId = messageJson.getString("callbackId");
                // The asynchronous path keeps the callbackId in the context, posts dispatch to the
                // main looper, and answers success at once.
                final WebEventContext context = new WebEventContext(this, callbackId);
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
    public void sendToNative(WebEvent event, WebEventContext ctx) {
        WebEventManager eventManager = mFrame.getWebEventManager();
        // Without an event manager, the event is dropped without any notice.
        if (eventManager != null) {
            eventManager.dispatch(event, ctx);
        }
    }

    @Override
    public void sendMessageToWeb(final String message) {
        sendMessageToWeb(message, false);
    }

    protected void sendMessageToWeb(final String message, boolean isSync) {
        // 转义后放入单引号字符串字面量
        String escaped = message.replace("\\", "\\\\").replace("'", "\\'");
        // For example, "javascript:app.onMessage('{...}');". NebulaBridge's overrides turn this
        // into AlipayJSBridge._invokeJS.
        final String script = "javascript:" + name() + "." + onMessageName() + "('" + escaped
                + "');";
        Runnable command = new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from loadUrl is swallowed, so a failed send is silent.
                    mFrame.getWebView().loadUrl(script);
                } catch (Exception e) {
                }
            }
        };
        // The sync flag decides whether the script runs on the caller's thread now or is queued on
        // the main looper.
        if (isSync) {
            command.run();
        } else {
            MAIN_HANDLER.post(command);
        }
    }

    @Override
    public void sendToWeb(String eventName, JSONObject params, WebCallback callback) {
        if (mFrame == null) {
            return;
        }
        if (params == null) {
            params = new JSONObject();
        }
        // 注册事件回调到EventManager
        NativeEvent evt = new NativeEvent();
        JSONObject evtJsonObject = new JSONObject();
        // This envelope is {"eventId":id,"eventName":name,"data":params}.
        evtJsonObject.put("eventId", evt.id);
        evtJsonObject.put("eventName", eventName);
        evtJsonObject.put("data", params);
        evt.setData(evtJsonObject);
        evt.setCallback(callback);
        mFrame.getNativeEventManager().beforeSendEvent(evt);
        // 发送事件
        boolean isSync = params.getBooleanValue(PARAM_SYNC);
        sendMessageToWeb(evtJsonObject.toJSONString(), isSync);
    }

    @Override
    public JSONObject sendToWebSync(String eventName, JSONObject params) {
        // The callback copies its data into this object, and its emptiness after the wait decides
        // success or error.
        final JSONObject result = new JSONObject();
        if (params == null) {
            params = new JSONObject();
        }
        // This writes into the caller's own params object when one is given, so the flag also
        // reaches the page inside "data".
        params.put(PARAM_SYNC, true);
        final Object syncLock = new Object();
        sendToWeb(eventName, params, new WebCallback() {
            @Override
            public void onComplete(JSONObject data) {
                // The data is filled in before notifying. If the callback runs before the wait
                // starts, the isEmpty check below skips the wait entirely.
                result.putAll(data);
                synchronized (syncLock) {
                    syncLock.notifyAll();
                }
            }
        });
        // 需要等待一段时间
        boolean isTimeout = false;
        if (result.isEmpty()) {
            synchronized (syncLock) {
                try {
                    syncLock.wait(TIMEOUT_SYNC);
                    // This becomes true whenever wait returns without an exception, whether it was
                    // notified or the 3500 ms ran out.
                    isTimeout = true;
                } catch (Exception e) {
                    WebLog.e(TAG, e);
                }
            }
        }
        // For example, with no reply within 3500 ms the result is
        // {"error":408,"errorMessage":"timeout"}.
        if (result.isEmpty()) {
            WebLog.e(TAG, "sendToWebSync result is empty, something is wrong.");
            if (isTimeout) {
                result.put(PARAM_ERROR, ERROR_TIMEOUT);
                result.put(PARAM_ERROR_MESSAGE, "timeout");
            } else {
                result.put(PARAM_ERROR, ERROR_UNKNOWN);
                result.put(PARAM_ERROR_MESSAGE, "unknown");
            }
        }
        // The result holds either the callback's data or the error fields, never both.
        return result;
    }

}
