/*
 * Wraps an IWebView made by WebViewFactory and adds a JavaScript bridge, a plugin manager and an
 * auto-login step in front of URL loads. The constructor works in a fixed order. It builds the
 * view, passing true to the factory only when params hold useSysWebView "yes". It then configures
 * settings, installs both client proxies, negotiates the bridge policy, extends the user agent,
 * and registers the plugins last. The proxies report page callbacks back as H5Event objects
 * through dispatchEvent, which hands them to the plugin manager. destroy tears down plugins,
 * bridge and view and clears the view reference, so no other call may follow it.
 */
package com.alipay.android.msp.ui.webview.web;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.msp.ui.webview.auth.AliAutoLoginManager;
import com.alipay.android.msp.ui.webview.auth.AutoLoginCallback;
import com.alipay.android.msp.ui.webview.auth.AutoLoginResult;
import com.alipay.android.msp.ui.webview.jsbridge.H5Event;
import com.alipay.android.msp.ui.webview.jsbridge.JsBridgeImpl;
import com.alipay.android.msp.ui.webview.jsbridge.JsScriptLoader;
import com.alipay.android.msp.ui.webview.plugin.H5AutoLoginPlugin;
import com.alipay.android.msp.ui.webview.plugin.H5BridgePlugin;
import com.alipay.android.msp.ui.webview.plugin.H5MtopPlugin;
import com.alipay.android.msp.ui.webview.plugin.H5NotifyPlugin;
import com.alipay.android.msp.ui.webview.plugin.H5Plugin;
import com.alipay.android.msp.ui.webview.plugin.H5PluginManager;
import com.alipay.android.msp.ui.webview.plugin.H5RpcPlugin;
import com.alipay.android.msp.ui.webview.plugin.H5SchemePlugin;
import com.alipay.android.msp.ui.webview.plugin.H5ToastPlugin;
import com.alipay.android.msp.utils.LogUtil;

import java.util.Map;

/**
 * 默认实现类
 *
 */
public class H5WebviewImpl implements IH5WebView {
    /**
     * The bundle given at construction; it may be null, and it decides both the factory flag and
     * whether long-press is blocked.
     */
    private Bundle mParams;
    private Context mContext;
    private H5PluginManager mH5PluginManager;
    private JsBridgeImpl mJsBridge;
    private JsScriptLoader mJsScriptLoader;// 控制JsBridge脚本的加载
    /**
     * Every delegating method forwards to this view; it is set to null by destroyWebView.
     */
    IWebView mWebView;

    public H5WebviewImpl(Context context, Bundle params) {
        this.mContext = context;
        this.mParams = params;
        WebViewFactory webViewFactory = WebViewFactory.inst();
        // Any value other than exactly "yes", for example "true", or an absent bundle leaves the
        // factory flag false.
        String useSysWebView = "no";
        if (params != null) {
            useSysWebView = params.getString("useSysWebView", "no");
        }
        mWebView = webViewFactory.createWebView(context, "yes".equals(useSysWebView));
        mJsScriptLoader = new JsScriptLoader();
        mH5PluginManager = new H5PluginManager();
        // The bridge is built before the chrome client because WebChromeClientProxy receives it
        // and forwards console and prompt messages into it.
        mJsBridge = new JsBridgeImpl(this);

        IWebSettings ws = mWebView.getWebSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setSavePassword(false);

        setWebViewClient(new WebViewClientProxy(this));
        setWebChromeClient(new WebChromeClientProxy(this, mJsBridge));

        // Runs before any page loads, because WebChromeClientProxy reads H5BridgePolicy.get() on
        // each console or prompt message to pick the channel that carries bridge calls.
        H5BridgePolicy.negotiate();

        // Applies only from API 11 up to but not including API 17; the three named interfaces are
        // removed so page script cannot reach them on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 移除部分系统接口
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }

        initUserAgent();
        initView(params);
        initH5Plugins();
    }

    private void initView(Bundle bundle) {
        // Long-press is swallowed only when a params bundle was given, and returning true marks
        // the event as consumed; with null params the view keeps its default long-press behaviour.
        if (bundle != null) {
            // 屏蔽长按事件
            mWebView.getView().setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }

    private void initUserAgent() {
        try {
            // Builds on the core's own user agent by appending an SDK token, the client build
            // number in two formats, and a language tag. setUserAgentString runs last, so a
            // failure at any earlier step leaves the original string in place and is only logged.
            IWebSettings ws = mWebView.getWebSettings();
            String originalUA = ws.getUserAgentString();
            String newUA = originalUA + " AlipaySDK_mini/10.8.24.1";
            String nBuildNumber = H5Utils.getClientVersion(mContext);
            newUA = newUA + " AliApp(TB/" + nBuildNumber + ") ";
            newUA = newUA + "TaobaoClient/" + nBuildNumber + " ";
            newUA = newUA + "Language/zh-Hans";//语言和地区
            ws.setUserAgentString(newUA);
        } catch (Throwable e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * 支付宝免登陆处理
     */
    private void autoLogin(String url, AutoLoginCallback callback) {
        try {
            AliAutoLoginManager.inst().autoLoginAlipay(mContext, false, callback);
        } catch (Throwable t) {
            // If the login manager throws, the callback still fires, with code "1001". The loadUrl
            // callbacks then see a code other than "1000", so the page is never loaded.
            if (callback != null) {
                AutoLoginResult autoLoginResult = new AutoLoginResult();
                autoLoginResult.resultCode = "1001";
                callback.onAutoLogin(autoLoginResult);
            }
            LogUtil.printExceptionStackTrace(t);
        }
    }

    @Override
    public Context getContext() {
        // Reads the context from the view instead of returning mContext.
        return mWebView.getView().getContext();
    }

    @Override
    public Bundle getParams() {
        return mParams;
    }

    @Override
    public void loadUrl(final String url) {
        // When the manager claims the URL, loading moves into the login callback and happens only
        // on result code "1000"; a null result or any other code drops the load without notice.
        // Otherwise the URL loads at once.
        if (AliAutoLoginManager.inst().canAutoLogin(url)) {
            autoLogin(url, new AutoLoginCallback() {
                @Override
                public void onAutoLogin(AutoLoginResult result) {
                    if (result != null && TextUtils.equals(result.resultCode, "1000")) {
                        mWebView.loadUrl(url);
                    }
                }
            });
        } else {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void loadUrl(final String url, final Map<String, String> additionalHttpHeaders) {
        // Same gating as the one-argument loadUrl; the callback captures the headers and applies
        // them on the deferred load.
        if (AliAutoLoginManager.inst().canAutoLogin(url)) {
            autoLogin(url, new AutoLoginCallback() {
                @Override
                public void onAutoLogin(AutoLoginResult result) {
                    if (result != null && TextUtils.equals(result.resultCode, "1000")) {
                        mWebView.loadUrl(url, additionalHttpHeaders);
                    }
                }
            });
        } else {
            mWebView.loadUrl(url, additionalHttpHeaders);
        }
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        mWebView.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String url, String data, String mimeType, String encoding, String historyUrl) {
        mWebView.loadDataWithBaseURL(url, data, mimeType, encoding, historyUrl);
    }

    @Override
    public String getUrl() {
        return mWebView.getUrl();
    }

    @Override
    public void reload() {
        mWebView.reload();
    }

    @Override
    public View getView() {
        return mWebView.getView();
    }

    @Override
    public int getCoreType() {
        return mWebView.getCoreType();
    }

    @Override
    public void setWebViewClient(IWebViewClient webViewClient) {
        mWebView.setWebViewClient(webViewClient);
    }

    @Override
    public void setWebChromeClient(com.alipay.android.app.ui.webview.web.IWebChromeClient webViewClient) {
        mWebView.setWebChromeClient(webViewClient);
    }

    @Override
    public IWebSettings getWebSettings() {
        return mWebView.getWebSettings();
    }

    @Override
    public void destroy() {
        // Plugins and bridge are released first, while the view still exists; the view is torn
        // down next, and mContext is cleared last.
        mH5PluginManager.onDestroy();
        mJsBridge.onDestroy();
        destroyWebView();
        mContext = null;
    }

    @Override
    public void removeJavascriptInterface(String name) {
        mWebView.removeJavascriptInterface(name);
    }

    @Override
    public void callJsBack(JSONObject params, String callbackId) {
        // Both callJsBack overloads pass false as the third argument, and
        // callJsBackWithCallbackKept passes true; all three share the same bridge method.
        mJsBridge.callJsBack(params, callbackId, false);
    }

    @Override
    public void callJsBack(org.json.JSONObject params, String callbackId) {
        mJsBridge.callJsBack(params, callbackId, false);
    }

    @Override
    public void callJsBackWithCallbackKept(JSONObject params, String callbackId) {
        mJsBridge.callJsBack(params, callbackId, true);
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        mWebView.evaluateJavascript(script, resultCallback);
    }

    @Override
    public boolean dispatchEvent(H5Event event) {
        // WebViewClientProxy.shouldOverrideUrlLoading returns this boolean straight to the view.
        return mH5PluginManager.dispatch(mContext, event);
    }

    @Override
    public void loadJsBridge() {
        mJsScriptLoader.loadJsBridge(this);
    }

    @Override
    public void resetJsBridge() {
        mJsScriptLoader.resetJsBridge();
    }

    @Override
    public void register(H5Plugin plugin) {
        mH5PluginManager.register(plugin);
    }

    /**
     * H5插件集，对应 feature
     */
    private void initH5Plugins() {
        // Runs once, at the end of construction after the bridge and view exist, since six of the
        // seven plugins take this wrapper.
        register(new H5BridgePlugin(this));// IH5WebView 的基础能力
        register(new H5AutoLoginPlugin(this));// 自动登录
        register(new H5SchemePlugin());// 协议跳转
        register(new H5RpcPlugin(this));// rpc 调用
        register(new H5NotifyPlugin(this));
        register(new H5ToastPlugin(this));// 提示信息
        register(new H5MtopPlugin(this));// MTop 接口调用
    }

    private void destroyWebView() {
        if (mWebView != null) {
            try {
                // 停止加载页面，释放资源
                loadUrl("about:blank");
                reload();
                View webViewView = mWebView.getView();
                ViewParent parent = webViewView.getParent();
                // Detaches the view from its parent so the layout no longer holds it.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(webViewView);
                }
            } catch (Throwable t) {
                LogUtil.printExceptionStackTrace(t);
            }
            // Sits outside the try, so the view is destroyed and the reference cleared even when
            // the blank load or the detach throws.
            mWebView.destroy();
            mWebView = null;
        }
    }
}
