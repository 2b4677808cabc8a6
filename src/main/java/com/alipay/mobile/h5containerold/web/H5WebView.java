/*
 * Gives the old container's page view the same behaviour as the newer container's view. Each of
 * the three standard view constructors is passed straight through, so both layouts and code can
 * create it.
 */
package com.alipay.mobile.h5containerold.web;

import android.content.Context;
import android.util.AttributeSet;

/** The old container's name for the page view {@link com.alipay.mobile.h5container.web.H5WebView}. */
public class H5WebView extends com.alipay.mobile.h5container.web.H5WebView {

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
