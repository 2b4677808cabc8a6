package android.taobao.windvane.webview;

/**
 * The web view a jsapi plugin works in.
 */
public interface IWVWebView {

    String getUrl();

    void loadUrl(String url);

    void showLoadingView();

    void hideLoadingView();

    /** An object the page's host registered under that name, or null. */
    Object getJsObject(String name);
}
