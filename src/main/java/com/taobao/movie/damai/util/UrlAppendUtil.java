/*
 * Builds key=value query strings from a map and appends them to a URL, choosing '?' or '&' by
 * whether the URL already contains a question mark.
 */
package com.taobao.movie.damai.util;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Map;

public class UrlAppendUtil {
    private static transient IpChange $ipChange;

    public static String buildQueryString(Map<String, String> params) {
        if (AndroidInstantRuntime.support($ipChange, "36470158")) {
            return (String) $ipChange.ipc$dispatch("36470158", new Object[]{params});
        }

        if (params == null || params.size() == 0) {
            return "";
        }

        String url = "";
        if (null != params.keySet()) {
            for (String key : params.keySet()) {
                // Each pair is written as key, '=', value and '&' in the map's iteration order,
                // with values as-is. For example, {a=1, b=2} yields "a=1&b=2&", and a null value
                // is written as "null".
                key = key + "";
                url = url + key + "=";
                url += params.get(key);
                url = url + "&";
            }
        }
        return url;
    }


    public static String appendParams(Map<String, String> params, String url) {
        if (AndroidInstantRuntime.support($ipChange, "1513079172")) {
            return (String) $ipChange.ipc$dispatch("1513079172", new Object[]{params, url});
        }

        // A null or empty URL yields an empty string, whatever the params.
        if (url == null || "".equals(url)) {
            return "";
        }
        // Any '?' counts, so "x?y" plus {a=1} becomes "x?y&a=1&". With null or empty params the
        // separator is still appended, since buildQueryString returns "".
        if (url.contains("?")) {
            url = url + "&" + buildQueryString(params);
        } else {
            url = url + "?" + buildQueryString(params);
        }
        return url;
    }

}
