package android.taobao.windvane.urlintercept;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;

/** Decides whether a URL the page opens is taken over by the app. */
public interface WVURLIntercepterHandler {
    default boolean a(Context context, IWVWebView webView, String requestUrl, WVURLInterceptData.URLInfo urlInfo) {
        return false;
    }
}
