/*
 * Carries messages both ways between native code and the page's AlipayJSBridge script, using one
 * JSON envelope with clientId, func, param, msgType and keepCallback. Outgoing calls are
 * serialized and wrapped in a javascript: URL that calls AlipayJSBridge._invokeJS. That URL is
 * loaded on the UI thread. Incoming messages reach callNative. A message whose clientId matches an
 * entry in the shared callback pool, which callJs fills, completes that earlier native-to-JS call.
 * Any other message becomes an H5Event handed to the web view's dispatchEvent. onDestroy empties
 * the pool and drops the web view, after which queued scripts skip loading.
 */
package com.alipay.android.msp.ui.webview.jsbridge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.framework.taskscheduler.TaskHelper;
import com.alipay.android.msp.ui.webview.web.H5Utils;
import com.alipay.android.msp.ui.webview.web.IH5WebView;
import com.alipay.android.msp.utils.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

/**
 * 载入js，执行js方法和回调方法实现
 */
public class JsBridgeImpl {

    IH5WebView mWebView;

    public JsBridgeImpl(IH5WebView mWebView) {
        this.mWebView = mWebView;
        mCallBackPool = new ConcurrentHashMap<String, H5CallBack>();
    }

    /**
     * Pending replies for callJs, keyed by event id; an entry is removed the first time a reply
     * with that id arrives, whatever its keepCallback flag says.
     */
    private Map<String, H5CallBack> mCallBackPool;

    /**
     * js调用native方法
     * @param message
     */
    public void callNative(String message) {
        if (null != mWebView) {
            try {
                JSONObject jsonObj = JSON.parseObject(message);

                // Reads the same five keys that execJsMethod writes, so both directions share one
                // envelope format.
                String id = H5Utils.getString(jsonObj, "clientId");
                String action = H5Utils.getString(jsonObj, "func");
                String type = H5Utils.getString(jsonObj, "msgType");
                boolean keep = H5Utils.getBoolean(jsonObj, "keepCallback", false);
                JSONObject param = H5Utils.getJSONObject(jsonObj, "param", null);

                // A non-empty clientId that matches a pool entry is the page's reply to callJs:
                // the callback gets param and no event is dispatched. An id with no entry, say 7,
                // falls through and becomes an event with id 7.
                if(!TextUtils.isEmpty(id)) {
                    H5CallBack callback = mCallBackPool.remove(id); //回调调用后移除回调
                    if (null != callback) {
                        callback.onCallBack(param);
                        return;
                    }
                }

                H5Event event = new H5Event.Builder().action(action).param(param).type(type).id(id).keepCallback(keep).build();
                mWebView.dispatchEvent(event);
            } catch (Throwable e) {
                LogUtil.printExceptionStackTrace(e);
            }
        }
    }

    /**
     * 调用js
     * @param action
     * @param param
     * @param callback
     */
    public void callJs(String action, JSONObject param, H5CallBack callback) {
        H5Event e = new H5Event.Builder().action(action).param(param).type("call").build();
        if (null != callback) {
            // The callback is stored before the script is posted, so a reply cannot arrive ahead
            // of its entry.
            mCallBackPool.put(e.id, callback);
        }
        execJsMethod(e);
    }

    /**
     * js回调
     * @param result
     * @param id
     */
    public void callJsBack(JSONObject result, String id, boolean keepCallback) {
        H5Event e = new H5Event.Builder().id(id).param(result).keepCallback(keepCallback).type("callback").build();
        execJsMethod(e);
    }

    public void callJsBack(final org.json.JSONObject result, final String id, boolean keepCallback) {

        // Builds the same envelope by hand for org.json results, with func set to an empty string.
        org.json.JSONObject jResult = new org.json.JSONObject();
        try {
            jResult.put("clientId", id);
            jResult.put("func", "");
            jResult.put("param", result);
            jResult.put("msgType", "callback");
            jResult.put("keepCallback", keepCallback);
        } catch (JSONException e) {
            LogUtil.printExceptionStackTrace(e);
        }
        final String jsonText = jResult.toString();
        TaskHelper.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                String url = "javascript:(function(){if(typeof AlipayJSBridge === 'object'){" + String.format("AlipayJSBridge._invokeJS(%s)", jsonText) + "}})();";
                // mWebView is read when the runnable runs, so an onDestroy in between turns this
                // into a no-op.
                if (null != mWebView) {
                    try {
                        mWebView.loadUrl(url);
                    } catch (Throwable e) {
                        LogUtil.printExceptionStackTrace(e);
                    }
                }
            }
        });
    }

    public void execJs(String script, H5CallBack callback) {
        execJsScript(script);
    }

    /**
     * Pending callbacks are discarded without being called, and runnables already queued see the
     * null web view and skip loading.
     */
    public void onDestroy() {
        mCallBackPool.clear();
        mCallBackPool = null;
        mWebView = null;
    }

    private void execJsMethod(H5Event event) {
        JSONObject jResult = new JSONObject();
        jResult.put("clientId", event.id);
        jResult.put("func", event.action);
        jResult.put("param", event.param);
        jResult.put("msgType", event.type);
        jResult.put("keepCallback", event.keepCallback);

        final String jsonText = JSON.toJSONString(jResult);
        TaskHelper.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The typeof guard makes the call do nothing when the bridge script has not been
                // injected yet, instead of raising a script error.
                String url = "javascript:(function(){if(typeof AlipayJSBridge === 'object'){" + String.format("AlipayJSBridge._invokeJS(%s)", jsonText) + "}})();";
                if (null != mWebView) {
                    try {
                        mWebView.loadUrl(url);
                    } catch (Throwable e) {
                        LogUtil.printExceptionStackTrace(e);
                    }
                }
            }
        });
    }

    private void execJsScript(final String script) {
        if (!TextUtils.isEmpty(script)) {
            TaskHelper.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    String url = script;
                    // Adds the scheme only when it is missing, so "alert(1)" becomes
                    // "javascript:alert(1)" and an already prefixed script loads as is; an empty
                    // or null script posts nothing.
                    if (!script.startsWith("javascript:")) {
                        url = "javascript:" + script;
                    }

                    if (null != mWebView) {
                        try {
                            mWebView.loadUrl(url);
                        } catch (Throwable e) {
                            LogUtil.printExceptionStackTrace(e);
                        }
                    }
                }
            });
        }
    }
}
