package com.taobao.movie.android.common.weex;

import com.alibaba.aliweex.WXError;
import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.weex.WXSDKInstance;

/**
 * The navigation bar of a Weex page, on the host's title bar: an item's text is the "title" of
 * the page's params. A tap on an item set with a listener tells that listener (position 0); one
 * set without fires the navigator's click event at the page. With no title bar the call fails
 * with a WXError.
 */
public class NavigationBarAdapter extends INavigationBarModuleAdapter {

    private final TppWeexPageFragment fragment;

    public NavigationBarAdapter(TppWeexPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WXError addLeftItem(WXSDKInstance instance, JSONObject params) {
        return result(fragment.setNavBarLeftItem(title(params)));
    }

    @Override
    public WXError addLeftItemWithListener(WXSDKInstance instance, JSONObject params, OnItemClickListener listener) {
        MTitleBar titleBar = fragment.getTitleBar();
        if (titleBar == null) {
            return result(false);
        }
        titleBar.setLeftButtonText(title(params));
        titleBar.setLeftButtonListener(v -> listener.onClick(0));
        return null;
    }

    @Override
    public WXError removeLeftItem(WXSDKInstance instance, JSONObject params) {
        return result(fragment.clearNavBarLeftItem(title(params)));
    }

    @Override
    public WXError addRightItem(WXSDKInstance instance, JSONObject params) {
        return result(fragment.setNavBarRightItem(title(params)));
    }

    @Override
    public WXError addRightItemWithListener(WXSDKInstance instance, JSONObject params, OnItemClickListener listener) {
        MTitleBar titleBar = fragment.getTitleBar();
        if (titleBar == null) {
            return result(false);
        }
        titleBar.setRightButtonText(title(params));
        titleBar.setRightButtonListener(v -> listener.onClick(0));
        return null;
    }

    @Override
    public WXError removeRightItem(WXSDKInstance instance, JSONObject params) {
        return result(fragment.clearNavBarRightItem(title(params)));
    }

    private static String title(JSONObject params) {
        return params == null ? null : params.getString("title");
    }

    private static WXError result(boolean done) {
        if (done) {
            return null;
        }
        WXError error = new WXError();
        error.errorCode = "no_title_bar";
        error.errorMessage = "the page has no title bar";
        return error;
    }
}
