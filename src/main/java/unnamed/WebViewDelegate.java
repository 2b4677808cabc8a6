/*
 * IWebView that forwards to a settable delegate, answering false and 0 while none is set. DEFAULT
 * is one shared instance, and setDelegate returns this for chaining.
 */
package unnamed;

import android.view.View;

import com.taobao.monitor.impl.data.IWebView;

public class WebViewDelegate implements IWebView {
    public static final WebViewDelegate DEFAULT = new WebViewDelegate();
    /**
     * Null until setDelegate; setting it on DEFAULT changes the answers for every caller sharing
     * that instance.
     */
    private IWebView delegate;

    @Override
    public boolean isWebView(View view) {
        IWebView iWebView = this.delegate;
        return iWebView != null ? iWebView.isWebView(view) : false;
    }

    public WebViewDelegate setDelegate(IWebView iWebView) {
        this.delegate = iWebView;
        return this;
    }

    @Override
    public int webViewProgress(View view) {
        IWebView iWebView = this.delegate;
        return iWebView != null ? iWebView.webViewProgress(view) : 0;
    }
}
