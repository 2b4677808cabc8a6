/*
 * Factory the container asks for each piece of page chrome: title bar, tool bar, both menus,
 * pull-down header and web content view. Only the pull header is given the parent it will sit in,
 * and the two menus get no context.
 */
package com.alipay.mobile.nebula.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.alipay.mobile.nebula.view.H5NavMenuView;
import com.alipay.mobile.nebula.view.H5PullHeaderView;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.H5ToolBarView;
import com.alipay.mobile.nebula.view.H5ToolMenuView;
import com.alipay.mobile.nebula.view.H5WebContentView;

/** The host app's views for the web container's pages; null keeps the container's own. */
public interface H5ViewProvider {

    H5TitleView createTitleView(Context context);

    H5ToolBarView createToolView(Context context);

    H5ToolMenuView createToolMenuView();

    H5NavMenuView createNavMenu();

    H5PullHeaderView createPullHeaderView(Context context, ViewGroup parent);

    H5WebContentView createWebContentView(Context context);
}
