package com.taobao.movie.android.common.h5windvane.ut4Aplus;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

/**
 * The page-tracking bridge a web page reaches as window.UT4Aplus; it belongs to one web view and
 * the page fragment that shows it (null outside a fragment). buildScript makes the script that
 * calls a page function with text arguments.
 */
public class UT4AplusJsBridge {
    private final Object webView;
    private final Fragment page;

    public UT4AplusJsBridge(Object webView, Fragment page) {
        this.webView = webView;
        this.page = page;
    }

    public Object getWebView() {
        return webView;
    }

    public Fragment getPage() {
        return page;
    }

    /** "name('a','b')" with each argument quoted as a script string; null arguments pass as null. */
    public static String buildScript(String methodName, String[] params) {
        StringBuilder sb = new StringBuilder(methodName).append('(');
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(params[i] == null ? "null" : JSONObject.quote(params[i]));
            }
        }
        return sb.append(')').toString();
    }
}
