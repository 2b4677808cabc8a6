/*
 * Rollout helpers. isInGrayRate places the logged-in user inside or outside a rate, isWeexCardUrl
 * checks that a URL opens the weex page, and appendWxTemplate attaches a template URL.
 */
package com.taobao.movie.android.common.util;

import android.net.Uri;
import android.text.TextUtils;

import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.utils.LogUtil;

import unnamed.ParamJoiner;

public class GrayUtil {

    /**
     * The first argument is the base URL the template is added to; CardGrayUtil passes myCardsUrl
     * here.
     */
    public static String appendWxTemplate(String spm, String url) {
        return ParamJoiner.join(spm, "&", "_wx_tpl", "=", url);
    }

    //needTemp 是否需要验证Template参数
    public static boolean isWeexCardUrl(String weexCardUrl, boolean needTemp) {

        if (TextUtils.isEmpty(weexCardUrl)) return false;

        // Only URL type 6 from MovieNavigator.getUrlType passes. The path without its leading
        // slash must then equal "weex", and with needTemp a non-empty _wx_tpl value is also
        // required. Any exception is logged and yields false.
        int uriType = MovieNavigator.getUrlType(weexCardUrl);
        if (uriType != 6) {
            return false;
        }

        try {
            Uri uri = Uri.parse(weexCardUrl);

            String clsName = uri.getPath().substring(1);
            if (!TextUtils.equals(clsName, "weex")) {
                return false;
            }

            if (needTemp) {
                String wxTpl = uri.getQueryParameter("_wx_tpl");
                if (TextUtils.isEmpty(wxTpl)) {
                    return false;
                }
            }

            return true;
        } catch (Exception e) {
            LogUtil.logStackTrace(e);
        }

        return false;
    }

    public static boolean isInGrayRate(String s) {

        if (TextUtils.isEmpty(s)) {
            LogUtil.logDebug("GrayUtil", "grayRate is empty!");
            return false;
        }

        float grayRate = 0;

        try {
            grayRate = Float.parseFloat(s);
        } catch (NumberFormatException e) {
            return false;
        }

        LogUtil.logDebug("GrayUtil", "grayRate is :" + s + "," + grayRate);

        //如果为全量放开,直接返回true
        if (grayRate >= 1f) {
            return true;
        } else {
            long id = 0;
            try {
                id = Long.parseLong(LoginHelper.getLoginInfo().userId);
            } catch (NumberFormatException e) {
                return false;
            }

            LogUtil.logDebug("GrayUtil", "user id is:" + id);

            return (id % 1000) / 1000f <= grayRate;
        }

    }

}
