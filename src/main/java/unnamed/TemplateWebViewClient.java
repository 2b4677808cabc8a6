/*
 * WebView client for TemplateWebActivity that keeps http and https links inside the WebView and
 * hands every other scheme to the system as a VIEW intent. It also refuses pages with SSL errors,
 * while the remaining callbacks only defer to the WebViewClient defaults.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.android.app.template.TemplateWebActivity;

import pnf.this_.object.does.not.Exist;

public class TemplateWebViewClient extends WebViewClient {
    final TemplateWebActivity activity;

    public TemplateWebViewClient(final TemplateWebActivity templateWebActivity) {
        super();
        this.activity = templateWebActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Returning true after loadUrl means the navigation is handled here rather than by the
        // WebView's default.
        if (s.startsWith("http://") || s.startsWith("https://")) {
            webView.loadUrl(s);
            return true;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Non-web links such as tel: or mailto: go to whichever app can open them.
        intent.setData(Uri.parse(s));
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles this scheme; the link is ignored.
        }
        return true;
    }

    @Override
    public void onLoadResource(final WebView webView, final String s) {
        Exist.mark(Exist.check() ? 1 : 0);
        super.onLoadResource(webView, s);
    }

    @Override
    public void onPageFinished(final WebView webView, final String s) {
        Exist.mark(Exist.check() ? 1 : 0);
        super.onPageFinished(webView, s);
    }

    @Override
    public void onReceivedError(final WebView webView, final int i, final String s, final String s2) {
        Exist.mark(Exist.check() ? 1 : 0);
        super.onReceivedError(webView, i, s, s2);
    }

    @Override
    public void onReceivedSslError(final WebView webView, final SslErrorHandler sslErrorHandler, final SslError sslError) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Cancelling the handler stops the load on any certificate error, with no way to proceed
        // past it.
        sslErrorHandler.cancel();
    }
}
