/*
 * Reduces a URL to a scheme-relative path by dropping its query string and then its http or https
 * scheme name.
 */
package com.taobao.monitor.terminator.utils;

public class WebPathUtils {

    public static String stripScheme(final String url) {
        if (url == null) {
            return null;
        }
        String urlStripped = url;
        int index = urlStripped.indexOf("?");
        if (index != -1) {
            urlStripped = urlStripped.substring(0, index);
        }
        // only "https:" / "http:" is removed, the leading "//" stays
        if (urlStripped.startsWith("https://")) {
            urlStripped = urlStripped.substring(6);
        }
        if (urlStripped.startsWith("http://")) {
            urlStripped = urlStripped.substring(5);
        }
        return urlStripped;
    }

}
