package android.taobao.windvane.webview;

import android.content.Context;
import android.webkit.WebChromeClient;

/** The container's chrome client, with the context it was made for. */
public class WVWebChromeClient extends WebChromeClient {
    protected Context mContext;
    /** The web view this client serves, set when the web view takes it. */
    protected IWVWebView mWebView;

    public WVWebChromeClient(Context context) {
        mContext = context;
    }
}
