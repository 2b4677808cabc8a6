/*
 * Hosts a Weex page: onCreate takes the page address from the intent data, falling back to the
 * "url" string extra, and passes a template URL to loadFragment. loadFragment builds a
 * TppBaseWeexPageFragment that renders into root_layout and gets its render listener from
 * createRenderListener. The title bar's back button is wired to WeexPageBackClickListener.
 * handleHttpRedirect reads pageUri, so it only sees the address after onCreate has set it; it then
 * opens a derived http address and finishes this activity.
 */
package com.taobao.movie.android.common.weex;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.utils.FragmentStatusUtils;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;

import unnamed.Logger2;

/**
 * 统一的Weex 页面容器
 */
public class WeexPageActivity extends BaseToolBarActivity {
    public TppBaseWeexPageFragment fragment;
    public Uri pageUri;
    public FrameLayout rootLayout;
    public MToolBar toolBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window is set up before super.onCreate and setContentView run.
        FragmentStatusUtils.setupWindow(getWindow());
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        Intent intent = getIntent();
        Uri data = intent.getData();
        // Intent data wins, and the "url" extra below is read only when there is none.
        if (data != null) {
            pageUri = data;
        }
        toolBar = findViewById(R.id.toolbar);
        if (toolBar != null) {
            toolBar.setType(1);
            setSupportActionBar(toolBar);
        }
        rootLayout = findViewById(R.id.root_layout);
        //如果都没有传递，需要手动渲染到指定位置
        String strRealUrl = "";
        if (pageUri == null) {
            Uri realPageUrl = null;
            String url = getIntent().getStringExtra("url");
            // A parse failure is logged and leaves pageUri null, so the fragment is built with an
            // empty template URL.
            try {
                realPageUrl = Uri.parse(url);
            } catch (Exception e) {
                Logger2.logException("WeexPageActivity", e);
            }
            pageUri = realPageUrl;
        }
        if (pageUri != null) {
            strRealUrl = pageUri.toString();
            // When the address carries _wx_tpl, that parameter's value is rendered instead of the
            // whole address.
            if (pageUri != null && pageUri.toString().contains("_wx_tpl")) {
                strRealUrl = pageUri.getQueryParameter("_wx_tpl");
            }
            Logger2.d("WeexPageActivity", "url is empty,need manual render");
        }
        fragment = loadFragment(strRealUrl);
    }

    public TppBaseWeexPageFragment loadFragment(String strRealUrl) {
        fragment = (TppBaseWeexPageFragment) TppBaseWeexPageFragment.newInstance(this, TppBaseWeexPageFragment.class, strRealUrl, R.id.root_layout);
        // Arguments are created if the new fragment has none, so the "weexUrl" entry always has a
        // bundle to go into.
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        bundle.putString("weexUrl", strRealUrl);
        fragment.setRenderListener(createRenderListener());
        return fragment;
    }

    /**
     * Subclasses can override this, or getLayoutId, to change the render listener or the layout
     * without touching onCreate.
     */
    public TppWeexPageFragment.TppRenderListener createRenderListener() {
        return new WeexPageRenderListener(this);
    }


    public boolean handleHttpRedirect() {
        String finalRedirectUrl = null;
        if (pageUri != null && pageUri.toString().contains("_wx_tpl")) {
            String url = pageUri.toString();
            // If _wx_tpl is the first query parameter, everything from '?' is dropped; otherwise
            // the cut is made at _wx_tpl, so base?a=1&_wx_tpl=x keeps base?a=1&.
            if (url.indexOf("?") + 1 == url.indexOf("_wx_tpl")) {
                finalRedirectUrl = url.substring(0, url.indexOf("?"));
            } else {
                finalRedirectUrl = url.substring(0, url.indexOf("_wx_tpl"));
            }
        } else if (getIntent() != null) {
            finalRedirectUrl = getIntent().getStringExtra("_wx_tpl");
        }
        // Only targets that start with http are opened; the activity then finishes, and true tells
        // the caller the redirect was taken.
        if (!TextUtils.isEmpty(finalRedirectUrl)
            && finalRedirectUrl.startsWith("http")) {
            MovieNavigator.openUrl(this, finalRedirectUrl);
            finish();
            return true;
        }
        return false;
    }

    /***************************************************************************************************************
     * Base Activity Override methods
     ***************************************************************************************************************/

    @Override
    public boolean hasActivityTitleBar() {
        return true;
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        super.initTitleBar(mTitleBar);
        if (mTitleBar != null) {
            mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            mTitleBar.setLeftButtonListener(new WeexPageBackClickListener(this));
        }
    }

    public int getLayoutId() {
        return R.layout.tpp_weex_layout;
    }
}
