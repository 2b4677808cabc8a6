/*
 * Intercepts page URL loads in the H5 container and starts a login when LoginUrlChecker says the
 * URL needs one, consuming that load so the page does not navigate itself. Login is first started
 * from the page's own Activity with a LoginSuccessCallback. If the target is absent or its context
 * chain cannot be cast, it falls back to LoginHelper.login with a NormalLoginCallback. Both
 * callbacks receive this plugin and the original intent. loadPage sends a forced h5PageDoLoadUrl
 * intent to the same page that a given intent targeted, and each page resume refreshes the login
 * state.
 */
package com.alipay.mobile.h5container.plugin.movie;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Intent;
import com.alipay.mobile.h5container.api.H5IntentFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.core.H5IntentImpl;
import com.alipay.mobile.h5container.core.H5PageImpl;
import com.alipay.mobile.h5container.env.H5Container;

import unnamed.LoginHelper;
import unnamed.LoginSuccessCallback;
import unnamed.LoginUrlChecker;
import unnamed.NormalLoginCallback;

public class MovieH5LoginPlugin implements H5Plugin {
    public static final String TAG = "MovieH5LoginPlugin";
    /**
     * Holds the most recent non-empty URL that did not need login; it is overwritten on every such
     * load and left unchanged when a login is started.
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
        String event = intent.getAction();
        boolean result = false;
        if ("h5PageShouldLoadUrl".equals(event)) {
            if (intent.getParam() != null) {
                String url = intent.getParam().getString("url");
                if (!TextUtils.isEmpty(url)) {
                    // Returning true consumes the load; the login flow takes over instead of the
                    // page loading the URL.
                    if (LoginUrlChecker.needLogin(url)) {
                        login(intent, url);
                        result = true;
                    } else {
                        urlBeforeLogin = url;
                    }
                }
            }
        } else if ("h5PageResume".equals(event)) {
            // Refreshing on resume picks up a login finished elsewhere; result stays false, so the
            // resume event still reaches other handlers.
            LoginHelper.getInstance().refreshLoginState();
        }

        return result;
    }


    @Override
    public boolean handleIntent(H5Intent intent) {
        return false;
    }

    /**
     * 登录
     *
     * @param intent
     * @param url    需要登录的URL
     */
    public void login(H5Intent intent, String url) {
        Bundle bundle = new Bundle();
        // Asks the login flow to refresh cookies first; the same bundle is passed on unchanged to
        // the fallback path.
        bundle.putBoolean("com.taobao.tao.login.REFRESH_COOKIES_FIRST", true);
        if (intent.getTarget() != null) {
            try {
                // The target must be an H5PageImpl whose context's base context is an Activity; a
                // failed cast or a null anywhere in that chain drops to the login that needs no
                // Activity instead of propagating.
                H5PageImpl h5page = (H5PageImpl) intent.getTarget();
                LoginHelper.getInstance();
                LoginHelper.loginFromActivity((Activity) h5page.getContext().getContext(), bundle, new LoginSuccessCallback(this, intent));
            } catch (ClassCastException e) {
                callNormalLoginHelper(intent, bundle);
                e.printStackTrace();
            } catch (NullPointerException e) {
                callNormalLoginHelper(intent, bundle);
                e.printStackTrace();
            }
        } else {
            callNormalLoginHelper(intent, bundle);
        }
    }

    /**
     * 不经由当前页面的 Activity 发起登录
     *
     * @param intent
     * @param bundle
     */
    private void callNormalLoginHelper(H5Intent intent, Bundle bundle) {
        LoginHelper.getInstance();
        LoginHelper.login(true, bundle, new NormalLoginCallback(this, intent));
    }


    public final void loadPage(String url, H5Intent intent) {
        // 加载页面
        JSONObject param = new JSONObject();
        // An empty url leaves the url key out, so only force is sent and the page is told to
        // reload without a new address.
        if (!TextUtils.isEmpty(url))
            param.put("url", url);
        param.put("force", true);
        // buildIntent copies the source's target, so the load goes back to the same page that
        // raised the original intent.
        H5Intent doLoadUrlIntent = buildIntent("h5PageDoLoadUrl", intent);
        doLoadUrlIntent.setParam(param);
        H5Container.getMesseger().sendIntent(doLoadUrlIntent);
    }

    /**
     * Creates a fresh intent for the action and copies the target from source; returns null for an
     * empty action and leaves the target unset when source is null.
     */
    private H5Intent buildIntent(final String action, H5Intent source) {
        H5Intent result = null;
        do {
            if (TextUtils.isEmpty(action))
                break;
            result = new H5IntentImpl(action);
            if (source != null) {
                result.setTarget(source.getTarget());
            }
        } while (false);
        return result;
    }

}
