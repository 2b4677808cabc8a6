/*
 * Builds page URLs for avatars, the pre-list, appointment hosts, items, SKUs and charging, and
 * passes each one through Nav's chained calls with the given activity or context. The appointment
 * and SKU openers also pass a request code before the URL. The charge URL depends on the global
 * environment mode read from SDKConfig.
 */
package com.taobao.taolive.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.taobao.android.nav.Nav;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.global.SDKConfig;

public class ActionUtils {

    public static String getAvatarUrl(long userId) {
        return "http://avatar.example/avatar/getAvatar.do?userId=" + userId + "&width=60&height=60&type=sns";
    }

    public static void openPrelist(Activity activity) {
        Nav.a(activity).a("http://h5.example/live/prelist.html");
    }

    /**
     * @param feedId
     *            传入预告id
     */
    public static void openAppointmentHost(Activity activity, long feedId) {
        String url = "http://h5.example/live/host.html?appointmentFeedId=" + feedId;
        Nav.a(activity).a(4097)
                       .a(url);
    }

    /**
     * A non-empty url is used as given; otherwise the URL is built from itemId, so itemId 42 gives
     * a path ending in i42.htm.
     */
    public static void openItemPage(Context context, long itemId, String url) {
        if (!TextUtils.isEmpty(url)) {
            Nav.a(context).a(url);
        } else {
            url = "http://item.example/i" + itemId + ".htm";
            Nav.a(context).a(url);
        }
    }

    public static void openSkuPage(Activity activity, int requestCode, long itemId) {
        String url = "http://item.example/sku" + itemId + ".htm";
        Nav.a(activity).a(requestCode)
                       .a(url);
    }

    public static void openChargePage(Context context) {
        String url = "";
        EnvModeEnum envMode = SDKConfig.getInstance().getGlobalEnvMode();
        if (EnvModeEnum.ONLINE.equals(envMode)) {
            url = "https://h5.example/we/charge/main.html";
        } else if (EnvModeEnum.PREPARE.equals(envMode)) {
            url = "http://h5.prepare.example/we/charge/main.html";
        } else if (EnvModeEnum.TEST.equals(envMode)) {
            url = "http://h5.test.example/we/charge/main.html";
        } else {
            // Any mode other than ONLINE, PREPARE or TEST falls back to the same URL as ONLINE.
            url = "https://h5.example/we/charge/main.html";
        }
        Nav.a(context).a(url);
    }
}
