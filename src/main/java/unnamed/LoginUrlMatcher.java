/*
 * Decides whether a URL is a login page. The lowercased URL is checked against a
 * semicolon-separated list from the remote config key login_urls, with a built-in list as the
 * default.
 */
package unnamed;

import android.text.TextUtils;

public class LoginUrlMatcher {
    public static boolean isLoginUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            final String lowerUrl = url.toLowerCase();
            final String[] loginUrls = RemoteConfigUtil.getConfigOrDefault(LOGIN_URLS_CONFIG,
                    "taobao.com/login/login.htm;taobao.com/login.htm;" +
                    "login.taobao.com/member/login.jhtml;" +
                    "http://login.tmall.com").split(";");

            for (final String loginUrl : loginUrls) {
                // This is a plain contains check, so an entry matches anywhere in the URL,
                // including the query.
                if (lowerUrl.contains(loginUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static final String LOGIN_URLS_CONFIG = "login_urls";
}
