/*
 * Shows a tips component in a WebView. For URL and IMG types it loads the resource as a URL; for
 * HTML it loads the resource as inline HTML.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.taobao.wireless.trade.mbuy.sdk.co.basic.TipsType;

public class WebComponent extends ComponentView {
    protected WebView webView;

    public WebComponent(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        // The WebView is created in code rather than inflated, and it is the whole view of the
        // component.
        this.webView = new WebView(this.context);
        WebSettings settings = this.webView.getSettings();
        settings.setUseWideViewPort(false);
        settings.setSavePassword(false);
        return this.webView;
    }


    @Override
    protected void bindData() {
        TipsComponent info = (TipsComponent) this.data;
        TipsType type = info.getTipsType();
        // A type other than these three loads nothing. Switching on a null enum throws
        // NullPointerException.
        switch (type) {
            case URL:
                this.webView.loadUrl(info.getResource());
                break;
            case HTML:
                // The resource string itself is the page content, declared as text/html in utf-8.
                this.webView.loadData(info.getResource(), "text/html", "utf-8");
                break;
            case IMG:
                this.webView.loadUrl(info.getResource());
                break;
        }
    }
}
