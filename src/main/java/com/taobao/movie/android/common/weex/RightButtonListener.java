package com.taobao.movie.android.common.weex;

import android.view.View;

import java.util.HashMap;

/**
 * The title bar's right item that the page set through the navigator (setNavBarRightItem): a tap
 * fires "clickrightitem" at the page.
 */
public class RightButtonListener implements View.OnClickListener {

    private final TppWeexPageFragment fragment;

    public RightButtonListener(TppWeexPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.fireEvent("clickrightitem", new HashMap<String, Object>());
    }
}
