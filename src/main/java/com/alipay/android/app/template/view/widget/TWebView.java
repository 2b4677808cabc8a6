/*
 * Wraps a WebView as a template element whose src can be read and written from script. createView
 * builds and configures the WebView, and fillElementView makes it transparent and schedules a
 * refresh task. setSrc loads pages only after the window has run onload; before that, the value is
 * only stored in params.src.
 */
package com.alipay.android.app.template.view.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.alipay.android.app.template.TScriptConfigHelper;
import com.alipay.android.app.template.TemplateWindow;
import com.alipay.android.app.template.util.TemplateLayoutParams;

import java.lang.reflect.Method;

import unnamed.WebViewRefreshTask;
import unnamed.WebViewUrlClient;

public class TWebView extends TElement {

    private WebView webView;

    public static WebView getWebView(TWebView view) {
        return view.webView;
    }

    public TWebView(TemplateLayoutParams params, TemplateWindow window) {
        super(params, window);
    }

    @Override
    public void putJsConfig(TScriptConfigHelper helper, String scriptName) throws NoSuchMethodException {
        super.putJsConfig(helper, scriptName);

        Method method = getClass().getMethod("setSrc", String.class);
        helper.putFieldConfig(scriptName, "src", getClass().getMethod("getSrc"), method);
    }

    public String getSrc() {
        return params.src;
    }

    public void setSrc(String src) {
        params.src = src;
        // Before onload, only params.src changes and nothing is loaded here.
        if (window.isExecutedOnload()) {
            // An empty value, or about:blank with surrounding spaces trimmed, clears the view
            // instead of loading.
            if (TextUtils.isEmpty(params.src) || TextUtils.equals("about:blank", params.src.trim())) {
                webView.clearView();
                return;
            }
            webView.loadUrl(params.src);
        }
    }

    @Override
    void createView(Activity activity) {
        webView = new WebView(activity);

        try {
            // Looked up by reflection. If the method can't be found or invoked, the exception is
            // swallowed and view creation continues with those interfaces left in place.
            Method removeJs = webView.getClass().getMethod("removeJavascriptInterface", String.class);
            if (removeJs != null) {
                removeJs.invoke(webView, "searchBoxJavaBridge_");
                removeJs.invoke(webView, "accessibility");
                removeJs.invoke(webView, "accessibilityTraversal");
            }
        } catch (Exception e) {
        }

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setSavePassword(false);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        
        webView.setWebViewClient(new WebViewUrlClient(this));

        params.view = webView;
    }

    @Override
    public void fillElementView(Activity activity) {
        super.fillElementView(activity);
        // Color 0 is fully transparent.
        webView.setBackgroundColor(0);
        // The refresh task runs about 100 ms after the view is filled.
        webView.postDelayed(new WebViewRefreshTask(this), 100);
    }

    @Override
    public void destroy() {
        super.destroy();
        // getWebView returns null from here on.
        webView = null;
    }

}
