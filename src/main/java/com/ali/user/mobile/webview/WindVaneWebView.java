package com.ali.user.mobile.webview;

import android.os.Bundle;
import android.taobao.windvane.fragment.WVWebViewFragment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens a page that WebViewActivity hands over to WindVane (its URL carries the open-windvane
 * flag): the intent's extras (WVWebViewFragment.URL, "securityId") become the arguments of a
 * WVWebViewFragment that fills the screen. Back goes back in the page first.
 */
public class WindVaneWebView extends FragmentActivity {

    private static final String FRAGMENT_TAG = "windvane_web_fragment";

    private WVWebViewFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        if (savedInstanceState != null) {
            mFragment = (WVWebViewFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        }
        container.setId(mFragment != null ? mFragment.getId() : View.generateViewId());
        setContentView(container);
        if (mFragment == null) {
            mFragment = new WVWebViewFragment();
            mFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(container.getId(), mFragment, FRAGMENT_TAG).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (mFragment == null || !mFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
