package android.taobao.windvane.webview;

/**
 * The web view a jsapi plugin works in.
 */
public interface IWVWebView {

    String getUrl();

    void loadUrl(String url);

    void showLoadingView();

    void hideLoadingView();

    /** The view that shows the page. */
    android.view.View getView();

    /** An object the page's host registered under that name, or null. */
    Object getJsObject(String name);
}
