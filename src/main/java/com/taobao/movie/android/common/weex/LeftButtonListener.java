package com.taobao.movie.android.common.weex;

import android.view.View;

import java.util.HashMap;

/**
 * The title bar's left item that the page set through the navigator (setNavBarLeftItem): a tap
 * fires "clickleftitem" at the page.
 */
public class LeftButtonListener implements View.OnClickListener {

    private final TppWeexPageFragment fragment;

    public LeftButtonListener(TppWeexPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.fireEvent("clickleftitem", new HashMap<String, Object>());
    }
}
