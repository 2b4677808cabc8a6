/*
 * Sends order-page URLs to a native ordering screen after login. While the remote flag tbBuyEnable
 * is not "false", each URL about to load is tested against a remote list of regexes. A match stops
 * the load and starts a login whose listener or handler receives the context and the URL.
 * gotoOrdering can then open the native screen with the URL's query parameters. Login goes through
 * the page's Activity when possible and through the Activity-free fallback otherwise.
 */
package com.alipay.mobile.h5containerold.plugin.movie;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.api.H5IntentFilter;
import com.alipay.mobile.h5containerold.api.H5Plugin;
import com.alipay.mobile.h5containerold.core.H5PageImpl;
import com.taobao.movie.android.common.scheme.MovieNavigator;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.LoginManager;
import unnamed.H5UrlUtils;
import unnamed.RemoteConfigUtil;
import unnamed.StringUtils;
import unnamed.LogUtils;
import unnamed.MovieOrderLoginListener;
import unnamed.MovieOrderLoginHandler;

public class MovieH5OrderPlugin implements H5Plugin {
    public static final String TAG = "MovieH5OrderPlugin";

    @Override
    public void getFilter(H5IntentFilter filter) {
        filter.addAction("h5PageShouldLoadUrl");
    }

    @Override
    public void onRelease() {

    }

    @Override
    public boolean handleIntent(H5Intent intent) {
        return false;
    }

    @Override
    public boolean interceptIntent(H5Intent intent) {
        String action = intent.getAction();
        if ("h5PageShouldLoadUrl".equals(action)) {
            if (intent.getParam() != null) {
                String H5OrderUrl = intent.getParam().getString("url");
                if (!TextUtils.isEmpty(H5OrderUrl)) {
                    if (isEnableCheck() && isH5OrderingUrl(H5OrderUrl)) {
                        // The result of H5Prelogin decides the interception: true when a page
                        // target exists, false to load the URL normally.
                        return H5Prelogin(intent, H5OrderUrl);
                    }
                }
            }
        }
        return false;
    }

    private boolean H5Prelogin(H5Intent intent, String H5OrderUrl) {
        Bundle params = new Bundle();
        params.putBoolean("com.taobao.tao.login.REFRESH_COOKIES_FIRST", true);

        // A target that is not an H5PageImpl throws ClassCastException here, outside the try. Only
        // a null target reaches the false return.
        H5PageImpl h5Page = (H5PageImpl) intent.getTarget();
        if (h5Page != null) {
            // A null page context leaves context null, and null casts to Activity without
            // throwing.
            Context context = h5Page.getContext() != null ? h5Page.getContext().getContext() : null;
            try {
                // A context that is not an Activity throws ClassCastException here and falls back
                // to callNormalLoginHelper with the same context and URL.
                Activity activity = (Activity) context;
                com.taobao.movie.android.common.login.LoginManager.init();
                LoginManager.login(activity, params, new MovieOrderLoginListener(this, context, H5OrderUrl));
            } catch (ClassCastException e) {
                callNormalLoginHelper(context, params, H5OrderUrl);
                e.printStackTrace();
            } catch (NullPointerException e) {
                callNormalLoginHelper(context, params, H5OrderUrl);
                e.printStackTrace();
            }
            // The load is stopped whether login started with the Activity or through the fallback.
            return true;
        }

        return false;
    }

    private void callNormalLoginHelper(Context context, Bundle params, String url) {
        com.taobao.movie.android.common.login.LoginManager.init();
        LoginManager.login(true, params, new MovieOrderLoginHandler(this, context, url));
    }

    /**
     * Any exception from parsing or navigation is logged and swallowed, so the caller gets no sign
     * of failure.
     */
    public final void gotoOrdering(Context context, String orderUrl) {
        try {
            Uri orderUri = Uri.parse(orderUrl);
            Bundle params = getParams(orderUri);
            MovieNavigator.gotoAction(context, "orderingh5", params);
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
        }
    }


    private boolean isEnableCheck() {
        // Example: a missing config gives the default "true", so checking is on. Only the exact
        // string "false" turns it off, and null also leaves it on.
        String enable = RemoteConfigUtil.getConfigOrDefault("tbBuyEnable", "true");
        return enable == null || !"false".equals(enable);
    }

    private boolean isH5OrderingUrl(String H5OrderUrl) {
        // The default value is a JSON array of two patterns. StringUtils.matchesAnyRegex receives
        // the whole array text together with the URL.
        String regex = RemoteConfigUtil.getConfigOrDefault(
                "tbBuyWhiteList",
                "[\"^(http|https)://h5\\\\.(m|wapa|waptest)\\\\.taobao\\\\.com/awp/base/(buy|order)\\\\.htm.*\", \"^(http|https)://buy\\\\.(m|wapa|waptest)\\\\.tmall\\\\.com/order/confirmOrderWap\\\\.htm.*\"]"
        );
        return StringUtils.matchesAnyRegex(regex, H5OrderUrl);
    }

    /**
     * 获得购票页面需要的参数
     */
    public static Bundle getParams(Uri sourceUri) {
        Bundle params = new Bundle();
        final Map<String, String> onceParams = new HashMap<String, String>();
        Set<String> keys = H5UrlUtils.getQueryKeys(sourceUri);
        for (String key : keys) {
            String value = sourceUri.getQueryParameter(key);
            onceParams.put(key, value);
        }
        params.putInt("purchase_from", 2);
        // HashMap is Serializable, so this cast always holds.
        params.putSerializable("buildOrderParams", (Serializable) onceParams);
        return params;
    }
}
