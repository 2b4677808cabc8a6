/*
 * Runnable that redraws and reloads a template web view: it invalidates the body view's parent
 * when one exists, otherwise the view from TWebView.a, then loads src or clears the view.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.app.template.view.widget.TWebView;

import pnf.this_.object.does.not.Exist;

public class WebViewRefreshTask implements Runnable {
    final TWebView tWebView;

    public WebViewRefreshTask(TWebView tWebView) {
        this.tWebView = tWebView;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);

        if (tWebView.k.getBodyElement() != null) {
            View bodyMainView = tWebView.k.getBodyElement()
                                             .getElementView();
            // The parent is invalidated only when the body view and its parent both exist; every
            // other case falls back to the view from TWebView.a.
            if (bodyMainView != null && bodyMainView.getParent() != null) {
                ((View) bodyMainView.getParent()).invalidate();
            } else {
                TWebView.a(tWebView).invalidate();
            }
        } else {
            TWebView.a(tWebView).invalidate();
        }

        // src counts as absent when empty or equal to about:blank after trimming, so " about:blank
        // " clears the view; otherwise the untrimmed src is loaded.
        if (!TextUtils.isEmpty(tWebView.h.src) && !TextUtils.equals("about:blank", tWebView.h.src.trim())) {
            TWebView.a(tWebView).loadUrl(tWebView.h.src);
        } else {
            TWebView.a(tWebView).clearView();
        }
    }
}
