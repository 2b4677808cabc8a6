/*
 * Watches each URL the page is about to load and, depending on how the app's navigator classifies
 * it, opens it in the client instead of the web view. Returning true stops the page's own load;
 * returning false lets it proceed.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.pnf.dex2jar2;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.NavigatorUtil;

public class MovieH5DispatchPlugin extends H5SimplePlugin {

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("h5PageShouldLoadUrl");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        boolean isHandled = false;
        final Activity activity = event.getActivity();
        // Without params the load is never intercepted.
        if ("h5PageShouldLoadUrl".equals(event.getAction()) && event.getParam() != null) {
            final String url = event.getParam().getString("url");
            switch (MovieNavigator.getUrlMatchType(url)) {
                case 0:
                case 2:
                case 4:
                case 5:
                case 8:
                    // For these types an empty URL, or one without target=_blank (checked
                    // case-insensitively), is left to the web view.
                    if (TextUtils.isEmpty(url) || !url.toLowerCase().contains("target=_blank")) {
                        break;
                    }
                    // 带 target=_blank 时与 6 一样由客户端打开
                case 6:
                    MovieNavigator.openUrl(activity, url);
                    isHandled = true;
                    break;
                case 7:
                    // 不满足条件时也拦截本次加载
                    if (NavigatorUtil.isUrlOpenWhiteListed(url)) {
                        MovieNavigator.openUrl(activity, url);
                    }
                    isHandled = true;
                    break;
                default:
                    break;
            }
        }
        return isHandled;
    }
}
