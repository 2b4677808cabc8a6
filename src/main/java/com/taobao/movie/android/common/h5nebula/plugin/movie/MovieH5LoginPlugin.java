/*
 * Connects the page's login and logout links and its login calls to the app's login flow. Loading
 * a login URL starts a login that refreshes cookies first and, on success, reloads or loads the
 * remembered URL; loading a logout URL logs out and closes the web view. The login action reports
 * true or false to the page, and resuming the page refreshes cookies. Each login first tries the
 * activity-bound call and falls back to one without an activity when there is no target or that
 * call throws.
 */
package com.taobao.movie.android.common.h5nebula.plugin.movie;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.pnf.dex2jar2;
import com.taobao.movie.android.common.h5common.H5pluginHelper;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.common.service.LoginExtService.OnLoginResultInterface;
import com.taobao.movie.android.sdk.infrastructure.login.LoginInitHelper;
import com.taobao.movie.appinfo.util.LogUtil;

public class MovieH5LoginPlugin extends H5SimplePlugin {

    /**
     * Last URL seen by a page-load event; login callbacks read it when they fire, so a page load
     * that happens before a login completes changes which URL is loaded afterwards.
     */
    String url;

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("h5PageShouldLoadUrl");
        filter.addAction("h5PageResume");
        filter.addAction("login");
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        boolean isHandled = false;
        final String action = event.getAction();
        if ("h5PageShouldLoadUrl".equals(action)) {
            url = H5Utils.getString(event.getParam(), "url");
            // Missing params or an empty url leave the load to the web view.
            if (event.getParam() == null || TextUtils.isEmpty(url)) {
                return false;
            }
            if (H5pluginHelper.isLoginUrl(url)) {
                this.loginWithCookies(event);
                isHandled = true;
            } else if (H5pluginHelper.isLogoutUrl(url)) {
                this.logout(event);
                isHandled = true;
            }
        } else if ("h5PageResume".equals(action)) {
            // Cookies are refreshed on every resume, but the event is not consumed.
            LoginInitHelper.refreshCookies();
        } else if ("login".equals(action)) {
            loginFromEvent(event, bridgeContext);
            isHandled = true;
        }
        return isHandled;
    }

    /**
     * 退出登录
     */
    private void logout(final H5Event event) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        try {
            // Logout runs without a context; any exception is only logged, and the web view is
            // still asked to close.
            LoginHelper.logout((Context) null);
        } catch (Exception e) {
            LogUtil.e("TAG", "handleLogout");
        }
        if (event.getTarget() != null) {
            event.getTarget().sendEvent("closeWebview", new JSONObject());
        }
    }

    /**
     * 登录
     */
    private void loginFromEvent(final H5Event event, final H5BridgeContext bridgeContext) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (event.getTarget() != null) {
            try {
                LoginHelper.login(event.getActivity(), new OnLoginResultInterface() {
                    @Override
                    public void OnResultStatus(int status) {
                        dex2jar2.b(dex2jar2.a() ? 1 : 0);
                        // Only statuses 0 and 2 produce a reply; any other status sends nothing to
                        // the page.
                        switch (status) {
                            case 0:
                                bridgeContext.sendBridgeResult("loginResult", true);
                                break;
                            case 2:
                                bridgeContext.sendBridgeResult("loginResult", false);
                                break;
                        }
                    }
                });
            } catch (Exception e) {
                // If the activity-bound login throws, the page still gets an answer through the
                // activity-free login.
                this.loginAndSendResult(bridgeContext);
            }
        } else {
            this.loginAndSendResult(bridgeContext);
        }
    }

    /**
     * 登陆并返回结果给h5
     */
    public void loginAndSendResult(final H5BridgeContext bridgeContext) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        try {
            LoginHelper.startLogin(true,
                    null, new OnLoginResultInterface() {
                        @Override
                        public void OnResultStatus(int status) {
                            dex2jar2.b(dex2jar2.a() ? 1 : 0);
                            switch (status) {
                                case 0:
                                    bridgeContext.sendBridgeResult("loginResult", true);
                                    break;
                                case 2:
                                    bridgeContext.sendBridgeResult("loginResult", false);
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            // A thrown start reports false so the page is not left waiting.
            bridgeContext.sendBridgeResult("loginResult", false);
        }
    }

    /**
     * 登录时，先刷新cookie，然后登录
     */
    public void loginWithCookies(final H5Event event) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        Bundle bundle = new Bundle();
        // This extra flag asks the login to refresh cookies before logging in; the same bundle is
        // used on both paths.
        bundle.putBoolean("com.taobao.tao.login.REFRESH_COOKIES_FIRST",
                true);

        if (event.getTarget() != null) {
            try {
                LoginHelper.getInstance().loginWithExtras(event.getActivity(), bundle, new OnLoginResultInterface() {
                    @Override
                    public void OnResultStatus(int status) {
                        dex2jar2.b(dex2jar2.a() ? 1 : 0);
                        // Only success (0) moves the page on; other statuses leave it as it is.
                        switch (status) {
                            case 0:
                                loadUrlOrReload(url, event);
                                break;
                            default:
                                break;
                        }
                    }
                });
            } catch (ClassCastException e) {
                // Only these two exception types trigger the fallback; any other propagates out of
                // interceptEvent.
                this.loginWithBundle(event, bundle);
                e.printStackTrace();
            } catch (NullPointerException e) {
                this.loginWithBundle(event, bundle);
                e.printStackTrace();
            }

        } else {
            this.loginWithBundle(event, bundle);
        }
    }

    private void loginWithBundle(final H5Event event, Bundle bundle) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        LoginHelper.getInstance().startLogin(true, bundle,
                new OnLoginResultInterface() {
                    @Override
                    public void OnResultStatus(int status) {
                        dex2jar2.b(dex2jar2.a() ? 1 : 0);
                        switch (status) {
                            case 0:
                                loadUrlOrReload(url, event);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    private void loadUrlOrReload(String targetUrl, final H5Event event) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (event.getTarget() == null) {
            return;
        }
        // When the remembered URL is itself a login URL the current page is reloaded instead;
        // otherwise it is loaded with force set, and an empty URL sends the load event without a
        // url key.
        if (!TextUtils.isEmpty(targetUrl) && H5pluginHelper.isLoginUrl(targetUrl)) {
            event.getTarget().sendEvent("h5PageReload", new JSONObject());
        } else {
            JSONObject data = new JSONObject();
            if (!TextUtils.isEmpty(targetUrl)) {
                data.put("url", targetUrl);
            }
            data.put("force", true);
            event.getTarget().sendEvent("h5PageDoLoadUrl", data);
        }
    }

}
