// Stand-in for the push SDK's settings store (no package registry serves it): values live in memory only.
package org.android;

import android.content.Context;

public class Config {
    private static String alias;
    private static String pushUserToken;

    public static void setAlias(Context context, String value) {
        alias = value;
    }

    public static String getAlias(Context context) {
        return alias;
    }

    public static String getPushUserToken(Context context) {
        return pushUserToken;
    }

    public static void setAvailableTime(Context context, int startHour, int startMin, int endHour, int endMin) {
    }
}
