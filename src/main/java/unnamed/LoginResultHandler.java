/*
 * Login result listener that, on status 0, loads the decoded redirect URL into the web view that
 * started the login; every other status is ignored and the page stays as it is.
 */
package unnamed;

import android.net.Uri;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;

import com.taobao.movie.android.integration.common.service.LoginExtService;

class LoginResultHandler implements LoginExtService.OnLoginResultInterface {
    final IWVWebView webView;
    final RedirectInterceptHandler interceptor;
    final String redirectUrl;

    LoginResultHandler(RedirectInterceptHandler interceptor, String url, IWVWebView webView) {
        this.interceptor = interceptor;
        this.redirectUrl = url;
        this.webView = webView;
    }

    @Override
    public void OnResultStatus(int status) {
        switch (status) {
            case 0:
                if (!TextUtils.isEmpty(redirectUrl))
                    webView.loadUrl(Uri.decode(redirectUrl).toString());
                break;
        }
    }
}
