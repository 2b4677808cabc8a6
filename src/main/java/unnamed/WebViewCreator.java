package unnamed;

import android.content.Context;

import com.uc.webview.export.WebView;

/**
 * Abstract hook for building an SdkContext from a context, WebView, debug switch and int array.
 */
public abstract class WebViewCreator {

    public abstract SdkContext createWebView(Context context, WebView webView, boolean debug, int[] metrics);
}
