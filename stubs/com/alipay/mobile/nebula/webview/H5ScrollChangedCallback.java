// Stand-in for the Nebula H5 container (com.alipay.mobile.nebula.webview): told how far a web view
// scrolled since the last report (x and y steps).
package com.alipay.mobile.nebula.webview;

public interface H5ScrollChangedCallback {

    void onScroll(int dx, int dy);
}
