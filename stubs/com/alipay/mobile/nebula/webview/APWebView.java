// Stand-in for the Nebula H5 container's web view type (com.alipay.mobile.nebula.webview); only
// named as the type UcService.createWebView returns.
package com.alipay.mobile.nebula.webview;

public interface APWebView {
}
