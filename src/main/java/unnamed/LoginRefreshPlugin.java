/*
 * Handles login pages inside the H5 container. When a page is about to load a URL that
 * LoginUrlMatcher recognises as a login page, the load is intercepted and native login runs
 * instead. On status 0 the page is told to load pendingUrl. Every page resume refreshes the login
 * cookies.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

/**
 * 更新cookies和登录
 *
 */
public class LoginRefreshPlugin extends H5SimplePlugin {
    /**
     * Last non-login URL seen in h5PageShouldLoadUrl. The login callback reads it when login ends,
     * so any navigation before then replaces it.
     */
    String pendingUrl;

    public LoginRefreshPlugin() {

    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(H5_PAGE_SHOULD_LOAD_URL);
        filter.addAction(H5_PAGE_RESUME);
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext bridgeContext) {
        boolean handled = false;
        String action = event.getAction();
        if (H5_PAGE_SHOULD_LOAD_URL.equals(action)) {
            if (event.getParam() != null) {
                String urlParam = event.getParam().getString("url"); // data nullable
                if (!TextUtils.isEmpty(urlParam)) {
                    if (LoginUrlMatcher.isLoginUrl(urlParam)) {
                        checkLoginAndLoad(event, urlParam);
                        // Only login URLs are reported as handled; other URLs are remembered and
                        // passed on.
                        handled = true;
                    } else {
                        pendingUrl = urlParam;
                    }
                }
            }
        } else if (H5_PAGE_RESUME.equals(action)){
            LoginManager2.refreshCookies();
        }

        return handled;
    }

    public void checkLoginAndLoad(final H5Event event, final String urlParam) {
        final Bundle options = new Bundle();
        // First init cookies, then show login page
        options.putBoolean("com.taobao.tao.login.REFRESH_COOKIES_FIRST", true);

        // With a target, login starts from the event's activity. If there is no target, or that
        // call throws ClassCastException or NullPointerException, the boolean login overload runs
        // with the same options and callback.
        if (event.getTarget() != null) {
            try {
                LoginManager2.init();
                LoginManager.login(event.getActivity(), options, status -> onLoginResult(status, event));
            } catch(ClassCastException e){
                refreshCookiesAndLoad(event, options);
                e.printStackTrace();
            }catch(NullPointerException e){
                refreshCookiesAndLoad(event, options);
                e.printStackTrace();
            }
        } else {
            refreshCookiesAndLoad(event, options);
        }
    }

    private void refreshCookiesAndLoad(final H5Event event, final Bundle options) {
        LoginManager2.init();
        LoginManager.login(true, options, status -> onLoginResult(status, event));
    }

    /**
     * Only status 0 goes on: the page loads the URL it had before the login page. Any other status
     * is dropped with no reply to the page.
     */
    private void onLoginResult(int status, H5Event event) {
        if (status == 0) {
            sendLoadUrlEvent(pendingUrl, event);
        }
    }

    void sendLoadUrlEvent(String urlParam, H5Event event) {
        JSONObject param = new JSONObject();
        if (!TextUtils.isEmpty(urlParam)) {
            param.put("url", urlParam);
        }
        // force is always set. url is left out when it is empty, e.g. when pendingUrl is still
        // null because no non-login URL was seen.
        param.put("force", true);
        // Without a target there is nowhere to send the event, so the load is dropped.
        if (event.getTarget() != null) {
            event.getTarget().sendEvent("h5PageDoLoadUrl", param);
        }
    }

    private static final String H5_PAGE_SHOULD_LOAD_URL = "h5PageShouldLoadUrl";
    private static final String H5_PAGE_RESUME = "h5PageResume";
}
