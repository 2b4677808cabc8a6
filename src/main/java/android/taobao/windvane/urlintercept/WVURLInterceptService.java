package android.taobao.windvane.urlintercept;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;

/** Keeps the app's URL interceptor and asks it about each URL. */
public class WVURLInterceptService {
    private static WVURLIntercepterHandler handler;

    public static void a(WVURLIntercepterHandler urlHandler) {
        handler = urlHandler;
    }

    /** Whether the app takes over the URL. */
    public static boolean b(Context context, IWVWebView webView, String url) {
        if (handler == null || url == null) {
            return false;
        }
        WVURLInterceptData.URLInfo info = new WVURLInterceptData.URLInfo();
        info.a = url;
        return handler.a(context, webView, url, info);
    }
}
