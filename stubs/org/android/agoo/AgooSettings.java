// Stand-in for the push SDK (agoo; no package registry serves it): registers nothing, holds settings only in memory, sends no request and delivers no message.
package org.android.agoo;

import android.content.Context;

/** Push settings, kept in memory for the life of the process. */
public class AgooSettings {
    private static String appKey;
    private static String appSecret;
    private static String ttId;
    private static String alias;
    private static String pushUserToken;

    public static String getAppKey(Context context) {
        return appKey;
    }

    public static String getAppSecret(Context context) {
        return appSecret;
    }

    public static boolean isAppSecretOptional(Context context) {
        return false;
    }

    public static String getTtId(Context context) {
        return ttId;
    }

    public static boolean isBindEnabled(Context context) {
        return false;
    }

    public static void setPushUserToken(Context context, String token) {
        pushUserToken = token;
    }

    public static void clearPushUserToken(Context context) {
        pushUserToken = null;
    }

    public static void clearAlias(Context context) {
        alias = null;
    }
}
