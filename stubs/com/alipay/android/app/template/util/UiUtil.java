// Stand-in for the cashier template SDK's UI helper (com.alipay.android.app.template.util): the URL
// check that TemplateWebActivity makes before it loads a page: only https pages of the payment
// provider's own domains (alipay.com, alipay.net and their subdomains) pass.
package com.alipay.android.app.template.util;

import android.net.Uri;

public final class UiUtil {

    private UiUtil() {
    }

    public static boolean isVerifyURL(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (!"https".equalsIgnoreCase(uri.getScheme()) || host == null) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals("alipay.com") || host.endsWith(".alipay.com")
                || host.equals("alipay.net") || host.endsWith(".alipay.net");
    }
}
