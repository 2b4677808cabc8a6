/*
 * Runnable that holds an H5WebView and, when run, calls H5WebView.access$000 on it, so that call
 * can be scheduled for later.
 */
package unnamed;

import com.alipay.mobile.h5containerold.web.H5WebView;

import pnf.this_.object.does.not.Exist;

public class WebViewCleanupTask implements Runnable{

    final   H5WebView webView;

    public WebViewCleanupTask(final H5WebView webView){
        this.webView=webView;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        H5WebView.access$000(webView);
    }
}
