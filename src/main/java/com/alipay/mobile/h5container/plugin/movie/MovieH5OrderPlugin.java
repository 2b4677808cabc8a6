/*
 * Intercepts loads of order URLs that match a configurable whitelist and, when the check is
 * switched on, replaces the web order page with a native one once the user is logged in. Login is
 * started from the page's Activity with a PreloginCallback. If that Activity cannot be obtained,
 * it runs without it through NormalLoginFallbackCallback. Both callbacks get this plugin, the
 * Activity (possibly null), the intent and the URL. gotoOrdering opens the native "orderingh5"
 * page with the URL's query parameters packed by getParams.
 */
package com.alipay.mobile.h5container.plugin.movie;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5Intent;
import com.alipay.mobile.h5container.api.H5IntentFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.core.H5PageImpl;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

import unnamed.ConfigUtils;
import unnamed.LoginHelper;
import unnamed.Logger;
import unnamed.MovieUrlUtil;
import unnamed.NormalLoginFallbackCallback;
import unnamed.PageRouter;
import unnamed.PreloginCallback;

public class MovieH5OrderPlugin implements H5Plugin {
    public static final String TAG = "MovieH5OrderPlugin";

    /**
     * Copies each query parameter into a HashMap stored under buildOrderParams, with purchase_from
     * fixed at 2. For a repeated key getQueryParameter returns the first value, so ?a=1&a=2 stores
     * a=1.
     */
    public static Bundle getParams(Uri uri) {
        Bundle bundle = new Bundle();
        HashMap<String, String> map = new HashMap<String, String>();
        for (String key : MovieUrlUtil.getQueryParameterNames(uri)) {
            map.put(key, uri.getQueryParameter(key));
        }
        bundle.putInt("purchase_from", 2);
        bundle.putSerializable("buildOrderParams", map);

        return bundle;
    }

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
        String event = intent.getAction();
        boolean result = false;

        if ("h5PageShouldLoadUrl".equals(event)) {
            String url = null;
            // Without params there is no URL to check, so the load goes on untouched.
            if (intent.getParam() != null) {
                url = intent.getParam().getString("url");
            } else {
                return false;
            }
            // All three must hold: a non-empty URL, the tbBuyEnable switch not set to false, and a
            // whitelist match. Only then is the load consumed.
            if (!TextUtils.isEmpty(url) && isEnableCheck() && isH5OrderingUrl(url)) {
                // 获取用户登陆信息，如果没有登陆，发起登陆流程
                H5Prelogin(intent, url);
                result = true;
            }
        }
        return result;
    }

    private void H5Prelogin(final H5Intent intent, final String url) {
        // 获取用户登陆信息，如果没有登陆，发起登陆流程
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.taobao.tao.login.REFRESH_COOKIES_FIRST", true);

        // Stays null if the cast chain fails before assignment, so the fallback callback may
        // receive a null Activity.
        Activity activity = null;

        if (intent.getTarget() != null) {
            try {
                // A target that is not an H5PageImpl, or whose context is not an Activity, throws
                // here and is routed to the login that needs no Activity.
                activity = (Activity) (((H5PageImpl) intent.getTarget()).getContext().getContext());
                LoginHelper.getInstance();
                LoginHelper.loginFromActivity(activity, bundle, new PreloginCallback(this, activity, intent, url));
            } catch (ClassCastException e) {
                callNormalLoginHelper(activity, intent, bundle, url);
                e.printStackTrace();
            } catch (NullPointerException e) {
                callNormalLoginHelper(activity, intent, bundle, url);
                e.printStackTrace();
            }
        } else {
            callNormalLoginHelper(activity, intent, bundle, url);
        }
    }

    /**
     * 不经由当前页面的 Activity 发起登录
     *
     * @param activity
     * @param intent
     * @param bundle
     * @param url
     */
    private void callNormalLoginHelper(Activity activity, H5Intent intent, Bundle bundle, String url) {
        LoginHelper.getInstance();
        LoginHelper.login(true, bundle, new NormalLoginFallbackCallback(this, activity, intent, url));
    }
        /**
         * 跳转下单页
         *
         * @param activity
         * @param intent
         * @param url      下单页的原始URL
         */
        public void gotoOrdering(Activity activity, H5Intent intent, String url) {
            // Any exception from parsing the URL or opening the page is logged and not rethrown,
            // so the caller sees no failure.
            try {
                PageRouter.openPage(activity, "orderingh5", MovieH5OrderPlugin.getParams(
                        Uri.parse(url)));
            } catch (Exception e) {
                Logger.logException(TAG, e);
            }

        }


        public boolean isEnableCheck() {
        // Only the exact string false disables the check; an absent config defaults to true, and
        // null or any other value keeps it on.
        String enable = ConfigUtils.getConfigOrDefault("tbBuyEnable", "true");
        return enable == null || !"false".equals(enable);
    }

    public boolean isH5OrderingUrl(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        // Default whitelist as a JSON array of regular expressions, used when tbBuyWhiteList is
        // absent or empty. The quadruple backslashes become a JSON escape and then a single regex
        // backslash, so each dot in a host name matches a literal dot.
        String defualt = "[\"^(http|https)://h5\\\\.(m|wapa|waptest)\\\\.taobao\\\\.com/awp/base/(buy|order)\\\\.htm.*\", \"^(http|https)://buy\\\\.(m|wapa|waptest)\\\\.tmall\\\\.com/order/confirmOrderWap\\\\.htm.*\"]";
        String whiteListStr = ConfigUtils.getConfigOrDefault("tbBuyWhiteList", defualt);
        if (TextUtils.isEmpty(whiteListStr)) {
            whiteListStr = defualt;
        }
        try {
            JSONArray whiteList = new JSONArray(whiteListStr);
            // A single pattern found anywhere in the URL is enough; the leading ^ ties each
            // pattern to the start. Bad JSON or an invalid regex stops the scan there, and URLs
            // not matched by then get false.
            for (int i = 0; i < whiteList.length(); i++) {
                Pattern p = Pattern.compile(whiteList.getString(i));
                Matcher m = p.matcher(url);
                if (m.find()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
