/*
 * Handles the page's aliAutoLogin request. It checks that an H5AutoLoginUrl was given and that
 * AliAutoLoginManager allows auto login for it. It then starts the login and replies through the
 * web view with the result code and sid. It replies with resultCode "11" when the URL is missing,
 * or "12" when auto login is not allowed.
 */
package com.alipay.android.msp.ui.webview.plugin;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.ui.webview.auth.AliAutoLoginManager;
import com.alipay.android.msp.ui.webview.auth.AutoLoginCallback;
import com.alipay.android.msp.ui.webview.auth.AutoLoginResult;
import com.alipay.android.msp.ui.webview.jsbridge.H5Event;
import com.alipay.android.msp.ui.webview.web.H5Utils;
import com.alipay.android.msp.ui.webview.web.IH5WebView;

/**
 * h5自动登录插件
 */
public class H5AutoLoginPlugin extends BaseH5Plugin {

    private Context mContext;
    IH5WebView      mWebView;

    public H5AutoLoginPlugin(IH5WebView webView) {
        mWebView = webView;
        mContext = webView.getContext();
    }

    /**
     * Returns true for every event when context and event are non-null, even for actions other
     * than aliAutoLogin, and false only when either is null; the login result is sent from the
     * callback, not from this method.
     */
    @Override
    public boolean intercept(Context context, final H5Event event) {
        if (context == null || event == null) {
            return false;
        }

        String action = event.action;
        if ("aliAutoLogin".equals(action)) {
            // 获取要自动登录的h5地址
            String h5AutoLoginUrl = H5Utils.getString(event.param, "H5AutoLoginUrl");
            if (TextUtils.isEmpty(h5AutoLoginUrl)) {
                // h5AutoLoginUrl为空
                errorResult(event, "11");
                return true;
            }

            // 判断降级策略
            if (AliAutoLoginManager.inst().canAutoLogin(h5AutoLoginUrl)) {
                // 开始自动登录
                AliAutoLoginManager.inst().autoLoginAlipay(mContext, false, new AutoLoginCallback() {
                    @Override
                    public void onAutoLogin(AutoLoginResult result) {
                        // 返回自动登录结果
                        JSONObject resultJson = new JSONObject();
                        resultJson.put("resultCode", result.resultCode);
                        resultJson.put("sid", result.alipaySid);
                        // The field is copied into a local when the result arrives, so an
                        // onRelease between request and result skips the reply instead of calling
                        // a null web view.
                        IH5WebView webView = mWebView;
                        if (webView != null) {
                            webView.callJsBack(resultJson, event.id);
                        }

                    }
                });
            } else {
                // 响应降级策略
                errorResult(event, "12");
                return true;
            }
            return true;
        }

        return true;
    }

    private void errorResult(H5Event event, String resultCode) {
        JSONObject resultJson = new JSONObject();
        resultJson.put("resultCode", resultCode);
        mWebView.callJsBack(resultJson, event.id);
    }

    @Override
    public void onPrepare(H5PluginFilter filter) {
        filter.addAction("aliAutoLogin");
    }

    @Override
    public void onRelease() {
        mWebView = null;
    }

}
