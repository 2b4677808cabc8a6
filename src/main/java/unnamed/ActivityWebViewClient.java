/*
 * Web view client for a WVActivity that, once a page finishes loading, fills in the activity's
 * title bar from the page's own title when the activity has no title text yet. URL loading is left
 * to the base client.
 */
package unnamed;

import android.content.Context;
import android.taobao.windvane.webview.WVTweakWebCoreHandler;
import android.taobao.windvane.webview.WVWebViewClient;
import android.text.TextUtils;
import android.webkit.WebView;

import com.taobao.movie.android.common.h5windvane.activity.WVActivity;

public class ActivityWebViewClient extends WVWebViewClient {
    final WVActivity activity;

    public ActivityWebViewClient(WVActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WVTweakWebCoreHandler.a(view);
        super.onPageFinished(view, url);
        // An already set title wins and only an empty one is replaced, so a later page load does
        // not overwrite it.
        if (TextUtils.isEmpty(WVActivity.getTitleText(activity))) {
            WVActivity.setTitleText(activity, view.getTitle());
            activity.getTitleBar().setTitle(WVActivity.getTitleText(activity));
        }
    }
}
