package com.taobao.movie.android.common.weex;

import android.view.View;

import java.util.HashMap;

/**
 * The title bar's more item that the page set through the navigator (setNavBarMoreItem): a tap
 * fires "clickmoreitem" at the page.
 */
public class MoreButtonListener implements View.OnClickListener {

    private final TppWeexPageFragment fragment;

    public MoreButtonListener(TppWeexPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.fireEvent("clickmoreitem", new HashMap<String, Object>());
    }
}
