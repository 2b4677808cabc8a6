/*
 * Routes URL loads in the H5 container by the type PageRouter.getUrlType assigns. Types 6 and 7
 * are opened through PageRouter.openUrl from the page's Activity and the web load is consumed,
 * while every other type loads normally. URLs flagged by MovieUrlUtil.shouldIntercept are consumed
 * before routing, with nothing opened here. For type 6 the current page also steps back when the
 * new URL's path contains seatorder.
 */
package com.alipay.mobile.h5container.plugin.movie;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5Intent;
import com.alipay.mobile.h5container.api.H5IntentFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.core.H5PageImpl;
import com.alipay.mobile.h5container.util.MovieH5Util;

import unnamed.Logger;
import unnamed.MovieUrlUtil;
import unnamed.PageRouter;

public class MovieH5Plugin implements H5Plugin {
    public static final String TAG = "MovieH5Plugin";

    public MovieH5Plugin() {
    }

    @Override
    public void getFilter(H5IntentFilter filter) {
        filter.addAction("h5PageShouldLoadUrl");
    }

    @Override
    public void onRelease() {
    }

    @Override
    public boolean interceptIntent(H5Intent intent) {
        // Resolved before the action is checked, so every intercepted intent must target an
        // H5PageImpl whose context chain yields an Activity; otherwise a ClassCastException or
        // NullPointerException is thrown here.
        Activity activity = (Activity) (((H5PageImpl) intent.getTarget()).getContext().getContext());
        String event = intent.getAction();
        boolean result = false;

        if ("h5PageShouldLoadUrl".equals(event)) {
            String url = null;
            if (intent.getParam() != null) {
                url = intent.getParam().getString("url");
            } else {
                return false;
            }
            // Checked before routing; a true result consumes the load with no further action.
            if (MovieUrlUtil.shouldIntercept(url)) {
                return true;
            }
            // 按 URL 类型决定是否由原生页面打开
            switch (PageRouter.getUrlType(url)) {
                // Type 6 opens natively and then, for a seatorder path, takes the web page back a
                // step.
                case 6:
                    PageRouter.openUrl(activity, url);
                    closeFromWandaToOrderList(intent, url);
                    result = true;
                    break;
                case 7:
                    PageRouter.openUrl(activity, url);
                    result = true;
                    break;
                // These types and any unlisted type leave result false, so the web page loads the
                // URL itself.
                case 0:
                case 2:
                case 4:
                case 5:
                case 8:
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    @Override
    public boolean handleIntent(H5Intent intent) {
        return false;
    }

    /**
     * URL 路径包含 seatorder 时返回上一页
     */
    private void closeFromWandaToOrderList(H5Intent intent, String url) {
        // A parse failure is logged and nothing else happens, and an empty path skips the step
        // too; a path such as /m/seatorder/1 triggers goBack.
        Uri uri;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            Logger.logException(TAG, e);
            return;
        }
        if (uri != null) {
            String path = uri.getPath();
            if (!TextUtils.isEmpty(path)) {
                if (path.contains("seatorder")) {
                    MovieH5Util.goBack(intent);
                }
            }
        }

    }
}
