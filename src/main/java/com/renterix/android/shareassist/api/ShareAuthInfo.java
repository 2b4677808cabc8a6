/*
 * Reads share-platform app IDs and secrets from the app's own manifest meta-data and caches each
 * one in a static field. Each getter checks its cached field. Only while that field is null or
 * empty does it call loadApplicationInfo and read a single meta-data key. The Weibo, QQ and Alipay
 * ID getters strip the first "s" from the stored string before caching it.
 */
package com.renterix.android.shareassist.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * 获取平台的自身信息
 */
public class ShareAuthInfo {

    /**
     * Cached values start as null. If the ApplicationInfo lookup returns null, the getter leaves
     * its field unchanged, so the next call tries the lookup again.
     */
    private static String weiboAppId;
    private static String weiboSecret;

    private static String qqAppId;
    private static String qqAppSecret;

    private static String weixinAppId;
    private static String weixinSecret;

    private static String alipayAppId;

    public static String getWeiboAppId() {
        if (TextUtils.isEmpty(weiboAppId)) {
            ApplicationInfo ai = loadApplicationInfo();
            if (ai != null) {
                // replaceFirst removes only the first lowercase "s" wherever it appears, so
                // "s12345" is cached as "12345" and "12s3" as "123".
                weiboAppId = ai.metaData.getString("WEIBO_APP_ID").replaceFirst("s", "");
            }
        }
        return weiboAppId;
    }

    public static String getWeiboSecret() {
        if (TextUtils.isEmpty(weiboSecret)) {
            ApplicationInfo ai = loadApplicationInfo();
            if (ai != null) {
                // The secret is stored exactly as read, without the "s" removal that the ID
                // getters apply.
                weiboSecret = ai.metaData.getString("WEIBO_APP_SECRET");
            }
        }
        return weiboSecret;
    }

    public static String getQQAppId() {
        if (TextUtils.isEmpty(qqAppId)) {
            ApplicationInfo ai = loadApplicationInfo();
            if (ai != null) {
                qqAppId = ai.metaData.getString("QQ_APP_ID").replaceFirst("s", "");
            }
        }
        return qqAppId;
    }

    public static String getQQAppSecret() {
        if (TextUtils.isEmpty(qqAppSecret)) {
            ApplicationInfo ai = loadApplicationInfo();
            if (ai != null) {
                qqAppSecret = ai.metaData.getString("QQ_APP_SECRET");
            }
        }
        return qqAppSecret;
    }

    public static String getWeixinAppId() {
        if (TextUtils.isEmpty(weixinAppId)) {
            ApplicationInfo ai = loadApplicationInfo();
            if (ai != null) {
                // Unlike the Weibo, QQ and Alipay IDs, this ID is cached exactly as stored.
                weixinAppId = ai.metaData.getString("WEIXIN_APP_ID");
            }
        }
        return weixinAppId;
    }

    public static String getWeixinSecret() {
        if (TextUtils.isEmpty(weixinSecret)) {
            ApplicationInfo ai = loadApplicationInfo();
            if (ai != null) {
                weixinSecret = ai.metaData.getString("WEIXIN_APP_SECRET");
            }
        }
        return weixinSecret;
    }

    public static String getAlipayAppId() {
        if (TextUtils.isEmpty(alipayAppId)) {
            ApplicationInfo ai = loadApplicationInfo();
            if (ai != null) {
                alipayAppId = ai.metaData.getString("ALIPAY_APP_ID").replaceFirst("s", "");
            }
        }
        return alipayAppId;
    }

    /**
     * Returns null on every call and reads no meta-data key.
     */
    public static String getAlipayAppSecret() {
        return null;
    }

    /**
     * Asks for this app's own package with GET_META_DATA so that metaData is filled in. Returns
     * null only after a NameNotFoundException, whose stack trace is printed.
     */
    private static ApplicationInfo loadApplicationInfo() {
        // Relies on MovieAppInfo already holding the application before any getter runs.
        Context context = MovieAppInfo.getInstance().getApplication().getApplicationContext();
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo ai = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return ai;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

}
