// Stand-in for the old web container's page activity: it shows one page (see H5PageImpl) for the
// intent's extras, its "url" loaded in a plain web view; back goes back in the page's history first.
package com.alipay.mobile.h5containerold.ui;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.h5containerold.core.H5PageImpl;

public class H5Activity extends Activity {

    protected H5PageImpl h5Page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        h5Page = new H5PageImpl(this, getIntent().getExtras(), null);
        setContentView(h5Page.getContentView());
        h5Page.applyParams();
    }

    @Override
    public void onBackPressed() {
        if (h5Page.getWebView().canGoBack()) {
            h5Page.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }
}
