package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.taobao.windvane.urlintercept.WVURLInterceptService;
import android.taobao.windvane.webview.IWVWebView;

import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

import java.lang.ref.WeakReference;

/** The container's page client on the UC core: a URL the app's interceptor takes over is not loaded. */
public class WVUCWebViewClient extends WebViewClient {
    protected WeakReference<Context> mContext;

    public WVUCWebViewClient(Context context) {
        mContext = new WeakReference<>(context);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return WVURLInterceptService.b(mContext.get(), view instanceof IWVWebView ? (IWVWebView) view : null, url);
    }
}
