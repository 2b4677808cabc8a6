/*
 * Serves "rpc" events from the web page. intercept hands an RpcRequest to TaskHelper.execute, and
 * the request first waits for an auto-login result. It then calls executeRpc with the page's
 * operationType and its requestData, and sends the response back to JavaScript under the event id.
 * A login result with a code other than "1000" sends an unknown-error reply instead. getData turns
 * requestData into a JSON array string before the call.
 */
package com.alipay.android.msp.ui.webview.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.framework.taskscheduler.TaskHelper;
import com.alipay.android.msp.plugin.manager.PhoneCashierMspEngine;
import com.alipay.android.msp.ui.webview.auth.AliAutoLoginManager;
import com.alipay.android.msp.ui.webview.auth.AutoLoginCallback;
import com.alipay.android.msp.ui.webview.auth.AutoLoginResult;
import com.alipay.android.msp.ui.webview.jsbridge.H5Event;
import com.alipay.android.msp.ui.webview.web.H5Utils;
import com.alipay.android.msp.ui.webview.web.IH5WebView;

public class H5RpcPlugin extends BaseH5Plugin {
    /**
     * Target of both callJsBack and sendError replies; set once in the constructor.
     */
    IH5WebView mWebView;

    public H5RpcPlugin(IH5WebView webView) {
        super();
        mWebView = webView;
    }

    class RpcRequest implements Runnable {
        H5Event event;
        private Context context;

        public RpcRequest(Context context, H5Event event) {
            this.context = context;
            this.event = event;
        }

        @Override
        public void run() {
            // An event with no param gets no reply at all.
            final JSONObject param = event.param;
            if (param != null) {
                AliAutoLoginManager.inst().autoLoginAlipay(context, true, new AutoLoginCallback() {

                    @Override
                    public void onAutoLogin(AutoLoginResult result) {
                        // operationType defaults to an empty string when the page omits it.
                        String operationType = H5Utils.getString(param, "operationType", "");
                        // Only result code "1000" goes on to the RPC; a null result also gets the
                        // error reply.
                        if (result != null && TextUtils.equals(result.resultCode, "1000")) {
                            JSONObject response2Js = PhoneCashierMspEngine.getMspUtils()
                                    .executeRpc(false, operationType, getData(param), -1, null);
                            mWebView.callJsBack(response2Js, event.id);
                        } else {
                            H5Utils.sendError(mWebView, event, H5Event.Error.UNKNOWN_ERROR);
                        }
                    }
                });

            }
        }

        /**
         * Normalises requestData to a JSON array string. An array is used as it is, and an object
         * {"a":1} becomes [{"a":1}]. A string not starting with "[", such as abc, is wrapped as
         * ["abc"]. A string already starting with "[" is passed through unchecked.
         */
        final String getData(JSONObject obj) {
            Object value = obj.get("requestData");
            String requestData;
            if (value instanceof JSONArray) {
                requestData = value.toString();
            } else if (value instanceof JSONObject) {
                requestData = "[" + ((JSONObject) value).toJSONString() + "]";
            } else if (value instanceof String) {
                String dataStr = (String) value;
                if (!dataStr.startsWith("[")) {
                    JSONArray array = new JSONArray();
                    array.add(value);
                    requestData = array.toJSONString();
                } else {
                    requestData = dataStr;
                }
            } else {
                // Other types, including a missing key, fall back to getString, which yields null
                // when the key is absent.
                requestData = obj.getString("requestData");
            }

            return requestData;

        }
    }

    @Override
    public boolean intercept(Context context, H5Event event) {
        // 检查参数
        boolean bRet = false;
        if (context != null && event != null) {
            String action = event.action;
            // Only "rpc" starts a request. Any event with both context and event set still returns
            // true, so dispatch stops here and no handleEvent runs.
            if ("rpc".equals(action)) {
                RpcRequest request = new RpcRequest(context, event);
                TaskHelper.execute(request);
            }
            bRet = true;

        }
        return bRet;

    }

    @Override
    public void onPrepare(H5PluginFilter filter) {
        filter.addAction("rpc");
    }

    @Override
    public void onRelease() {
    }
}
