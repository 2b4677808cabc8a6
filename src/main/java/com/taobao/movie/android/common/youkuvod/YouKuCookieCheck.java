/*
 * Reads the WebView cookies stored for youku.com to decide whether the login cookie needs
 * refreshing. The cookie is fetched again from CookieManager on every call and no state is kept.
 * needCookieRefresh first requires tb_open_sid. It then rules out the control-only and valid-P_gck
 * cases. Finally it checks the age of the timestamp inside P_gck against a window read from
 * config.
 */
package com.taobao.movie.android.common.youkuvod;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.taobao.movie.android.integration.orange.ConfigUtil;

public class YouKuCookieCheck {

    public static boolean hasValidGck(){
        // The cookie is decoded before splitting, so percent-escapes become plain characters.
        String cookie = Uri.decode(CookieManager.getInstance().getCookie("youku.com"));
        String gck;
        if (!TextUtils.isEmpty(cookie) && cookie.contains("P_gck")) {
            // second "|"-separated field of the P_gck value
            gck = gckField(cookie, 1);
        } else {
            gck = "";
        }
        // True only when P_gck exists and its second field is neither empty nor "NA".
        return !TextUtils.isEmpty(cookie) && cookie.contains("P_gck") && !TextUtils.isEmpty(gck) && !gck.equals("NA");
    }

    public static boolean hasTbOpenSid(){
        String cookie = CookieManager.getInstance().getCookie("youku.com");
        return !TextUtils.isEmpty(cookie) && cookie.contains("tb_open_sid");
    }

    public static boolean needCookieRefresh(){
        if (!hasTbOpenSid()) {
            return false;
        }
        String cookie = CookieManager.getInstance().getCookie("youku.com");
        // control cookie present but P_gck not written yet
        boolean onlyCtlCookie = !TextUtils.isEmpty(cookie) && cookie.contains("tb_open_sid")
                && cookie.contains("P_ck_ctl") && !cookie.contains("P_gck");
        // No refresh is needed while only the control cookie is set, or while P_gck already
        // carries a usable second field.
        if (onlyCtlCookie || hasValidGck()) {
            return false;
        }
        // The default of 2592000000 ms is 30 days (2592000000 / 86400000). A non-numeric config
        // value makes parseLong throw NumberFormatException.
        long validTime = Long.parseLong(ConfigUtil.getConfigCenterString("youkuCookieValidTime",
                "2592000000"));
        String decoded = Uri.decode(CookieManager.getInstance().getCookie("youku.com"));
        boolean withinValidTime;
        if (!TextUtils.isEmpty(decoded) && decoded.contains("tb_open_sid") && decoded.contains("P_gck")) {
            // fourth "|"-separated field of the P_gck value holds a timestamp
            String gckTime = gckField(decoded, 3);
            // For example, a server time of 5000 and a stamp of 1000 give an age of 4000. That is
            // within the window if the window is over 4000.
            withinValidTime = !TextUtils.isEmpty(gckTime)
                    && TimeSyncer.INSTANCE.getServerTime() - Long.parseLong(gckTime) < validTime;
        } else {
            withinValidTime = false;
        }
        // A refresh is needed when the timestamp field is empty or missing, or when it is at least
        // validTime old.
        return !withinValidTime;
    }

    private static String gckField(String cookie, int index) {
        // Takes the text after "P_gck=" up to the first ";" and splits it on "|", keeping empty
        // fields. For "P_gck=a|b|c|d; x=y", index 1 gives "b" and index 3 gives "d". A missing
        // field gives "".
        String[] parts = cookie.split("P_gck=", -1);
        if (parts.length < 2) {
            return "";
        }
        String[] fields = parts[1].split(";", -1)[0].split("\\|", -1);
        return fields.length > index ? fields[index] : "";
    }
}
