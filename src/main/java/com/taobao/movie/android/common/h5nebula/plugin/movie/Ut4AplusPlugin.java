/*
 * Handles two page events on an H5 page. On h5PageLoadUrl it attaches a Ut4AplusJsInterface to the
 * page's web view under the JavaScript name UT4Aplus. It picks the addJavascriptInterface call by
 * the view's type: Android WebView, UC WebView or IWebView. On h5PageBack it runs
 * Aplus4UT.onPageHide() in the page and logs the returned value. onPrepare registers both actions,
 * and interceptEvent always returns false and swallows any exception.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alibaba.ut.IWebView;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.h5nebula.plugin.movie.ut4Aplus.Ut4AplusJsInterface;
import com.taobao.movie.appinfo.util.AppLogger;

public class Ut4AplusPlugin extends H5SimplePlugin {

    private static transient IpChange $ipChange;

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        IpChange ipChange = $ipChange;
        boolean intercepted = false;
        if (AndroidInstantRuntime.support(ipChange, "1939580472")) {
            return ((Boolean) ipChange.ipc$dispatch("1939580472", new Object[]{this, event, bridgeContext})).booleanValue();
        }
        String action = event.getAction();
        try {
            // This runs on every URL load of the page, so the interface is attached again each
            // time.
            if ("h5PageLoadUrl".equals(action)) {
                if (!(event.getH5page() == null || event.getH5page().getWebView() == null)) {
                    View webViewView = event.getH5page().getWebView().getView();
                    AppLogger.log("Ut4AplusPlugin", "[addJavascriptInterface]");
                    if (webViewView != null) {
                        // The checks run in order, so a view that is both an Android WebView and
                        // an IWebView takes the first branch.
                        if (webViewView instanceof WebView) {
                            AppLogger.log("Ut4AplusPlugin", "[addJavascriptInterface] webview");
                            ((WebView) webViewView).addJavascriptInterface(new Ut4AplusJsInterface(webViewView), "UT4Aplus");
                        } else if (webViewView instanceof com.uc.webview.export.WebView) {
                            AppLogger.log("Ut4AplusPlugin", "[addJavascriptInterface] ucwebview");
                            webViewView.hashCode();
                            ((com.uc.webview.export.WebView) webViewView).addJavascriptInterface(new Ut4AplusJsInterface(webViewView), "UT4Aplus");
                        } else if (webViewView instanceof IWebView) {
                            AppLogger.log("Ut4AplusPlugin", "[addJavascriptInterface] IWebView");
                            ((IWebView) webViewView).addJavascriptInterface(new Ut4AplusJsInterface(webViewView), "UT4Aplus");
                        } else {
                            AppLogger.log("Ut4AplusPlugin", "Unsupported WebView");
                        }
                    }
                }
            } else if ("h5PageBack".equals(action)) {
                // Nothing here checks for null. A missing page or web view throws, the empty catch
                // absorbs it, and no script runs.
                event.getH5page().getWebView().evaluateJavascript("javascript:Aplus4UT.onPageHide()", new ValueCallback<String>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onReceiveValue(String s) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1914234466")) {
                            ipChange.ipc$dispatch("1914234466", new Object[]{this, s});
                        } else {
                            AppLogger.log("Ut4AplusPlugin", s);
                        }
                    }
                });
            }
        } catch (Exception ignore) {
        }
        // Never changed from false, so the event is never reported as intercepted.
        return intercepted;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-141991880")) {
            ipChange.ipc$dispatch("-141991880", new Object[]{this, filter});
            return;
        }
        filter.addAction("h5PageLoadUrl");
        filter.addAction("h5PageBack");
    }
}
