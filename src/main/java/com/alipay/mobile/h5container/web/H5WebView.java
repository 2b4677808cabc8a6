package com.alipay.mobile.h5container.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The container's web view: a platform WebView that layouts can name.
 */
public class H5WebView extends WebView {

    public H5WebView(Context context) {
        super(context);
    }

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
