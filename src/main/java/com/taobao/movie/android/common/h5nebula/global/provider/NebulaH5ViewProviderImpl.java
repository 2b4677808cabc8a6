/*
 * Tells Nebula which custom views to use around an H5 page. Only two are supplied: a new
 * NebulaH5TitleBar built with the given context for the title, and a new NebulaH5NavMenu for the
 * navigation menu. The tool bar, tool menu, pull-down header and web content view factories all
 * return null, so the app supplies no view of its own for those parts.
 */
package com.taobao.movie.android.common.h5nebula.global.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.view.H5NavMenuView;
import com.alipay.mobile.nebula.view.H5PullHeaderView;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.H5ToolBarView;
import com.alipay.mobile.nebula.view.H5ToolMenuView;
import com.alipay.mobile.nebula.view.H5WebContentView;
import com.taobao.movie.android.common.h5nebula.widget.NebulaH5NavMenu;
import com.taobao.movie.android.common.h5nebula.widget.NebulaH5TitleBar;

public class NebulaH5ViewProviderImpl implements H5ViewProvider {
    @Override
    public H5TitleView createTitleView(Context context) {
        return new NebulaH5TitleBar(context);
    }

    @Override
    public H5ToolBarView createToolView(Context context) {
        return null;
    }

    @Override
    public H5ToolMenuView createToolMenuView() {
        return null;
    }

    @Override
    public H5NavMenuView createNavMenu() {
        return new NebulaH5NavMenu();
    }

    @Override
    public H5PullHeaderView createPullHeaderView(Context context, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public H5WebContentView createWebContentView(Context context) {
        return null;
    }
}
