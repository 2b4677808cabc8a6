/*
 * Registers each new instance in WVWebViews so events sent to every page reach it, ties a
 * WVWebChromeClient to this view as it is set, keeps a name-to-object map that getJsObject reads,
 * and builds its error-page model on first use.
 */
package android.taobao.windvane.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/** The container's web view on the system WebView: keeps the objects the page's host registers. */
public class WVWebView extends WebView implements IWVWebView {
    private final Map<String, Object> jsObjects = new HashMap<>();
    private WVUIModel wvUIModel;

    public WVWebView(Context context) {
        super(context);
        // Each constructor registers the view; WVWebViews holds it as a weak key, so the registry
        // alone does not keep it alive.
        WVWebViews.add(this);
    }

    public WVWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WVWebViews.add(this);
    }

    public WVWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        WVWebViews.add(this);
    }

    @Override
    public void setWebChromeClient(android.webkit.WebChromeClient client) {
        // The client learns its web view before the system takes it, so the client already has it
        // when the page starts calling it.
        if (client instanceof WVWebChromeClient) {
            ((WVWebChromeClient) client).mWebView = this;
        }
        super.setWebChromeClient(client);
    }

    public void addJsObject(String name, Object object) {
        // A second object under the same name replaces the first.
        jsObjects.put(name, object);
    }

    @Override
    public Object getJsObject(String name) {
        return jsObjects.get(name);
    }

    public WVUIModel getWvUIModel() {
        // The model is created on first request with this view as its host, and its error view is
        // added as a child only when it is first asked for.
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
