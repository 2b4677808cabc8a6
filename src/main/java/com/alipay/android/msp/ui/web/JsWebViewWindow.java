/*
 * Hosts a WebView inside an inflated layout that also supplies a title, a progress bar, a refresh
 * icon and a back area, and exposes those views through the IWebViewWindow getters. The
 * constructor only inflates the layout and looks up those views. The WebView itself is created,
 * attached to its frame and configured in init, so getWebView returns null until init runs and
 * again after destroy. init turns on JavaScript, app cache, DOM storage and multiple windows, can
 * rewrite the user agent, and removes some JavaScript interfaces by name.
 */
package com.alipay.android.msp.ui.web;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.android.app.msp.R;
import com.alipay.android.msp.framework.helper.MspConfig;
import com.alipay.android.msp.utils.LogUtil;

import java.lang.reflect.Method;

/**
 * 
 * 带标题栏、进度条和刷新按钮的 WebView 容器
 * 
 *
 */
public class JsWebViewWindow extends LinearLayout implements IWebViewWindow {

    private FrameLayout mFrameWebView = null;
    private WebView mWebView = null;
    private Context mContext = null;
    private TextView mTitltView = null;
    private ProgressBar mProgressBar = null;
    private ImageView mFreshView = null;
    private View mBackView = null;

    /**
     * Inflates mini_web_view_child directly into this LinearLayout (attachToRoot is true), so the
     * findViewById lookups that follow resolve against the inflated children; no WebView exists
     * yet.
     */
    public JsWebViewWindow(Context context) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mini_web_view_child, this, true);
        mBackView = findViewById(R.id.title_back_layout);
        mTitltView = (TextView) findViewById(R.id.mini_web_title);
        mProgressBar = (ProgressBar) findViewById(R.id.mini_web_progressbar);
        mFreshView = (ImageView) findViewById(R.id.mini_web_refresh);
    }

    /**
     * webview的配置
     * @param appendSdkUserAgent
     */
    public void init(boolean appendSdkUserAgent) {
        // The WebView is built here rather than in the layout, so every method that touches
        // mWebView depends on init having run first; getWebView returns null before that.
        mWebView = new WebView(mContext);
        mFrameWebView = (FrameLayout) findViewById(R.id.mini_webView_frame);
        mFrameWebView.addView(mWebView);

        mWebView.getSettings().setUseWideViewPort(true);
        // 5 * 1024 * 1024 gives a 5,242,880-byte app cache, stored under the app's cache directory
        // set on the next line.
        mWebView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024);
        mWebView.getSettings().setAppCachePath(mContext.getCacheDir().getAbsolutePath());
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setSupportMultipleWindows(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSavePassword(false);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setVerticalScrollbarOverlay(true);

        if (appendSdkUserAgent) {
            final WebSettings webSettings = mWebView.getSettings();

            String sdkUserAgent = webSettings.getUserAgentString();
            // Keeps only the text before the first "(" and appends the SDK agent, so a default
            // agent "Mozilla/5.0 (Linux; ...) ..." becomes "Mozilla/5.0 " plus the SDK string;
            // with an empty agent or no "(" neither the agent nor the render priority is changed.
            if (!TextUtils.isEmpty(sdkUserAgent) && sdkUserAgent.contains("(")) {
                sdkUserAgent = sdkUserAgent.substring(0, sdkUserAgent.indexOf("("));
                sdkUserAgent += (MspConfig.getInstance().getSdkUserAgent(mContext.getApplicationContext()));
                webSettings.setUserAgentString(sdkUserAgent);
                webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            }
        }
        if (Build.VERSION.SDK_INT >= 7) {
            try {
                // Looked up by reflection, so a settings class without this method throws, and the
                // exception is only logged while init carries on.
                Method method = mWebView.getSettings().getClass().getMethod("setDomStorageEnabled", boolean.class);
                if (method != null) {
                    method.invoke(mWebView.getSettings(), true);//设置 缓存
                }
            } catch (Exception e) {
                LogUtil.printExceptionStackTrace(e);
            }
        }

        /* 移除存在安全隐患的接口 */
        try {
            // Each name is removed through reflection; if the method cannot be found or invoked,
            // the exception is logged and init still returns normally.
            Method method = mWebView.getClass().getMethod("removeJavascriptInterface", String.class);
            if (method != null) {
                method.invoke(mWebView, "searchBoxJavaBridge_");
                method.invoke(mWebView, "accessibility");
                method.invoke(mWebView, "accessibilityTraversal");
            }
        } catch (Exception e) {
            LogUtil.printExceptionStackTrace(e);
        }
    }

    @Override
    public TextView getTitleView() {
        return this.mTitltView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return this.mProgressBar;
    }

    @Override
    public ImageView getFreshView() {
        return this.mFreshView;
    }

    @Override
    public View getBackView() {
        return this.mBackView;
    }

    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void destroy() {
        // Detaches the clients and download listener before destroying, then nulls the field so
        // later reload and destroy calls do nothing.
        if (mWebView != null) {
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.setDownloadListener(null);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void reload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }
}
