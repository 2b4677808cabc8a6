package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.net.Uri;
import android.taobao.windvane.webview.IWVWebView;
import android.webkit.ValueCallback;

import com.uc.webview.export.WebChromeClient;

/** The container's chrome client on the UC core, with the context it was made for. */
public class WVUCWebChromeClient extends WebChromeClient {
    protected Context mContext;
    /** The web view this client serves, set when the web view takes it. */
    protected IWVWebView mWebView;

    public WVUCWebChromeClient(Context context) {
        mContext = context;
    }

    /** The old file chooser call: no chooser opens, so the page gets no file. */
    public void openFileChooser(ValueCallback<Uri> callback) {
        if (callback != null) {
            callback.onReceiveValue(null);
        }
    }
}
