package com.alipay.mobile.h5container.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import com.alipay.mobile.nebula.webview.H5ScrollChangedCallback;

/**
 * The container's web view: a platform WebView that layouts can name. A scroll callback, when set,
 * is told each scroll step.
 */
public class H5WebView extends WebView {

    private H5ScrollChangedCallback scrollChangedCallback;

    public H5WebView(Context context) {
        super(context);
    }

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The view that shows the page: this web view itself. */
    public View getView() {
        return this;
    }

    public void setOnScrollChangedCallback(H5ScrollChangedCallback callback) {
        scrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedCallback != null) {
            scrollChangedCallback.onScroll(l - oldl, t - oldt);
        }
    }
}
