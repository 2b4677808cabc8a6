/*
 * Watches URL loads and page resumes to manage login. When a URL about to load matches
 * LoginUrlMatcher, the load is stopped and a login starts. That login runs against the page's
 * Activity, or through a fallback that needs no Activity when the target is missing or not an
 * Activity. Other URLs are kept in urlBeforeLogin. The result listeners receive this plugin and
 * the intent, and loadPage with buildIntent sends a forced h5PageDoLoadUrl to the same page.
 * Resuming a page refreshes the login cookies and lets the event continue.
 */
package com.alipay.mobile.h5containerold.plugin.movie;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5containerold.api.H5Intent;
import com.alipay.mobile.h5containerold.api.H5IntentFilter;
import com.alipay.mobile.h5containerold.api.H5Plugin;
import com.alipay.mobile.h5containerold.core.H5IntentImpl;
import com.alipay.mobile.h5containerold.core.H5PageImpl;
import com.alipay.mobile.h5containerold.env.H5Container;

import unnamed.LoginUrlMatcher;
import unnamed.LoginManager;
import unnamed.LoginManager2;
import unnamed.MovieLoginResultListener;
import unnamed.MovieLoginResultHandler;

/**
 * 如接收到h5PageShouldLoadUrl事件，说明h5页面加载新的url，拦截登录状态（可以补充规则）
 */
public class MovieH5LoginPlugin implements H5Plugin {
    public static final String TAG = "MovieH5LoginPlugin";
    /**
     * Holds the last URL that did not match the login check. Empty or null URLs leave it
     * unchanged.
     */
    public String urlBeforeLogin;

    @Override
    public void getFilter(H5IntentFilter filter) {
        filter.addAction("h5PageShouldLoadUrl");
        filter.addAction("h5PageResume");
    }

    @Override
    public void onRelease() {

    }

    @Override
    public boolean interceptIntent(H5Intent intent) {
        String action = intent.getAction();
        if ("h5PageShouldLoadUrl".equals(action)) {
            if (intent.getParam() != null) {
                String url = intent.getParam().getString("url");
                if (!TextUtils.isEmpty(url)) {
                    // 登录
                    if (LoginUrlMatcher.isLoginUrl(url)) {
                        //当前是登录URL，拦截跳转去登录
                        login(intent, url);
                        // Returning true stops the page from loading the login URL itself.
                        return true;
                    } else {
                        //非登录URL，记录当前URL，不拦截
                        urlBeforeLogin = url;
                        return false;
                    }


                }
            }
        } else if ("h5PageResume".equals(action)) {
            // Cookies are refreshed on every resume, and false then lets the resume continue.
            LoginManager2.refreshCookies();
            return false;
        }
        return false;
    }

    @Override
    public boolean handleIntent(H5Intent intent) {
        return false;
    }

    public void login(H5Intent intent, String url) {
        Bundle params = new Bundle();
        // Asks the login flow to refresh cookies first.
        params.putBoolean("com.taobao.tao.login.REFRESH_COOKIES_FIRST", true);
        if (intent.getTarget() != null) {
            try {
                // The cast and the nested getContext calls throw ClassCastException or
                // NullPointerException when the target is not an H5PageImpl or its context is not
                // an Activity. Both cases fall back to callNormalLoginHelper.
                H5PageImpl h5Page = (H5PageImpl) intent.getTarget();
                com.taobao.movie.android.common.login.LoginManager.init();
                LoginManager.login((Activity) h5Page.getContext().getContext(), params, new MovieLoginResultListener(this, intent));

            } catch (ClassCastException e) {
                callNormalLoginHelper(intent, params);
                e.printStackTrace();
            } catch (NullPointerException e) {
                callNormalLoginHelper(intent, params);
                e.printStackTrace();
            }
        } else {
            callNormalLoginHelper(intent, params);
        }
    }

    /**
     * Starts login through the boolean overload in place of an Activity, reporting through
     * MovieLoginResultHandler.
     */
    private void callNormalLoginHelper(H5Intent intent, Bundle params) {
        com.taobao.movie.android.common.login.LoginManager.init();
        LoginManager.login(true, params, new MovieLoginResultHandler(this, intent));
    }

    /**
     * Example: url "" gives {"force":true} with no url key, and any other URL gives {"url":...,
     * "force":true}. The new intent targets the same page as the given one.
     */
    public final void loadPage(String url, H5Intent intent) {
        JSONObject joData = new JSONObject();
        if (!TextUtils.isEmpty(url)) {
            joData.put("url", url);
        }
        joData.put("force", true);
        H5Intent urlReIntent = buildIntent("h5PageDoLoadUrl", intent);
        urlReIntent.setParam(joData);
        H5Container.getMesseger().sendIntent(urlReIntent);
    }

    /**
     * Returns null for an empty action. The target is copied only when both the new intent and the
     * previous one exist.
     */
    private H5Intent buildIntent(String sAction, H5Intent previousH5Intent) {
        H5Intent intent = null;
        if (!TextUtils.isEmpty(sAction)) {
            intent = new H5IntentImpl(sAction);
        }
        if (intent != null && previousH5Intent != null) {

            intent.setTarget(previousH5Intent.getTarget());
        }
        return intent;
    }
}
