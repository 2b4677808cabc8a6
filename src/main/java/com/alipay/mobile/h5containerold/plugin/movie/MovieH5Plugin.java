/*
 * Routes URL loads by the type that MovieNavigator.getUrlType reports for each URL. Some types
 * load in the page as usual. Two types are handed to MovieNavigator.handleUrlSimple with the
 * page's Activity, and the load is stopped. One of these also closes the page through
 * MovieH5Util.goBack when the URL path contains seatorder. The other opens the URL only if
 * H5UrlUtils.isUrlOpenAllowed approves it.
 */
package com.alipay.mobile.h5containerold.plugin.movie;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.api.H5IntentFilter;
import com.alipay.mobile.h5containerold.api.H5Plugin;
import com.alipay.mobile.h5containerold.core.H5PageImpl;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.alipay.mobile.h5container.util.MovieH5Util;

import unnamed.H5UrlUtils;
import unnamed.LogUtils;

public class MovieH5Plugin implements H5Plugin {
    public static final String TAG = "MovieH5Plugin";

    @Override
    public void getFilter(H5IntentFilter filter) {
        filter.addAction("h5PageShouldLoadUrl");
    }

    @Override
    public void onRelease() {
    }

    @Override
    public boolean interceptIntent(H5Intent intent) {
        // The target and its context are cast before the action check, so these casts run for
        // every intercepted intent.
        H5PageImpl h5Page = (H5PageImpl) intent.getTarget();
        Activity activity = (Activity) h5Page.getContext().getContext();
        if ("h5PageShouldLoadUrl".equals(intent.getAction())) {
            if (intent.getParam() != null) {
                String url = intent.getParam().getString("url");
                // dispatch by the url type reported by the router
                switch (MovieNavigator.getUrlType(url)) {
                    case 0:
                    case 2:
                    case 4:
                    case 5:
                    case 8:
                        // These types return false, so the page loads the URL itself. Types not
                        // listed here also reach the final false.
                        return false;
                    case 6:
                        MovieNavigator.handleUrlSimple(activity, url);
                        // Runs after navigation. A URL that fails to parse is logged and nothing
                        // more happens.
                        closeFromWandaToOrderList(intent, url);
                        return true;
                    case 7: {
                        if (H5UrlUtils.isUrlOpenAllowed(url)) {
                            MovieNavigator.handleUrlSimple(activity, url);
                        }
                        // The load is stopped even when the URL is not allowed, in which case
                        // nothing opens.
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean handleIntent(H5Intent intent) {
        return false;
    }

    private void closeFromWandaToOrderList(H5Intent intent, String url) {
        Uri u = null;
        try {
            u = Uri.parse(url);
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
            return;
        }
        if (u != null && !TextUtils.isEmpty(u.getPath()) && u.getPath().contains("seatorder")) {
            MovieH5Util.goBack(intent);
        }
    }
}
