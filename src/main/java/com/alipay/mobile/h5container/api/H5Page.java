package com.alipay.mobile.h5container.api;

import android.view.View;
import android.webkit.WebView;

/**
 * A page of the web container (stand-in): its view, its web view and its url; sendEvent (from
 * H5CoreNode) hands an action to the plugins.
 */
public interface H5Page extends H5CoreNode {

    View getContentView();

    WebView getWebView();

    String getUrl();

    boolean pageIsClose();
}
