/*
 * URL helpers for decoding repeatedly and for adding an spm parameter.
 */
package com.taobao.movie.android.common.util;

import android.net.Uri;
import android.text.TextUtils;

import com.taobao.movie.android.common.scheme.NavigatorUtil;


/**
 * 项目描述: movie url工具类
 */
public class MovieUrlUtil {

    /**
     * Decodes at least once, then again while decoding still changes the string, for at most more
     * passes in total. With more 3, "a%2520b" becomes "a%20b" and then "a b".
     */
    public static String decodeRepeatedly(int more, String url) {
        int i = 0;
        do {
            url = Uri.decode(url);
            i++;
        } while (!TextUtils.equals(url, Uri.decode(url)) && i < more);
        return url;
    }


    public static String appendSpmParam(String url, String spm) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(spm)) {
            return url;
        }
        //已经存在的状况下，返回原URL
        if (url.toLowerCase().contains("spm")) {
            return url;
        }

        //如果不包含 a2115o 的话，需要加上前缀
        if (!spm.contains("a2115o")) {
            // For example, "c.d" becomes "a2115o.c.d.0.0".
            spm = "a2115o." + spm + ".0.0";
        }
        url = NavigatorUtil.addParams(url, "spm", spm);
        return url;
    }
}
