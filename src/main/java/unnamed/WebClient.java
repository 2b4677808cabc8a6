/*
 * Base class with default WebView client hooks for navigation, page events, request interception,
 * errors, form resubmission, SSL and HTTP auth, and key events.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;

import com.uc.webview.export.WebView;
import com.uc.webview.export.annotations.Api;

import pnf.this_.object.does.not.Exist;

@Api
public class WebClient {

    /**
     * false lets the WebView load the URL itself.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Exist.trace(Exist.check() ? 1 : 0);
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Exist.trace(Exist.check() ? 1 : 0);
    }

    public void onPageFinished(WebView view, String url) {
        Exist.trace(Exist.check() ? 1 : 0);
    }

    /**
     * null means no ResourceResponse is supplied, so the request is not intercepted.
     */
    public ResourceResponse shouldInterceptRequest(WebView view, String url) {
        Exist.trace(Exist.check() ? 1 : 0);
        return null;
    }

    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        Exist.trace(Exist.check() ? 1 : 0);
    }

    /**
     * Sends dontResend, so a form is not resubmitted unless a subclass overrides this.
     */
    public void onFormResubmission(WebView view, Message dontResend,
                                   Message resend) {
        Exist.trace(Exist.check() ? 1 : 0);
        dontResend.sendToTarget();
    }

    public void onReceivedSslError(WebView view, SslErrorHandler2 handler,
                                   SslError error) {
        Exist.trace(Exist.check() ? 1 : 0);
        // Cancels by default; SslErrorHandler2.cancel returns normally.
        handler.cancel();
    }

    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler2 handler
            , String host, String realm) {
        Exist.trace(Exist.check() ? 1 : 0);
        // Calls cancel, and HttpAuthHandler2.cancel throws MustOverrideException unless the
        // handler's class overrides it.
        handler.cancel();
    }

    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        Exist.trace(Exist.check() ? 1 : 0);
        // false leaves the key event to the WebView.
        return false;
    }
}
