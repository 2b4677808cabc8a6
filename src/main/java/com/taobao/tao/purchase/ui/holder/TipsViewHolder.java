/*
 * Shows tips in a WebView created in code. bindData chooses how to load the component's d() string
 * from its c() type: URL and IMG values load as addresses, and HTML values load as inline markup.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.pnf.dex2jar0;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TipsComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.TipsType;

public class TipsViewHolder extends PurchaseViewHolder {
    
    protected WebView webView;

    public TipsViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        webView = new WebView(context);
        // Wide viewport is turned off and the view is told not to save passwords.
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setSavePassword(false);
        return webView;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        TipsComponent tipsComponent = (TipsComponent) component;
        TipsType type = tipsComponent.c();
        switch(type) {
            case URL : webView.loadUrl(tipsComponent.d());break;
            // loadData treats the string as the page body, with MIME type text/html and the given
            // encoding label.
            case HTML : webView.loadData(tipsComponent.d(), "text/html", "utf-8");break;
            case IMG : webView.loadUrl(tipsComponent.d());break;
            // Other types leave whatever the WebView last loaded.
            default : break;
        }
    }
}
