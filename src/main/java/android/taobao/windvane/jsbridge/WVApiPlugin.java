package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;

/**
 * A jsapi plugin: execute answers the page's call of an action with its params through the
 * callback context; false when the action is not this plugin's.
 */
public abstract class WVApiPlugin {

    protected Context mContext;

    protected IWVWebView mWebView;

    public void initialize(Context context, IWVWebView webView) {
        mContext = context;
        mWebView = webView;
    }

    public abstract boolean execute(String action, String params, WVCallBackContext callback);

    /** Runs the action; the same as execute. */
    public boolean a(String action, String params, WVCallBackContext callback) {
        return execute(action, params, callback);
    }
}
