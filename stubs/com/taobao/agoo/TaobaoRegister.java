// Stand-in for the Agoo push SDK's com.taobao.agoo.TaobaoRegister, in the version its callers (AgooFacade,
// unnamed/NotificationManager2) use: the first-commit copy (left out) is an older SDK that lacks bindAgoo/unBindAgoo/
// isEnableDaemonServer and needs about 17 push classes that exist nowhere. Only the called members. The device is not
// bound to a push server here: set-up calls keep nothing, message reports go nowhere.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {

    public static void setNotificationIcon(Context context, int iconId) {
    }

    public static void setNotificationSound(Context context, boolean sound) {
    }

    public static void setNotificationVibrate(Context context, boolean vibrate) {
    }

    /** The device is not bound to push here; the callback (callers pass null) is not answered. */
    public static void bindAgoo(Context context, String appKey, String ttid, Object callback) {
    }

    public static void unBindAgoo(Context context, String appKey, String ttid, Object callback) {
    }

    public static void isEnableDaemonServer(Context context, boolean enabled) {
    }

    public static void dismissMessage(Context context, String messageId, String appInfo) {
    }

    public static void clickMessage(Context context, String messageId, String appInfo) {
    }
}
