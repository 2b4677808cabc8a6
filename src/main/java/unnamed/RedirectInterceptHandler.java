/*
 * URL interceptor that claims login URLs and returns true only for them: it pulls out the redirect
 * target, then either starts a login whose LoginResultHandler loads that target afterwards, or
 * loads it right away when the session is valid.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.taobao.windvane.urlintercept.WVURLInterceptData;
import android.taobao.windvane.urlintercept.WVURLIntercepterHandler;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;

public class RedirectInterceptHandler implements WVURLIntercepterHandler {
    @Override
    public boolean a(Context context, IWVWebView webView, String requestUrl, WVURLInterceptData.URLInfo urlInfo) {
        boolean bool = false;
        if (urlInfo != null && LoginUrlMatcher.isLoginUrl(urlInfo.a)) {
            bool = true;
            // Case-insensitive; strips everything up to the first '=' after the last 'redirect'
            // that has one, e.g. 'a?redirectUrl=b' gives 'b'. With no match the string is
            // unchanged.
            String redirectUrl = urlInfo.a.replaceAll("(?i).*redirect.*?=", "");
            if (!LoginManager.getInstance().isSessionValid())
                LoginManager.getInstance().login(true, new LoginResultHandler(this, redirectUrl, webView));
            else if (webView != null && !TextUtils.isEmpty(redirectUrl) && !redirectUrl.equals(urlInfo.a))
                webView.loadUrl(Uri.decode(redirectUrl));
        }
        return bool;
    }

}
