package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;

/**
 * A web page asked for a URL that needs a login while nobody is logged in: the login runs first,
 * and once it succeeds the URL is loaded again in the same web view.
 */
public final class ExternalUrlHandler {

    private ExternalUrlHandler() {
    }

    /**
     * Answers true when the URL is taken care of (already logged in, or the login has started);
     * false when the login could not be started.
     */
    public static boolean handle(Context context, String url, IWVWebView webView) {
        if (LoginHelper.isLogin()) {
            return true;
        }
        Bundle extra = BundleBuilder.create("com.taobao.tao.login.REFRESH_COOKIES_FIRST", true);
        try {
            LoginHelper.loginFromActivity((Activity) context, extra, status -> onLoginResult(url, webView, status));
            return true;
        } catch (ClassCastException | NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Status 0 is a successful login: the URL is loaded again.
     */
    public static void onLoginResult(String url, IWVWebView webView, int status) {
        if (status == 0 && !TextUtils.isEmpty(url)) {
            webView.loadUrl(Uri.decode(url));
        }
    }
}
