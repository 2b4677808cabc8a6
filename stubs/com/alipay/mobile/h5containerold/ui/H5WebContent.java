// Stand-in for the old web container's content plugin: the page's web view is its content; it loads
// the url of "h5PageDoLoadUrl" and goes back on "h5PagePhysicalBack".
package com.alipay.mobile.h5containerold.ui;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.h5containerold.api.H5BasePlugin;
import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.api.H5IntentFilter;
import com.alipay.mobile.h5containerold.core.H5PageImpl;

public class H5WebContent extends H5BasePlugin {

    private final H5PageImpl page;

    public H5WebContent(H5PageImpl page) {
        this.page = page;
    }

    public View getContent() {
        return page.getWebView();
    }

    @Override
    public void getFilter(H5IntentFilter filter) {
        filter.addAction("h5PageDoLoadUrl");
        filter.addAction("h5PagePhysicalBack");
    }

    @Override
    public boolean handleIntent(H5Intent intent) {
        if ("h5PagePhysicalBack".equals(intent.getAction())) {
            if (page.getWebView().canGoBack()) {
                page.getWebView().goBack();
            }
            return true;
        }
        String url = intent.getParam() != null ? intent.getParam().getString("url") : null;
        if (!TextUtils.isEmpty(url)) {
            page.loadUrl(url);
        }
        return true;
    }
}
