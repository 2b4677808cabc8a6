/*
 * WebView client that keeps every link in the same view: it loads the requested URL itself and
 * returns true so the system does not handle it elsewhere.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.android.app.template.view.widget.TWebView;

import pnf.this_.object.does.not.Exist;

public class WebViewUrlClient extends WebViewClient {
    final TWebView tWebView;

    public WebViewUrlClient(TWebView tWebView) {
        this.tWebView = tWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Exist.b(Exist.a() ? 1 : 0);

        view.loadUrl(url);
        return true;
    }
}
