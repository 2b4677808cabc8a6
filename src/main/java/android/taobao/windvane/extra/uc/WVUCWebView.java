/*
 * A UC-core web view exposing itself as IWVWebView: it links a WVUCWebChromeClient it is given
 * back to itself, keeps host objects by name, and builds its UI model on first request.
 */
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;
import android.taobao.windvane.webview.WVUIModel;
import android.util.AttributeSet;

import com.uc.webview.export.WebView;

import java.util.HashMap;
import java.util.Map;

/** The container's web view on the UC core: keeps the objects the page's host registers. */
public class WVUCWebView extends WebView implements IWVWebView {
    private final Map<String, Object> jsObjects = new HashMap<>();
    private WVUIModel wvUIModel;

    public WVUCWebView(Context context) {
        super(context);
    }

    public WVUCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WVUCWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setWebChromeClient(com.uc.webview.export.WebChromeClient client) {
        // Only a WVUCWebChromeClient learns its web view here; other clients are passed on
        // untouched.
        if (client instanceof WVUCWebChromeClient) {
            ((WVUCWebChromeClient) client).mWebView = this;
        }
        super.setWebChromeClient(client);
    }

    public void addJsObject(String name, Object object) {
        // A second object under the same name replaces the first; getJsObject returns null for a
        // name never added.
        jsObjects.put(name, object);
    }

    @Override
    public Object getJsObject(String name) {
        return jsObjects.get(name);
    }

    public WVUIModel getWvUIModel() {
        // Built once on the first call and reused afterwards.
        if (wvUIModel == null) {
            wvUIModel = new WVUIModel(this);
        }
        return wvUIModel;
    }

    @Override
    public android.view.View getView() {
        return this;
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }
}
