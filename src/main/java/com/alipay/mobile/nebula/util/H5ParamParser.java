package com.alipay.mobile.nebula.util;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/** Start-parameter helpers of the web container (stand-in). */
public class H5ParamParser {
    private static final String MAGIC_OPTIONS = "__webview_options__";

    /**
     * Copies the "magic options" a page url carries into the start parameters: the url's
     * __webview_options__ query value is a url-encoded "key=value&key=value" list, e.g.
     * "?__webview_options__=showTitleBar%3DNO" puts showTitleBar = "NO". The url is read from
     * "url", else from its short name "u".
     */
    public static void parseMagicOptions(Bundle params, String tag) {
        if (params == null) {
            return;
        }
        String url = params.getString("url");
        if (TextUtils.isEmpty(url)) {
            url = params.getString("u");
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String options;
        try {
            options = Uri.parse(url).getQueryParameter(MAGIC_OPTIONS);
        } catch (Exception e) {
            H5Log.w(tag, "parseMagicOptions " + e);
            return;
        }
        if (TextUtils.isEmpty(options)) {
            return;
        }
        for (String pair : options.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.putString(pair.substring(0, eq), Uri.decode(pair.substring(eq + 1)));
            }
        }
    }
}
