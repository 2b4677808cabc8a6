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

    public Context getContext() {
        return mContext;
    }

    protected abstract boolean execute(String action, String params, WVCallBackContext callback);

    /** Runs the action; the same as execute. */
    public boolean a(String action, String params, WVCallBackContext callback) {
        return execute(action, params, callback);
    }

    /** The page's activity result reaches the plugin that asked for it. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
