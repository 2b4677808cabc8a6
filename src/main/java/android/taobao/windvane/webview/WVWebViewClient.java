package android.taobao.windvane.webview;

import android.content.Context;
import android.taobao.windvane.urlintercept.WVURLInterceptService;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The container's page client: a URL the app's interceptor takes over is not loaded. */
public class WVWebViewClient extends WebViewClient {
    protected Context mContext;

    public WVWebViewClient(Context context) {
        mContext = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return WVURLInterceptService.b(mContext, view instanceof IWVWebView ? (IWVWebView) view : null, url);
    }
}
