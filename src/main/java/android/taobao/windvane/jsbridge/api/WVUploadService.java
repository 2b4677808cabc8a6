/*
 * Abstract base for an upload handler. A caller first stores the Context and web view with init,
 * then calls upload with WVCamera.UploadParams and a callback. Subclasses implement upload and use
 * the protected context and webView fields, which stay null until init runs.
 */
package android.taobao.windvane.jsbridge.api;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;

public abstract class WVUploadService {
    protected Context context;
    protected IWVWebView webView;

    /**
     * 初始化
     * 
     * @param context
     *            context
     * @param webView
     *            WebView实例
     */
    public void init(Context context, IWVWebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * 上传
     * 
     * @param params
     *            上传参数
     * @param callback
     *            上传回调函数
     */
    public abstract void upload(WVCamera.UploadParams params, WVCallBackContext callback);

}
