/*
 * Declares a URL interceptor that can be turned on, keeps rules it can update on demand, and
 * decides whether a web view's URL load is overridden.
 */
package android.taobao.windvane.urlintercept;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;

/** A URL interceptor with its own rules. */
public interface WVURLIntercepterInterface {
    boolean isNeedupdateURLRule(boolean force);

    boolean shouldOverrideUrlLoading(Context context, IWVWebView webView, String url);

    boolean isOpenURLIntercept();

    void updateURLRule();
}
