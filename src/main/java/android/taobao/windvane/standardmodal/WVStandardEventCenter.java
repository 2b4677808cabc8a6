package android.taobao.windvane.standardmodal;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;
import android.taobao.windvane.webview.WVWebViews;

/** Sends an event to the page of one web view, or of every live web view. */
public class WVStandardEventCenter {
    public static void a(IWVWebView webView, String eventName, String param) {
        WVCallBackContext.f(webView, eventName, param);
    }

    public static void a(String eventName, String param) {
        for (IWVWebView webView : WVWebViews.live()) {
            WVCallBackContext.f(webView, eventName, param);
        }
    }
}
