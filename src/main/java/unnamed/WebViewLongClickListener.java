/*
 * Long-press listener that keeps an AndroidWebView but consumes no long clicks: onLongClick
 * returns false, so the view's default long-press handling still runs.
 */
package unnamed;

import android.view.View;

import com.alipay.mobile.nebulacore.android.AndroidWebView;

import pnf.this_.object.does.not.Exist;

public class WebViewLongClickListener implements View.OnLongClickListener {

    final AndroidWebView androidWebView;

    public WebViewLongClickListener(AndroidWebView androidWebView) {
        super();
        this.androidWebView = androidWebView;
    }

    @Override
    public boolean onLongClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        return false;
    }

}
