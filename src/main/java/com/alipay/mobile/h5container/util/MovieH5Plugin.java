/*
 * Routes page loads in an H5 container by URL type. It listens for the h5PageShouldLoadUrl action,
 * asks AdRouter for a route type, and for types 6 and 7 hands the URL to AdRouter and returns
 * true. For type 6 it also checks the URI path, and when the path contains seatorder it sends a
 * back intent through MovieH5Util.goBack to the same target. Any other type, a missing param or
 * another action leaves loading untouched.
 */
package com.alipay.mobile.h5container.util;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5Intent;
import com.alipay.mobile.h5container.api.H5IntentFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import unnamed.AdRouter;

public class MovieH5Plugin implements H5Plugin {

    public static final String TAG = "H5containerAppMovieH5Plugin";


    @Override
    public void getFilter(H5IntentFilter filter) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        filter.addAction("h5PageShouldLoadUrl");
    }

    @Override
    public void onRelease() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

    }

    @Override
    public boolean interceptIntent(H5Intent intent) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        boolean shouldStopLoadingUrl = false;
        if ("h5PageShouldLoadUrl".equals(intent.getAction()) && intent.getParam() != null) {
            String url = intent.getParam().getString("url");
            // Only 6 and 7 are acted on; any other returned value falls through the switch and the
            // method returns false.
            int type = AdRouter.getRouteType(url);
            switch (type) {
                case 6: {
                    // handled natively; also closes the page when it leads to a seat order
                    shouldStopLoadingUrl = true;
                    Uri uri = Uri.parse(url);
                    AdRouter.route(uri, false);
                    // Routing runs before the path check, so the page is popped only after the URI
                    // has already been handed to AdRouter.
                    closeFromWandaToOrderList(intent, uri);
                    break;
                }
                case 7: {
                    shouldStopLoadingUrl = true;
                    Uri uri = Uri.parse(url);
                    AdRouter.open(uri);
                    break;
                }
            }
        }
        return shouldStopLoadingUrl;
    }

    @Override
    public boolean handleIntent(H5Intent intent) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return false;
    }


    private void closeFromWandaToOrderList(H5Intent intent, Uri uri) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (uri != null) {
            String path = uri.getPath();
            // getPath can be null, which isEmpty screens out before contains runs; the match is
            // anywhere in the path, so both /seatorder and /movie/seatorder/list qualify.
            if (!TextUtils.isEmpty(path) && uri.getPath().contains("seatorder")) {
                MovieH5Util.goBack(intent);
            }
        }
    }
}
